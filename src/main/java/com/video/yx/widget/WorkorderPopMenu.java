/*
 * Shows a dropdown popup whose list rows display the labels of SysDict.SysDictBean items. The
 * constructor builds the PopupWindow and binds the inner PopAdapter to the ListView. The adapter
 * reads the outer itemList and layoutId on each row request, so items added or replaced through
 * the add and set methods appear when the list next lays out its rows. Callers fill the items,
 * register a click listener, then call showAsDropDown; clicked positions map back to beans through
 * getItem.
 */
package com.video.yx.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.im.mode.SysDict;

import java.util.ArrayList;
import java.util.List;

public class WorkorderPopMenu {

    private Context context;
    private PopupWindow popupWindow;
    private ArrayList<SysDict.SysDictBean> itemList;
    private LayoutInflater inflater;
    private ListView listView;
    private PopupWindow.OnDismissListener onDismissListener;

    /**
     * Row layout resource for the adapter; 0, the default, selects the built-in
     * flat_woek_popmenu_item row.
     */
    private int layoutId;

    public WorkorderPopMenu(Context context, PopupWindow.OnDismissListener listener) {
        this.context = context;
        this.onDismissListener=listener;
        itemList = new ArrayList<SysDict.SysDictBean>();
        inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's own layout params are dropped and the
        // PopupWindow sizes below take effect.
        View view = inflater.inflate(R.layout.flat_work_popmenu, null);
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new PopAdapter());
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);

        // Full width, with the height taken from the list content.
        popupWindow =new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background is what older Android versions' PopupWindow needs before outside
        // touches and the back key can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public WorkorderPopMenu(Context context,PopupWindow.OnDismissListener listener,int layoutId) {
       this(context,listener);
       // Assigned after the delegate constructor has attached the adapter; this still works
       // because getView reads layoutId only when it builds a row.
       this.layoutId=layoutId;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * A null array throws a NullPointerException in the loop, and duplicates are kept. The adapter
     * is not notified here.
     */
    public void addItems(SysDict.SysDictBean[] items) {
        for (SysDict.SysDictBean item : items) {
            itemList.add(item);
        }
    }
    public void setItems(List<SysDict.SysDictBean> dictData)
    {
        // Clears, then copies, so the menu keeps its own list; a null dictData throws after the
        // old items are already gone.
        itemList.clear();
        itemList.addAll(dictData);
    }
    public SysDict.SysDictBean getItem(int pos) {
        // The range check returns null instead of throwing; with 3 items, pos 3 or -1 gives null,
        // and with none every pos does.
        if (pos >= 0&& pos <= itemList.size() - 1) {
            return itemList.get(pos);
        }
        return null;
    }
    public void addItem(SysDict.SysDictBean sysDictBean) {
        itemList.add(sysDictBean);
    }

    public void showAsDropDown(View parent) {
        //自定义动画
        popupWindow.setAnimationStyle(R.style.anim_popup);
        // Anchors under the parent view with a 10 px horizontal and 1 px vertical offset.
        popupWindow.showAsDropDown(parent,10,1);
        //加了此句才可以响应返回键
        popupWindow.setFocusable(true);
        // 加了此句才可以响应点击PopupWindow外部
        popupWindow.setOutsideTouchable(true);
        //刷新状态
        popupWindow.update();
        // Registered after showing, replacing any listener from an earlier call.
        popupWindow.setOnDismissListener(onDismissListener);
    }
    public void dismiss(){
        popupWindow.dismiss();
    }

    private  final class PopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The list position doubles as the id, so ids are stable only while itemList stays
            // unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Recycled rows keep their ViewHolder in the tag, so only fresh rows pay for inflation
            // and the findViewById lookup.
            if (convertView == null) {
                if(layoutId==0)
                    convertView = inflater.inflate(R.layout.flat_woek_popmenu_item, null);
                else
                    convertView = inflater.inflate(layoutId, null);
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);
                // Any custom layoutId must contain a TextView with id textView, or the setText
                // below fails with a null reference.
                viewHolder.groupItem = (TextView) convertView
                        .findViewById(R.id.textView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.groupItem
                    .setText(itemList.get(position).getLabel());

            return convertView;
        }

        private  final class ViewHolder {
            TextView groupItem;
        }
    }
}
