/*
 * Shows a list of image URLs in a RecyclerView, capped at three tiles, with an add tile after the
 * images while fewer than three exist. The list is held as passed. The add tile is not stored; it
 * comes from getItemCount returning one more than the list size. Image taps call Callback.lookPic
 * for a real image or addPic for the extra tile, the delete icon calls deletePic, and whole-item
 * taps go to an optional OnItemClickListener.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 上传图片适配器，最多显示3项
 */
public class PicUploadAdapter2 extends RecyclerView.Adapter<PicUploadAdapter2.HelpViewHolder>
        implements View.OnClickListener {

    private Context mContext;
    private List<String> mDatas;

    private OnItemClickListener onItemClickListener;
    Callback callback;

    public interface Callback {
        void addPic();

        void deletePic(int posi);

        void lookPic(int posi);
    }

    public PicUploadAdapter2(Context mContext, List<String> mDatas, Callback callback) {
        this.mContext = mContext;
        this.callback = callback;
        setData(mDatas);
    }

    /**
     * Keeps the caller's list as is, with no placeholder added, unlike the album adapter.
     */
    public void setData(List<String> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PicUploadAdapter2.HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pic_uoload_item2, parent, false);
        HelpViewHolder holder = new HelpViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HelpViewHolder holder, final int position) {
        // 绑定数据
        if (holder.getAdapterPosition() < mDatas.size()) {
            GlideUtil.setImgUrl(mContext, mDatas.get(position), holder.img);
            holder.imgDelete.setVisibility(View.VISIBLE);
        } else {
            GlideUtil.setLocalImgUrl(mContext, R.mipmap.add_photo_g, holder.img);
            holder.imgDelete.setVisibility(View.GONE);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks again against the list size at tap time, so the choice follows the
                // current list rather than the list at bind time.
                if (holder.getAdapterPosition() < mDatas.size()) {
                    callback.lookPic(position);
                } else {
                    callback.addPic();
                }
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.deletePic(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // 0 URLs give 1 tile (add only), and 2 give 3 tiles (two images and add). 3 or more give
        // three images and no add tile, so any URL past the third is not shown.
        if (mDatas.size() >= 3) {
            return 3;
        } else {
            return mDatas.size() + 1;
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * ButterKnife fills img and imgDelete from the inflated item layout through the generated
     * binding class.
     */
    class HelpViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public HelpViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
