/*
 * Builds a centered pop-up that loads one entry's image and offers two actions: close it, or open
 * a detail screen for that entry. The constructor builds everything at once and reads the entry's
 * image field, so the entry must be non-null at construction. The Dialog object is created once
 * and reused when the content is rebuilt. Opening the details first posts message 100 to the
 * caller's Handler, then starts AdvertisingDetailActivity with the entry under the bean extra,
 * then dismisses.
 */
package com.video.yx.edu.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.common.activity.AdvertisingDetailActivity;
import com.video.yx.edu.common.bean.Shop_LiBao;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.util.GlideUtil;

public class AdvertisingDialog {
    private Activity activity;
    private Dialog dialog;
    @BindView(R.id.iv_deg_pic)
    ImageView ivDegPic;
    @BindView(R.id.rl_deg_bg)
    RelativeLayout rlDegBg;
    @BindView(R.id.iv_deg_close)
    ImageView ivDegClose;
    @BindView(R.id.tv_deg_seeDetail)
    TextView tvDegSeeDetail;

    private Shop_LiBao.Objbean objbean;
    private Handler handler;

    public AdvertisingDialog(Activity activity, Handler handler, Shop_LiBao.Objbean objbean) {
        this.activity = activity;
        this.handler = handler;
        this.objbean = objbean;
        initDialog();
    }

    private void initDialog() {
        // The Dialog is kept across calls, so a rebuild replaces only the content view of the same
        // dialog.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        // Inflated without a parent, so the view has no layout params until setContentView
        // attaches it; reading them earlier would give null.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_edu_gg, null);
        ImageView imageView=(ImageView) contentView.findViewById(R.id.iv_deg_pic);
        GlideUtil.setImgUrl(activity, objbean.getIndexPupupImg(), imageView);
        // Must run before the listeners below are set, since this call is what assigns ivDegClose
        // and tvDegSeeDetail.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Fixed width of 239dp converted to pixels, with the height following the content.
        layoutParams.width = LKScreenUtil.dp2px(239);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        ivDegClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tvDegSeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler receives what=100 before the detail screen starts and before the
                // dialog closes.
                handler.sendEmptyMessage(100);
                Intent intent = new Intent();
                intent.setClass(activity, AdvertisingDetailActivity.class);
                intent.putExtra("bean", objbean);
                activity.startActivity(intent);
                dismissDialog();
            }
        });
    }

    public void showDialog() {
        // Shows only a built, hidden dialog; when it is already showing, the content is rebuilt
        // into the same dialog instead.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        } else {
            initDialog();
        }
    }

    public void dismissDialog() {
        // Does nothing when the dialog is already hidden, so both buttons can call it without
        // checking first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
