/*
 * Shows a small one-line popup menu beside an anchor view and reports the chosen row back. The
 * constructor fixes the row position, anchor and type; the callback must be set before the tap.
 * showPop builds the text item, places it to the anchor's left and, on a tap, dismisses the popup
 * before calling the callback with the stored position.
 */
package com.video.yx.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A one-item menu popping up to the left of a row's "more" button: type 1 offers delete (删除),
 * type 2 report (举报). Picking it hands the row's position to PopCallBack.
 */
public class DropLeftPopupWindow {

    public static final int TYPE_DELETE = 1;
    public static final int TYPE_REPORT = 2;

    private final Activity activity;
    private final int position;
    private final View anchor;
    private final int type;
    private PopCallBack callBack;

    public DropLeftPopupWindow(Activity activity, int position, View anchor, int type) {
        this.activity = activity;
        this.position = position;
        this.anchor = anchor;
        this.type = type;
    }

    public void setCallBack(PopCallBack callBack) {
        this.callBack = callBack;
    }

    public void showPop() {
        TextView item = new TextView(activity);
        // Any type other than TYPE_DELETE shows the report label.
        item.setText(type == TYPE_DELETE ? "删除" : "举报");
        item.setTextColor(Color.WHITE);
        item.setTextSize(14);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        item.setBackgroundColor(Color.parseColor("#CC000000"));
        final PopupWindow pop = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                if (callBack != null) callBack.callBack(position);
            }
        });
        // Measured before showing because its width and height are needed to place it.
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        // x puts the popup's right edge at the anchor's left; y centres it on the anchor, e.g.
        // anchor at y=500 and 40px tall with a popup 30px tall gives 505.
        pop.showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0] - item.getMeasuredWidth(),
                loc[1] + (anchor.getHeight() - item.getMeasuredHeight()) / 2);
    }

    public interface PopCallBack {
        void callBack(int position);
    }
}
