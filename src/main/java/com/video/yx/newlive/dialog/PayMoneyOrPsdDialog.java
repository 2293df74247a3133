/*
 * Prompts before entry, showing a required amount, a password field or both, then asks the server
 * whether entry is allowed and opens the playback screen on success. The constructor stores the
 * ids and display values and builds the dialog at once. entryMode decides which inputs show: "1"
 * shows the amount text only, "2" the password only, and "3" both. Confirm calls yanZhengData with
 * the typed password where one is needed, and the request result decides whether
 * EducationVideoStartActivity starts. The wrapped Dialog is shared by showDialog, dismissDialog
 * and onClick.
 */
package com.video.yx.newlive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.newlive.activity.EducationVideoStartActivity;
import com.video.yx.newlive.module.VideoIntentBean;
import com.video.yx.newlive.module.YanZhengVideoBean;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.base.utils.DensityUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayMoneyOrPsdDialog implements View.OnClickListener {

    /**
     * Created in initDialog and reused afterwards; showDialog shows it only when it already
     * exists.
     */
    private Dialog dialog;
    private Activity activity;
    /**
     * All of these are kept for the request and for the Intent built after it. entryMode must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    private String id, headUrl, userName, houDouNum, entryMode, authorUserId, authorUserName, roomId;
    private TextView tv_dlpP_ffPayHuoDou;
    private EditText et_dlpP_ffInputPsd;

    public PayMoneyOrPsdDialog(Activity activity, String id, String headUrl, String userName,
                               String houDouNum, String entryMode, String authorUserId, String authorUserName, String roomId) {
        this.id = id;
        this.activity = activity;
        this.headUrl = headUrl;
        this.userName = userName;
        this.houDouNum = houDouNum;
        this.entryMode = entryMode;
        this.authorUserId = authorUserId;
        this.authorUserName = authorUserName;
        this.roomId = roomId;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        // Inflated with no parent, so the layout params read below come from setContentView, which
        // must run first.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_live_pay_psd, null);
        dialog.setContentView(contentView);

        ImageView iv_dlpP_ffZhuBoHead = contentView.findViewById(R.id.iv_dlpP_ffZhuBoHead);
        TextView tv_dlpP_ffZhuBoNick = contentView.findViewById(R.id.tv_dlpP_ffZhuBoNick);
        tv_dlpP_ffPayHuoDou = contentView.findViewById(R.id.tv_dlpP_ffPayHuoDou);
        et_dlpP_ffInputPsd = contentView.findViewById(R.id.et_dlpP_ffInputPsd);
        TextView tv_dlpP_ffCancel = contentView.findViewById(R.id.tv_dlpP_ffCancel);
        TextView tv_dlpP_ffOK = contentView.findViewById(R.id.tv_dlpP_ffOK);

        tv_dlpP_ffCancel.setOnClickListener(this);
        tv_dlpP_ffOK.setOnClickListener(this);

        GlideUtil.setImgUrl(activity, headUrl, R.mipmap.user, iv_dlpP_ffZhuBoHead);
        tv_dlpP_ffZhuBoNick.setText(userName);
        // Modes "1" and "3" show the amount line, built from a prefix string, houDouNum and a
        // suffix string. Modes "2" and "3" show the password box. Any other value leaves the
        // layout as inflated.
        switch (entryMode) {
            case "1":
                if (tv_dlpP_ffPayHuoDou != null) {
                    tv_dlpP_ffPayHuoDou.setVisibility(View.VISIBLE);
                    tv_dlpP_ffPayHuoDou.setText(APP.getContext().getString(R.string.str_nlf_enter_pay_need) + houDouNum + APP.getContext().getString(R.string.str_gda_huo_dou));
                }
                if (et_dlpP_ffInputPsd != null) {
                    et_dlpP_ffInputPsd.setVisibility(View.GONE);
                }
                break;
            case "2":
                if (tv_dlpP_ffPayHuoDou != null) {
                    tv_dlpP_ffPayHuoDou.setVisibility(View.GONE);
                }
                if (et_dlpP_ffInputPsd != null) {
                    et_dlpP_ffInputPsd.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                if (tv_dlpP_ffPayHuoDou != null) {
                    tv_dlpP_ffPayHuoDou.setVisibility(View.VISIBLE);
                    tv_dlpP_ffPayHuoDou.setText(APP.getContext().getString(R.string.str_nlf_enter_pay_need) + houDouNum + APP.getContext().getString(R.string.str_gda_huo_dou));
                }
                if (et_dlpP_ffInputPsd != null) {
                    et_dlpP_ffInputPsd.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width is the screen width minus 80 dp and height is 260 dp, with the two values
        // converted through two different helpers.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(activity, 80);
        layoutParams.height = LKScreenUtil.dp2px(260);
        contentView.setLayoutParams(layoutParams);
        // The window is centered and uses the given animation style, and a tap outside closes the
        // dialog.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Shows the existing dialog. When dialog is null, it builds a new one but does not show it in
     * the same call.
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            initDialog();
        }
    }

    /**
     * A call made before showing, or a repeated call, does nothing.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dlpP_ffCancel:
                dismissDialog();
                break;
            case R.id.tv_dlpP_ffOK:
                // Mode "1" sends an empty password. Modes "2" and "3" need a non-blank password
                // and return early when it is blank, so the dialog stays open.
                switch (entryMode) {
                    case "1":
                        yanZhengData(id, entryMode, "", authorUserId, authorUserName, roomId);
                        break;
                    case "2":
                    case "3":
                        String psd = et_dlpP_ffInputPsd.getText().toString().trim();
                        if (TextUtils.isEmpty(psd)) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.ayd_qsrmm));
                            return;
                        }
                        yanZhengData(id, entryMode, psd, authorUserId, authorUserName, roomId);
                        break;
                    default:
                        break;
                }

                // The dialog closes as soon as the request is sent, so the result arrives after it
                // is gone and is reported through toasts or the new screen.
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the four fields into a map, wraps it with RequestUtil.getRequestData, sends it through
     * LiveApiService.getTeachLiveInfo against Constant.baseUrl, and handles the reply
     * asynchronously. teachLiveId here is the id passed at construction.
     */
    private void yanZhengData(String teachLiveId, String entryMode, String livePassword, String authorUserId, String authorName, String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("teachLiveId", teachLiveId);
        map.put("entryMode", entryMode);
        map.put("livePassword", livePassword);
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        // The wrapped map is turned into JSON text and sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<YanZhengVideoBean> teachLiveInfo = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).getTeachLiveInfo(body);

        HttpManager.get().subscriber(teachLiveInfo, new SimpleObserver<YanZhengVideoBean>() {
            @Override
            public void onSuccess(YanZhengVideoBean bean) {
                // Nothing happens if the reply is null or the activity has been destroyed, because
                // the Intent below needs a live activity.
                if (bean != null && activity != null && !activity.isDestroyed()) {

                    // Status is compared as the string "200"; any other status shows the server's
                    // message instead.
                    if ("200".equals(bean.getStatus())) {
                        if (bean.getObj() == null) {
                            return;
                        }
                        // A success reply without a recording address shows a toast and stops,
                        // since the player is given this address as its video URL.
                        if (TextUtils.isEmpty(bean.getObj().getTranscribeAddress())) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_hui_url));
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(activity, EducationVideoStartActivity.class);
                        VideoIntentBean videoInfo = new VideoIntentBean();
                        // Uses the outer field id, the same value sent as teachLiveId, while
                        // liveId and the video URL come from the reply.
                        videoInfo.setId(PayMoneyOrPsdDialog.this.id);
                        videoInfo.setLiveId(bean.getObj().getLiveId());
                        videoInfo.setAuthorUseName(authorName);
                        videoInfo.setAuthorUserId(authorUserId);
                        videoInfo.setVideoUrl(bean.getObj().getTranscribeAddress());
                        videoInfo.setRoomId(roomId);
                        videoInfo.setFire(true);
                        intent.putExtra("videoInfo", videoInfo);
                        activity.startActivity(intent);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }


                }

            }

            @Override
            public void onFailure(int code, String error) {
                // A failure shows its error text only when there is some; otherwise it passes
                // silently.
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showShort(error);
                }
            }
        });

    }
}
