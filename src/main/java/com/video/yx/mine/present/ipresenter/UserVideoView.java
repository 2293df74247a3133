/*
 * User video callbacks: a UserVideo on success, a string on error.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.UserVideo;

public interface UserVideoView {

    void UserVideo(UserVideo userVideo);

    void error(String error);
}
