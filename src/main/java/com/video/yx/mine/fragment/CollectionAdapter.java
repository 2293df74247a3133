/*
 * Turns a list of VideoInfoBean records into rows showing a cover image, the owner's nickname, a
 * like count and a like icon. The list given to the constructor is kept by reference, so the
 * caller's later changes to it show after a notify. Each row's root view carries its adapter
 * position as a tag, set on bind. A single click handler reads that tag to report the position to
 * the registered OnItemClickListener. add and remove change the list and rebind every row from the
 * change point on, so those tags stay correct.
 */
package com.video.yx.mine.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.video.bean.VideoInfoBean;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.HelpViewHolder>
        implements View.OnClickListener {
    private Context mContext;
    private List<VideoInfoBean> mDatas;
    private OnItemClickListener onItemClickListener;

    /**
     * Static and shared by every instance, it is overwritten on each bind with the like state of
     * whichever row was bound last.
     */
    public static boolean isThumb;

    public CollectionAdapter(Context context, List<VideoInfoBean> Datas) {
        this.mContext = context;
        this.mDatas = Datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.collection_item, parent, false);
        HelpViewHolder holder = new HelpViewHolder(view);
        // The adapter itself handles clicks on every row root; the position comes from the tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {

        // Reset on every bind, since a recycled view may have carried another position.
        holder.itemView.setTag(position);
        VideoInfoBean data = mDatas.get(position);
        // This text is replaced a few lines below by the "@ " plus nickname line, which is what
        // stays on screen.
        holder.title.setText(data.getVideoDescribe());
        GlideUtil.setImgUrl(mContext, data.getIconVideoUrl(), holder.img);
        // An isLike of 0 means not liked; any other value shows the focused icon.
        if (data.getIsLike() == 0) {
            holder.thumbIv.setImageResource(R.mipmap.thumb);
            isThumb = false;
        } else {
            holder.thumbIv.setImageResource(R.mipmap.thumb_focus);
            isThumb = true;
        }
        holder.range.setText(NumberFormatUtil.getFormatStr(String.valueOf(data.getLikeNum())));
        holder.title.setText("@ " + data.getNickName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        if (null != onItemClickListener) {
            // The tag is always an Integer set in onBindViewHolder, so the unboxing cast holds for
            // any bound row.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    /**
     * Replaces the held list reference and redraws every row.
     */
    public void setData(List<VideoInfoBean> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    public VideoInfoBean getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Position must be within 0..size, as List.add requires. The rows from position on are
     * rebound, so their tags follow the insert.
     */
    public void add(VideoInfoBean data, int position) {
        //向指定位置添加数据
        mDatas.add(position,data);
        //刷新插入的数据
        notifyItemInserted(position);
        // Example: inserting at 2 into four items makes five, so rows 2 to 4 are rebound.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    /**
     * Position must be within 0..size-1. The rows after it move up one place and are rebound so
     * their tags match.
     */
    public void remove(int position){
        //移除数据
        mDatas.remove(position);
        //更新数据
        notifyItemRemoved(position);
        // Example: removing 1 from five items leaves four, so rows 1 to 3 are rebound.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    class HelpViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.range)
        TextView range;
        @BindView(R.id.img_zan)
        ImageView thumbIv;


        /**
         * Hides the ViewHolder field of the same name but holds the same view, so holder.itemView
         * in the adapter reads this one.
         */
        View itemView;

        public HelpViewHolder(View view) {
            super(view);
            itemView = view;
            // Fills the four bound fields through the matching generated binding class.
            ButterKnife.bind(this, view);
        }
    }
}
