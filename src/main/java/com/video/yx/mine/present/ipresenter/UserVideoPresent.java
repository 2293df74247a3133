/*
 * User video contract: userVideoList sends a Map request, and two further methods accept a
 * UserVideo result or an error message.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.UserVideo;
import java.util.Map;

public interface UserVideoPresent {

    void userVideoList(Map map);

    void onSuccessStr(UserVideo userVideo);

    void onErrorStr(String msg);
}
