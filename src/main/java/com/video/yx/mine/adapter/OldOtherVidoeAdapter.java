/*
 * Reuses OtherVidoeAdapter unchanged: the constructor only forwards its arguments. The nested
 * Click adds no methods, but callers must pass this subtype.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;

import com.video.yx.video.bean.VideoInfoBean;

import java.util.List;

/**
 * 旧入口（收藏、话题、他人作品）的全屏视频分页：行与回调同 OtherVidoeAdapter。
 * 各页面把播放器放进行里的 player_container / container / layout_container（见 user_naer_item）。
 */
public class OldOtherVidoeAdapter extends OtherVidoeAdapter {

    public OldOtherVidoeAdapter(Activity context, List<VideoInfoBean> videos, String userId, Click click) {
        super(context, videos, userId, click);
    }

    public interface Click extends OtherVidoeAdapter.Click {
    }
}
