/*
 * Contract for follow actions: three calls take a request map, while success and error carry the
 * outcome back.
 */
package com.video.yx.mine.model.imodel;

import com.video.yx.mine.model.bean.respond.StatusBean;

import java.util.Map;

public interface FollowPresent {
    void  insertFollow(Map map);
    void  isFocus(Map map);
    void  cancelFollow(Map map);
    void success(StatusBean bean);
    void error(String msg);
}
