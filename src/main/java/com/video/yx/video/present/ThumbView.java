/*
 * Receives the raw string result of a like, or an error.
 */
package com.video.yx.video.present;

public interface ThumbView {
    void thumb(String data);

    void onError(String msg);
}
