package com.video.yx.shops.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.video.yx.shoping.mode.Classify;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of the order list's delivery-type filter: the kinds' names in a widthDp x heightDp list.
 * The caller handles a pick and closes it.
 */
public class OrderTypeMenu extends PopupWindow {

    private final Activity activity;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private final List<String> names = new ArrayList<>();

    public OrderTypeMenu(Activity activity, OnDismissListener dismissListener, int widthDp, int heightDp) {
        super(activity);
        this.activity = activity;
        listView = new ListView(activity);
        listView.setBackgroundColor(0xFFFFFFFF);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        setContentView(listView);
        float d = activity.getResources().getDisplayMetrics().density;
        setWidth((int) (widthDp * d));
        setHeight((int) (heightDp * d));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(dismissListener);
    }

    public void setItems(List<Classify.ObjBean> items) {
        names.clear();
        for (Classify.ObjBean item : items) names.add(item.getName());
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
