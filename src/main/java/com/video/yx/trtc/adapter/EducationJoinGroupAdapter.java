/*
 * Lists group names in a RecyclerView and reports a tap on a name, as the tapped adapter position,
 * to the OnItemCancelClick callback given at construction. A divider is drawn under every row
 * except the last.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.trtc.bean.EduGroupInfo;

import java.util.List;

public class EducationJoinGroupAdapter extends RecyclerView.Adapter<EducationJoinGroupAdapter.ViewHolder> {
    private List<EduGroupInfo.ObjBean> mList;
    private Context context;
    private OnItemCancelClick onItemCancelClick;

    public EducationJoinGroupAdapter(List<EduGroupInfo.ObjBean> data, Context context, OnItemCancelClick onItemCancelClick) {
        this.context = context;
        this.mList = data;
        this.onItemCancelClick = onItemCancelClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_liv_edu_group_item, parent, false);

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);

        EduGroupInfo.ObjBean data = mList.get(position);

        holder.tvLLedNameTitle.setText(data.getName());

        // Hides the divider only on the last row: with three items, positions 0 and 1 show it and
        // position 2 does not. Both branches set visibility explicitly because holders are
        // recycled between positions.
        if (position == mList.size() - 1) {
            holder.vwLLedLine.setVisibility(View.GONE);
        } else {
            holder.vwLLedLine.setVisibility(View.VISIBLE);
        }

        // The listener captures this bind's position and is replaced on each bind. A null callback
        // makes taps do nothing.
        holder.tvLLedNameTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCancelClick != null) {

                    onItemCancelClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lleD_nameTitle)
        TextView tvLLedNameTitle;
        @BindView(R.id.vw_lleD_line)
        View vwLLedLine;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The only callback of this adapter. The position passed is the one the row was last bound
     * with.
     */
    public interface OnItemCancelClick {
        void onItemClick(int position);
    }

}
