/*
 * Shows a bottom-anchored share sheet and, on a tap, builds a web-link share card and passes it to
 * the Umeng ShareAction for a WeChat chat, WeChat Moments or Sina Weibo share. The constructor
 * used decides what the card carries. When a non-empty web URL was given, that URL is shared with
 * the caller's description, and the title and thumbnail are picked by the type code. Otherwise a
 * live-over page URL is built from the like count, live id and the current account's ids.
 * showDialog must run before any click, because it inflates the layout and wires the listeners.
 * Each of the four buttons ends by dismissing the dialog, and share outcomes go to a shared
 * listener.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.constant.GlobalAPPData;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.ToastUtils;

import java.util.HashMap;

public class ShareLiveDialog implements View.OnClickListener {
    private Activity activity;
    private Dialog shareDialog;
    private LinearLayout weChat;
    private LinearLayout circle;
    private LinearLayout weiBo;
    private IWXAPI api;
    private String likecount;
    /**
     * Used only when webShareUrl is empty, as URL parameters of the live-over page together with
     * likecount.
     */
    private String liveid;
    private Context mContext;
    private String webShareUrl;
    private String des;
    /**
     * Type code read only when webShareUrl is non-empty: 1 to 4 select the title and thumbnail,
     * and 1 or 2 also route through getCoin before sharing.
     */
    private int mType;

    /**
     * Leaves webShareUrl, likecount and liveid null, so onClick takes the live-over branch and
     * string concatenation writes both values as the text null.
     */
    public ShareLiveDialog(Activity mActivity) {
        activity = mActivity;
        shareDialog = new Dialog(activity, R.style.BottomDialog);
    }

    public ShareLiveDialog(Activity mActivity, String url, Context context, int type, String description) {
        webShareUrl = url;
        mContext = context;
        mType = type;
        des = description;
        activity = mActivity;
        shareDialog = new Dialog(activity, R.style.BottomDialog);
    }

    /**
     * Sets no web URL, so clicks always share the live-over page built from like and liveId.
     */
    public ShareLiveDialog(Activity mActivity, String like, String liveId) {
        likecount = like;
        liveid = liveId;
        activity = mActivity;
        shareDialog = new Dialog(activity, R.style.BottomDialog);
    }

    public void showDialog() {

        // Inflated with a null root, so the view has no layout params until setContentView
        // attaches it; the width code below must stay after that call.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_live, null);
        shareDialog.setContentView(view);
        weChat = (LinearLayout) view.findViewById(R.id.layout_weChat);
        circle = (LinearLayout) view.findViewById(R.id.layout_circle);
        weiBo = (LinearLayout) view.findViewById(R.id.weibo);
        TextView tv_Cancel = (TextView) view.findViewById(R.id.tv_cancel);

        weChat.setOnClickListener(this);
        circle.setOnClickListener(this);
        weiBo.setOnClickListener(this);
        tv_Cancel.setOnClickListener(this);
        tv_Cancel.setVisibility(View.VISIBLE);
        //获取控件宽度
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Stretches the sheet to the full display width in pixels, for example 1080 on a
        // 1080-pixel-wide screen.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        Window window = shareDialog.getWindow();
        //设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // A tap outside the sheet dismisses it without running onClick.
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();


    }

    @Override
    public void onClick(View v) {
        String shareUrl;
        // TextUtils.isEmpty is true for null and for an empty string, so both fall through to the
        // live-over URL.
        if(!TextUtils.isEmpty(webShareUrl)) {
            shareUrl = webShareUrl;
        }else {
            String mUserId = AccountUtils.getUerId();
            String mUserNo = AccountUtils.getUserNo();
            // With like "12" and liveId "7", the result is baseUrlH5X +
            // "html/liveOver.html?like=12&liveId=7&userId=" + user id + "&userNo=" + user number,
            // and no value is URL-encoded.
            shareUrl = Constant.baseUrlH5X + "html/liveOver.html?like=" + likecount + "&liveId=" + liveid + "&userId=" + mUserId + "&userNo=" + mUserNo;
        }
        UMWeb web = new UMWeb(shareUrl);
        // Repeats the URL test so the card text matches the branch that chose the URL.
        if(!TextUtils.isEmpty(webShareUrl)) {
            web.setDescription(des);
            // Any type outside 1 to 4 falls to default, which leaves only the description set and
            // no title or thumbnail.
            switch (mType) {
                case 1:
                    web.setTitle(APP.getContext().getString(R.string.str_ta_yq_friend));
                    web.setThumb(new UMImage(activity, R.mipmap.logo_radio_y));
                    break;
                case 2:
                    web.setTitle(AccountUtils.getUserNickName() +APP.getContext().getString(R.string.str_view_user_sy_detail));
                    web.setThumb(new UMImage(activity, R.mipmap.hongbao));
                    break;
                case 3:
                    web.setTitle(APP.getContext().getString(R.string.str_view_tg_share));
                    web.setThumb(new UMImage(activity, R.mipmap.logo_radio_y));
                    break;
                case 4:
                    web.setTitle(APP.getContext().getString(R.string.str_view_zxj_cy));
                    web.setThumb(new UMImage(activity,R.mipmap.hongbao));
                    break;

                default:
                    break;
            }
        }else{
            web.setDescription(GlobalAPPData.LIVEDES);
            web.setTitle(APP.getContext().getString(R.string.str_view_xsp_zb));
            web.setThumb(new UMImage(activity, R.mipmap.logo_radio_y));
        }
        switch (v.getId()) {
            case R.id.layout_weChat:
                // Types 1 and 2 call getCoin and keep the dialog open until after the share; other
                // types dismiss it here before sharing.
                if(mType == 1||mType == 2){
                    getCoin(mType);
                }else{
                    cancel();
                }
                // The chat path creates the API with its check flag false and registers the app id
                // before asking whether the client is installed.
                api = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID, false);
                api.registerApp(Constant.WXAPPID);
                // Without the client installed, the user gets a toast, the sheet closes and no
                // share is attempted.
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                // The share runs asynchronously, and its outcome arrives later at umShareListener.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener).share();
                cancel();
                break;
            case R.id.layout_circle:
                if(mType == 1||mType == 2) {
                    getCoin(mType);
                }else{
                    cancel();
                }
               // The Moments path uses the two-argument factory and does not register the app id
               // before the install check.
               api = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID);
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web).setCallback(umShareListener).share();
                cancel();
                break;
            case R.id.weibo:
                if(mType == 1||mType == 2) {
                    getCoin( mType);
                }else{
                    cancel();
                }
                // No client check is made before the Weibo share.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web).setCallback(umShareListener).share();
                cancel();
                break;
            case R.id.tv_cancel:
                cancel();
                break;
        }
    }

    /**
     * Shared by the buttons and by the error and cancel callbacks to close the sheet.
     */
    public void cancel() {
        shareDialog.dismiss();
    }

    /**
     * 只构建含用户id的参数表，不发送请求
     */
    public void getCoin( int type) {
        HashMap<String, String> map = new HashMap<>();
        String userId = AccountUtils.getUerId(); //用户id
        map.put("userId", userId);
    }

    /**
     * onStart does nothing and a success only shows a toast, while an error or a cancel shows a
     * toast and also dismisses the sheet.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            MyToast.show(activity,APP.getContext().getString(R.string.str_sca_share_success));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            MyToast.show(activity,APP.getContext().getString(R.string.str_sca_share_error));
            cancel();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            MyToast.show(activity,APP.getContext().getString(R.string.str_sca_share_cancel));
            cancel();
        }
    };

}
