/*
 * A full-width dropdown listing course names in a scrolling column. setListData rebuilds one row
 * per item, and tapping a row closes the popup before handing that row's item to the
 * ClassChooseItemClick callback; showPopupWindow opens or closes it below an anchor.
 */
package com.video.yx.trtc.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.video.yx.trtc.bean.EducationNameListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制回放时选择课程的下拉列表：点一项回调 ClassChooseItemClick 并关闭。
 */
public class PopWindowClassChooseView extends PopupWindow {
    private final Activity mActivity;
    private final ClassChooseItemClick itemClick;
    private final LinearLayout listLayout;
    /**
     * Own list of the items, so the caller's list may change after setListData without affecting
     * the rows.
     */
    private final List<EducationNameListInfo.ObjBean> list = new ArrayList<>();

    public PopWindowClassChooseView(Activity activity, Handler handler, ClassChooseItemClick itemClick) {
        this.mActivity = activity;
        this.itemClick = itemClick;
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setBackgroundColor(Color.WHITE);
        listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Replaces all rows; null or empty data leaves an empty popup. Sizes scale by density: at
     * density 2 a row is 80 px tall with 30 px side padding.
     */
    public void setListData(List<EducationNameListInfo.ObjBean> data) {
        list.clear();
        if (data != null) list.addAll(data);
        listLayout.removeAllViews();
        float density = mActivity.getResources().getDisplayMetrics().density;
        for (final EducationNameListInfo.ObjBean bean : list) {
            TextView tv = new TextView(mActivity);
            tv.setText(bean.getName());
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
            // bean is a fresh final variable in each iteration, so every row's click reports its
            // own item.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (itemClick != null) itemClick.classChooseClick(bean);
                }
            });
            listLayout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        }
    }

    /**
     * A second call while showing dismisses, so one anchor tap toggles the list.
     */
    public void showPopupWindow(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor);
        } else {
            dismiss();
        }
    }

    public interface ClassChooseItemClick {
        void classChooseClick(EducationNameListInfo.ObjBean bean);
    }
}
