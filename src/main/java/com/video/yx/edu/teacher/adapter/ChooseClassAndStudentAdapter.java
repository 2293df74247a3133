/*
 * Shows a list of schools, one row per SchoolAndClassInfo. Each row has the school title, and the
 * school's object list is passed to a ChooseClassAndSchoolView that builds the row's inner views.
 * Clicks are not handled per row: the single listener stored on the adapter is passed to each
 * row's view at bind time. The list is kept by reference, so callers change it and then notify the
 * adapter.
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
import com.video.yx.edu.teacher.weiget.ChooseClassAndSchoolView;

import java.util.List;

public class ChooseClassAndStudentAdapter extends RecyclerView.Adapter<ChooseClassAndStudentAdapter.ChooseClassViewHolder> {

    private Context mContext;
    private List<SchoolAndClassInfo> mList;
    /**
     * Passed to every row's view during binding. Rows bound before it is set keep the value they
     * were given (null) until they are bound again.
     */
    private ChooseClassAndSchoolView.OnItemClickListener viewOnItemClickListener;

    public void setViewOnItemClickListener(ChooseClassAndSchoolView.OnItemClickListener viewOnItemClickListener) {
        this.viewOnItemClickListener = viewOnItemClickListener;
    }

    public ChooseClassAndStudentAdapter(Context mContext, List<SchoolAndClassInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ChooseClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tea_school, parent, false);
        return new ChooseClassViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ChooseClassViewHolder holder, int position) {
        // The tag stores the bind-time position on the row view.
        holder.itemView.setTag(position);
        SchoolAndClassInfo info = mList.get(position);
        holder.tvItcSSchoolName.setText(info.getSchoolTitle());
        // Runs on every bind, recycled holders included, passing the current value of the listener
        // field.
        holder.cvItcSSchoolView.addShopImgView(info.getObjBeanList(), viewOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ChooseClassViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itcS_schoolName)
        TextView tvItcSSchoolName;
        @BindView(R.id.cv_itcS_schoolView)
        ChooseClassAndSchoolView cvItcSSchoolView;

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
