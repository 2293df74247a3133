/*
 * Shows an account text and, when the copy button is pressed, puts that text on the clipboard and
 * confirms with a toast. The back image closes the screen.
 */
package com.video.yx.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 微信社群：显示社群微信号，点“复制”复制到剪贴板
 */
public class WXSQActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_wxsq_account)
    TextView tvWxsqAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxsq;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_wxsq_title));
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.btn_wxsq_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_wxsq_copy:
                // The clipboard service is looked up on each tap rather than stored.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the account view shows at the moment of the tap, so changing
                // that text in the layout changes what is copied.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("label", tvWxsqAccount.getText().toString()));
                ToastUtils.showShort(APP.getContext().getString(R.string.str_afs_copy_success));
                break;
        }
    }
}
