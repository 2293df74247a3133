/*
 * List page callbacks: a String-to-String dictionary map, and the published activities as
 * MyPublishActiveResultBean.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;

import java.util.Map;

/**
 * 我发布的活动列表页面
 */
public interface IMyPublishActiveView {

    void queryDataDictionary(Map<String, String> map);

    void myPublishActiveList(MyPublishActiveResultBean myPublishActiveResultBean);
}
