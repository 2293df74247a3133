/*
 * Lists users found by a search as MineRowHolder rows with an avatar, the nickname, and an "ID："
 * line built from the user number. No amount is shown. The avatar is loaded after bind into
 * holder.icon, with R.mipmap.user as the placeholder.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 搜索结果（综合）里的用户：头像、昵称、ID
 */
public class SearchLiveAdapter extends RecyclerView.Adapter<MineRowHolder> {

    private final Context mContext;
    private final List<UserInfo> mList;

    public SearchLiveAdapter(Context context, List<UserInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MineRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MineRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(MineRowHolder holder, int position) {
        UserInfo user = mList.get(position);
        // An empty string fills the first bind slot, and null leaves out the amount. The avatar
        // image is loaded separately on the next line.
        holder.bind("", user.getNickname(), "ID：" + user.getUserNo(), null);
        GlideUtil.setImgUrl(mContext, user.getPhoto(), R.mipmap.user, holder.icon);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
