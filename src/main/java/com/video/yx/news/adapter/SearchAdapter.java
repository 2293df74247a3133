/*
 * Shows news search results in a RecyclerView and picks one of three row layouts per item: video,
 * a single image with text, or three images. getItemViewType chooses the layout from the item's
 * news type and image count. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the holder back by recomputing the same type. Every row sends its clicks
 * to the adapter, which reports the row's position, stored as the view tag during binding, to an
 * optional listener. add and remove change the backing list and refresh the rows that follow so
 * their stored positions stay current.
 */
package com.video.yx.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.news.bean.News;
import com.video.yx.util.DateUtil;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    /**
     * The list passed in is kept as is, so add and remove also change the caller's list.
     */
    private Context mContext;
    private List<News.AyNewsAdvisoryBean> mDatas;
    /**
     * Holds the row most recently inflated and is used in onCreateViewHolder to attach the click
     * handler.
     */
    View view;

    public SearchAdapter(Context mContext, List<News.AyNewsAdvisoryBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns 0 when the news type is "2", otherwise 2 when more than two images exist, otherwise
     * 1. For example, type "1" with three images gives 2, with two images gives 1, and with a null
     * list gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        News.AyNewsAdvisoryBean bean = mDatas.get(position);
        if (bean.getNewsType().equals("2"))
            return 0;
        else if (bean.getAyNewsAdvisoryImgs() != null && bean.getAyNewsAdvisoryImgs().size() > 2)
            return 2;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_video_item, parent, false);
                holder = new ViewHolderVideo(view);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_item, parent, false);
                holder = new ViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_pic_item, parent, false);
                holder = new ViewHolderPic(view);
                break;
        }
        // The adapter itself handles clicks for every row by reading the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is the position at bind time, and it is what onClick reports. It changes only
        // when the row is bound again.
        holder.itemView.setTag(position);
        News.AyNewsAdvisoryBean bean = mDatas.get(position);
        long createDate = bean.getCreateDate();
        switch (getItemViewType(position)) {
            case 0:
                ViewHolderVideo viewHolderVideo = (ViewHolderVideo) holder;
                viewHolderVideo.tvTitle.setText(bean.getTitle());
                // The cover loads only when at least one image exists. Otherwise the view keeps
                // whatever it showed before, because rows are recycled.
                if (bean.getAyNewsAdvisoryImgs() != null && bean.getAyNewsAdvisoryImgs().size() > 0)
                    GlideUtil.setRoundImg(mContext, bean.getAyNewsAdvisoryImgs().get(0).getPhotoUrl(),
                            R.mipmap.default_bg, viewHolderVideo.imgVideo);
                viewHolderVideo.tvTime.setText(DateUtil.getDifferTime(createDate));
                viewHolderVideo.label.setText(bean.getLabel());
                viewHolderVideo.acthor.setText(bean.getAuthor());
                break;
            case 1:
                ViewHolder viewHolder1 = (ViewHolder) holder;
                viewHolder1.tvTitle.setText(bean.getTitle());
                if (bean.getContent() != null)
                    viewHolder1.tvContent.setText(bean.getContent());
                // An empty list passes an empty URL with the default background, while a null list
                // skips loading entirely.
                if (bean.getAyNewsAdvisoryImgs() != null) {
                    if (bean.getAyNewsAdvisoryImgs().size() != 0)
                        GlideUtil.setRoundImg(mContext, bean.getAyNewsAdvisoryImgs().get(0).getPhotoUrl(),
                                R.mipmap.default_bg, viewHolder1.img);
                    else
                        GlideUtil.setRoundImg(mContext, "", R.mipmap.default_bg, viewHolder1.img);
                }
                viewHolder1.tvTime.setText(DateUtil.getDifferTime(createDate));
                viewHolder1.acthor.setText(bean.getAuthor());
                viewHolder1.label.setText(bean.getLabel());
                viewHolder1.tvContent.setText(bean.getDescription());
                break;
            case 2:
                ViewHolderPic viewHolderPic = (ViewHolderPic) holder;
                viewHolderPic.tvTitle.setText(bean.getTitle());
                // Indexes 0 to 2 exist because type 2 is chosen only when the list holds more than
                // two images.
                GlideUtil.setRoundImg(mContext, bean.getAyNewsAdvisoryImgs().get(0).
                        getPhotoUrl(), R.mipmap.default_bg, viewHolderPic.imgPic1);
                GlideUtil.setRoundImg(mContext, bean.getAyNewsAdvisoryImgs().get(1).getPhotoUrl(),
                        R.mipmap.default_bg, viewHolderPic.imgPic2);
                GlideUtil.setRoundImg(mContext, bean.getAyNewsAdvisoryImgs().get(2).getPhotoUrl(),
                        R.mipmap.default_bg, viewHolderPic.imgPic3);
                viewHolderPic.tvTime.setText(DateUtil.getDifferTime(createDate));
                viewHolderPic.acthor.setText(bean.getAuthor());
                viewHolderPic.label.setText(bean.getLabel());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until a listener is set. The tag cast relies on the row having been
        // bound at least once.
        if (onItemClickListener != null) {
            // 注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Inserts at position, then rebinds that row and every row after it so their position tags
     * shift. For example, inserting at 2 into four items leaves five, so 5 - 2 = 3 rows (2 to 4)
     * are refreshed.
     */
    public void add(News.AyNewsAdvisoryBean data, int position) {
        mDatas.add(position, data);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    /**
     * Applies the same refresh as add after the removal. Removing position 1 from five items
     * leaves four, so rows 1 to 3 get new tags.
     */
    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    /**
     * Holder for the single-image layout (type 1). Its fields are filled by the ButterKnife
     * binding class when ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.layout_hot)
        LinearLayout layoutHot;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.acthor)
        TextView acthor;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the video layout (type 0), bound by ButterKnife in its constructor.
     */
    class ViewHolderVideo extends RecyclerView.ViewHolder {
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TextView tvTitle;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.acthor)
        TextView acthor;

        ViewHolderVideo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the three-image layout (type 2).
     */
    class ViewHolderPic extends RecyclerView.ViewHolder {

        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_pic1)
        ImageView imgPic1;
        @BindView(R.id.img_pic2)
        ImageView imgPic2;
        @BindView(R.id.img_pic3)
        ImageView imgPic3;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.acthor)
        TextView acthor;

        ViewHolderPic(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
