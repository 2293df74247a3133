/*
 * Launch ad screen: it loads the img extra into the image view, and both clickable views lead to
 * the main screen, which gets the uri extra only when one was given.
 */
package com.video.yx;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.base.BaseActivity;
import com.video.yx.util.GlideUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 启动广告页：显示广告图（img），点图打开广告链接（advurl），点“跳过”进入首页，并带上通知传来的 uri
 */
public class AdvertisementActivity extends BaseActivity {

    @BindView(R.id.iv_advertisement)
    ImageView ivAdvertisement;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void initView() {
        GlideUtil.setImgUrl(this, getIntent().getStringExtra("img"), ivAdvertisement);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_advertisement, R.id.tv_skip})
    public void onViewClicked(View view) {
        // The main screen starts first and the web page second, so the web page sits on top and
        // going back from it lands on the main screen; an empty or missing advurl opens nothing
        // extra.
        Intent main = new Intent(this, MainActivity.class);
        if (getIntent().getStringExtra("uri") != null) {
            main.putExtra("uri", getIntent().getStringExtra("uri"));
        }
        startActivity(main);
        String advurl = getIntent().getStringExtra("advurl");
        if (view.getId() == R.id.iv_advertisement && !TextUtils.isEmpty(advurl)) {
            startActivity(new Intent(this, WebAcitivity.class).putExtra(WebAcitivity.INTENT_KEY_URL, advurl));
        }
        finish();
    }
}
