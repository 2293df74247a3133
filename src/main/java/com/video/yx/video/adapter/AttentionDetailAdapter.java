package com.video.yx.video.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;

import com.video.yx.video.bean.HotVideo;

import java.util.List;

/**
 * 关注视频的全屏列表：与推荐页同一个全屏条目（TikTokAdapter），点赞动画由条目自己播放
 */
public class AttentionDetailAdapter extends TikTokAdapter {

    public interface Click extends TikTokAdapter.Click {
        @Override
        default void thumb1(int position, AnimationDrawable animationDrawable) {
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    public AttentionDetailAdapter(List<HotVideo.DataBean> videos, Activity context, Click click) {
        super(videos, context, click);
    }
}
