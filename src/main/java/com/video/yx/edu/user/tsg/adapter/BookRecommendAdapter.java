/*
 * Shows recommended books as cover-only tiles in a RecyclerView, one per ClassifyListBean.ObjBean.
 * onCreateViewHolder sizes each tile to half of the parent width minus a 10dp gap.
 * onBindViewHolder loads the cover and sends a tap, with the bound bean, to an optional
 * TSGHomeItemClickInterface.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.user.inner.TSGHomeItemClickInterface;
import com.video.yx.edu.user.tsg.mode.ClassifyListBean;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class BookRecommendAdapter extends RecyclerView.Adapter<BookRecommendAdapter.BookViewHolder> {

    private Context mContext;
    private List<ClassifyListBean.ObjBean> mList;
    private TSGHomeItemClickInterface onItemClickListener;

    public BookRecommendAdapter(Context context, List<ClassifyListBean.ObjBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(TSGHomeItemClickInterface onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_edu_tstj, parent, false);
        BookViewHolder holder = new BookViewHolder(rootView);
        // Width is taken from the parent when the holder is created. For a 720 px parent where
        // dp2px(10) returns 30, px is 690 and each tile is 345 px wide.
        int px = parent.getWidth() - LKScreenUtil.dp2px(10.0F);
        // Integer division drops an odd pixel, so 691 also gives 345. The layout params exist
        // because the view was inflated against parent without attaching.
        holder.itemView.getLayoutParams().width = px / 2 ;
        return holder;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final ClassifyListBean.ObjBean bean = mList.get(position);
        String coverUrl = bean.getCoverUrl();
        // Absolute http or https URLs are kept, other non-empty values get the fixed cover base
        // prepended, and null or empty becomes "".
        if (!TextUtils.isEmpty(coverUrl)) {
            if (!coverUrl.startsWith("http://") && !coverUrl.startsWith("https://")) {
                coverUrl = "http://img.example/cover/" + coverUrl;
            }
        } else {
            coverUrl = "";
        }
        GlideUtil.setImgUrl(mContext, coverUrl, holder.ivIetContent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Hands over the bean captured at bind time rather than a position.
                    onItemClickListener.onClickItem(bean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind fills ivIetContent when the holder is constructed.
     */
    class BookViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.iv_iet_content)
        ImageView ivIetContent;

        public BookViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
