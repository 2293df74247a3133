/*
 * Fills a grid of privilege cells, each a 40 dp icon above a small centred name, built in code.
 * Icons and names are matched by index. setData swaps the icon array and redraws the grid, while
 * the names stay fixed. The cell count is the shorter of the two arrays, so 8 icons with 6 names
 * show 6 cells.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 贵族特权宫格：图标与名称一一对应；换等级时 setData 换一组图标（已开通的特权为亮色图标）
 */
public class NobleAdapter extends BaseAdapter {

    private final Context mContext;
    private int[] mResIds;
    private final String[] mNames;

    public NobleAdapter(Context context, int[] resIds, String[] names) {
        mContext = context;
        mResIds = resIds;
        mNames = names;
    }

    public void setData(int[] resIds) {
        mResIds = resIds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Math.min(mResIds.length, mNames.length);
    }

    @Override
    public Object getItem(int position) {
        return mNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Its children are found by index, 0 for the icon and
        // 1 for the name, which must match the order they are added below.
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            // 40 dp is converted to pixels with the screen density: at density 3.0 the icon is 120
            // px square.
            int side = (int) (40 * mContext.getResources().getDisplayMetrics().density);
            cell.addView(new ImageView(mContext), new LinearLayout.LayoutParams(side, side));
            TextView name = new TextView(mContext);
            name.setTextSize(12);
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
        }
        ((ImageView) cell.getChildAt(0)).setImageResource(mResIds[position]);
        ((TextView) cell.getChildAt(1)).setText(mNames[position]);
        return cell;
    }
}
