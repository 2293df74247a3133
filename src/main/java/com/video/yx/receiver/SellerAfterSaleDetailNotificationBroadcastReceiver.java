/*
 * Handles taps on and dismissals of seller after-sale notifications. A broadcast with a "type"
 * extra first cancels the notification with that id. The action "seller_after_sale_detail" reads
 * shop id, order number, buyer id and logistics number, and opens CargoBackActivity with them
 * under the same keys when the user is logged in, or shows login otherwise. The
 * NotificationManager is cached after its first lookup.
 */
package com.video.yx.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.video.yx.shops.CargoBackActivity;
import com.video.yx.util.LoginUtils;

/**
 * Description:卖家订单监听
 */
public class SellerAfterSaleDetailNotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * Built only in joinSellerOrderDetail; onReceive's parameter of the same name hides it.
     */
    private Intent intent;
    private NotificationManager notificationManager;
    public static final String TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // -1 stands for a missing id and skips the cancellation.
        int type = intent.getIntExtra(TYPE, -1);
        if (type != -1) {
            getManager(context);
            notificationManager.cancel(type);
        }
        if (action != null) {
            if ("seller_after_sale_detail".equals(action)) {
                String shopId = intent.getStringExtra("SHOP_ID");
                String orderNum = intent.getStringExtra("ORDER_NUM");
                String buyerId = intent.getStringExtra("BUYER_ID");
                String logisticsNum = intent.getStringExtra("list_logisticsNum");
                // Argument order is shop id, order number, buyer id, logistics number, matching
                // the method's parameters.
                joinSellerOrderDetail(context, shopId, orderNum, buyerId, logisticsNum);
            }
            // The manager is non-null only if getManager ran earlier; it then cancels the same id.
            if ("seller_after_sale_cancel".equals(action)) {
                if (notificationManager != null) {
                    notificationManager.cancel(type);
                }
            }
        }
    }

    private void joinSellerOrderDetail(Context context, String id, String orderNum, String buyerId, String logisticsNum) {
        if (LoginUtils.isLogin()) {
            intent = new Intent(context, CargoBackActivity.class);
            intent.putExtra("SHOP_ID", id);
            intent.putExtra("ORDER_NUM", orderNum);
            intent.putExtra("list_logisticsNum", logisticsNum);
            intent.putExtra("BUYER_ID", buyerId);
            // NEW_TASK lets the receiver's Context start the screen; setFlags replaces any earlier
            // flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        } else {
            // When the user is logged out, all four extras are dropped in favour of the login
            // prompt.
            LoginUtils.showLogin(context);
        }
    }

    /**
     * The first call stores the service; later calls return the cached one.
     */
    private NotificationManager getManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

}
