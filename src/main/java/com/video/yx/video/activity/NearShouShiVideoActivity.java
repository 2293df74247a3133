/*
 * Hosts a single full-screen video fragment in fl_video_host: PresonallVideoFragment when the
 * intent's from is "presonalInfo", otherwise NearVideoFragment.
 */
package com.video.yx.video.activity;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.video.fragment.NearVideoFragment;
import com.video.yx.video.fragment.PresonallVideoFragment;

/**
 * 全屏播放附近的视频（intent：position、itemId、page、lat、lng、district_no、from）。
 * 页面由 NearVideoFragment 完成，from 为 presonalInfo（用户的作品、喜欢）时由 PresonallVideoFragment 完成；它们从本页的 intent 读取参数。
 */
public class NearShouShiVideoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_host;
    }

    @Override
    protected void initView() {
        // Adds a fragment only when the container is empty, so after recreation the restored
        // fragment is kept rather than replaced by a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_video_host) == null) {
            // Calling equals on the literal handles a missing from extra, which selects
            // NearVideoFragment. commitAllowingStateLoss does not throw if state is already saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_video_host, "presonalInfo".equals(getIntent().getStringExtra("from")) ? new PresonallVideoFragment() : new NearVideoFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListener() {
    }
}
