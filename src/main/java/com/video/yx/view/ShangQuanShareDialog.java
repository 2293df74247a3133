/*
 * Builds and shows a bottom-anchored share sheet for one ShangQuanInfoBean.ListBean item, and
 * routes each tap to a share, copy, report, collect or caller callback action. The constructors
 * only prepare state: the Dialog, three presenters that receive this object as their view, and
 * request maps keyed by the current user and the item's goods id. showDialog must run before any
 * click or collect reply is handled, because it inflates the layout and assigns tv_collect and
 * img_collect. Shares go through Umeng's ShareAction with a UMWeb built from shareUrl and the
 * item's text, and umShareListener reacts to their outcome. isCollect is set from the JSON or
 * Video replies handled in loadData, cancel and videoInfo.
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
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.bean.ShangQuanInfoBean;
import com.video.yx.video.bean.Video;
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

public class ShangQuanShareDialog implements View.OnClickListener, CollectView, ShareView, VideoInfoView {

    /**
     * Created once in each constructor with the BottomDialog style and reused for every show;
     * clicks, reply handlers and the share listener all dismiss it, sometimes more than once on
     * one path.
     */
    private Dialog shareDialog;
    private Activity activity;
    private Intent intent;
    private ShangQuanInfoBean.ListBean videoInfoBean;
    /**
     * Only its emptiness matters: a non-empty value makes showDialog switch the save and hepai
     * entries from GONE to INVISIBLE.
     */
    private String isfrom;
    private String shareUrl;

    private CallBack callBack;
    private xiazaiback xiazai;
    private hepaiback hepai;

    /**
     * Decides in onClick whether a collect tap calls collect or cancelCollect; it starts false.
     */
    private boolean isCollect = false;
    private CollectPresentImpl collectPresent;
    private VideoInfoPresentImpl videoInfoPresent;
    private SharePresentImpl present;
    private Map<String, Object> map;
    private TextView tv_collect;
    private ImageView img_collect;

    /**
     * Filled at construction with userId and videoId, where videoId holds the item's goods id.
     */
    private Map<String, Object> videoInfoMap;
    private SuccessCallBack successCallBack;

    /**
     * Calls videoInfoBean.getGoodsId() immediately, so the bean must be non-null; isfrom stays
     * null here, which showDialog treats the same as an empty string.
     */
    public ShangQuanShareDialog(Activity activity, String shareUrl,
                                ShangQuanInfoBean.ListBean videoInfoBean) {
        this.activity = activity;
        this.videoInfoBean = videoInfoBean;
        shareDialog = new Dialog(activity, R.style.BottomDialog);
        collectPresent = new CollectPresentImpl(this);
        videoInfoPresent = new VideoInfoPresentImpl(this);
        present = new SharePresentImpl(this);
        map = new HashMap<>();
        videoInfoMap = new HashMap<>();
        videoInfoMap.put("userId", AccountUtils.getUerId());
        videoInfoMap.put("videoId", videoInfoBean.getGoodsId());
        this.shareUrl = shareUrl;
    }

    /**
     * Same setup as the three-argument constructor plus isfrom, the only field here that changes
     * what showDialog displays.
     */
    public ShangQuanShareDialog(Activity activity, String shareUrl,
                                ShangQuanInfoBean.ListBean videoInfoBean, String isfrom) {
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
        videoInfoMap.put("videoId", videoInfoBean.getGoodsId());
        this.shareUrl = shareUrl;
    }

    /**
     * Must be set before any share entry is tapped: onClick calls callBack.click() directly after
     * each WeChat, circle or weibo share starts.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    /**
     * Invoked from onClick for the layout_baocun entry, which showDialog leaves GONE or INVISIBLE.
     */
    public void setxiazai(xiazaiback xiazai) {
        this.xiazai = xiazai;
    }

    public void sethepai(hepaiback hepai) {
        this.hepai = hepai;
    }
    /**
     * Optional; sucsess checks it for null before calling success_share.
     */
    public void setSuccessCallBack(SuccessCallBack successCallBack) {
        this.successCallBack = successCallBack;
    }

    /**
     * Inflates a fresh dialog_share layout on every call and replaces the dialog content, which
     * also reassigns tv_collect and img_collect. Copy, report, collect, save and hepai entries
     * start GONE; with a non-empty isfrom the save and hepai entries become INVISIBLE instead, so
     * they keep their space in the row but stay hidden.
     */
    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        LinearLayout layout_weChat = view.findViewById(R.id.layout_weChat);
        LinearLayout layout_circle = view.findViewById(R.id.layout_circle);
        LinearLayout layout_copy = view.findViewById(R.id.layout_copy);
        layout_copy.setVisibility(View.GONE);
        LinearLayout layout_report = view.findViewById(R.id.layout_report);
        layout_report.setVisibility(View.GONE);
        LinearLayout lie_collect = view.findViewById(R.id.layout_collect);
        lie_collect.setVisibility(View.GONE);
        LinearLayout lie_weibo = view.findViewById(R.id.weibo);
        LinearLayout layout_baocun = view.findViewById(R.id.layout_baocun);
        layout_baocun.setVisibility(View.GONE);
        LinearLayout layout_hepai = view.findViewById(R.id.layout_hepai);
        layout_hepai.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(isfrom)) {
            layout_baocun.setVisibility(View.INVISIBLE);
            layout_hepai.setVisibility(View.INVISIBLE);
        }
        tv_collect = view.findViewById(R.id.tv_collect);
        img_collect = view.findViewById(R.id.img_collect);
        tv_cancel.setOnClickListener(this);
        layout_weChat.setOnClickListener(this);
        layout_circle.setOnClickListener(this);
        layout_copy.setOnClickListener(this);
        layout_report.setOnClickListener(this);
        lie_collect.setOnClickListener(this);
        lie_weibo.setOnClickListener(this);
        layout_baocun.setOnClickListener(this);
        layout_hepai.setOnClickListener(this);
        ButterKnife.bind(this, view);
        shareDialog.setContentView(view);
        // Inflated with a null root, the view gets layout params only once setContentView attaches
        // it, so this read must follow that call; widening them to the screen width in pixels
        // makes the sheet span the display.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(lp);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The UMWeb is rebuilt on every tap, including cancel, from shareUrl, the item's
        // description and goods title, with the app logo as thumbnail; only the three share
        // branches use it.
        UMWeb web = new UMWeb(shareUrl);
        web.setDescription(videoInfoBean.getDescrib());
        web.setTitle(videoInfoBean.getGoodsTitle());
        web.setThumb(new UMImage(activity, R.mipmap.logo_radio_y));
        switch (v.getId()) {
            case R.id.tv_cancel:
                shareDialog.dismiss();
                break;
            case R.id.layout_weChat:
                // This branch registers the app id with the API before the install check; the
                // circle branch below uses the two-argument factory and does not register.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID,false);
                wxapi.registerApp(Constant.WXAPPID);
                // When WeChat is missing the method returns after a toast, so neither the share
                // nor callBack.click() runs.
                if (!wxapi.isWXAppInstalled()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }

                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
                // click() runs right after share() is issued, before the listener reports any
                // outcome.
                callBack.click();
                shareDialog.dismiss();
                break;
            case R.id.layout_circle:
                IWXAPI wxapi1 = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID);
                if (!wxapi1.isWXAppInstalled()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
                callBack.click();
                shareDialog.dismiss();
                break;
            case R.id.layout_copy:
                // Uses the text-only ClipboardManager.setText, placing the raw shareUrl on the
                // clipboard.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(shareUrl);
                MyToast.show(activity, APP.getContext().getString(R.string.str_afs_copy_success));
                shareDialog.dismiss();
                break;
            case R.id.layout_report:
                // An empty user id counts as logged out and opens the login flow instead of
                // ReportActivity; the goods id travels as the ReportActivity.VIDEOID extra.
                if (!AccountUtils.getUerId().equals("")) {
                    intent = new Intent();
                    intent.setClass(activity, ReportActivity.class);
                    intent.putExtra(ReportActivity.VIDEOID, videoInfoBean.getGoodsId());
                    activity.startActivity(intent);
                } else {
                    LoginUtils.showLogin(activity);
                }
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
            case R.id.layout_collect:
                // Chooses cancel or collect from the cached isCollect; the dialog closes at once,
                // before any server reply arrives.
                if (!AccountUtils.getUerId().equals("")) {
                    intent = new Intent();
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
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
                callBack.click();
                shareDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Sends userId, resId set to the goods id, and resType 1, wrapped by
     * RequestUtil.getRequestData, to the collect presenter's cancle call with activity as context.
     */
    private void cancelCollect() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("resId", videoInfoBean.getGoodsId());
        map.put("resType", 1);
        collectPresent.cancle(RequestUtil.getRequestData(map),activity);
        shareDialog.dismiss();
    }

    /**
     * Same request body as cancelCollect, sent through the presenter's collect call instead.
     */
    private void collect() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("resId", videoInfoBean.getGoodsId());
        map.put("resType", 1);
        collectPresent.collect(RequestUtil.getRequestData(map),activity);
        shareDialog.dismiss();
    }

    /**
     * Parses jsonData with a string state field: state 200 marks the item collected by swapping
     * label and icon and setting isCollect, while state 300 toasts the server's mes text, or an
     * empty string if mes is absent. Other states change nothing; malformed JSON or a missing
     * state is caught and only logged.
     */
    @Override
    public void loadData(String jsonData) {
        shareDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.getString("state").equals("200")) {
                tv_collect.setText(APP.getContext().getString(R.string.iscollect));
                img_collect.setImageResource(R.mipmap.collect_cancle);
                isCollect = true;
                ToastUtils.showShort(APP.getContext().getString(R.string.collectsucc));
            }else if("300".equals(jsonObject.getString("state"))){
                ToastUtils.showShort(jsonObject.optString("mes",""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of loadData for removal: state 200 restores the uncollected icon and label and clears
     * isCollect, and state 300 passes mes to ToastUtils.showErrorCode rather than showShort.
     */
    @Override
    public void cancel(String jsonData) {
        shareDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.getString("state").equals("200")) {
                img_collect.setImageResource(R.mipmap.collect);
                tv_collect.setText(APP.getContext().getString(R.string.str_ada_collect));
                isCollect = false;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_ada_cancel_collect));
            }else if("300".equals(jsonObject.getString("state"))){
                ToastUtils.showErrorCode(jsonObject.optString("mes",""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows msg as a toast and leaves the dialog and collect state untouched.
     */
    @Override
    public void onError(String msg) {
        MyToast.show(activity,msg);
    }

    /**
     * Logs the StatusBean, closes the dialog, and only on status 200 notifies successCallBack if
     * one was set.
     */
    @Override
    public void sucsess(StatusBean statusBean) {
        Log.i("share result", statusBean.toString());
        shareDialog.dismiss();
        if(statusBean.getStatus().equals("200")){
            if(successCallBack!=null){
                successCallBack.success_share();
            }
        }
    }

    @Override
    public void error(String msg) {
        MyToast.show(activity,msg);
    }

    /**
     * Syncs the collect UI from a Video reply: only status 200 is handled, where isCollection 0
     * means not collected and any other value means collected. Exceptions, such as a null status
     * in the string switch, are caught and logged, leaving the previous state.
     */
    @Override
    public void videoInfo(Video video) {
        try {
            switch (video.getStatus()) {
                case "200":
                    if (video.getObj().getIsCollection() == 0) {
                        img_collect.setImageResource(R.mipmap.collect);
                        tv_collect.setText(APP.getContext().getString(R.string.str_ada_collect));
                        isCollect = false;
                    } else {
                        tv_collect.setText(APP.getContext().getString(R.string.iscollect));
                        img_collect.setImageResource(R.mipmap.collect_cancle);
                        isCollect = true;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts userId and scoreCode 1007 as a UTF-8 JSON body, built from
     * RequestUtil.getRequestData(map, -1), to the getCoin endpoint at Constant.baseUrl, with a
     * ProgressObserver tied to activity. A failure logs the message and goes through error, which
     * toasts it; a success reply is only compared with status 200.
     */
    public void getCoin() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("scoreCode", "1007");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map, -1)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getCoin(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(activity) {
            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                ShangQuanShareDialog.this.error(msg);

            }

            @Override
            public void onSuccess(StatusBean resultBean) {
                if (("200").equals(resultBean.getStatus())) {

                }
            }
        });
    }

    /**
     * Empty override: a failure reported here produces no toast or state change.
     */
    @Override
    public void fail(String msg) {
    }

    //分享回调
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            shareDialog.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Content.ISshou=true;
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Content.ISshou=true;
            MyToast.show(activity, APP.getContext().getString(R.string.str_sca_share_error));
            shareDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Content.ISshou=true;
            MyToast.show(activity, APP.getContext().getString(R.string.str_sca_share_cancel));
            shareDialog.dismiss();
        }
    };

    /**
     * Notified from sucsess only after a status 200 reply.
     */
    public interface SuccessCallBack {
        void success_share();
    }
    /**
     * Called once per started share, not per completed one.
     */
    public interface CallBack {
        void click();
    }

    public interface xiazaiback {
        void xiazai();
    }

    /**
     * Invoked from onClick for the layout_hepai entry, after which the dialog closes.
     */
    public interface hepaiback {
        void hepai();
    }
}
