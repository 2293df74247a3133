/*
 * Builds a small drop-down menu of actions on one live-room member and turns each tap into a
 * Message for the caller's Handler, carrying the member's id and name in a PersonOperationObj as
 * msg.obj. The constructor fixes the target user, mute state and roleType and builds the view
 * once. showPopupWindow must then be called: it stores the admin status that the set-admin row
 * reads at tap time and decides which rows are visible. Calling showPopupWindow again while the
 * menu is open closes it instead.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.newlive.module.PersonOperationObj;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ToastUtils;

/**
 * 描述： 踢出房间  系统禁言
 */
public class TRTCPopPersonOperationView extends PopupWindow {

    private Activity mActivity;
    private String userId;
    private String userName;
    private Handler handler;
    private TextView tv_llpO_removeRoom;
    private TextView tv_llpO_noSpeak;
    private TextView tv_llpO_setRoomAdmin;
    private TextView tv_llpO_roomList;
    /**
     * Read as the code uses it: 1 makes remove send 99 and mute send adminType 0, 2 makes mute
     * send adminType 1, and only 0 shows the admin and room-list rows.
     */
    private int roleType = -1; //1 ，房管成员 2，普通直播间成员
    /**
     * When true, the mute row shows the str_view_jc_jy text in red and a tap sends 102; when false
     * it shows str_view_jy in grey and sends 101.
     */
    private boolean isSpeak;

    public TRTCPopPersonOperationView(Activity mActivity, String userId, String userName, Handler handler, boolean isSpeak, int roleType) {
        this.mActivity = mActivity;
        this.userId = userId;
        this.userName = userName;
        this.handler = handler;
        this.isSpeak = isSpeak;
        this.roleType = roleType;
        init();
    }

    private void init() {
        View viewMore = mActivity.getLayoutInflater().inflate(R.layout.layout_liv_person_operation, null);
        tv_llpO_removeRoom = (TextView) viewMore.findViewById(R.id.tv_llpO_removeRoom);
        tv_llpO_noSpeak = (TextView) viewMore.findViewById(R.id.tv_llpO_noSpeak);
        tv_llpO_setRoomAdmin = (TextView) viewMore.findViewById(R.id.tv_llpO_setRoomAdmin);
        tv_llpO_roomList = (TextView) viewMore.findViewById(R.id.tv_llpO_roomList);

        if (isSpeak) {
            tv_llpO_noSpeak.setText(APP.getContext().getString(R.string.str_view_jc_jy));
            tv_llpO_noSpeak.setTextColor(Color.parseColor("#ED5151"));
        } else {
            tv_llpO_noSpeak.setText(APP.getContext().getString(R.string.str_view_jy));
            tv_llpO_noSpeak.setTextColor(Color.parseColor("#666666"));
        }

        // The menu is 91dp wide and as tall as its content. A non-null transparent background
        // together with focusable and outside-touchable lets a tap outside the menu close it.
        this.setWidth(LKScreenUtil.dp2px(91));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(viewMore);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_llpO_removeRoom.setOnClickListener(v -> {
            // With no logged-in id the tap returns silently and the menu stays open; picking
            // yourself shows a toast and also leaves the menu open.
            if (TextUtils.isEmpty(AccountUtils.getUerId())) return;
            if (AccountUtils.getUerId().equals(userId)) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_set_myself));
                return;
            }
            // The menu closes before the message is built, so it closes even when no handler was
            // given.
            dismiss();
            if (handler != null) {
                Message msg = new Message();
                PersonOperationObj personOperation = new PersonOperationObj();
                personOperation.userId = userId;
                personOperation.userName = userName;
                msg.obj = personOperation;
                msg.what = 100;
                // The code is 100 by default and roleType 1 overrides it to 99, so roleType 0 and
                // 2 both send 100.
                if (roleType == 1) {
                    msg.what = 99;
                }
                handler.sendMessage(msg);
            }
        });


        tv_llpO_noSpeak.setOnClickListener(v -> {
            if (TextUtils.isEmpty(AccountUtils.getUerId())) return;
            if (AccountUtils.getUerId().equals(userId)) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_set_myself));
                return;
            }
            dismiss();
            if (handler != null) {
                Message msg = new Message();
                PersonOperationObj personOperation = new PersonOperationObj();
                personOperation.userId = userId;
                personOperation.userName = userName;
                // For any roleType other than 1 or 2, adminType is left at whatever a new
                // PersonOperationObj holds.
                if (roleType == 1) {
                    personOperation.adminType = 0;
                } else if (roleType == 2) {
                    personOperation.adminType = 1;
                }
                msg.obj = personOperation;
                if (isSpeak) {
                    msg.what = 102;
                } else {
                    msg.what = 101;
                }
                handler.sendMessage(msg);
            }
        });

        tv_llpO_setRoomAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the remove and mute rows, this row has no logged-in or self check.
                dismiss();
                if (handler != null) {
                    Message msg = new Message();
                    PersonOperationObj personOperation = new PersonOperationObj();
                    personOperation.userId = userId;
                    personOperation.userName = userName;
                    msg.obj = personOperation;
                    // status is the value last passed to showPopupWindow, read at tap time: true
                    // sends 104 and false sends 103.
                    if (status) {
                        msg.what = 104;
                    } else {
                        msg.what = 103;
                    }
                    handler.sendMessage(msg);
                }
            }
        });

        tv_llpO_roomList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (handler!=null){
                    // Sends a bare code with no obj, so the receiver gets no member id or name.
                    handler.sendEmptyMessage(105);
                }
            }
        });
    }

    /**
     * Set by each showPopupWindow call and false until the first one.
     */
    private boolean status;

    public void showPopupWindow(View view, boolean status) {
        this.status = status;
        if (status) {
            tv_llpO_setRoomAdmin.setText(APP.getContext().getString(R.string.str_liv_cancel_room_admin));
        } else {
            tv_llpO_setRoomAdmin.setText(APP.getContext().getString(R.string.str_liv_set_room_admin));
        }

        if (roleType == 0) {
            tv_llpO_setRoomAdmin.setVisibility(View.VISIBLE);
            tv_llpO_roomList.setVisibility(View.VISIBLE);
        } else {
            tv_llpO_setRoomAdmin.setVisibility(View.GONE);
            tv_llpO_roomList.setVisibility(View.GONE);
        }

        // 判断是否显示pop，已显示则关闭
        if (!isShowing()) {
            // Anchored below view and shifted 60dp left; the 20 y offset is raw pixels, not
            // converted from dp.
            this.showAsDropDown(view, -LKScreenUtil.dp2px(60), 20);
        } else {
            dismiss();
        }
    }

    /**
     * Dismisses only when the menu is open, so callers can invoke it at any time.
     */
    public void popDisMiss() {
        if (isShowing()) {
            dismiss();
        }
    }

}
