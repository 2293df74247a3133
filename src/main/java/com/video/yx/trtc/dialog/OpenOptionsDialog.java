/*
 * Shows a fixed-size centered dialog that passes a list of RedBoxsList entries to HbOptionsView,
 * together with the click listener, the existence callback and the live record id. The constructor
 * builds the dialog once. Each showDialog call copies the given list into mList, reloads the view
 * from it and shows the dialog. However the dialog is closed, the dismiss listener stops the
 * view's countdown timer.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.yx.R;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.trtc.bean.RedBoxsList;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.view.HbOptionsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 开红包 选项
 */
public class OpenOptionsDialog {
    private Activity activity;
    private Dialog dialog;
    private String liveRecordId;

    /**
     * Injected by ButterKnife.bind in initDialog; the null checks below cover use before binding.
     */
    @BindView(R.id.ll_dlo_data)
    HbOptionsView llDloData;
    @BindView(R.id.iv_dlo_close)
    ImageView ivDloClose;
    private RedPacketExistCallback existCallback;
    private OnItemHBClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemHBClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OpenOptionsDialog(Activity activity, OnItemHBClickListener onItemClickListener,
                             RedPacketExistCallback existCallback, String liveRecordId) {
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
        this.existCallback = existCallback;
        this.liveRecordId = liveRecordId;
        initDialog();
    }

    /**
     * 初始化
     **/
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        // mList is declared further down but, being a field, is usable here; the dialog owns this
        // list, not the caller's.
        mList = new ArrayList<>();

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_open_options, null);
        // Must run before the layout params and the dismiss listener read the bound views.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Fixed 289dp by 250dp, independent of screen size.
        layoutParams.width = LKScreenUtil.dp2px(289);
        layoutParams.height = LKScreenUtil.dp2px(250);
        view.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        // Runs for the close icon, an outside touch and dismissDialog alike, so the countdown
        // stops on every close path.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (llDloData != null) {
                    llDloData.stopCountDownTimer();
                }
            }
        });
    }

    /**
     * Private copy of the entries; showDialog copies into it, so later changes to the caller's
     * list do not reach the view.
     */
    private List<RedBoxsList.ObjBean> mList;

    /**
     * 显示Dialog
     **/
    public void showDialog(List<RedBoxsList.ObjBean> mList) {
        if (activity.isDestroyed()) {
            return;
        }
        // A null list is ignored and the dialog is not shown.
        if (mList == null) {
            return;
        }
        // Reuses the existing list when there is one, clearing old entries so the view sees only
        // the new ones.
        if (this.mList != null) {
            this.mList.clear();
        } else {
            this.mList = new ArrayList<>();
        }
        this.mList.addAll(mList);

        // The listener, callback and record id are passed again on every show, before the entries
        // are loaded.
        if (llDloData != null) {
            llDloData.setOnItemClickListener(onItemClickListener, existCallback, liveRecordId);
            llDloData.addTimeView(this.mList);
        }

        if (dialog != null) {
            dialog.show();
        } else {
            initDialog();
        }

    }

    /**
     * 关闭Dialog
     **/
    public void dismissDialog() {
        if (activity.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * ButterKnife  点击事件
     **/
    @OnClick({R.id.iv_dlo_close})
    public void onClickView(View v) {
        // Only the close icon is wired to this method, through the click binding.
        if (v.getId() == R.id.iv_dlo_close) {
            dismissDialog();
        }
    }

    /**
     * Called by the options view's code; the dialog only stores and forwards it.
     */
    public interface OnItemHBClickListener {
        void onItemQiangSuccess();
    }

}
