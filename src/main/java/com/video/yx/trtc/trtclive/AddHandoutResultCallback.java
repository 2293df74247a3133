/*
 * Handles the server reply after a handout is added: the JSON is parsed with Gson, a status of
 * "200" opens the activity's message dialog, and any other status shows the server's message as a
 * toast.
 */
package com.video.yx.trtc.trtclive;

import com.google.gson.Gson;
import com.video.yx.newlive.module.AddHandouBean;
import com.video.yx.trtc.callback.AddHandoutHttpCallback;
import com.video.yx.util.ToastUtils;

/**
 * 添加结果回调
 */
class AddHandoutResultCallback implements AddHandoutHttpCallback {

    private final AnchorPushStreamActivity activity;

    AddHandoutResultCallback(AnchorPushStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addHandoutSuccess(String json) {
        // A reply that cannot be parsed, or that has no status, ends up in this catch and is only
        // printed.
        try {
            AddHandouBean addHandouBean= new Gson().fromJson(json, AddHandouBean.class);
            if (addHandouBean.getStatus().equals("200")) {
                activity.msgDialogShow();
                addHandouBean.getObj();
            }else{
                ToastUtils.showShort(addHandouBean.getMsg());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void addHandoutFail(String error) {

    }

    @Override
    public void complete() {

    }
}
