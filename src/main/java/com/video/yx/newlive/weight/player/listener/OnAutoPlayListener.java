/*
 * Callback that AliyunVodPlayerView fires when a prepared video starts on auto-play.
 */
package com.video.yx.newlive.weight.player.listener;

/**
 * 自动播放开始时回调。
 */
public interface OnAutoPlayListener {
    void onAutoPlayStarted();
}
