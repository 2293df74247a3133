package com.video.yx.view;

/**
 * Result of paying for a gift: the screens that play videos implement PayResultCallBack.
 */
public class GiftPayDialog {

    public interface PayResultCallBack {
        void payResultCallBack(boolean isSuccess);
    }
}
