/*
 * Opens the message screen at a fixed position when a system notification is tapped, and clears
 * that notification. A "type" extra, if present, is cancelled as a notification id. The action
 * "system_clicked" needs no other extras. onClick opens MyMsgActivity when the user is logged in
 * and shows login otherwise.
 */
package com.video.yx.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.video.yx.mine.activity.MyMsgActivity;
import com.video.yx.util.LoginUtils;

/**
 * Description:系统监听
 */
public class SystemNotificationBroadcastReceiver extends BroadcastReceiver {

    private Intent intent;
    /**
     * Null until getManager runs, which happens only for broadcasts with a type extra.
     */
    private NotificationManager manager;
    public static final String TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing "type" extra gives -1, which skips the cancellation.
        int type = intent.getIntExtra(TYPE, -1);
        if (type != -1) {
            getManager(context);
            manager.cancel(type);
        }

        if (action != null) {

            if (action.equals("system_clicked")) {
                onClick(context);
            }
            // The manager is set only if getManager ran earlier; the same id is then cancelled
            // again.
            if (action.equals("system_cancelled")) {
                if (manager != null) {
                    manager.cancel(type);
                }
            }
        }
    }

    private void onClick(Context context) {
        if (LoginUtils.isLogin()) {
            intent = new Intent(context, MyMsgActivity.class);
            // Here "position" carries the int 2, while MyPrivateChatBroadcastReceiver puts a
            // String under the same key.
            intent.putExtra("position",2);
            // addFlags keeps existing flags; NEW_TASK is required from a receiver Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            LoginUtils.showLogin(context);
        }
    }

    /**
     * Returns the cached manager, creating it on the first call.
     */
    private NotificationManager getManager(Context context) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

}
