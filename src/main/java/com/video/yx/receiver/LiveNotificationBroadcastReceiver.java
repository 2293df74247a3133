/*
 * Opens a live room when its notification is tapped and clears the notification. A broadcast with
 * a "type" extra first cancels the notification with that id. The action "live_clicked" reads a
 * serialized RoomListInfo.ObjBean from the "roomInfo" extra, stores it and its room number and
 * record id in fields, then calls onClick. onClick, when the user is logged in, sends a
 * "BROADCAST_ACTION_LIVING" broadcast and then opens ScrollSingleLiveActivity, unless the
 * PreKey.ZHUBO_LIVING preference is true.
 */
package com.video.yx.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.video.yx.APP;
import com.video.yx.newlive.inner.PreKey;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.LoginUtils;

/**
 * Description:直播监听
 */
public class LiveNotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * Built in onClick; the same instance is broadcast first and then reused to start the
     * activity.
     */
    private Intent intent;
    private NotificationManager notificationManager;
    public static final String TYPE = "type";
    /**
     * Set from the "roomInfo" extra and read by onClick, so it must be assigned before onClick
     * runs.
     */
    private RoomListInfo.ObjBean roomInfo;
    private String roomId;
    private String liveRecId;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing "type" extra gives -1, and then nothing is cancelled.
        int type = intent.getIntExtra(TYPE, -1);
        if (type != -1) {
            getManager(context);
            notificationManager.cancel(type);
        }
        if (action != null) {
            if (action.equals("live_clicked")) {
                // A missing or null extra leaves roomInfo null, so nothing happens beyond the
                // cancellation.
                roomInfo = (RoomListInfo.ObjBean) intent.getSerializableExtra("roomInfo");
                if (roomInfo != null){
                    roomId = roomInfo.getRoomNo();
                    liveRecId = roomInfo.getRecordId();
                    onClick(context);
                }
            }
            // The manager is non-null only if getManager already ran; cancel then gets the same
            // type value.
            if (action.equals("live_cancelled")) {
                if (notificationManager != null) {
                    notificationManager.cancel(type);
                }
            }
        }
    }


    private void onClick(Context context) {
        if (LoginUtils.isLogin()) {
            intent = new Intent();
            // The broadcast goes out before the preference check, so it is sent even when the room
            // is not opened.
            intent.setAction("BROADCAST_ACTION_LIVING");
            context.sendBroadcast(intent);
            // With the preference true, the method returns after the broadcast and no room screen
            // starts.
            if (LKPrefUtil.getBoolean(PreKey.ZHUBO_LIVING, false)) {
                return;
            }
            // setClass reuses the intent that still carries the "BROADCAST_ACTION_LIVING" action,
            // now aimed at the live activity.
            intent.setClass(APP.getContext(), ScrollSingleLiveActivity.class);
            // The activity receives the whole room bean under the key "infor".
            intent.putExtra("infor", roomInfo);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        } else {
            // When the user is logged out, only the login prompt appears and no broadcast is sent.
            LoginUtils.showLogin(context);
        }

    }

    /**
     * Lazily caches the NotificationManager; later calls return the stored instance.
     */
    private NotificationManager getManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

}
