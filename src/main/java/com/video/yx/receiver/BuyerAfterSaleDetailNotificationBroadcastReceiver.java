/*
 * Handles taps on and dismissals of buyer after-sale notifications. Any broadcast with a "type"
 * extra first cancels the notification whose id is that value. The action
 * "buyer_after_sale_detail" then copies four string extras into an intent for
 * ApplyForAfterSaleStatusActivity when the user is logged in, and shows the login screen
 * otherwise. The NotificationManager is fetched lazily through getManager and cached in a field.
 */
package com.video.yx.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.video.yx.mine.activity.ApplyForAfterSaleStatusActivity;
import com.video.yx.util.LoginUtils;

/**
 * Description:买家售后监听
 */
public class BuyerAfterSaleDetailNotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * Built only in joinBuyerAfterSaleDetail; inside onReceive it is hidden by the parameter with
     * the same name.
     */
    private Intent intent;
    /**
     * Null until getManager runs, which happens only when a broadcast carries a type extra.
     */
    private NotificationManager notificationManager;
    /**
     * Extra key for the notification id; a missing key reads as -1.
     */
    public static final String TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // -1 is the default when the extra is absent; in that case no notification is cancelled.
        int type = intent.getIntExtra(TYPE, -1);
        if (type != -1) {
            getManager(context);
            // getManager's return value is ignored; the call is made to fill the field used on
            // this line.
            notificationManager.cancel(type);
        }
        if (action != null) {
            // Runs after the cancellation above, so the notification is gone before the screen
            // opens.
            if ("buyer_after_sale_detail".equals(action)) {
                String returnAudit = intent.getStringExtra("returnAudit");
                String returnStatus = intent.getStringExtra("returnStatus");
                String orderNum = intent.getStringExtra("orderNum");
                // The extra is read under "list_logisticsNum" and forwarded under the same key.
                String logisticsNum = intent.getStringExtra("list_logisticsNum");
                joinBuyerAfterSaleDetail(context, returnAudit , returnStatus, orderNum, logisticsNum);
            }
            // The manager is non-null here only if getManager already ran; cancel then gets the
            // same type value, which may be -1.
            if ("buyer_after_sale_cancel".equals(action)) {
                if (notificationManager != null) {
                    notificationManager.cancel(type);
                }
            }
        }
    }

    private void joinBuyerAfterSaleDetail(Context context, String returnAudit, String returnStatus, String orderNum, String logisticsNum) {
        if (LoginUtils.isLogin()) {
            intent = new Intent(context, ApplyForAfterSaleStatusActivity.class);
            intent.putExtra("returnAudit", returnAudit);
            intent.putExtra("returnStatus", returnStatus);
            intent.putExtra("orderNum", orderNum);
            intent.putExtra("list_logisticsNum", logisticsNum);
            // NEW_TASK is required to start an activity from a receiver's non-Activity Context;
            // setFlags replaces any earlier flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        } else {
            // When the user is not logged in, the four extras are discarded and only the login
            // prompt appears.
            LoginUtils.showLogin(context);
        }
    }

    /**
     * Lazy lookup: the first call stores the system service, and later calls reuse the stored
     * instance.
     */
    private NotificationManager getManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

}
