/*
 * Receives one video's details, or a failure message.
 */
package com.video.yx.video.present;

import com.video.yx.video.bean.Video;

public interface VideoInfoView {
    void videoInfo(Video video);

    void fail(String msg);
}
