/*
 * Two callbacks for the panel's result, cancelled or completed; neither carries any data.
 */
package com.video.yx.video.music;

/**
 * 特效（音乐）面板的操作回调
 */
public interface OnEffectActionLister {
    void onCancel();

    void onComplete();
}
