/*
 * Shows students in a RecyclerView, one row per entry of the list given to the constructor. Each
 * row has a status image whose selected state follows the entry's isCheck, with the student's name
 * beside it. The list is stored by reference, not copied, so the caller changes isCheck in it and
 * then notifies the adapter to redraw. Row taps are passed as the bound position to an optional
 * OnItemClick listener.
 */
package com.video.yx.edu.teacher.adapter;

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
import com.video.yx.edu.teacher.mode.ClassAddressBookInfo;

import java.util.List;

public class SelectStudentAdapter extends RecyclerView.Adapter<SelectStudentAdapter.SelectStudentViewHolder> {
    private Context mContext;
    private List<ClassAddressBookInfo.ObjBean.ClassAddressInfoDOListBean> mList;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClick onItemClickListener ;

    public SelectStudentAdapter(Context mContext, List<ClassAddressBookInfo.ObjBean.ClassAddressInfoDOListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SelectStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tea_student, parent, false);
        return new SelectStudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectStudentViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ClassAddressBookInfo.ObjBean.ClassAddressInfoDOListBean infoDOListBean = mList.get(position);
        // Selection mirrors isCheck, so the mark changes on screen only when the row is bound
        // again after the list entry changes.
        holder.ivItSChooseStatus.setSelected(infoDOListBean.isCheck());
        holder.tvItSClassName.setText(infoDOListBean.getStuName());

        // A fresh listener is set on each bind and captures this bind's position. It reports that
        // value until the row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickView(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor was given a null list.
        return mList.size();
    }

    class SelectStudentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_itS_chooseStatus)
        ImageView ivItSChooseStatus;
        @BindView(R.id.tv_itS_className)
        TextView tvItSClassName;
        /**
         * Hides RecyclerView.ViewHolder's own itemView field and holds the same view.
         */
        View itemView ;

        public SelectStudentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView ;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the adapter position of the tapped row, as captured when that row was last bound.
     */
    public interface OnItemClick {
        public void onItemClickView(int position);
    }
}
