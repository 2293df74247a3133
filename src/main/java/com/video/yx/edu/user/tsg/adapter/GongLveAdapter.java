/*
 * Supplies a RecyclerView with one inflated row per entry of the caller's list, but fills no data
 * into the rows. Binding only tags each row with its position and installs a click handler that
 * forwards the view and that position to an optional listener. The listener may be set or replaced
 * at any time, since it is read when the click happens rather than when the row is bound. The list
 * is held by reference, so the row count follows whatever the caller's list contains when the
 * RecyclerView asks.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.mode.GongLvBean;

import java.util.List;

public class GongLveAdapter extends RecyclerView.Adapter<GongLveAdapter.ClassifyEntryHolder> {

    private List<GongLvBean.ObjBean> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public GongLveAdapter(Context context, List<GongLvBean.ObjBean> mData) {
        this.mContext = context;
        this.mList = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ClassifyEntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edu_gong_lve, parent, false);
        ClassifyEntryHolder cType = new ClassifyEntryHolder(view);
        return cType;
    }

    @Override
    public void onBindViewHolder(ClassifyEntryHolder holder, int position) {
        // Stores the bind-time position on the row view so code holding only the view can recover
        // which entry it shows.
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null check is needed because no listener is required; clicks before
                // setOnItemClickListener, or after it is given null, are ignored.
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, so it matches the list only as
                    // long as the row has not been rebound since.
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, because the count is read straight from it.
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ClassifyEntryHolder extends RecyclerView.ViewHolder {
        public ClassifyEntryHolder(View itemView) {
            super(itemView);
            // The holder declares no bound fields, so this call attaches no views to fields.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps indices 0 through 9 to a one-character numeral label, for example 2 gives "三"; any
     * other value, including negatives or 10 and above, matches no case and returns the empty
     * string.
     */
    private String posStr(int pos) {
        String str = "";
        switch (pos) {
            case 0:
                str = "一";
                break;
            case 1:
                str = "二";
                break;
            case 2:
                str = "三";
                break;
            case 3:
                str = "四";
                break;
            case 4:
                str = "五";
                break;
            case 5:
                str = "六";
                break;
            case 6:
                str = "七";
                break;
            case 7:
                str = "八";
                break;
            case 8:
                str = "九";
                break;
            case 9:
                str = "十";
                break;
        }
        return str;
    }

}
