/*
 * Shows the comments of one VideoInfoBean in the shared bottom sheet and acts as the CommendView
 * for its own presenter. Each opening first sets the title from the video's stored count, then
 * asks the presenter for the list with the video id and the current user id. commend turns the
 * reply into rows and sets the title to the number actually received. A typed comment goes only to
 * the CallBack; without one, send does nothing.
 */
package com.video.yx.view;

import android.app.Activity;

import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The comments of a video: lists them (getCommend for the video's id) and hands a typed comment to
 * CallBack.sendMsg; the screen posts it with commendMap and calls setSendSuccessData when it is in.
 */
public class CommendDialog extends BaseCommendDialog implements CommendView {

    private final Map<String, Object> commendMap;
    private final VideoInfoBean video;
    /**
     * Created with this as its view, so loaded comments arrive in commend.
     */
    private final CommendPresentImpl presenter = new CommendPresentImpl(this);
    private CallBack callBack;
    private String from;

    public CommendDialog(Activity activity, Map<String, Object> commendMap, VideoInfoBean video) {
        super(activity);
        this.commendMap = commendMap;
        this.video = video;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** Where the sheet was opened from (e.g. "pinglun"). */
    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    protected void onShow() {
        // Provisional title, shown until the reply arrives.
        titleView.setText(video.getCommentNum() + "条评论");
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", video.getId());
        map.put("userId", AccountUtils.getUerId());
        presenter.loadData(RequestUtil.getRequestData(map));
    }

    @Override
    protected void send(String text) {
        if (callBack != null) callBack.sendMsg(text);
    }

    @Override
    public void commend(Commend commend) {
        List<Entry> list = new ArrayList<>();
        // A null reply or null data gives an empty list and a count of zero in the title.
        if (commend != null && commend.getData() != null) {
            for (Commend.DataBean d : commend.getData()) {
                Entry e = new Entry();
                e.id = d.getId();
                e.icon = d.getCommentUserIcon();
                e.name = d.getUserNickName();
                e.content = d.getCommentContent();
                e.date = d.getCommentDate();
                e.likeNum = d.getLikeNum();
                e.isLike = d.getIsLike();
                list.add(e);
            }
        }
        setEntries(list);
        // The number of received entries replaces the video's stored count in the title, e.g. 12
        // entries give 12条评论.
        titleView.setText(list.size() + "条评论");
    }

    /**
     * Like results, write results and errors are ignored here. An error leaves the previous list
     * and title in place.
     */
    @Override
    public void thumbOrCancel(StatusBean statusBean) {
    }

    @Override
    public void writeResult(String result) {
    }

    @Override
    public void onError(String msg) {
    }

    public interface CallBack {
        void sendMsg(String msg);
    }
}
