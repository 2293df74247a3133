/*
 * Input dialog built on CustomDialog that asks for a password and returns it through a listener.
 * The close icon and the cancel button only dismiss it. OK rejects empty input with a toast;
 * otherwise it passes the trimmed text to the listener and dismisses the dialog.
 */
package com.video.yx.mine.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.base.utils.DensityUtil;

/**
 *兑换弹窗
 */
public class DuihuanDialog extends CustomDialog implements View.OnClickListener{
    private EditText pwd;
    private TextView tv_cancel;
    private TextView tv_ok;
    private ImageView ivClose;
    private onClickSureListener listener;

    public DuihuanDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_duihuan, null);
        pwd = (EditText) view.findViewById(R.id.ed_pwd);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        // Set before getLayoutParams so the view is already attached and has params to resize.
        setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is the screen width less 80dp; if 80dp equals 240 px, a 1080 px screen gives
        // 840 px. The height is fixed at 170dp.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context,80);
        layoutParams.height = DensityUtil.dip2px(context,170);
        view.setLayoutParams(layoutParams);
        setListener();
    }

    private void setListener() {
        ivClose.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Trimmed first, so input made only of spaces counts as empty, and the trimmed
                // text is what the listener receives.
                String trim = pwd.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_dhd_input_er_psd));
                } else {
                    // setClickSureListener must have been called before OK is pressed with text,
                    // since the listener is used without a check.
                    listener.clickSure(trim);
                    dismiss();
                }
                break;
        }
    }

    public void setClickSureListener(onClickSureListener listener) {
        this.listener = listener;
    }

    public interface onClickSureListener {
        void clickSure(String content);
    }
}
