/*
 * Popup menu built in code as a vertical list of up to three text items. Each item sends its own
 * message code to the handler and then closes the popup. Every dismissal, whether from an item or
 * from a touch outside, sends 602. showPopupWindow measures the content and places it directly
 * above the anchor.
 */
package com.video.yx.newlive.weight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.yx.R;

/**
 * 直播间“购物”按钮弹出的菜单：店铺（消息 600）、主播推荐商品（601）、主播详情（603）；
 * 关闭时发 602，让按钮恢复原图标。
 */
public class PopShopGoOperationView extends PopupWindow {

    private final Handler mHandler;

    public PopShopGoOperationView(Activity activity, Handler handler) {
        // By default the shop and goods items are shown and the anchor-details item is hidden.
        this(activity, handler, true, true, false);
    }

    public PopShopGoOperationView(Activity activity, Handler handler, boolean showShop, boolean showGoods, boolean showAnchor) {
        super(activity);
        mHandler = handler;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        if (showShop) {
            layout.addView(item(activity, R.id.tv_pop_shop, R.string.str_pop_shop, 600));
        }
        if (showGoods) {
            layout.addView(item(activity, R.id.tv_pop_goods, R.string.str_pop_goods, 601));
        }
        if (showAnchor) {
            layout.addView(item(activity, R.id.tv_pop_anchor, R.string.str_pop_anchor, 603));
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This runs on every dismiss, including the one after an item click, so the handler
        // receives the item's code followed by 602.
        setOnDismissListener(() -> {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(602);
            }
        });
    }

    private TextView item(Activity activity, int id, int text, final int what) {
        TextView tv = new TextView(activity);
        tv.setId(id);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        // Padding is 10 dp top and bottom and 20 dp on the sides. At density 3 that is 30 px and
        // 60 px.
        int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setOnClickListener(v -> {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(what);
            }
            dismiss();
        });
        return tv;
    }

    /**
     * 显示在按钮上方。
     */
    public void showPopupWindow(View anchor) {
        // The popup is not shown yet, so the content is measured at its natural size here to get
        // the height needed for placement.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The y position is the anchor's top minus the menu's height. With the anchor top at 1500
        // and a 300 px menu, the menu shows at 1200, so its bottom meets the anchor; x matches the
        // anchor's left edge.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - getContentView().getMeasuredHeight());
    }
}
