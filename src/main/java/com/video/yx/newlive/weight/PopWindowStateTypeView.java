/*
 * Popup listing category titles. setItems rebuilds the rows from a copy of the list. Tapping a row
 * marks that item as the only selected one and sends it to the handler as what 13 when its type is
 * "1", otherwise as what 12, and then dismisses. showPopupWindow toggles between showing and
 * hiding.
 */
package com.video.yx.newlive.weight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.yx.newlive.module.TypeStateObj;

import java.util.ArrayList;
import java.util.List;

/**
 * 开播分类选择：列出直播分类（type "0"）或云教育分区（type "1"），点一项以 what 12 / 13
 * （obj 为所选 TypeStateObj）发给 handler。
 */
public class PopWindowStateTypeView extends PopupWindow {
    private final Activity activity;
    private final Handler handler;
    private final LinearLayout listLayout;
    /**
     * Holds the same item objects as the caller's list, so selection flags set here are visible to
     * the caller. Later additions to the caller's list do not appear until setItems runs again.
     */
    private final List<TypeStateObj> items = new ArrayList<>();

    public PopWindowStateTypeView(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(Color.parseColor("#CC000000"));
        setContentView(listLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setItems(List<TypeStateObj> list) {
        items.clear();
        // A null list leaves the popup empty.
        if (list != null) items.addAll(list);
        listLayout.removeAllViews();
        float density = activity.getResources().getDisplayMetrics().density;
        for (final TypeStateObj obj : items) {
            TextView tv = new TextView(activity);
            tv.setText(obj.getTypeTitle());
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (TypeStateObj o : items) {
                        // Compares by identity, so exactly the tapped object becomes selected and
                        // every other item, even an equal one, is cleared.
                        o.setSelectState(o == obj);
                    }
                    Message msg = Message.obtain();
                    // Any type other than "1", including null, sends 12.
                    msg.what = "1".equals(obj.getType()) ? 13 : 12;
                    msg.obj = obj;
                    if (handler != null) handler.sendMessage(msg);
                    dismiss();
                }
            });
            // Each row is 40 dp tall and fills the width, so at density 2 a row is 80 px.
            listLayout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        }
    }

    public void showPopupWindow(View anchor) {
        if (!isShowing()) {
            // A second call while the popup is open closes it.
            showAsDropDown(anchor);
        } else {
            dismiss();
        }
    }
}
