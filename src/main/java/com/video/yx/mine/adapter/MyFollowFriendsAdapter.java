/*
 * Lists the people the user follows, showing avatar and nickname in the shared row. It starts with
 * an empty list, so it can be attached before any data arrives; setData swaps in the loaded list
 * and redraws every row. Taps report the position to the optional OnItemClickListener.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.bean.Friend;
import com.video.yx.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的人：头像、昵称
 */
public class MyFollowFriendsAdapter extends RecyclerView.Adapter<MineRowHolder> {

    private final Context mContext;
    /**
     * Starts empty so getItemCount is 0 until the first setData call.
     */
    private List<Friend.ListBean> mList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MyFollowFriendsAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<Friend.ListBean> list) {
        // The passed list is kept as is, so it must not be null.
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public MineRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MineRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(MineRowHolder holder, final int position) {
        Friend.ListBean bean = mList.get(position);
        // An empty icon URL keeps the avatar view visible for the Glide load below, while the
        // description is hidden and the value cleared.
        holder.bind("", bean.getRelatedPersonNikeName(), null, null);
        GlideUtil.setImgUrl(mContext, bean.getRelatedPersonPhoto(), R.mipmap.user, holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
