/*
 * Lists assignments, one row per ZyListInfo.ObjBean. A row shows the creation date followed by
 * "作业", the class the assignment was given to, and the submitted and not-submitted values. A tap
 * anywhere on a row reports the row's position to the listener set through setOnItemClickListener.
 * The list is kept by reference, so callers change it and notify the adapter.
 */
package com.video.yx.edu.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.teacher.mode.ZyListInfo;
import com.video.yx.shops.util.LKTimeUtil;

import java.util.List;

public class ClassAssignmentsAdapter extends RecyclerView.Adapter<ClassAssignmentsAdapter.ClassAssignmentsViewHolder> {

    private Context mContext;
    private List<ZyListInfo.ObjBean> mList;
    private OnItemHomeClick onItemClickListener;

    public ClassAssignmentsAdapter(Context mContext, List<ZyListInfo.ObjBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemHomeClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ClassAssignmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tea_zy_all, parent, false);
        return new ClassAssignmentsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ClassAssignmentsViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final ZyListInfo.ObjBean bean = mList.get(position);
        // The creation date is formatted with the pattern "yyyy年MM月dd日", and "作业" is appended on
        // the next line.
        String time = LKTimeUtil.getInstance().formatTime("yyyy年MM月dd日", bean.getCreateDate());
        holder.tvItzADateTime.setText(time + "作业");
        holder.tvItzAClassName.setText("布置给  " + bean.getClassName());
        holder.tvItzASubmit.setText(bean.getSubmitted());
        holder.tvItzANotSubmit.setText(bean.getUnSubmitted());

        // A fresh listener is attached on each bind, replacing the one from the holder's previous
        // use. It captures the position of this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickView(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ClassAssignmentsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itzA_dateTime)
        TextView tvItzADateTime;
        @BindView(R.id.tv_itzA_className)
        TextView tvItzAClassName;
        @BindView(R.id.tv_itzA_submit)
        TextView tvItzASubmit;
        @BindView(R.id.tv_itzA_notSubmit)
        TextView tvItzANotSubmit;
        View itemView;

        public ClassAssignmentsViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position of the tapped row, as it was when that row was bound.
     */
    public interface OnItemHomeClick {
        void onItemClickView(int position);
    }
}
