/*
 * Builds a centered confirmation dialog for one SetmealListBean, showing its price in the message.
 * type 0 picks one title and message pair, and any other value picks the second pair. The Dialog
 * object is made once in the constructor, but each showDialog call inflates a new layout and looks
 * up its views again. Cancel only closes the dialog, while confirm closes it and passes the type
 * to the listener, which must be set before showDialog because the confirm handler is attached
 * only there.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.trtc.bean.LoveGroupUserInfo;
import com.video.yx.video.base.utils.DensityUtil;

/**
 * 开通情侣团
 */
public class OpenLgDialog {
    private final String TAG = getClass().getSimpleName();
    private final Activity activity;
    private final Dialog dialog;
    private final LoveGroupUserInfo.ObjBean.SetmealListBean bean;
    /**
     * Chooses the text pair: 0 for the first, anything else for the second, and it is also passed
     * back on confirm.
     */
    private final int type;

    private TextView tvTitle, tvContent, tvCancel, tvSure;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OpenLgDialog(Activity activity, LoveGroupUserInfo.ObjBean.SetmealListBean bean, int type) {
        this.activity = activity;
        this.bean = bean;
        this.type = type;
        dialog = new Dialog(activity, R.style.BottomDialog);
    }

    /**
     * Inflates a new content view on every call, replacing the one from any earlier call.
     */
    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_live_lovegroup_open, null);
        dialog.setContentView(view);
        tvTitle = (TextView) view.findViewById(com.tencent.liteav.demo.common.R.id.tvTitle);
        tvContent = (TextView) view.findViewById(R.id.tvContent);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvSure = (TextView) view.findViewById(R.id.tvSure);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width is the screen width minus 80dp and height is 168dp; for example, 1080 px wide at
        // density 3 gives 1080 - 240 = 840 px by 504 px.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(activity, 80f);
        layoutParams.height = DensityUtil.dip2px(activity, 168f);
        view.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // Outside touches do not close it; the buttons or the back key do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        if (type == 0) {
            tvTitle.setText(activity.getResources().getString(R.string.zat_ktzat));
            // The price is turned into a string by concatenation and fills the format argument of
            // the message resource.
            tvContent.setText(activity.getResources().getString(R.string.zat_hfkt, bean.getPrice() + ""));
        } else {
            tvTitle.setText(activity.getResources().getString(R.string.zat_xfzat));
            tvContent.setText(activity.getResources().getString(R.string.zat_hfxf, bean.getPrice() + ""));
        }
        tvCancel.setText(activity.getResources().getString(R.string.str_mga_cancel));//取消
        tvSure.setText(activity.getResources().getString(R.string.ayd_qr));
        tvCancel.setOnClickListener((View v) -> {
            dialog.dismiss();
        });
        // With no listener set at this point, the confirm button gets no click handler and does
        // nothing.
        if (onItemClickListener != null) {
            tvSure.setOnClickListener((View v) -> {
                // Dismisses before calling back, so the listener runs with the dialog already
                // closed.
                dialog.dismiss();
                onItemClickListener.onSureItemClick(v, type);
            });
        }

    }

    public interface OnItemClickListener {
        void onSureItemClick(View view,int type);
    }
}
