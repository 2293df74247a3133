/*
 * Shows a single-action dialog whose content, hint and button text come from the constructor.
 * ButterKnife binds the five views and routes close and ok clicks to onClick. Tapping ok calls the
 * registered listener's clickSure and then dismisses the dialog, while close only dismisses it.
 */
package com.video.yx.mine.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.yx.R;
import com.video.yx.video.base.utils.DensityUtil;

public class PwdDialog extends CustomDialog implements View.OnClickListener {
    /**
     * The title id resolves through the video-record module's R class, and the generated binding
     * uses that same class; initView leaves the title text as the layout sets it.
     */
    @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    private onClickSureListener listener;

    public PwdDialog(Context context, String content, String hint, String okText) {
        super(context);
        initView(context, content, hint, okText);
    }

    private void initView(Context ctx, String content, String hint, String okText) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pwdorrenz, null);
        // Binding has to come before the setText calls, because the fields stay null until bind
        // fills them.
        ButterKnife.bind(this, v);
        setContentView(v);
        mTvContent.setText(content);
        mTvHint.setText(hint);
        mTvOk.setText(okText);

        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(ctx, 80);
        // Width is the screen width minus 80 dp, and the height is fixed at 165 dp.
        params.height = DensityUtil.dip2px(ctx, 165);
        v.setLayoutParams(params);
    }

    @Override
    @OnClick({R.id.iv_close, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_ok:
                // setClickSureListener must have been called before ok is tapped; the listener
                // runs before the dialog closes.
                listener.clickSure();
                dismiss();
                break;
        }

    }

    /**
     * 专门用于接收确定按钮，并通知主activity的接口
     */
    public interface onClickSureListener {
        void clickSure();
    }

    public void setClickSureListener(onClickSureListener listener) {
        this.listener = listener;
    }
}
