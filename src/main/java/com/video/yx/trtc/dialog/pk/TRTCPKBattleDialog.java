/*
 * PK entry bottom sheet with four actions, each of which opens a further dialog. Each sub-dialog
 * is created on its first click and kept in a field, so later clicks reuse the same instance.
 * removeBttleAllDialog closes this sheet together with any of those that were created. Inviting
 * and random matching close the entry sheet first, while record and rule open on top of it.
 */
package com.video.yx.trtc.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.trtc.bean.TRTCPkRequestParamObj;
import com.video.yx.util.AccountUtils;

/**
 * PK 入口：邀请好友 PK、随机匹配（全民对战）、PK 记录、PK 规则。
 */
public class TRTCPKBattleDialog implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private PkOperationInterface pkOperationInterface;
    private TRTCPkRequestParamObj requestParamObj;
    private String liveRoomId;
    /**
     * Each of these stays null until its entry is first clicked.
     */
    private TRTCPKChooseUserDialog chooseUserDialog;
    private TRTCPKQuanMinDuiZhanDialog quanMinDuiZhanDialog;
    private TRTCPKRecordDialog recordDialog;
    private TRTCPKRuleDescDialog ruleDescDialog;

    public TRTCPKBattleDialog(Activity activity, PkOperationInterface pkOperationInterface, TRTCPkRequestParamObj requestParamObj, String liveRoomId) {
        this.activity = activity;
        this.pkOperationInterface = pkOperationInterface;
        this.requestParamObj = requestParamObj;
        this.liveRoomId = liveRoomId;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_pk_battle, null);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_dlpb_invite).setOnClickListener(this);
        view.findViewById(R.id.tv_dlpb_random).setOnClickListener(this);
        view.findViewById(R.id.tv_dlpb_record).setOnClickListener(this);
        view.findViewById(R.id.tv_dlpb_rule).setOnClickListener(this);
        // Full screen width with bottom gravity makes the sheet span the bottom of the display.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Does nothing when the sheet is already visible or the activity is destroyed.
     */
    public void showDialog() {
        if (activity.isDestroyed()) return;
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dlpb_invite) {
            // The entry sheet is closed before the invite flow starts. The same
            // pkOperationInterface is passed on so the result reaches the same handler.
            dismissDialog();
            if (chooseUserDialog == null) {
                chooseUserDialog = new TRTCPKChooseUserDialog(activity, pkOperationInterface);
            }
            chooseUserDialog.showDialog();
        } else if (id == R.id.tv_dlpb_random) {
            dismissDialog();
            if (quanMinDuiZhanDialog == null) {
                // The matching dialog receives the requestParamObj given to this constructor and
                // uses it as its request body.
                quanMinDuiZhanDialog = new TRTCPKQuanMinDuiZhanDialog(activity, pkOperationInterface, requestParamObj);
            }
            quanMinDuiZhanDialog.showDialog();
        } else if (id == R.id.tv_dlpb_record) {
            if (recordDialog == null) {
                recordDialog = new TRTCPKRecordDialog(activity);
            }
            // The record list is opened for the currently logged-in account's user id.
            recordDialog.showDialog(AccountUtils.getUerId());
        } else if (id == R.id.tv_dlpb_rule) {
            if (ruleDescDialog == null) {
                ruleDescDialog = new TRTCPKRuleDescDialog(activity);
            }
            ruleDescDialog.showDialog();
        }
    }

    public void dismissDialog() {
        // Skips dismissing when the activity is already destroyed.
        if (activity.isDestroyed()) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** 收到 PK 开始时关闭 PK 入口和它打开的所有弹框 */
    public void removeBttleAllDialog() {
        // Sub-dialogs that were never opened are still null and are skipped.
        dismissDialog();
        if (chooseUserDialog != null) chooseUserDialog.dismissDialog();
        if (quanMinDuiZhanDialog != null) quanMinDuiZhanDialog.dismissDialog();
        if (recordDialog != null) recordDialog.dismissDialog();
        if (ruleDescDialog != null) ruleDescDialog.dismissDialog();
    }
}
