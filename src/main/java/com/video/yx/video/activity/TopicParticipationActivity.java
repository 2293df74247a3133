/*
 * Hosts the topic page in a single fragment container; the fragment reads its parameters from this
 * activity's intent.
 */
package com.video.yx.video.activity;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.video.fragment.TopicParticipationFragment;

/**
 * 话题页：话题信息与参与该话题的视频（intent：topicid）。
 * 页面由 TopicParticipationFragment 完成，它从本页的 intent 读取参数。
 */
public class TopicParticipationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_host;
    }

    @Override
    protected void initView() {
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // its restored fragment instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_video_host) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_video_host, new TopicParticipationFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListener() {
    }
}
