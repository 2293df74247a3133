/*
 * Handles taps on and dismissals of seller order notifications. A "type" extra, if present, is
 * cancelled as a notification id. The action "seller_order_detail" forwards total order number,
 * shop id and buyer id to MangerDetailActivity under their original keys when the user is logged
 * in, and shows login otherwise. The NotificationManager is looked up lazily and cached.
 */
package com.video.yx.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.video.yx.shops.MangerDetailActivity;
import com.video.yx.util.LoginUtils;

/**
 * Description:卖家订单监听
 */
public class SellerOrderDetailNotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * Built only in joinSellerOrderDetail; inside onReceive the parameter hides it.
     */
    private Intent intent;
    private NotificationManager notificationManager;
    public static final String TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing "type" extra yields -1, and then nothing is cancelled.
        int type = intent.getIntExtra(TYPE, -1);
        if (type != -1) {
            getManager(context);
            notificationManager.cancel(type);
        }
        if (action != null) {
            if ("seller_order_detail".equals(action)) {
                String totalOrderNum = intent.getStringExtra("totalOrderNum");
                String shopId = intent.getStringExtra("SHOP_ID");
                String buyerId = intent.getStringExtra("BUYER_ID");
                // The shop id is passed first, although totalOrderNum was read first, to match the
                // parameter order id, totalOrderNum, buyerId.
                joinSellerOrderDetail(context, shopId, totalOrderNum, buyerId);
            }
            // The manager is non-null only after an earlier getManager call; the same id is then
            // cancelled again.
            if ("seller_order_cancel".equals(action)) {
                if (notificationManager != null) {
                    notificationManager.cancel(type);
                }
            }
        }
    }

    private void joinSellerOrderDetail(Context context, String id, String totalOrderNum, String buyerId) {
        if (LoginUtils.isLogin()) {
            intent = new Intent(context, MangerDetailActivity.class);
            intent.putExtra("SHOP_ID", id);
            intent.putExtra("totalOrderNum", totalOrderNum);
            intent.putExtra("BUYER_ID", buyerId);
            // NEW_TASK is needed when starting an activity from a receiver Context; setFlags
            // overwrites existing flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        } else {
            // When the user is logged out, only the login prompt is shown.
            LoginUtils.showLogin(context);
        }
    }

    /**
     * Lazy lookup, cached in the field for later broadcasts to this instance.
     */
    private NotificationManager getManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

}
