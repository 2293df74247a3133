/*
 * Random-match PK dialog. showDialog shows a waiting sheet and, unless the SUI_JI_STATE preference
 * says the anchor is already in the pool, asks the server to join it; the cancel button asks the
 * server to leave. Both requests send requestParamObj as JSON and keep the preference flag in step
 * with the server's answer, so reopening after a successful join skips a second join. The failure
 * paths differ: a failed join closes the dialog, while a failed leave keeps it open and shows the
 * message.
 */
package com.video.yx.trtc.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.inner.PreKey;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.TRTCPkRequestParamObj;
import com.google.gson.Gson;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 全民对战：进入随机匹配池等待系统匹配对手（匹配成功后服务器下发 im_pk_start），
 * “取消匹配”退出随机池。
 */
public class TRTCPKQuanMinDuiZhanDialog {
    private Activity activity;
    private Dialog dialog;
    private PkOperationInterface pkOperationInterface;
    /**
     * Serialized again for each request, so changes its owner makes to this object after
     * construction are sent as well.
     */
    private TRTCPkRequestParamObj requestParamObj;
    private TextView tvState;
    private TextView tvCancel;

    public TRTCPKQuanMinDuiZhanDialog(Activity activity, PkOperationInterface pkOperationInterface, TRTCPkRequestParamObj requestParamObj) {
        this.activity = activity;
        this.pkOperationInterface = pkOperationInterface;
        this.requestParamObj = requestParamObj;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_pk_random, null);
        dialog.setContentView(view);
        tvState = view.findViewById(R.id.tv_dlpr_state);
        tvCancel = view.findViewById(R.id.tv_dlpr_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeRandomPk();
            }
        });
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Touching outside does not close it; the cancel button goes through removeRandomPk so the
        // server is told first.
        dialog.setCanceledOnTouchOutside(false);
    }

    /** 已在随机池中只显示等待；否则先加入随机池 */
    public void showDialog() {
        if (activity.isDestroyed()) return;
        // Shown before the join request, so the waiting state is visible while the request runs.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The flag is kept in preferences and defaults to false, so the first open, or any open
        // after a confirmed leave, joins the pool.
        if (!LKPrefUtil.getBoolean(PreKey.SUI_JI_STATE, false)) {
            joinRandomPool();
        }
    }

    private RequestBody body() {
        // Built fresh for each call from the current requestParamObj.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestParamObj));
    }

    private void joinRandomPool() {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .joinRandomPool(RequestUtil.getHeaders(), body());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // optInt returns 0 when status is missing or not a number, which is treated as
                    // a refusal.
                    if (json.optInt("status") == 200) {
                        // The flag is set only after the server confirms the join.
                        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, true);
                    } else {
                        ToastUtils.showShort(json.optString("msg"));
                        // The anchor is not in the pool, so the waiting sheet is closed.
                        dismissDialog();
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed is only logged; the dialog stays open and
                    // the flag is unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A network failure is handled like a refusal: show the message, close the dialog,
                // leave the flag unchanged.
                ToastUtils.showShort(msg);
                dismissDialog();
            }
        });
    }

    private void removeRandomPk() {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .removeRandomPk(RequestUtil.getHeaders(), body());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optInt("status") == 200) {
                        // Only a confirmed leave clears the flag and closes the dialog; otherwise
                        // the message is shown and waiting continues.
                        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
                        dismissDialog();
                    } else {
                        ToastUtils.showShort(json.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the flag stays true and the dialog stays open, so cancel can be
                // pressed again.
                ToastUtils.showShort(msg);
            }
        });
    }

    public void dismissDialog() {
        // Skips dismissing when the activity is already destroyed.
        if (activity.isDestroyed()) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
