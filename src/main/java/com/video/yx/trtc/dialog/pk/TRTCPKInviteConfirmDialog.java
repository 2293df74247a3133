/*
 * Single centered confirmation dialog reused for every PK invite state. showDialog rewrites the
 * texts and button visibility for the given type and stores that type; the two button listeners
 * read it when clicked. Only type 1 leads to a callback: reject or accept through the
 * PkOperationInterface and AnchorInfo set earlier by setPkOperationInterface. For every other type
 * both buttons only close the dialog.
 */
package com.video.yx.trtc.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * PK 邀请确认框，showDialog 的 type：
 * 1 收到对方邀请（接受 / 拒绝），2 已邀请对方、等待回应（取消），
 * -1 对方拒绝了邀请，-2 对方 10 秒内未回应。
 */
public class TRTCPKInviteConfirmDialog {
    private Activity activity;
    private Dialog dialog;
    private CircleImageView civHead;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvSure;
    private PkOperationInterface pkOperationInterface;
    private AnchorInfo anchorInfo;
    /**
     * Set by showDialog and read by the button listeners at click time, so it always reflects the
     * most recent show.
     */
    private int type;

    public TRTCPKInviteConfirmDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_pk_invite_confirm, null);
        dialog.setContentView(view);
        civHead = view.findViewById(R.id.civ_dlpic_head);
        tvName = view.findViewById(R.id.tv_dlpic_name);
        tvContent = view.findViewById(R.id.tv_dlpic_content);
        tvCancel = view.findViewById(R.id.tv_dlpic_cancel);
        tvSure = view.findViewById(R.id.tv_dlpic_sure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, for every type, whether or not a callback follows.
                dismissDialog();
                // 收到邀请时取消 = 拒绝
                if (type == 1 && pkOperationInterface != null && anchorInfo != null) {
                    // Uses the anchorInfo from setPkOperationInterface, not the info passed to
                    // showDialog; the two are set separately.
                    pkOperationInterface.pkReject(anchorInfo.userID, anchorInfo);
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // In type -1 and the default case this button is the acknowledge button and only
                // closes the dialog.
                if (type == 1 && pkOperationInterface != null && anchorInfo != null) {
                    pkOperationInterface.pkAccept(anchorInfo.userID, anchorInfo);
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Three quarters of the screen width; for example, a 1080 px screen gives 810 px.
        layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.75);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Touching outside does not close it, so the answer has to come through a button.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Must be called before a type-1 show for accept and reject to be forwarded; if either value
     * is null, both buttons only close.
     */
    public void setPkOperationInterface(PkOperationInterface pkOperationInterface, AnchorInfo anchorInfo) {
        this.pkOperationInterface = pkOperationInterface;
        this.anchorInfo = anchorInfo;
    }

    public void showDialog(int type, AnchorInfo info) {
        if (activity.isDestroyed()) {
            return;
        }
        this.type = type;
        // When info is null, the avatar and name from the previous show stay on screen.
        if (info != null) {
            GlideUtil.setUserImgUrl(activity, info.userAvatar, civHead);
            tvName.setText(info.userName);
        }
        // Every branch sets both visibilities because the same views are reused between states. In
        // type 2, cancel only closes the dialog, since callbacks fire only for type 1. The default
        // branch covers -2 and any unlisted value.
        switch (type) {
            case 1:
                tvContent.setText(APP.getContext().getString(R.string.str_pk_invite_you));
                tvCancel.setText(APP.getContext().getString(R.string.str_pk_reject));
                tvSure.setText(APP.getContext().getString(R.string.str_pk_accept));
                tvCancel.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvContent.setText(APP.getContext().getString(R.string.str_pk_waiting_reply));
                tvCancel.setText(APP.getContext().getString(R.string.str_pk_cancel));
                tvCancel.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.GONE);
                break;
            case -1:
                tvContent.setText(APP.getContext().getString(R.string.str_pk_rejected));
                tvSure.setText(APP.getContext().getString(R.string.str_pk_know));
                tvCancel.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                break;
            default:
                tvContent.setText(APP.getContext().getString(R.string.str_pk_no_reply));
                tvSure.setText(APP.getContext().getString(R.string.str_pk_know));
                tvCancel.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                break;
        }
        // Calling this while the dialog is already shown just updates it in place, for example
        // when going from waiting (2) to rejected (-1).
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        if (activity.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
