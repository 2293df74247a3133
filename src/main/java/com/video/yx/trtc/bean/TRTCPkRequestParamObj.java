/*
 * Carries a liveRecId and a roomId string as a settable pair; both start null, and the setters
 * accept any value, null included.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class TRTCPkRequestParamObj implements Serializable {
    private String liveRecId;
    private String roomId;


    public String getLiveRecId() {
        return liveRecId;
    }

    public void setLiveRecId(String liveRecId) {
        this.liveRecId = liveRecId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
