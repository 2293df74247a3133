/*
 * Callbacks that ClearScreenHelper fires once per switch between the cleared and restored states.
 */
package com.video.yx.newlive.weight.slide;

/**
 * 清屏事件：内容滑出屏幕后 onClearEnd，滑回后 onRecovery。
 */
public interface IClearEvent {
    void onClearEnd();

    void onRecovery();
}
