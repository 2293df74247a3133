/*
 * Shows Sheng.DataBodyBean entries as item_choose_class rows, each with a name and a next marker
 * that appears only when the entry's type is "1". Taps on the row's root view go through this
 * adapter's onClick, which uses the position tag. Taps on the inner allui layout report that
 * layout and the bound position. Both routes go to the same OnItemClickListener, which must be set
 * before rows are tapped because the allui route calls it directly.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.mode.Sheng;
import com.video.yx.listener.OnItemClickListener;

import java.util.List;

public class ChooseClassAdapter extends RecyclerView.Adapter<ChooseClassAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Kept by reference. The caller owns the list, and changes to it need adapter notifications.
     */
    private List<Sheng.DataBodyBean> mDatas;
    private String id;

    public ChooseClassAdapter(Context context, List<Sheng.DataBodyBean> list) {
        this.mContext = context;
        this.mDatas = list;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_class, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // One shared listener for all rows. It reads the position from the tag written on each
        // bind.
        view.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        holder.name.setText(mDatas.get(position).getName());
        holder.allui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.allui, position);
            }
        });

        // Type "1" shows the next marker and any other value, such as "2", hides it. Both branches
        // set visibility because holders are recycled. getType must not return null here, since
        // equals is called on its result.
        if (!mDatas.get(position).getType().equals("1")) {
            holder.next.setVisibility(View.GONE);
        } else {
            holder.next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Root-view taps land here. The Integer cast matches the position tag set in onBindViewHolder.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.next)
        TextView next;
        @BindView(R.id.allui)
        LinearLayout allui;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
