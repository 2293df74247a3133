/*
 * Task detail callbacks: details and cancel results have their own beans, sign-in and settlement
 * share StatusBean, and failures arrive as a Throwable rather than a message string.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.CancelMyTaskResultBean;
import com.video.yx.mine.model.bean.respond.GetMyTaskDetailsResult;
import com.video.yx.mine.model.bean.respond.StatusBean;

/**
 * 我的任务：详情、取消报名、签到、结算
 */
public interface IMyTaskDetailsView {

    void getMyTaskDetails(GetMyTaskDetailsResult result);

    void cancelSignUp(CancelMyTaskResultBean result);

    void signInMyTask(StatusBean statusBean);

    void settleAccounts(StatusBean statusBean);

    void onError(Throwable e);
}
