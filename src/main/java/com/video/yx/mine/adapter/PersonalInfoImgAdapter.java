/*
 * Shows a list of image URLs as tiles, each built in code as an ImageView and loaded through
 * GlideUtil with a placeholder. A tile's height is a third of the screen width, and its image is
 * cropped to fill it. A tap on a tile passes the tapped index and the whole URL list to the
 * registered ItemImgOnclickListener. With no listener set, taps do nothing.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.video.yx.R;
import com.video.yx.util.GlideUtil;

import java.util.ArrayList;

/**
 * 动态里的图片宫格：点一张看大图
 */
public class PersonalInfoImgAdapter extends RecyclerView.Adapter<PersonalInfoImgAdapter.ImgHolder> {

    private final Activity mActivity;
    private final ArrayList<String> mList;
    /**
     * Optional; it stays null until setItemImgOnclickListener is called, and the click handler
     * checks for that.
     */
    private ItemImgOnclickListener mListener;

    public PersonalInfoImgAdapter(Activity activity, ArrayList<String> list) {
        mActivity = activity;
        mList = list;
    }

    public void setItemImgOnclickListener(ItemImgOnclickListener listener) {
        mListener = listener;
    }

    @Override
    public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mActivity);
        // This sets only the height: a 1080 px wide screen gives tiles 360 px tall, while
        // MATCH_PARENT makes the width follow the column.
        int side = parent.getResources().getDisplayMetrics().widthPixels / 3;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImgHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImgHolder holder, final int position) {
        GlideUtil.setImgUrl(mActivity, mList.get(position), R.mipmap.loading, (ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the held list itself rather than a copy, so the listener gets every URL
                // and can start from the tapped position.
                if (mListener != null) mListener.lookBigPic(v, position, mList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface ItemImgOnclickListener {
        void lookBigPic(View view, int position, ArrayList<String> imgList);
    }

    static class ImgHolder extends RecyclerView.ViewHolder {
        ImgHolder(View itemView) {
            super(itemView);
        }
    }
}
