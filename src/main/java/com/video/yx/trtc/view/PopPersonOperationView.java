/*
 * A fixed-width dropdown of moderation actions on one viewer. The constructor stores the target
 * user, the caller's role flags and the handler, then init inflates the layout and wires the
 * clicks; showPopupWindow must run to display it and decides which rows appear. Each action
 * dismisses the popup and posts a Message whose obj is a PersonOperationObj with the target's id
 * and name, so the handler receives the target and the request code together.
 */
package com.video.yx.trtc.view;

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
 * 描述： 用户资料卡的“更多”：踢出房间、禁言、设置/取消房管、房管列表。
 * 操作以 Message 发给 handler：踢出 100（主播）/ 99（房管），禁言 101，解除禁言 102，
 * 设置房管 103，取消房管 104，房管列表 105。
 */
public class PopPersonOperationView extends PopupWindow {

    private Activity mActivity;
    private String userId;
    private String userName;
    private Handler handler;
    private TextView tv_llpO_removeRoom;
    private TextView tv_llpO_noSpeak;
    private TextView tv_llpO_setRoomAdmin;
    private TextView tv_llpO_roomList;
    /**
     * isSpeak means the target is already muted: it flips the mute row to its lift label and
     * switches its code from 101 to 102.
     */
    private boolean isSpeak;
    private boolean isSuperAdmin;
    private boolean isRoomAdmin;
    private boolean isZhuBo;
    /**
     * Whether the target already manages the room; only showPopupWindow writes it, so the admin
     * row acts on the value given at display time.
     */
    private boolean status;

    public PopPersonOperationView(Activity mActivity, String userId, String userName, Handler handler, boolean isSpeak,
                                  boolean isSuperAdmin, boolean isRoomAdmin, boolean isZhuBo) {
        this.mActivity = mActivity;
        this.userId = userId;
        this.userName = userName;
        this.handler = handler;
        this.isSpeak = isSpeak;
        this.isSuperAdmin = isSuperAdmin;
        this.isRoomAdmin = isRoomAdmin;
        this.isZhuBo = isZhuBo;
        init();
    }

    private void init() {
        View viewMore = mActivity.getLayoutInflater().inflate(R.layout.layout_liv_person_operation, null);
        tv_llpO_removeRoom = viewMore.findViewById(R.id.tv_llpO_removeRoom);
        tv_llpO_noSpeak = viewMore.findViewById(R.id.tv_llpO_noSpeak);
        tv_llpO_setRoomAdmin = viewMore.findViewById(R.id.tv_llpO_setRoomAdmin);
        tv_llpO_roomList = viewMore.findViewById(R.id.tv_llpO_roomList);

        if (isSpeak) {
            tv_llpO_noSpeak.setText(APP.getContext().getString(R.string.str_view_jc_jy));
            tv_llpO_noSpeak.setTextColor(Color.parseColor("#ED5151"));
        } else {
            tv_llpO_noSpeak.setText(APP.getContext().getString(R.string.str_view_jy));
            tv_llpO_noSpeak.setTextColor(Color.parseColor("#666666"));
        }

        // Outside touches dismiss the popup, and the transparent background leaves only the
        // inflated layout visible.
        this.setWidth(LKScreenUtil.dp2px(91));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(viewMore);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_llpO_removeRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acting while signed out, or on yourself, is refused before the popup closes.
                if (!canOperate()) return;
                dismiss();
                send(isZhuBo ? 100 : 99, 0);
            }
        });
        tv_llpO_noSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canOperate()) return;
                dismiss();
                // adminType is 1 when isZhuBo and 0 otherwise; e.g. a room manager muting an
                // unmuted viewer sends what 101 with adminType 0.
                send(isSpeak ? 102 : 101, isZhuBo ? 1 : 0);
            }
        });
        tv_llpO_setRoomAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These last two rows do not go through canOperate; showPopupWindow makes them
                // visible only when isZhuBo.
                dismiss();
                send(status ? 104 : 103, 0);
            }
        });
        tv_llpO_roomList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The list request carries no target, so an empty message is enough.
                if (handler != null) {
                    handler.sendEmptyMessage(105);
                }
            }
        });
    }

    /**
     * Returns false silently when no user is signed in, and with a toast when the target is the
     * signed-in user.
     */
    private boolean canOperate() {
        if (TextUtils.isEmpty(AccountUtils.getUerId())) return false;
        if (AccountUtils.getUerId().equals(userId)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_set_myself));
            return false;
        }
        return true;
    }

    private void send(int what, int adminType) {
        // With no handler the action is dropped, though the popup has already closed.
        if (handler == null) return;
        Message msg = new Message();
        PersonOperationObj personOperation = new PersonOperationObj();
        personOperation.userId = userId;
        personOperation.userName = userName;
        personOperation.adminType = adminType;
        msg.obj = personOperation;
        msg.what = what;
        handler.sendMessage(msg);
    }

    /**
     * status: 对方是否已是房管，决定“设置/取消房管”。房管设置和房管列表只有主播看得到。
     */
    public void showPopupWindow(View view, boolean status) {
        this.status = status;
        // The label follows status: true offers cancelling the manager role, false offers granting
        // it.
        tv_llpO_setRoomAdmin.setText(APP.getContext().getString(status ? R.string.str_liv_cancel_room_admin : R.string.str_liv_set_room_admin));
        tv_llpO_setRoomAdmin.setVisibility(isZhuBo ? View.VISIBLE : View.GONE);
        tv_llpO_roomList.setVisibility(isZhuBo ? View.VISIBLE : View.GONE);
        // Calling while shown closes it instead, so one button toggles the popup; when opening, it
        // is shifted left by dp2px(60) and 20 px down from the anchor.
        if (!isShowing()) {
            this.showAsDropDown(view, -LKScreenUtil.dp2px(60), 20);
        } else {
            dismiss();
        }
    }
}
