/*
 * Fills each "guess like" row with a cover image, title, author and introduction taken from one
 * list entry, and reports clicks with that entry. onBindViewHolder reads the entry at the bound
 * position, builds an image address from its cover value and hands it to GlideUtil. It then sets
 * the three texts and attaches a click handler that passes the same entry object to the listener.
 * The adapter shares the caller's list by reference, and the listener is optional.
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

public class GuessLikeAdapter extends RecyclerView.Adapter<GuessLikeAdapter.ClassifyEntryHolder> {

    private List<ClassifyListBean.ObjBean> mList;
    private Context mContext;
    private TSGHomeItemClickInterface onItemClickListener;

    public GuessLikeAdapter(Context context, List<ClassifyListBean.ObjBean> mData) {
        this.mContext = context;
        this.mList = mData;
    }

    public void setOnItemClickListener(TSGHomeItemClickInterface onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ClassifyEntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edu_guess_like, parent, false);
        ClassifyEntryHolder cType = new ClassifyEntryHolder(view);
        return cType;
    }

    @Override
    public void onBindViewHolder(ClassifyEntryHolder holder, int position) {
        holder.itemView.setTag(position);
        // Throws if the position is outside the list, so the list must not shrink without the
        // adapter being notified.
        final ClassifyListBean.ObjBean mInfo = mList.get(position);
        String imgUrl = "";
        if (!TextUtils.isEmpty(mInfo.getCoverUrl())) {
            if (mInfo.getCoverUrl().startsWith("http://") || mInfo.getCoverUrl().startsWith("https://")) {
                imgUrl = mInfo.getCoverUrl();
            } else {
                imgUrl = "http://pic.huiben.example/cover/" + mInfo.getCoverUrl();
            }
        }
        GlideUtil.setImgUrl(mContext, imgUrl, holder.ivIetEPic);
        holder.tvIetETitle.setText(mInfo.getName());
        holder.tvIetEAuthor.setText(mInfo.getTextName());
        holder.tvIetEContent.setText(mInfo.getIntroduction());

        // The handler captures this entry object rather than the position, so a click reports the
        // entry the row was bound with.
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

    class ClassifyEntryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ietE_pic)
        ImageView ivIetEPic;
        @BindView(R.id.tv_ietE_title)
        TextView tvIetETitle;
        @BindView(R.id.tv_ietE_author)
        TextView tvIetEAuthor;
        @BindView(R.id.tv_ietE_content)
        TextView tvIetEContent;
        /**
         * This field hides the inherited itemView; the constructor points both at the same view,
         * so the two never differ.
         */
        View itemView;

        public ClassifyEntryHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
