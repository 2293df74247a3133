/*
 * Delivers typed audience data: the list bean, an online user count, a manager list, name and head
 * pairs when a manager is set or cancelled, and a size count.
 */
package com.video.yx.trtc.callback;

import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.RoomAdminBean;

import java.util.ArrayList;

public interface AudienceListHttpCallback {
    void audienceList(AudienceListInfo.ObjBean data);

    void audienceNum(int liveOnlineUser);

    void mangerList(ArrayList<RoomAdminBean.ObjBean> data);

    void setManger(String userName, String userHead);

    void cancelManger(String userName, String userHead);

    void anchorDoucount(int size);
}
