/*
 * Lists a user's posts in the shared MineRowHolder row. bind gets an empty first field, the post
 * content, the creation time formatted by DataUtils and the like count, and the icon loads the
 * video cover. Each bind wires four gestures to OnViewClickListener, and each passes the position
 * and the post's type string. Tapping the value view, tapping the description, long-pressing the
 * row and tapping the row call dzViewClick, commentViewClick, moreViewClick and itemClick. With no
 * listener set, all four are ignored.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.mine.model.bean.NewPersonalInfoBean;
import com.video.yx.util.DataUtils;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 他人主页的动态列表：封面、内容、时间、点赞数；点赞、评论、更多、点行都交给 OnViewClickListener
 */
public class PersonalHomeInfoAdapter extends RecyclerView.Adapter<MineRowHolder> {

    private final Context mContext;
    private final List<NewPersonalInfoBean.ParameterBean.ObjBean> mList;
    private OnViewClickListener mListener;

    public PersonalHomeInfoAdapter(Context context, List<NewPersonalInfoBean.ParameterBean.ObjBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public MineRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MineRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(MineRowHolder holder, final int position) {
        final NewPersonalInfoBean.ParameterBean.ObjBean bean = mList.get(position);
        holder.bind("", bean.getContent(), DataUtils.getTime(bean.getCreateTimeLong()), bean.getLikeNum());
        GlideUtil.setImgUrl(mContext, bean.getVideoImgUrl(), R.mipmap.loading, holder.icon);
        // The value view is drawn selected only when getMyLike is exactly "1"; null or any other
        // string reads as not liked.
        holder.value.setSelected("1".equals(bean.getMyLike()));
        holder.value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.dzViewClick(position, bean.getType());
            }
        });
        holder.desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.commentViewClick(position, bean.getType());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) mListener.moreViewClick(v, position, bean.getType());
                // Returning true consumes the long press, so the row's tap listener does not also
                // fire when the finger lifts.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.itemClick(position, bean.getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, since the size is read directly.
        return mList.size();
    }

    /** 点赞、评论、更多（举报等）、打开一条动态；position 为列表下标 */
    public interface OnViewClickListener {
        void dzViewClick(int currentPosition, String type);

        void commentViewClick(int currentPosition, String type);

        void moreViewClick(View view, int currentPosition, String type);

        void itemClick(int currentPosition, String type);

        /** 直接举报一条视频 */
        void juBao(String videoId);
    }
}
