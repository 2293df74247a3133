/*
 * Shows the user's videos in a RecyclerView, where an entry of type -1 stands for the drafts and
 * the other entries are published works. WorksViewholder has ButterKnife look up each item's
 * views. onBindViewHolder picks the thumbnail source by type and sends clicks to the
 * OnViewClickListener. The draft count from setDraf is read both by the draft label and by the
 * click handler. It should therefore be set before the list is shown or refreshed, since setDraf
 * does not redraw anything.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.qcloud.uikit.greendao.PresonalVideoIndfo;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.util.GlideUtil;

import java.util.ArrayList;

public class PersonalVideoAdapter extends RecyclerView.Adapter<PersonalVideoAdapter.WorksViewholder> {

    /**
     * The constructor and setWorktList replace this reference directly, and getItemCount and
     * onBindViewHolder read it as is, so it must not be null.
     */
    private ArrayList<PresonalVideoIndfo> workList = new ArrayList<>();
    private Activity activity;
    private OnViewClickListener mListener;
    private WorksViewholder worksVh;
    /**
     * Number of drafts. It appears in the draft item's label and, when above zero, shifts the
     * reported click positions down by one.
     */
    private int dragCount;

    public PersonalVideoAdapter(Activity activity, ArrayList<PresonalVideoIndfo> workList) {
        this.activity = activity;
        this.workList = workList;

    }
    /**
     * This only stores the count; bound rows show it only after a notify call, for example through
     * setWorktList.
     */
    public void setDraf(int count){
        this.dragCount = count;
    }
    public void setOnViewClickListener(OnViewClickListener listener) {
        mListener = listener;
    }

    public void setWorktList(ArrayList<PresonalVideoIndfo> workList) {
        this.workList = workList;
        notifyDataSetChanged();
    }

    @Override
    public WorksViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_person_video, parent, false);
        return new WorksViewholder(view);

    }

    @Override
    public void onBindViewHolder(final WorksViewholder holder, final int position) {
        final PresonalVideoIndfo bean = workList.get(position);
        // Both visibilities are set on every bind because a holder can be reused between draft and
        // work rows; type -1 shows the draft block and hides the like count.
        holder.mTvLike.setVisibility(bean.getType() == -1?View.GONE:View.VISIBLE);
        holder.lin_draf.setVisibility(bean.getType() == -1?View.VISIBLE:View.GONE);
        if(bean.getType() == -1){
            // An exception anywhere in this block skips the remaining steps; the catch then clears
            // the thumbnail, and the count label is set either way.
            try {
                // A draft with no local path gets a plain gray background instead of a video
                // frame.
                if (TextUtils.isEmpty(bean.getVideoUrl())) {
                    holder.mIvImg.setBackgroundColor(activity.getResources().getColor(R.color.text_dark_gray));

                }else{
                    // Use the first frame of the local draft video as its thumbnail
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    Bitmap bitmap;
                    try {
                        media.setDataSource(bean.getVideoUrl());
                        bitmap = media.getFrameAtTime();
                    } finally {
                        // Released in finally so the retriever is freed even when setDataSource or
                        // getFrameAtTime throws.
                        media.release();
                    }
                    holder.mIvImg.setImageBitmap(bitmap);
                }
            }catch (Exception e){
                Log.e("PersonalVideoAdapter", "draft thumbnail failed", e);
                holder.mIvImg.setImageBitmap(null);
                holder.mIvImg.setBackgroundColor(activity.getResources().getColor(R.color.text_dark_gray));
            }
            // Example: with dragCount 3 the label reads "3" followed by the counzp string.
            holder.tv_draf_count.setText(dragCount+ APP.getContext().getString(R.string.counzp));

        }else{
            GlideUtil.setImgUrl(activity, bean.getIconVideoUrl(), holder.mIvImg);
        }

        holder.mTvLike.setText(bean.getLikeNum());
        // A new listener is attached on each bind, and it captures bean and position from that
        // bind.
        holder.rel_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if(bean.getType() == -1){
                        mListener.drafClick();
                    }else{
                        // The draft entry occupies the first slot when drafts exist
                        int pos = position;
                        if(dragCount >0){
                            // Example: with dragCount 2 and a tap at position 4, the listener
                            // receives 3, while the type and id still come from workList at
                            // position 4.
                            pos = position -1;
                        }
                        mListener.itemClick(pos, workList.get(position).getType(), workList.get(position).getId());
                    }

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return workList.size();
    }

    public interface OnViewClickListener {
        void itemClick(int position, int i, String id);

        void drafClick();
    }


    public class WorksViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_draf_count)
        TextView tv_draf_count;
        @BindView(R.id.lin_draf)
        LinearLayout lin_draf;
        @BindView(R.id.rel_item)
        RelativeLayout rel_item;

        public WorksViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
