/*
 * Hosts the video search page in a single fragment container; the fragment reads its own
 * parameters from this activity's intent.
 */
package com.video.yx.video.activity;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.video.fragment.SearchFragment;

/**
 * 视频搜索：历史、话题联想、热门话题、热门视频与直播。
 * 页面由 SearchFragment 完成，它从本页的 intent 读取参数。
 */
public class VideoSearchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_host;
    }

    @Override
    protected void initView() {
        // Only an empty container gets a new fragment, so one restored after recreation is kept
        // rather than duplicated. commitAllowingStateLoss lets the commit proceed even after state
        // has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_video_host) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_video_host, new SearchFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListener() {
    }
}
