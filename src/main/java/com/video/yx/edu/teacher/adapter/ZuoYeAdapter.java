/*
 * Lists StudentZyInfo entries as RecyclerView rows showing each entry's name. Clicks on a row pass
 * the row view and its position to a listener set through setOnItemClickListener. The
 * constructor's list is kept by reference and must be non-null, since the count and every bind
 * read it directly.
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
import com.video.yx.edu.teacher.mode.StudentZyInfo;

import java.util.List;

public class ZuoYeAdapter extends RecyclerView.Adapter<ZuoYeAdapter.ZuoYeViewHolder> {
    private Context mContext;
    private List<StudentZyInfo.ObjBean> mList;

    public ZuoYeAdapter(Context mContext, List<StudentZyInfo.ObjBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }
    /**
     * Stays null until set, and a click with no listener does nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ZuoYeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tea_zy, parent, false);
        return new ZuoYeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ZuoYeViewHolder holder, final int position) {
        // The row view's tag holds the position as an Integer and is overwritten on each rebind.
        holder.itemView.setTag(position);
        StudentZyInfo.ObjBean bean = mList.get(position);

        holder.tvItZStudentName.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row view itself and the position captured at bind time.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ZuoYeViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.tv_itZ_studentName)
        TextView tvItZStudentName;

        public ZuoYeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills tvItZStudentName and throws if the layout lacks its id.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }


}
