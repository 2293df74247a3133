/*
 * Shows a dialog with a close icon and two actions, wired through ButterKnife's generated binding
 * to onClick. Each action reports 0 or 1 to the registered listener and then dismisses the dialog,
 * while close only dismisses it.
 */
package com.video.yx.mine.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.yx.R;
import com.video.yx.video.base.utils.DensityUtil;

public class PwdAndRenzhengDialog extends CustomDialog {
    private onClickSureListener listener;

    public PwdAndRenzhengDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context ctx) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pwdandrenz, null);
        // bind wires the three click targets on the inflated view before it becomes the content
        // view.
        ButterKnife.bind(this, v);
        setContentView(v);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Width is the screen width minus 80 dp as converted by DensityUtil, and the height is
        // fixed at 215 dp.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(ctx, 80);
        params.height = DensityUtil.dip2px(ctx, 215);
        v.setLayoutParams(params);

    }

    @OnClick({R.id.iv_close, R.id.tv_set_pwd, R.id.tv_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_set_pwd:
                // A listener must be registered through setClickSureListener before either action
                // is tapped; it runs before the dialog is dismissed.
                listener.clickSure(0);
                dismiss();
                break;
            case R.id.tv_set:
                listener.clickSure(1);
                dismiss();
                break;
        }

    }


    /**
     * 专门用于接收确定按钮，并通知主activity的接口
     */
    public interface onClickSureListener {
        void clickSure(int which);//0为设置登录密码，1为认证
    }

    public void setClickSureListener(onClickSureListener listener) {
        this.listener = listener;
    }
}
