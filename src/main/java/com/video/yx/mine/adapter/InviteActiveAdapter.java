/*
 * Lists activities in a RecyclerView, each row showing an image, title, description, date and a
 * check mark that the user toggles by tapping the row. Row data comes from the list given to the
 * constructor and is read by position in onBindViewHolder. Selection is kept separately in a
 * SparseBooleanArray keyed by position. Each tap flips that position's flag, updates the check
 * mark and passes the new flag and the row's item to the listener set through
 * setOnItemClickListener.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.help.bean.HistoryBean;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class InviteActiveAdapter extends RecyclerView.Adapter<InviteActiveAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The caller's list is held as given, so rows read whatever that list holds at bind time.
     */
    List<HistoryBean.ActivityStatusVoListBean> activeList ;
    private OnItemClickListener onItemClickListener;
    /**
     * Positions never tapped read as false, so every row starts unchecked.
     */
    private SparseBooleanArray selectedArray = new SparseBooleanArray();

    public InviteActiveAdapter(Context context, List<HistoryBean.ActivityStatusVoListBean> lateActive) {
        mContext = context;
        activeList=lateActive;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.banner_lately_active, parent, false);
        MyViewHolder holder = new MyViewHolder(viewItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Every bind hides the state label and shows the check mark.
        holder.stateTv.setVisibility(View.GONE);
        holder.active_check.setVisibility(View.VISIBLE);
        // Reapplied on every bind because a recycled holder may still show another row's check
        // state.
        holder.active_check.setSelected(selectedArray.get(position));
        GlideUtil.setRoundImg(mContext, activeList.get(position).getImgUrl(), 0, holder.activeIcon);

        holder.activeName.setText(activeList.get(position).getActivityTitle());
        holder.activeDes.setText(activeList.get(position).getActivityDesc());
        holder.activeTime.setText(activeList.get(position).getActivityDate());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is kept per position in the adapter, not in the list data. The
                // toggled value is what goes to the listener.
                final boolean selected = !selectedArray.get(position);
                selectedArray.put(position, selected);
                holder.active_check.setSelected(selected);

                // The listener is called without a null check, so setOnItemClickListener must run
                // before any row can be tapped.
                onItemClickListener.onItemClick(selected,activeList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
      // Both branches return the list size, and an empty list gives 0 either way.
      if (activeList.size()>0){
          return activeList.size();
      }else {
          return 0;
      }
    }


    public interface OnItemClickListener {
        void onItemClick(boolean isSelect, HistoryBean.ActivityStatusVoListBean activeModel);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.active_state)
        TextView stateTv;
        @BindView(R.id.iv_active_icon)
        ImageView activeIcon;
        @BindView(R.id.active_name)
        TextView activeName;
        @BindView(R.id.active_des)
        TextView activeDes;
        @BindView(R.id.active_time)
        TextView activeTime;
        @BindView(R.id.active_check)
        ImageView active_check;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
