/*
 * Presenter contract for video comments. Loading, posting and liking take request maps, and the
 * result methods carry server replies back.
 */
package com.video.yx.video.present;

import java.util.Map;
import com.video.yx.video.bean.Commend;
import com.video.yx.mine.model.bean.respond.StatusBean;

public interface CommendPresent {
    void loadData(Map map);

    void commendStr(Map map);

    void thumbOrCancel(Map map);

    void thumbResult(StatusBean statusBean);

    void writeResult(String result);

    void success(Commend commend);

    void error(String msg);
}
