/*
 * The two display modes that AliyunVodPlayerView toggles between and reports to its orientation
 * listener.
 */
package com.video.yx.newlive.weight.player.util;

/**
 * 播放器的显示模式：小屏或全屏。
 */
public enum AliyunScreenMode {
    Small, Full
}
