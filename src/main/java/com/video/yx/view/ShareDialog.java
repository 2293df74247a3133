/*
 * Shows a bottom sheet for one video and acts on the chosen entry: share to WeChat chat or
 * Moments, copy a link, report, collect or uncollect, open HotPowerActivity, or pass the save and
 * hepai taps to callbacks set by the caller. Each constructor at once asks videoInfoPresent for
 * the video's details, and the reply reaches videoInfo, which sets isCollect and the collect label
 * and icon. Those two views are assigned only in showDialog, so that update needs showDialog to
 * have run first; otherwise the exception is caught and isCollect stays false. Presenter replies
 * come back through loadData, cancel, sucsess, videoInfo and the error hooks, and most of them
 * dismiss the dialog.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.hotpower.activity.HotPowerActivity;
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.news.impl.CollectPresentImpl;
import com.video.yx.news.present.CollectView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.bean.Video;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.impl.SharePresentImpl;
import com.video.yx.video.impl.VideoInfoPresentImpl;
import com.video.yx.video.present.ShareView;
import com.video.yx.video.present.VideoInfoView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareDialog implements View.OnClickListener, CollectView, ShareView, VideoInfoView {

    /**
     * Host screen, used for inflating, toasts, starting activities and as the context passed to
     * the presenters and to ShareAction.
     */
    private Activity activity;
    private Dialog shareDialog;
    private TextView tvCollect;
    private ImageView imgCollect;
    private CollectPresentImpl collectPresent;
    /**
     * Reused by the report and collect branches; the weibo branch declares a local Intent of the
     * same name, which hides this field there.
     */
    private Intent intent;
    private VideoInfoBean videoInfoBean;
    /**
     * Shared by the WeChat and Moments branches; each click overwrites the same three keys, so no
     * value is left over from an earlier click.
     */
    private Map<String, Object> map;
    private Map<String, Object> videoInfoMap;
    /**
     * Chooses between collect() and cancelCollect() on a tap; it is updated from videoInfo,
     * loadData and cancel.
     */
    private boolean isCollect = false;
    private VideoInfoPresentImpl videoInfoPresent;
    private CallBack callBack;
    private SuccessCallBack successCallBack;
    private SharePresentImpl present;
    /**
     * Any non-empty value hides the save and hepai entries; INVISIBLE keeps the space they take in
     * the layout.
     */
    private String isfrom;
    /**
     * Must be set through sethepai before the hepai entry is tapped, because onClick calls it
     * directly.
     */
    private hepaiback hepai;
    /**
     * Must be set through setxiazai before the save entry is tapped, because onClick calls it
     * directly.
     */
    private xiazaiback xiazai;

    /**
     * Base of the shared and copied link; onClick adds the video and user query to it.
     */
    private String shareUrl;

    /**
     * Must be set before either WeChat share runs, because both branches call click() once the
     * share has started.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setxiazai(xiazaiback xiazai) {
        this.xiazai = xiazai;
    }

    public interface xiazaiback {
        void xiazai();
    }

    public void sethepai(hepaiback hepai) {
        this.hepai = hepai;
    }

    public interface hepaiback {
        void hepai();
    }

    public interface CallBack {
        void click();
    }

    // 成功回调
    public void setSuccessCallBack(SuccessCallBack successCallBack) {
        this.successCallBack = successCallBack;
    }

    public interface SuccessCallBack {
        void success_share();
    }

    /**
     * Requires a non-null videoInfoBean, since its id goes into the collect-state request sent
     * right here, before the dialog is shown.
     */
    public ShareDialog(Activity activity, String shareUrl, VideoInfoBean videoInfoBean) {
        this.activity = activity;
        this.videoInfoBean = videoInfoBean;
        shareDialog = new Dialog(activity, R.style.BottomDialog);
        collectPresent = new CollectPresentImpl(this);
        videoInfoPresent = new VideoInfoPresentImpl(this);
        present = new SharePresentImpl(this);
        map = new HashMap<>();
        videoInfoMap = new HashMap<>();
        videoInfoMap.put("userId", AccountUtils.getUerId());
        videoInfoMap.put("videoId", videoInfoBean.getId());
        videoInfoPresent.videoInfo(RequestUtil.getRequestData(videoInfoMap));
        this.shareUrl = shareUrl;
    }

    /**
     * Same as the other constructor, but also stores isfrom, which showDialog uses to hide the
     * save and hepai entries.
     */
    public ShareDialog(Activity activity, String shareUrl, VideoInfoBean videoInfoBean, String isfrom) {
        this.activity = activity;
        this.videoInfoBean = videoInfoBean;
        this.isfrom = isfrom;
        shareDialog = new Dialog(activity, R.style.BottomDialog);
        collectPresent = new CollectPresentImpl(this);
        videoInfoPresent = new VideoInfoPresentImpl(this);
        present = new SharePresentImpl(this);
        map = new HashMap<>();
        videoInfoMap = new HashMap<>();
        videoInfoMap.put("userId", AccountUtils.getUerId());
        videoInfoMap.put("videoId", videoInfoBean.getId());
        videoInfoPresent.videoInfo(RequestUtil.getRequestData(videoInfoMap));
        this.shareUrl = shareUrl;
    }


    /**
     * Inflates a new view on each call and reassigns tvCollect and imgCollect, so later collect
     * updates go to the views that are showing.
     */
    public void showDialog() {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        LinearLayout layoutWeChat = contentView.findViewById(R.id.layout_weChat);
        LinearLayout layoutCircle = contentView.findViewById(R.id.layout_circle);
        LinearLayout layoutCopy = contentView.findViewById(R.id.layout_copy);
        LinearLayout layoutReport = contentView.findViewById(R.id.layout_report);
        LinearLayout layoutCollect = contentView.findViewById(R.id.layout_collect);
        LinearLayout weibo = contentView.findViewById(R.id.weibo);
        LinearLayout layoutxiazai = contentView.findViewById(R.id.layout_baocun);
        LinearLayout layouthepai = contentView.findViewById(R.id.layout_hepai);


        if (!TextUtils.isEmpty(isfrom)) {
            layoutxiazai.setVisibility(View.INVISIBLE);
            layouthepai.setVisibility(View.INVISIBLE);
        }
        tvCollect = contentView.findViewById(R.id.tv_collect);
        imgCollect = contentView.findViewById(R.id.img_collect);

        tvCancel.setOnClickListener(this);
        layoutWeChat.setOnClickListener(this);
        layoutCircle.setOnClickListener(this);
        layoutCopy.setOnClickListener(this);
        layoutReport.setOnClickListener(this);
        layoutCollect.setOnClickListener(this);
        weibo.setOnClickListener(this);
        layoutxiazai.setOnClickListener(this);
        layouthepai.setOnClickListener(this);
        ButterKnife.bind(this, contentView);

        shareDialog.setContentView(contentView);

        // Read after setContentView, because inflating with a null parent leaves the view with no
        // LayoutParams until the dialog gives it some; the width is then stretched to the full
        // screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Places the sheet at the bottom of the screen and gives it the slide-style window
        // animation from the style resource.
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.setCanceledOnTouchOutside(true);

        shareDialog.show();

    }

    /**
     * onStart closes the sheet as soon as the SDK takes over; error and cancel set Content.ISshou,
     * show a toast and dismiss. onResult does nothing, and success is reported by the shareCount
     * reply in sucsess instead.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            shareDialog.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Content.ISshou = true;
            MyToast.show(activity, APP.getContext().getString(R.string.str_sca_share_error));
            shareDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Content.ISshou = true;
            MyToast.show(activity, APP.getContext().getString(R.string.str_sca_share_cancel));
            shareDialog.dismiss();
        }
    };

    @Override
    public void onClick(View view) {
        // Built on every click, cancel included. With shareUrl "S", video id 12 and user id 7, the
        // link is "S?videoId=12&userId=7".
        String url = shareUrl + "?videoId=" + videoInfoBean.getId() + "&userId=" + AccountUtils.getUerId();
        UMWeb web = new UMWeb(url);
        // The description is the video text passed through StringUtils.removeText, while the title
        // is a fixed string.
        web.setDescription(StringUtils.removeText(videoInfoBean.getVideoDescribe()));
        web.setTitle("阅享");
        web.setThumb(new UMImage(activity, R.mipmap.logo_radio_y));
        switch (view.getId()) {
            case R.id.tv_cancel:
                shareDialog.dismiss();
                break;
            case R.id.layout_weChat:
                Content.ISshou = true;
                // The share count is posted before the install check, so it is sent even when
                // WeChat is missing and nothing is shared.
                map.put("userId", AccountUtils.getUerId());
                map.put("videoId", videoInfoBean.getId());
                map.put("haveVideo", videoInfoBean.getUserId());
                present.shareCount(RequestUtil.getRequestData(map));

                // 微信 appId
                IWXAPI api = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID, false);
                api.registerApp(Constant.WXAPPID);
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .withMedia(web)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                callBack.click();
                shareDialog.dismiss();
                break;
            case R.id.layout_circle:
                Content.ISshou = true;
                map.put("userId", AccountUtils.getUerId());
                map.put("videoId", videoInfoBean.getId());
                map.put("haveVideo", videoInfoBean.getUserId());
                present.shareCount(RequestUtil.getRequestData(map));


                // 微信 appId
                IWXAPI api1 = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID);
                if (!api1.isWXAppInstalled()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .withMedia(web)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                callBack.click();
                shareDialog.dismiss();
                break;
            case R.id.layout_copy:
                // Copies the same link the shares use, user id included, then confirms with a
                // toast.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(url);
                MyToast.show(activity, APP.getContext().getString(R.string.str_afs_copy_success));
                shareDialog.dismiss();
                break;
            case R.id.layout_report:
                // An empty user id is treated as logged out, so the login prompt is shown instead
                // of the report screen.
                if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                    intent = new Intent();
                    intent.setClass(activity, ReportActivity.class);
                    intent.putExtra(ReportActivity.VIDEOID, videoInfoBean.getId());
                    activity.startActivity(intent);
                } else {
                    LoginUtils.showLogin(activity);
                }
                shareDialog.dismiss();
                break;
            case R.id.layout_collect:
                if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                    intent = new Intent();
                    // isCollect holds the current state, so a tap flips it: true sends the
                    // uncollect request and false sends the collect request.
                    if (isCollect) {
                        cancelCollect();
                    } else {
                        collect();
                    }
                } else {
                    LoginUtils.showLogin(activity);
                }
                shareDialog.dismiss();
                break;
            case R.id.weibo:
                // Passes the video's id, owner, cover, description and author's nickname, with
                // type 0, to HotPowerActivity.
                Intent intent = new Intent(activity, HotPowerActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("pushDataId", videoInfoBean.getId());
                intent.putExtra("receiverUserId", videoInfoBean.getUserId());
                intent.putExtra("cover", videoInfoBean.getIconVideoUrl());
                intent.putExtra("titleName", videoInfoBean.getVideoDescribe());
                intent.putExtra("author", videoInfoBean.getNickName());
                activity.startActivity(intent);
                shareDialog.dismiss();
                break;
            case R.id.layout_baocun:
                xiazai.xiazai();
                shareDialog.dismiss();
                break;
            case R.id.layout_hepai:
                hepai.hepai();
                shareDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Uses a local map, so the shared map for the share counts is left alone; resType 1 is sent
     * the same way by collect().
     */
    private void cancelCollect() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("resId", videoInfoBean.getId());
        map.put("resType", 1);
        collectPresent.cancle(RequestUtil.getRequestData(map), activity);
        shareDialog.dismiss();
    }

    /**
     * The reply arrives in loadData, which updates the label, icon and isCollect only on state
     * "200".
     */
    private void collect() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("resId", videoInfoBean.getId());
        map.put("resType", 1);
        collectPresent.collect(RequestUtil.getRequestData(map), activity);
        shareDialog.dismiss();
    }

    /**
     * Shows the presenter's message as a toast and leaves the collect state unchanged.
     */
    @Override
    public void onError(String msg) {
        MyToast.show(activity, msg);
    }

    /**
     * Handles the collect reply. State "200" marks the video as collected, and state "300" shows
     * the server's mes field, or an empty toast if that field is missing. Any other state changes
     * nothing. If state itself is missing, getString throws, and the exception is logged with the
     * UI left as it was.
     */
    @Override
    public void loadData(String data) {
        shareDialog.dismiss();
        JSONObject object;
        try {
            object = new JSONObject(data);
            if (object.getString("state").equals("200")) {
                tvCollect.setText(APP.getContext().getString(R.string.iscollect));
                imgCollect.setImageResource(R.mipmap.collect_cancle);
                isCollect = true;
                ToastUtils.showShort(APP.getContext().getString(R.string.collectsucc));
            } else if ("300".equals(object.getString("state"))) {
                ToastUtils.showShort(object.optString("mes", ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel(String data) {
        shareDialog.dismiss();
        JSONObject object;
        try {
            object = new JSONObject(data);
            if (object.getString("state").equals("200")) {
                imgCollect.setImageResource(R.mipmap.collect);
                tvCollect.setText(APP.getContext().getString(R.string.str_ada_collect));
                isCollect = false;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_ada_cancel_collect));
            } else if ("300".equals(object.getString("state"))) {
                ToastUtils.showErrorCode(object.optString("mes", ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sucsess(StatusBean bean) {
        Log.i("share result", bean.toString());
        shareDialog.dismiss();
        if (bean.getStatus().equals("200")) {
            if (successCallBack != null) {
                successCallBack.success_share();
            }
        }
    }

    /**
     * Failure of the share-count request is ignored, so the user sees no message.
     */
    @Override
    public void fail(String msg) {
    }

    @Override
    public void error(String msg) {
        MyToast.show(activity, msg);
    }


    @Override
    public void videoInfo(Video data) {
        try {
            switch (data.getStatus()) {
                case "200":
                    if (data.getObj().getIsCollection() == 0) {
                        imgCollect.setImageResource(R.mipmap.collect);
                        tvCollect.setText(APP.getContext().getString(R.string.str_ada_collect));
                        isCollect = false;
                    } else {
                        tvCollect.setText(APP.getContext().getString(R.string.iscollect));
                        imgCollect.setImageResource(R.mipmap.collect_cancle);
                        isCollect = true;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts a JSON body built from the user id and score code "1007" to the getCoin endpoint at
     * Constant.baseUrl, using the -1 variant of RequestUtil.getRequestData. A "200" reply does
     * nothing further, and a failure is logged and then shown as a toast through error.
     */
    public void getCoin() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("scoreCode", "1007");
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map, -1)));
        String domainUrl = Constant.baseUrl;
        Observable<StatusBean> observable = HttpManager.get()
                .localBaseUrl(domainUrl).getApiService(ApiService.class).getCoin(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(activity) {
            @Override
            public void onSuccess(StatusBean bean) {
                if ("200".equals(bean.getStatus())) {

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                ShareDialog.this.error(msg);
            }
        });
    }

}
