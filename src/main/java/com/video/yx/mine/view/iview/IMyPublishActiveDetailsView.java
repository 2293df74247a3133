/*
 * Detail page callbacks: details arrive as MyPublishActiveDetailsResult, and cancelling the
 * activity reports a StatusBean.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.MyPublishActiveDetailsResult;
import com.video.yx.mine.model.bean.respond.StatusBean;

/**
 * 我发布的活动详情页面
 */
public interface IMyPublishActiveDetailsView {

    void queryPublishDetails(MyPublishActiveDetailsResult result);

    void cancelActive(StatusBean statusBean);
}
