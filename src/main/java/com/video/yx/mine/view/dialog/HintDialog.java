/*
 * Confirmation dialog with a caller-supplied title. Close and cancel only dismiss. OK calls the
 * listener's clickSure and then dismisses. The dialog is sized to screen width minus 120dp and
 * 170dp high. A listener must be set with setClickSureListener before OK is tapped.
 */
package com.video.yx.mine.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.video.base.utils.DensityUtil;

public class HintDialog extends CustomDialog implements View.OnClickListener {
    private TextView tv_title, tv_cancel, tv_ok;
    private ImageView ivClose;

    private onClickSureListener listener;

    public HintDialog(Context context, String title) {
        super(context);
        initView(context, title);
    }

    private void initView(Context context, String title) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint, null);
        tv_title = (TextView) view.findViewById(com.tencent.liteav.demo.videorecord.R.id.tv_title);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        setContentView(view);
        tv_title.setText(title);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width is derived from the current screen width at construction time; height is a fixed
        // 170dp.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 120);
        layoutParams.height = DensityUtil.dip2px(context, 170);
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
            // Both cases fall through to the same dismiss, so close and cancel behave identically.
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:  //确认
                // The callback runs before dismiss, so it sees the dialog still showing.
                listener.clickSure();
                dismiss();
                break;
        }
    }

    public void setClickSureListener(onClickSureListener listener) {
        this.listener = listener;
    }

    public interface onClickSureListener {
        void clickSure();
    }
}
