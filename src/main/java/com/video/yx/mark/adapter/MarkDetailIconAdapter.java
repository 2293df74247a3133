/*
 * A RecyclerView adapter that shows one image per row from a list of image sources. For each row,
 * Glide downloads the source to a local file. The file is then shown in a
 * SubsamplingScaleImageView with zoom turned off. Each holder keeps its pending Glide target. When
 * a row is rebound, that target's request is cleared before a new one starts, so an earlier
 * download cannot finish into a reused row. On MIUI devices the image starts at scale 0 instead of
 * 1. setData replaces the list and redraws every row.
 */
package com.video.yx.mark.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.video.yx.R;
import com.video.yx.util.DeviceUtils;

import java.io.File;
import java.util.List;

public class MarkDetailIconAdapter extends
        RecyclerView.Adapter<MarkDetailIconAdapter.HelpViewHolder> {

    private Context mContext;
    private List<String> mDatas;
    public static boolean isThumb;

    public MarkDetailIconAdapter(Context mContext, List<String> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.sp_detail_icon_item,parent,false);
        HelpViewHolder vh = new HelpViewHolder(mView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final HelpViewHolder helpViewHolder, int position) {
        helpViewHolder.itemView.setTag(position);
        String resouceImg=mDatas.get(position);
        // Recycled holders may still have a download in flight for their previous position;
        // clearing it stops that result from landing in this row.
        if (helpViewHolder.fileTarget != null) {
            Glide.with(mContext).clear(helpViewHolder.fileTarget);
        }
        // Storing the new target lets the next bind of this holder cancel it in the same way.
        helpViewHolder.fileTarget = Glide.with(mContext)
                .load(resouceImg)
                .apply(new RequestOptions().dontAnimate().centerCrop())
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // ImageViewState takes scale, center and orientation; both branches centre
                        // at (0,0) with orientation 0, and only the scale differs, 0f on MIUI and
                        // 1f elsewhere.
                        if (DeviceUtils.isMIUI()) {
                            helpViewHolder.img.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                    new ImageViewState(0f, new PointF(0f, 0f), 0)
                            );
                        }else {
                            helpViewHolder.img.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                    new ImageViewState(1f, new PointF(0f, 0f), 0)
                            );
                        }

                    }
                });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class HelpViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        @BindView(R.id.img)
        SubsamplingScaleImageView img;

        /**
         * The in-flight Glide download for this row, or null before the first bind.
         */
        SimpleTarget<File> fileTarget;

        public HelpViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // Zoom is switched off once, when the holder is built, so every row shows a fixed
            // image that the user cannot pinch to zoom.
            img.setZoomEnabled(false);
        }
    }

    /**
     * Keeps the given list itself and redraws all rows; each rebind clears and restarts the row's
     * download.
     */
    public void setData(List<String> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }


}
