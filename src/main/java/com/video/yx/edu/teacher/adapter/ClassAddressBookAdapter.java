/*
 * Shows an address book grouped by school, one row per SchoolAndClassInfo. Each row shows the
 * school title, and the school's object list is passed to a ClassAddressBookView inside the
 * item_tea_txl layout. No click listener is passed to the rows. The list is kept by reference, so
 * callers change it and notify the adapter.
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
import com.video.yx.edu.teacher.mode.SchoolAndClassInfo;
import com.video.yx.edu.teacher.weiget.ClassAddressBookView;

import java.util.List;

public class ClassAddressBookAdapter extends RecyclerView.Adapter<ClassAddressBookAdapter.ChooseClassViewHolder> {

    private Context mContext;
    private List<SchoolAndClassInfo> mList;

    public ClassAddressBookAdapter(Context mContext, List<SchoolAndClassInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ChooseClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tea_txl, parent, false);
        return new ChooseClassViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ChooseClassViewHolder holder, int position) {
        holder.itemView.setTag(position);
        SchoolAndClassInfo info = mList.get(position);
        holder.tvItTSchoolName.setText(info.getSchoolTitle());
        // Runs on every bind, including recycled holders, with the list of the entry now at this
        // position.
        holder.cvItTAddress.addTXLView(info.getObjBeanList());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ChooseClassViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itT_schoolName)
        TextView tvItTSchoolName;
        @BindView(R.id.cv_itT_address)
        ClassAddressBookView cvItTAddress;

        /**
         * Holds the same view as the inherited itemView field, which this declaration hides.
         */
        View itemView;

        public ChooseClassViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
