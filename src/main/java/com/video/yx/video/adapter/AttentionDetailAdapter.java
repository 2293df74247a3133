/*
 * Extends TikTokAdapter with a per-position live flag stored on the video beans. setUserLiveState
 * writes the flag, remembers the position and refreshes that item. cleanAll clears the flag on
 * every remembered position.
 */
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
        /**
         * With this default, implementers can skip thumb1; a null drawable is ignored.
         */
        @Override
        default void thumb1(int position, AnimationDrawable animationDrawable) {
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    private final List<HotVideo.DataBean> videos;
    /**
     * Holds only the positions set live through this adapter, so cleanAll resets just those.
     */
    private final java.util.Set<Integer> livePositions = new java.util.HashSet<>();

    public AttentionDetailAdapter(List<HotVideo.DataBean> videos, Activity context, Click click) {
        super(videos, context, click);
        this.videos = videos;
    }

    /** 作者正在直播：条目显示直播头像 */
    public void setUserLiveState(boolean live, int position) {
        // Positions outside the list are ignored.
        if (position < 0 || position >= videos.size()) {
            return;
        }
        videos.get(position).setLive(live);
        if (live) {
            livePositions.add(position);
        } else {
            // Set.remove takes an object, so the position is boxed and removed by value.
            livePositions.remove(position);
        }
        notifyItemChanged(position);
    }

    /** 页面销毁时清掉本适配器标记的直播状态 */
    public void cleanAll() {
        for (Integer position : livePositions) {
            // Positions beyond a list that has since shrunk are skipped, and no redraw is
            // triggered here.
            if (position < videos.size()) {
                videos.get(position).setLive(false);
            }
        }
        livePositions.clear();
    }
}
