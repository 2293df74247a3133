package com.video.yx.trtc.view.banner;

/**
 * 轮播切换样式
 */
public enum LoopStyle {
    Empty    //无切换动画
}
