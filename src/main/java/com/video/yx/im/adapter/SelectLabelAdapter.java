/*
 * Shows SysDict labels and puts a check mark on selected rows, keeping the selection as a set of
 * adapter positions. In single mode a tap replaces the selection; in multiple mode a tap toggles
 * the row. Either way the list is redrawn and the listener gets the position. Callers read the
 * result through getSingleSelected or getMultiSelected, which map positions back to items, so the
 * selection follows positions if the data list changes.
 */
package com.video.yx.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.im.mode.SysDict;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择列表：单选（setSelection 设初始项）或多选（setMultiplePick(true)），被选中的行打勾
 */
public class SelectLabelAdapter extends RecyclerView.Adapter<SelectLabelAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SysDict.SysDictBean> mDatas;
    private final RecyclerView recyclerView;
    /**
     * Stores positions, not items. LinkedHashSet drops duplicate positions and keeps the order
     * they were added, which getSingleSelected relies on.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private boolean multiplePick;
    private OnSelectListener onSelectListener;

    public SelectLabelAdapter(Context context, List<SysDict.SysDictBean> list, RecyclerView recyclerView) {
        this.mContext = context;
        this.mDatas = list;
        this.recyclerView = recyclerView;
    }

    public void setMultiplePick(boolean multiplePick) {
        this.multiplePick = multiplePick;
        // Changing mode clears the selection, so setMultiplePick must come before setSelection or
        // the initial item is lost.
        selected.clear();
        notifyDataSetChanged();
    }

    public void setSelection(int position) {
        selected.clear();
        // The position is not range-checked. An out-of-range value stays in the set, but both
        // getters ignore it and no bound row matches it.
        selected.add(position);
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** 单选时选中的一项，没有选中时为 null */
    public SysDict.SysDictBean getSingleSelected() {
        // Returns the first in-range position in the order it was added. In single mode the set
        // never holds more than one position.
        for (int i : selected) {
            if (i >= 0 && i < mDatas.size()) return mDatas.get(i);
        }
        return null;
    }

    /** 多选时选中的各项，按列表顺序 */
    public ArrayList<SysDict.SysDictBean> getMultiSelected() {
        ArrayList<SysDict.SysDictBean> out = new ArrayList<>();
        // Walks the data rather than the set, so the result follows list order: picking rows 4 and
        // then 1 returns items 1 and 4.
        for (int i = 0; i < mDatas.size(); i++) {
            if (selected.contains(i)) out.add(mDatas.get(i));
        }
        return out;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_label, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvLabel.setText(mDatas.get(position).getLabel());
        holder.ivCheck.setVisibility(selected.contains(position) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than the one bound earlier, because
                // inserts or removals may have shifted it. NO_POSITION means the row is being
                // removed.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                if (multiplePick) {
                    // remove returns false when the position was not selected, and then it is
                    // added, so taps alternate between select and deselect.
                    if (!selected.remove(pos)) selected.add(pos);
                } else {
                    selected.clear();
                    selected.add(pos);
                }
                // Redraws every row because in single mode the previously checked row must also
                // lose its mark.
                notifyDataSetChanged();
                if (onSelectListener != null) onSelectListener.onSelect(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;
        ImageView ivCheck;

        ViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_select_label);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_select_check);
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
