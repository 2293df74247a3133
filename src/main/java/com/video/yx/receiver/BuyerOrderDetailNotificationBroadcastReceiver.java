/*
 * Handles taps on and dismissals of buyer order notifications. A broadcast with a "type" extra
 * first cancels the notification with that id. The action "buyer_order_detail" then forwards three
 * string extras to OrderDetailActivity when the user is logged in, and shows the login screen
 * otherwise. The NotificationManager is created lazily and kept in a field.
 */
package com.video.yx.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.video.yx.mine.activity.OrderDetailActivity;
import com.video.yx.util.LoginUtils;

/**
 * Description:买家订单监听
 */
public class BuyerOrderDetailNotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * Built only in joinBuyerOrderDetail; inside onReceive the parameter of the same name hides
     * it.
     */
    private Intent intent;
    /**
     * Stays null until a broadcast with a type extra triggers getManager.
     */
    private NotificationManager notificationManager;
    public static final String TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing "type" extra yields -1, which skips the cancellation.
        int type = intent.getIntExtra(TYPE, -1);
        if (type != -1) {
            getManager(context);
            // getManager fills the field; its return value is not used.
            notificationManager.cancel(type);
        }
        if (action != null) {
            if ("buyer_order_detail".equals(action)) {
                String totalOrderNum = intent.getStringExtra("totalOrderNum");
                String sellerOrderNum = intent.getStringExtra("sellerOrderNum");
                String orderStatus = intent.getStringExtra("orderStatus");
                // The three extras are forwarded in the order totalOrderNum, sellerOrderNum,
                // orderStatus, matching the parameter list.
                joinBuyerOrderDetail(context, totalOrderNum, sellerOrderNum , orderStatus);
            }
            // The manager is non-null only if getManager already ran; it then cancels the same id
            // again.
            if ("buyer_order_cancel".equals(action)) {
                if (notificationManager != null) {
                    notificationManager.cancel(type);
                }
            }
        }
    }

    private void joinBuyerOrderDetail(Context context, String totalOrderNum , String sellerOrderNum, String orderStatus) {
        if (LoginUtils.isLogin()) {
            intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("totalOrderNum", totalOrderNum);
            intent.putExtra("sellerOrderNum", sellerOrderNum);
            intent.putExtra("orderStatus", orderStatus);
            // NEW_TASK lets a receiver's plain Context start the activity; setFlags overwrites any
            // existing flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        } else {
            // When the user is logged out, the extras are dropped and login is shown instead.
            LoginUtils.showLogin(context);
        }
    }

    /**
     * Creates the service reference on the first call and returns the cached one afterwards.
     */
    private NotificationManager getManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

}
