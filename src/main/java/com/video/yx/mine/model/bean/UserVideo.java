/*
 * Holds a status and a list of VideoInfoBean entries and is Serializable. Java serialization of it
 * succeeds only if the list and each VideoInfoBean in it are serializable too.
 */
package com.video.yx.mine.model.bean;

import com.video.yx.video.bean.VideoInfoBean;

import java.io.Serializable;
import java.util.List;

public class UserVideo  implements Serializable {

    private String status;
    private List<VideoInfoBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<VideoInfoBean> getList() {
        return list;
    }

    public void setList(List<VideoInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // A null status or list prints as the text null rather than throwing.
        return "UserVideo{" + "status='" + status + '\'' + ", list=" + list + '}';
    }
}
