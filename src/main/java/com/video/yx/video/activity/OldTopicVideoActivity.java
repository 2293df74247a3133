/*
 * Hosts one TopicOtherVideoFragment in the fl_video_host container of this screen's layout.
 */
package com.video.yx.video.activity;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.video.fragment.TopicOtherVideoFragment;

/**
 * 全屏播放话题下的视频（intent：topicId、position、page、from）。
 * 页面由 TopicOtherVideoFragment 完成，它从本页的 intent 读取参数。
 */
public class OldTopicVideoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_host;
    }

    @Override
    protected void initView() {
        // The fragment is added only while the container is empty, so a recreated activity keeps
        // its restored fragment instead of stacking another; allowing state loss avoids a crash if
        // state was already saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_video_host) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_video_host, new TopicOtherVideoFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListener() {
    }
}
