/*
 * Builds the business-school list from two sources: at most one banner row, then every article.
 * Row positions map to data through bannerCount. Each row's tap gives onClickListener a flag
 * ("banner" or "article") plus the URL, title, id and description; banners pass an empty
 * description. Both lists are kept by reference and read again on every bind.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.mine.model.bean.ArtcleListBean;
import com.video.yx.mine.model.bean.BannerBean;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.TimeUtils;

import java.util.List;

/**
 * 商学院：有轮播图时第一行为第一张轮播图，其后为文章（图、标题、作者与时间）
 */
public class BussinessAdapter extends RecyclerView.Adapter<MineRowHolder> {

    private final Activity mActivity;
    private final List<ArtcleListBean.ObjBean> mArticles;
    private final List<BannerBean.ObjBean> mBanners;
    private onClickListener mListener;

    public BussinessAdapter(Activity activity, List<ArtcleListBean.ObjBean> articles, List<BannerBean.ObjBean> banners) {
        mActivity = activity;
        mArticles = articles;
        mBanners = banners;
    }

    public void setOnItemClickListener(onClickListener listener) {
        mListener = listener;
    }

    /**
     * Only the first banner is ever shown, so this is 0 or 1 no matter how many banners the list
     * holds.
     */
    private int bannerCount() {
        return mBanners.isEmpty() ? 0 : 1;
    }

    @Override
    public MineRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MineRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(MineRowHolder holder, int position) {
        if (position < bannerCount()) {
            final BannerBean.ObjBean banner = mBanners.get(0);
            // Passing "" as the icon URL keeps the icon visible so Glide can load into it; null
            // would hide it.
            holder.bind("", banner.getTitle(), null, null);
            GlideUtil.setImgUrl(mActivity, banner.getImg(), R.mipmap.loading, holder.icon);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.onItemClick("banner", banner.getUrl(), banner.getTitle(), banner.getId(), "");
                }
            });
            return;
        }
        // The article index is shifted by the banner row: with a banner, position 3 reads article
        // 2; without one, it reads article 3.
        final ArtcleListBean.ObjBean article = mArticles.get(position - bannerCount());
        // The description line is the author, two spaces, then the creation time as formatted by
        // millis2String.
        holder.bind("", article.getTitle(), article.getAuthor() + "  " + TimeUtils.millis2String(article.getCreateDate()), null);
        GlideUtil.setImgUrl(mActivity, article.getImg(), R.mipmap.loading, holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick("article", article.getUrl(), article.getTitle(), article.getId(), article.getDescription());
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, with banners and 10 articles the count is 1 + 10 = 11.
        return bannerCount() + mArticles.size();
    }

    /** flag：banner 或 article */
    public interface onClickListener {
        void onItemClick(String flag, String url, String title, String id, String description);
    }
}
