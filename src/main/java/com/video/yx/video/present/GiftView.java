/*
 * Receives the loaded gift list, or an error message.
 */
package com.video.yx.video.present;

import com.video.yx.video.bean.Gift;

public interface GiftView {
    void giftList(Gift gift);

    void error(String msg);
}
