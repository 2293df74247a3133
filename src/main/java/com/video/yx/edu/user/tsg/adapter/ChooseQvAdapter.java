/*
 * Lists Sheng.DataBodyBean entries by district name as item_choose_school rows. The
 * onlyChooseAddress flag is fixed at construction and decides, for every row alike, whether the
 * next marker shows. Taps on the row's root view go through this adapter's onClick using the
 * position tag. Taps on the inner allui layout pass that layout and the bound position. Both
 * routes reach the same OnItemClickListener, which should be set before rows are tapped because
 * the allui route calls it directly.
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
import com.video.yx.edu.user.tsg.mode.Sheng;
import com.video.yx.listener.OnItemClickListener;

import java.util.List;

public class ChooseQvAdapter extends RecyclerView.Adapter<ChooseQvAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Kept by reference. The caller owns the list and must notify the adapter after changing it.
     */
    private List<Sheng.DataBodyBean> mDatas;
    private String id;
    private boolean onlyChooseAddress;//只选着地址，不选班级

    public ChooseQvAdapter(Context context, List<Sheng.DataBodyBean> list, boolean onlyChooseAddress) {
        this.mContext = context;
        this.mDatas = list;
        this.onlyChooseAddress = onlyChooseAddress;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_school, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // A single listener object serves every row and reads the position from the tag set on
        // each bind.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // onClick casts this tag back to Integer, so it must remain the boxed position.
        holder.itemView.setTag(position);

        holder.sheng.setText(mDatas.get(position).getDistrictName());
        holder.allui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.allui, position);
            }
        });

        // Depends only on the constructor flag, not on the entry: true hides the marker on every
        // row, false shows it on every row. Both branches set visibility because holders are
        // recycled.
        if (onlyChooseAddress) {
            holder.next.setVisibility(View.GONE);
        } else {
            holder.next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sheng)
        TextView sheng;
        @BindView(R.id.next)
        TextView next;
        @BindView(R.id.allui)
        LinearLayout allui;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
