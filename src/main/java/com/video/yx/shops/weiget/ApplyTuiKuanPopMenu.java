/*
 * A popup list of text rows built in code. The caller fills it with setItems, sizes it with
 * setPopWidth and setPopHeight, and handles taps through setOnItemClickListener. The adapter wraps
 * mItems directly, so setItems must run before setPopHeight for the height to match the rows.
 */
package com.video.yx.shops.weiget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后原因下拉菜单：一列文字，点选后由调用方处理并关闭
 */
public class ApplyTuiKuanPopMenu extends PopupWindow {

    /** 每行高度（dp） */
    private static final int ITEM_DP = 44;

    private final Activity mActivity;
    private final ListView mListView;
    private final ArrayAdapter<String> mAdapter;
    private final List<String> mItems = new ArrayList<>();

    public ApplyTuiKuanPopMenu(Activity activity, OnDismissListener dismissListener) {
        super(activity);
        mActivity = activity;
        mListView = new ListView(activity);
        mListView.setBackgroundColor(0xFFFFFFFF);
        // The adapter reads mItems itself, so setItems changes this same list in place rather than
        // replacing it.
        mAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mItems);
        mListView.setAdapter(mAdapter);
        setContentView(mListView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is what lets outside taps dismiss a PopupWindow on older Android
        // versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(dismissListener);
    }

    public void setPopWidth(int width) {
        // Zero or negative widths are ignored, so the popup keeps MATCH_PARENT.
        if (width > 0) {
            setWidth(width);
        }
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    /** 高度按行数计算，最多显示 5 行 */
    public void setPopHeight() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        // Example: 7 rows at density 2 give min(7, 5) * 44 * 2 = 440 px, and no rows give a height
        // of 0.
        setHeight((int) (Math.min(mItems.size(), 5) * ITEM_DP * density));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }
}
