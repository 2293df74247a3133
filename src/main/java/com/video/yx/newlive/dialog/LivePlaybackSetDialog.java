/*
 * Shows a fixed-size dialog that asks for either a password or a payment value, depending on the
 * type given at construction: 1 shows the password field and 2 shows the payment field. On
 * confirm, the trimmed text of the visible field goes to the matching method of mListener and the
 * dialog then closes. Cancel only closes the dialog. mListener is a public field, and the caller
 * must assign it before confirm for any text to be passed on.
 */
package com.video.yx.newlive.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.base.utils.DensityUtil;

public class LivePlaybackSetDialog extends CustomDialog implements View.OnClickListener {

    private TextView tvCancel, tvSure;
    private TextView tv_title;
    private TextView tv_tips;
    private EditText etPssword;
    private EditText etPayment;
    /**
     * Set in the constructor before initView, which reads it. Any value other than 1 or 2 leaves
     * the layout's default title, tips and field visibility.
     */
    private int type;

    public LivePlaybackSetDialog.OnClickListener mListener;

    public interface OnClickListener{
        void onPwdClick(String title);

        void onPayClick(String cancel);
    }

    public LivePlaybackSetDialog(Context context, int type) {
        super(context);
        this.type = type;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the layout params read below exist only after
        // setContentView has attached the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_playback_set, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_tips = view.findViewById(R.id.tv_tips);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);
        etPssword = view.findViewById(R.id.et_password);
        etPayment = view.findViewById(R.id.et_payment);

        if(type==1){
            tv_title.setText(APP.getContext().getString(R.string.set_password));
            tv_tips.setText(APP.getContext().getString(R.string.tips_to_password));
            etPssword.setVisibility(View.VISIBLE);
            etPayment.setVisibility(View.GONE);
        }else if(type==2){
            tv_title.setText(APP.getContext().getString(R.string.set_payment));
            tv_tips.setText(APP.getContext().getString(R.string.tips_to_payment));
            etPssword.setVisibility(View.GONE);
            etPayment.setVisibility(View.VISIBLE);
        }

        setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width is the screen width minus 80 dp; for example, if dip2px(80) yields 240 px, a 1080
        // px screen gives 840 px. Height is fixed at 209 dp.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(mContext, 80);
        layoutParams.height = DensityUtil.dip2px(mContext, 209);
        view.setLayoutParams(layoutParams);

        setListener();
    }

    private void setListener() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // With no listener set, the input is not checked and the dialog simply closes.
                if(mListener!=null) {
                    if(type==1){
                        String title = etPssword.getText().toString().trim();
                        // An empty entry shows a toast and returns before dismiss, keeping the
                        // dialog open for another try.
                        if (TextUtils.isEmpty(title)) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.input_to_password));
                            return;
                        }
                        mListener.onPwdClick(title);
                    }else if(type==2){
                        String cancel = etPayment.getText().toString().trim();
                        if (TextUtils.isEmpty(cancel)) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.input_to_payment));
                            return;
                        }
                        mListener.onPayClick(cancel);
                    }

                }
                dismiss();
                break;
            default:
                break;
        }

    }
}
