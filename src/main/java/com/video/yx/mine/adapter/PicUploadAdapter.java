/*
 * Feeds a RecyclerView with album photos plus an add tile. setData takes the caller's list and,
 * when it has fewer than nine entries, appends a bean with an empty photo URL. onBindViewHolder
 * shows that bean as the add picture. Tapping a tile's image calls Callback.addPic for an empty
 * URL, or lookPic with its position otherwise, and the delete icon calls deletePic. Whole-item
 * taps go to an optional OnItemClickListener, which gets the position stored as the view's tag.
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
import com.video.yx.mine.model.bean.respond.QueryAlbumResult;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;

import java.util.List;

/**
 * 上传图片适配器
 */
public class PicUploadAdapter extends RecyclerView.Adapter<PicUploadAdapter.HelpViewHolder>
        implements View.OnClickListener {

    private Context mContext;
    private List<QueryAlbumResult.ListBean> mDatas;

    private OnItemClickListener onItemClickListener;
    Callback callback;

    public interface Callback {
        void addPic();

        void deletePic(int posi);

        void lookPic(int posi);
    }

    public PicUploadAdapter(Context mContext, List<QueryAlbumResult.ListBean> mDatas, Callback callback) {
        this.mContext = mContext;
        this.callback = callback;
        setData(mDatas);
    }

    /**
     * Adds the placeholder to the passed list itself, so the caller's list grows by one. For
     * example, 8 photos become 9 items, while 9 or more get no add tile. Calling again with the
     * same list still under nine adds another placeholder.
     */
    public void setData(List<QueryAlbumResult.ListBean> data) {
        mDatas = data;
        if (mDatas.size() < 9) {
            QueryAlbumResult.ListBean bean = new QueryAlbumResult.ListBean();
            bean.setPhotoUrl("");
            mDatas.add(bean);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PicUploadAdapter.HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pic_uoload_item, parent, false);
        HelpViewHolder holder = new HelpViewHolder(view);
        // The whole item view sends taps to this adapter's onClick, apart from the image and
        // delete listeners set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, final int position) {
        // Stores the bind-time position, which onClick reads back.
        holder.itemView.setTag(position);
        // 绑定数据
        final QueryAlbumResult.ListBean spBean = mDatas.get(position);
        // Only the last item can be the add tile: an empty URL there shows the local add image and
        // hides delete. Every other item shows its photo with delete.
        if (position == mDatas.size() - 1) {
            if (StringUtils.isEmpty(spBean.getPhotoUrl())) {
                GlideUtil.setLocalImgUrl(mContext, R.mipmap.add_picture, holder.img);
                holder.imgDelete.setVisibility(View.GONE);
            } else {
                GlideUtil.setImgUrl(mContext, spBean.getPhotoUrl(), holder.img);
                holder.imgDelete.setVisibility(View.VISIBLE);
            }
        } else {
            GlideUtil.setImgUrl(mContext, spBean.getPhotoUrl(), holder.img);
            holder.imgDelete.setVisibility(View.VISIBLE);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides from the bean captured at bind time, where an empty URL marks the
                // placeholder.
                if (spBean.getPhotoUrl().isEmpty()) {
                    callback.addPic();
                } else {
                    callback.lookPic(position);
                }
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position, and the adapter itself removes nothing from the
                // list.
                callback.deletePic(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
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
