/*
 * Receives the upload result or an error, plus a complete() signal that carries no data.
 */
package com.video.yx.video.present;

public interface UpLoadVideoView {
    void success(String result);

    void error(String msg);

    void complete();
}
