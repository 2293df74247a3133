/*
 * Lists web authorization entries in the shared MineRowHolder row. The title is the platform name,
 * and the right-hand value reads bound or unbound. Rows report taps by position to the optional
 * OnItemClickListener.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.AuthorizeManagerDataObj;

import java.util.List;

/**
 * 网页授权列表：平台名称与是否已绑定（有 typeId 为已绑定）
 */
public class AuthorizeManagerAdapter extends RecyclerView.Adapter<MineRowHolder> {

    private final Context mContext;
    private final List<AuthorizeManagerDataObj.AuthorizeTypeObj> mList;
    private OnItemClickListener onItemClickListener;

    public AuthorizeManagerAdapter(Context context, List<AuthorizeManagerDataObj.AuthorizeTypeObj> list) {
        mContext = context;
        mList = list;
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
        AuthorizeManagerDataObj.AuthorizeTypeObj item = mList.get(position);
        // A null or empty typeId selects the unbound string; any non-empty value shows the bound
        // string.
        String state = APP.getContext().getString(TextUtils.isEmpty(item.getTypeId()) ? R.string.mine_authorize_unbound : R.string.mine_authorize_bound);
        // A null icon URL and a null description hide those parts of the row, leaving only the
        // name and the state.
        holder.bind(null, item.getName(), null, state);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
