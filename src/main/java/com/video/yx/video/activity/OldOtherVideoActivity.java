/*
 * Hosts OldOtherVideoFragment in fl_video_host as the whole page; the activity has no views or
 * listeners of its own.
 */
package com.video.yx.video.activity;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.video.fragment.OldOtherVideoFragment;

/**
 * 全屏播放给定的视频列表（intent：video 列表、position、from、page、user_id）。
 * 页面由 OldOtherVideoFragment 完成，它从本页的 intent 读取参数。
 */
public class OldOtherVideoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_host;
    }

    @Override
    protected void initView() {
        // Skips the add when a fragment already sits in the container, as happens when the system
        // restores it after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_video_host) == null) {
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_video_host, new OldOtherVideoFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListener() {
    }
}
