/*
 * Renders a caller-supplied list of label beans as ListView rows and lets the `type` field pick
 * how rows behave. Each row shows the label name. The row is highlighted when its bean's select
 * flag is set, so the selection lives in the beans themselves and survives redraws. With `type` 0,
 * tapping a label makes it the only selected one and reports it to the optional listener. With
 * `type` 2, a delete icon appears whose taps are also reported to that listener.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.trtc.bean.LableListBean;

import java.util.ArrayList;
import java.util.List;

public class AnchorLableAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The empty list is replaced by the constructor argument. The adapter then reads and mutates
     * the caller's own list, so outside changes appear after notifyDataSetChanged.
     */
    private List<LableListBean.ObjBean> mlist = new ArrayList<>();
    private int type;

    /**
     * Redraws right away, because delete-icon visibility and whether a tap selects both read
     * `type` at bind time.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public AnchorLableAdapter(List<LableListBean.ObjBean> mlist, Context mContext, int type) {
        this.mlist = mlist;
        this.mContext = mContext;
        this.type = type;
    }


    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and its views are cached in a ViewHolder tag. Recycled rows reuse
        // that holder instead of calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_lable, null);
            holder.tv_lable = convertView.findViewById(R.id.tv_lable);
            holder.iv_delete = convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only `type` 2 shows the delete icon. Any other value, including 0, hides it.
        holder.iv_delete.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        holder.tv_lable.setText(mlist.get(position).getName());
        // Styling is set in both branches so a recycled row never keeps the highlight of the item
        // it showed before.
        if (mlist.get(position).isSelect()) {
            holder.tv_lable.setBackgroundResource(R.drawable.jianbian_lable);
            holder.tv_lable.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tv_lable.setBackgroundResource(R.drawable.lable_nomal);
            holder.tv_lable.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }

        // Listeners are reattached on every bind so the captured `position` matches the item this
        // row currently shows.
        holder.tv_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only `type` 0 selects on tap. For a 4-item list, tapping position 2 sets 0, 1
                // and 3 to false and 2 to true, then redraws and reports item 2.
                if (type == 0) {//切换
                    for (int i = 0; i < mlist.size(); i++) {
                        mlist.get(i).setSelect(i == position);
                    }
                    notifyDataSetChanged();
                    if (lableListener != null) {
                        lableListener.lableSelect(mlist.get(position));
                    }
                }

            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the item without removing it. Taking it out of the list and refreshing
                // is left to the listener.
                if (lableListener != null) {
                    lableListener.lableDelete(mlist.get(position));
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tv_lable;
        private ImageView iv_delete;
    }


    private OnLableLinstener lableListener;

    public void setOnLableListener(OnLableLinstener lableListener) {
        this.lableListener = lableListener;
    }


    /**
     * Callbacks from the label rows; each passes the bean that was tapped.
     */
    public interface OnLableLinstener {
        void lableSelect(LableListBean.ObjBean lable);

        void lableDelete(LableListBean.ObjBean lable);
    }
}
