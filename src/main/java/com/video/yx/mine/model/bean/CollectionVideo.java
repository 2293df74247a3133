/*
 * Holds a status, a message and a list of VideoInfoBean entries from another package, exposed
 * through getters.
 */
package com.video.yx.mine.model.bean;

import com.video.yx.video.bean.VideoInfoBean;
import java.util.List;

/**
 * 收藏的视频
 */
public class CollectionVideo {
    private String status;
    private String msg;
    private List<VideoInfoBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<VideoInfoBean> getList() {
        return list;
    }
}
