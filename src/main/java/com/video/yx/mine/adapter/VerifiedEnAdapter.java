/*
 * Shows up to two picture thumbnails in a RecyclerView, plus a trailing add-picture slot when type
 * is not 1 and fewer than two pictures exist. Binding tells a real picture from the add slot by
 * comparing the holder's adapter position with the list size. Clicks on the icon or the close
 * button go to the OnClickCallback as look, add or delete requests that carry the bound position.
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
import com.video.yx.shops.bean.PicturesInfoBean;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class VerifiedEnAdapter extends RecyclerView.Adapter<VerifiedEnAdapter.HelpViewHolder> {
    private Context mContext;
    private List<PicturesInfoBean> mDatas;
    private int type;//1是查看 2是发布
    OnClickCallback callback;

    public VerifiedEnAdapter(Context mcontext, List<PicturesInfoBean> mList, OnClickCallback callback, int type) {
        this.mContext = mcontext;
        this.type = type;
        this.callback = callback;
        // The list is kept by reference through setData, which also redraws every row.
        setData(mList);
    }

    public void setData(List<PicturesInfoBean> mList) {
        this.mDatas = mList;
        notifyDataSetChanged();
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.verified_en_item, parent, false);
        HelpViewHolder holder = new HelpViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HelpViewHolder helpViewHolder, final int position) {
        // Positions at or past the list size are the extra add slot. For example, with one picture
        // and type 2, getItemCount is 2. Position 0 loads the rounded picture, and position 1
        // shows the local add image with no close button.
        if (helpViewHolder.getAdapterPosition() < mDatas.size()) {
            GlideUtil.loadRoundImage(mContext, mDatas.get(position).getImgUrl(), helpViewHolder.iv_icon, 16);
            // Both branches set the visibility, because a recycled holder may still carry the
            // state of an earlier row.
            if (type == 1) {
                helpViewHolder.iv_close.setVisibility(View.GONE);
            } else {
                helpViewHolder.iv_close.setVisibility(View.VISIBLE);
            }
        } else {
            GlideUtil.setLocalImgUrl(mContext, R.mipmap.en_add_pic, helpViewHolder.iv_icon);
            helpViewHolder.iv_close.setVisibility(View.GONE);
        }
        helpViewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check runs again at click time, so the same icon means look on a
                // picture row and add on the slot row. The position passed on is the one captured
                // at bind time.
                if (helpViewHolder.getAdapterPosition() < mDatas.size()) {
                    callback.dpdblbtLookPic(position);
                } else {
                    callback.dpdblbtAddPic();
                }
            }
        });
        helpViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close is hidden on the add slot and whenever type is 1, so a delete can only
                // come from a picture row when type is something other than 1.
                callback.dpdblbtDeletePic(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is capped at two. With three pictures, only the first two show and no add slot
        // appears. With zero pictures, type 1 shows nothing, while any other type shows just the
        // add slot.
        if (mDatas.size() >= 2) {
            return 2;
        } else {
            return type == 1 ? mDatas.size() : mDatas.size() + 1;

        }
    }

    class HelpViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        @BindView(R.id.iv_close)
        ImageView iv_close;

        public HelpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public interface OnClickCallback {
        void dpdblbtAddPic();

        void dpdblbtDeletePic(int position);

        void dpdblbtLookPic(int position);


    }
}
