/*
 * Shows one recommended book per row, as a cover image and a name, and hands the clicked entry to
 * an optional listener. onBindViewHolder takes the entry at the bound position, builds an image
 * address from its cover value and loads it through GlideUtil. It then sets the name and captures
 * the same entry in the row's click handler. The list is the caller's own instance, so changes to
 * it must be followed by adapter notifications.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.user.inner.TSGHomeItemClickInterface;
import com.video.yx.edu.user.tsg.mode.ClassifyListBean;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class HotRecommendAdapter extends RecyclerView.Adapter<HotRecommendAdapter.BookViewHolder> {

    private List<ClassifyListBean.ObjBean> mList;
    private Context mContext;
    private TSGHomeItemClickInterface onItemClickListener;

    public HotRecommendAdapter(Context context, List<ClassifyListBean.ObjBean> mData) {
        this.mContext = context;
        this.mList = mData;
    }

    public void setOnItemClickListener(TSGHomeItemClickInterface onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edu_hot_recomend, parent, false);
        BookViewHolder cType = new BookViewHolder(view);
        return cType;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final ClassifyListBean.ObjBean mInfo = mList.get(position);
        // An empty cover leaves "" for GlideUtil. An absolute http or https value is used as is. A
        // relative value such as b.png gets the fixed cover prefix prepended.
        String imgUrl = "";
        if (!TextUtils.isEmpty(mInfo.getCoverUrl())) {
            if (mInfo.getCoverUrl().startsWith("http://") || mInfo.getCoverUrl().startsWith("https://")) {
                imgUrl = mInfo.getCoverUrl();
            } else {
                imgUrl = "http://pic.huiben.example/cover/" + mInfo.getCoverUrl();
            }
        }
        GlideUtil.setImgUrl(mContext, imgUrl, holder.ivIetRContent);
        // Only the name is shown; the entry's author and introduction, which the guess-like rows
        // display, are not used here.
        holder.tvIetRDesc.setText(mInfo.getName());

        // The listener receives the entry object bound to this row, not its position, so it works
        // without looking anything up in the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(mInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class BookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ietR_content)
        ImageView ivIetRContent;
        @BindView(R.id.tv_iehR_desc)
        TextView tvIetRDesc;
        /**
         * This field hides the inherited itemView and is set to the same view in the constructor.
         */
        View itemView;

        public BookViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
