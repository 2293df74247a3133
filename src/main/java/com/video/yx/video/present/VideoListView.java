/*
 * Receives a video list in one of two shapes, HotVideo.DataBean items or VideoInfoBean items, or
 * else an error message.
 */
package com.video.yx.video.present;

import java.util.List;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.VideoInfoBean;

public interface VideoListView {
    void loadVideoList(List<HotVideo.DataBean> videos);

    void loadVideoList1(List<VideoInfoBean> videos);

    void error(String msg);
}
