/*
 * Where LoopLayout aligns its row of indicator dots along the bottom.
 */
package com.video.yx.trtc.view.banner;

/**
 * 指示器位置
 */
public enum IndicatorLocation {
    Left, Center, Right
}
