/*
 * Shows a class address list as RecyclerView rows, each with a student name, a parent label and a
 * phone number, and passes row clicks to an optional listener by position. The list given to the
 * constructor is held by reference and read on every bind and count, so it must not be null. The
 * listener can be set or replaced at any time, because each click reads the field when it happens.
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
import com.video.yx.edu.teacher.mode.ClassAddressBookInfo;

import java.util.List;

public class TxlDetailAdapter extends RecyclerView.Adapter<TxlDetailAdapter.TxlDetailViewHolder> {
    private Context mContext;
    private List<ClassAddressBookInfo.ObjBean.ClassAddressInfoDOListBean> mList;

    public TxlDetailAdapter(Context mContext, List<ClassAddressBookInfo.ObjBean.ClassAddressInfoDOListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }
    /**
     * Null until setOnItemClickListener is called; until then clicks are ignored.
     */
    private OnItemClick onItemClickListener;

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public TxlDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tea_txl_phone, parent, false);
        return new TxlDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TxlDetailViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ClassAddressBookInfo.ObjBean.ClassAddressInfoDOListBean bean = mList.get(position);
        holder.tvIttPStudentName.setText(bean.getStuName());
        // Sex "1" picks the first suffix and any other value, null included, picks the second, so
        // student A with sex "2" shows A followed by the second suffix.
        String str = "1".equals(bean.getSex()) ? "爸爸" : "妈妈";
        holder.tvIttPJzName.setText(bean.getStuName() + str);
        holder.tvIttPPhone.setText(bean.getTelphone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this row was last bound.
                    onItemClickListener.onItemClickView(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TxlDetailViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.tv_ittP_studentName)
        TextView tvIttPStudentName;
        @BindView(R.id.tv_ittP_jzName)
        TextView tvIttPJzName;
        @BindView(R.id.tv_ittP_phone)
        TextView tvIttPPhone;

        public TxlDetailViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        public void onItemClickView(int position);
    }
}
