/*
 * Shows BabyList.ObjBean entries in a RecyclerView, one item_mine_baby row each with a round head
 * image, a name, and a line joining grade and kindergarten name. Clicks reach the
 * OnItemClickListener by two routes: the row root is handled by this adapter's onClick, which
 * reads the position stored as the view's tag, while the inner allui container gets its own
 * listener built in onBindViewHolder. The list passed to the constructor is kept by reference, so
 * changes to it show only after a notify call.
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
import com.video.yx.edu.user.tsg.mode.BabyList;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BabyAdapter extends RecyclerView.Adapter<BabyAdapter.ViewHolder> implements View.OnClickListener {
    private List<BabyList.ObjBean> mDatas;
    private Context mContext;
    private String id;


    public BabyAdapter(Context mContext, List<BabyList.ObjBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    /**
     * Receives the clicked view and the adapter position from both click routes.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_baby, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself handles root clicks; since the position comes from the tag written in
        // onBindViewHolder, one listener instance serves every row.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stored as an Integer tag and cast back in onClick; rebinding a recycled holder
        // overwrites it with the new position.
        holder.itemView.setTag(position);
        holder.name.setText(mDatas.get(position).getName());
        GlideUtil.setImgUrl(mContext, mDatas.get(position).getHeadUrl(), holder.head);
        // The run of spaces separates grade from kindergarten name on one line; a null from either
        // getter shows as the text null through string concatenation.
        holder.grade.setText(mDatas.get(position).getGrade() + "                " + mDatas.get(position).getKindergartenName());
        // A new listener replaces the old one on every bind, so allui clicks report the position
        // captured at that bind and pass allui as the view.
        holder.allui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.allui, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.grade)
        TextView grade;
        @BindView(R.id.allui)
        LinearLayout allui;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * With no listener set, the click is ignored; the int cast relies on onBindViewHolder having
     * already tagged this view.
     */
    @Override
    public void onClick(View view) {

        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }

    }
}
