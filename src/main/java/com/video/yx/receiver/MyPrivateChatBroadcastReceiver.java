/*
 * Opens the message screen when a private-chat notification is tapped, and clears that
 * notification. A "type" extra, if present, is the id to cancel. The action "chat_clicked" stores
 * the "position" string extra in a field, and onClick forwards it to MyMsgActivity when the user
 * is logged in, or shows login otherwise.
 */
package com.video.yx.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.video.yx.mine.activity.MyMsgActivity;
import com.video.yx.util.LoginUtils;

public class MyPrivateChatBroadcastReceiver extends BroadcastReceiver {
    private Intent intent;
    private NotificationManager notificationManager;
    public static final String TYPE = "type";
    /**
     * Set in onReceive just before onClick reads it; it is null if the intent has extras but no
     * "position" key.
     */
    private String position;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing "type" extra gives -1, so no notification is cancelled.
        int type = intent.getIntExtra(TYPE, -1);

        if (type != -1) {
            getManager(context);
            notificationManager.cancel(type);
        }

        if (action != null) {
            if (action.equals("chat_clicked")) {
                // Only an intent with some extras bundle goes on to onClick; without extras a
                // click does nothing.
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    position = intent.getStringExtra("position");
                    onClick(context);
                }
            }
            // The manager exists only if getManager ran earlier; it then cancels the same id
            // again.
            if (action.equals("chat_cancelled")) {
                if (notificationManager != null) {
                    notificationManager.cancel(type);
                }
            }
        }
    }

    private void onClick(Context context) {
        if (LoginUtils.isLogin()) {
            intent = new Intent(context, MyMsgActivity.class);
            // Forwarded as a String, unchanged from the incoming extra.
            intent.putExtra("position",position);
            // addFlags keeps any existing flags; NEW_TASK is needed to start an activity from a
            // receiver Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            LoginUtils.showLogin(context);
        }
    }

    /**
     * Caches the system service on first use.
     */
    private NotificationManager getManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

}
