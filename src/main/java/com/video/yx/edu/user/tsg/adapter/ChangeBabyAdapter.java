/*
 * Lists QvList.ObjBean entries as item_mine_baby rows, each with a round head image, a name, and
 * one line joining grade and kindergarten name. Clicks reach the same OnItemClickListener by two
 * routes. A tap on the row's root view goes through this adapter's onClick, which reads the
 * position back from the tag written in onBindViewHolder. A tap on the inner allui layout has its
 * own listener, which passes that layout and the bound position. setOnItemClickListener has to be
 * called before rows can be tapped, because the allui route calls the listener directly.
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
import com.video.yx.edu.user.tsg.mode.QvList;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChangeBabyAdapter extends RecyclerView.Adapter<ChangeBabyAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Kept by reference. Binding and getItemCount read it directly, so the caller's changes show
     * up after a notify call.
     */
    private List<QvList.ObjBean> mDatas;
    private String id;

    public ChangeBabyAdapter(Context context, List<QvList.ObjBean> list) {
        this.mContext = context;
        this.mDatas = list;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_baby, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // A single listener object serves every row. It depends on the position tag written on
        // each bind.
        view.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // onClick reads this back with an Integer cast, so the tag must stay the boxed position.
        holder.itemView.setTag(position);

        holder.name.setText(mDatas.get(position).getName());
        GlideUtil.setImgUrl(mContext, mDatas.get(position).getHeadUrl(), holder.head);

        // Grade and kindergarten name are joined with a fixed run of spaces, not a separate view.
        holder.grade.setText(mDatas.get(position).getGrade() + "                " + mDatas.get(position).getKindergartenName());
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

    /**
     * Handles taps on a row's root view. The position comes from the tag, so it is the one from
     * that row's most recent bind.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }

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

}
