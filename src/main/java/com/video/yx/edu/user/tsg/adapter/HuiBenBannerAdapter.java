/*
 * Shows ad banners two per parent width, each as an image loaded from the entry's icon value, and
 * hands the clicked entry to an optional listener. onCreateViewHolder sizes each new row from the
 * parent's width at creation time. onBindViewHolder resolves the icon address and loads it through
 * GlideUtil. The same entry object is then captured in the row's click handler. The ad list is
 * shared with the caller by reference.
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
import com.video.yx.edu.user.inner.HuiBenBannerClickInterface;
import com.video.yx.edu.user.tsg.mode.TsgHomeAdBean;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class HuiBenBannerAdapter extends RecyclerView.Adapter<HuiBenBannerAdapter.BookViewHolder> {

    private List<TsgHomeAdBean.ObjBean> mList;
    private Context mContext;
    private HuiBenBannerClickInterface onItemClickListener;

    public HuiBenBannerAdapter(Context context, List<TsgHomeAdBean.ObjBean> mData) {
        this.mContext = context;
        this.mList = mData;
    }

    public void setOnItemClickListener(HuiBenBannerClickInterface onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edu_tst_bannerj, parent, false);
        BookViewHolder cType = new BookViewHolder(view);
        // Subtracts 10 dp from the parent's current width and gives each row half of the
        // remainder. For example, a 1080-pixel parent with 10 dp equal to 30 pixels gives (1080 -
        // 30) / 2 = 525 pixels. The width is set only here, when the holder is created, so
        // recycled holders keep it even if the parent is later resized.
        int widths = parent.getWidth() - LKScreenUtil.dp2px(10.0F);
        cType.itemView.getLayoutParams().width = widths / 2;
        return cType;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final TsgHomeAdBean.ObjBean mInfo = mList.get(position);
        String imgUrl = "";
        if (!TextUtils.isEmpty(mInfo.getAdveIcon())) {
            if (mInfo.getAdveIcon().startsWith("http://") || mInfo.getAdveIcon().startsWith("https://")) {
                imgUrl = mInfo.getAdveIcon();
            } else {
                imgUrl = "http://pic.huiben.example/cover/" + mInfo.getAdveIcon();
            }
        }
        GlideUtil.setImgUrl(mContext, imgUrl, holder.ivIetContent);

        // The handler passes the ad entry captured at bind time, so the listener needs no position
        // lookup.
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
        @BindView(R.id.iv_iet_content)
        ImageView ivIetContent;
        /**
         * This field hides the inherited itemView; the constructor assigns it the same view the
         * superclass stores.
         */
        View itemView;

        public BookViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
