/*
 * Shows the evidence pictures for an after-sale request plus one trailing "add" cell. Each picture
 * cell loads its image URL and shows a delete badge. Taps on the image, on the badge and on the
 * add cell go to the OnClickCallback given at construction, which owns all list changes. After
 * changing the data the host calls setData, which swaps the list and redraws every row.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.video.yx.R;
import com.video.yx.shops.bean.PicturesInfoBean;
import com.video.yx.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后凭证图片：已上传的图片（可删除、可看大图），最后一格为“添加图片”
 */
public class ApplyForAfterSaleAdapter extends RecyclerView.Adapter<ApplyForAfterSaleAdapter.PicHolder> {

    /**
     * Positions below the list size are pictures, and the one position equal to the size is the
     * add cell; with 3 pictures, positions 0 to 2 are TYPE_PIC and position 3 is TYPE_ADD.
     */
    private static final int TYPE_PIC = 0;
    private static final int TYPE_ADD = 1;

    private final Activity mActivity;
    private List<PicturesInfoBean> mList;
    private final OnClickCallback mCallback;

    public ApplyForAfterSaleAdapter(Activity activity, ArrayList<PicturesInfoBean> list, OnClickCallback callback) {
        mActivity = activity;
        mList = list;
        mCallback = callback;
    }

    public void setData(List<PicturesInfoBean> list) {
        // The passed list itself is kept, not copied, and all rows are redrawn.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mList.size() ? TYPE_PIC : TYPE_ADD;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; onBindViewHolder decides which parts are visible.
        return new PicHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_after_sale_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(PicHolder holder, final int position) {
        // The add cell swaps in the add icon and hides the delete badge, then returns early so no
        // picture listeners are attached to it.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.pic.setImageResource(R.mipmap.add_picture);
            holder.delete.setVisibility(View.GONE);
            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mCallback is called with no null check, so a callback must be supplied at
                    // construction.
                    mCallback.dpdblbtAddPic();
                }
            });
            return;
        }
        GlideUtil.setImgUrl(mActivity, mList.get(position).getImgUrl(), R.mipmap.loading, holder.pic);
        holder.delete.setVisibility(View.VISIBLE);
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the index into the current picture list, since pictures start at
                // position 0.
                mCallback.dpdblbtLookPic(position);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.dpdblbtDeletePic(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the list size to make room for the add cell, so an empty list still shows
        // a single add cell.
        return mList.size() + 1;
    }

    /** 添加图片、删除第 position 张、看第 position 张大图 */
    public interface OnClickCallback {
        void dpdblbtAddPic();

        void dpdblbtDeletePic(int position);

        void dpdblbtLookPic(int position);
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final ImageView delete;

        PicHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_after_sale_pic);
            delete = itemView.findViewById(R.id.iv_after_sale_delete);
        }
    }
}
