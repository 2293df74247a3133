/*
 * Shows a bottom dialog with three share targets for a live or replay item and shares a link
 * through the Umeng ShareAction API. onClick builds the link and card from the VideoInfoBean. A
 * non-empty video id gives a teachLiveId link with a fixed title; otherwise it gives a hostId link
 * titled after the host's nickname. The two WeChat targets first check that WeChat is installed
 * and stop with a toast if it is not.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.video.yx.util.AccountUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.bean.VideoInfoBean;

public class ShareHuiKanDialog implements View.OnClickListener{
    private Dialog shareDialog;
    private Activity activity;
    private LinearLayout weChat;
    private LinearLayout circle;
    private LinearLayout weiBo;
    private String shareUrl;
    private VideoInfoBean videoInfoBean;
    private IWXAPI api;

    /**
     * Only stores the arguments and creates the dialog; nothing is shown until showDialog is
     * called.
     */
    public ShareHuiKanDialog(Activity mActivity, String shareUrl, VideoInfoBean data) {
        this.activity = mActivity;
        this.shareUrl = shareUrl;
        videoInfoBean = data;
        shareDialog = new Dialog(mActivity, R.style.BottomDialog);
    }
    /**
     * The root is inflated without a parent, so its LayoutParams exist only after setContentView.
     * The width is set to the screen width after that call.
     */
    public void showDialog() {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_share_live, null);
        shareDialog.setContentView(v);
        weChat = (LinearLayout) v.findViewById(R.id.layout_weChat);
        circle = (LinearLayout) v.findViewById(R.id.layout_circle);
        weiBo = (LinearLayout) v.findViewById(R.id.weibo);


        weChat.setOnClickListener(this);
        circle.setOnClickListener(this);
        weiBo.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        v.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    @Override
    public void onClick(View v) {
        // For example, with shareUrl "S", id 5 and userNo 9, a non-empty video id gives
        // "S?teachLiveId=5&userNo=9". The link uses getId, not the video id it tests.
        String url ="";
        if(!TextUtils.isEmpty(videoInfoBean.getVideoId())){
            url= shareUrl+"?teachLiveId="+videoInfoBean.getId() + "&userNo=" + AccountUtils.getUserNo();
        }else{
            url= shareUrl+"?hostId="+videoInfoBean.getUserId() + "&userNo=" + AccountUtils.getUserNo();
        }
        UMWeb web = new UMWeb(url);
        if(!TextUtils.isEmpty(videoInfoBean.getVideoId())){
            web.setTitle("阅享");
        }else{
            web.setTitle(videoInfoBean.getNickName()+"的直播");
        }
        web.setDescription(videoInfoBean.getVideoDescribe());
        web.setThumb(new UMImage(activity, R.mipmap.logo_radio_y));
        switch (v.getId()) {
            case R.id.layout_circle:
                // The Moments target creates the WeChat API without registering the app, while the
                // chat target below passes checkSignature false and registers before checking.
                api = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID);
                if(!api.isWXAppInstalled()){
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                // onStart and onResult do nothing, so after a successful share the dialog stays
                // open until the user or the host calls cancel().
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web).setCallback(umShareListener).share();
                break;
            case R.id.layout_weChat:
                api = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID,false);
                api.registerApp(Constant.WXAPPID);
                if(!api.isWXAppInstalled()){
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web).setCallback(umShareListener)
                        .share();
                break;
            // Weibo sharing runs without any install check.
            case R.id.weibo:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web).setCallback(umShareListener).share();
                break;
        }
    }
    private UMShareListener umShareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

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
    /**
     * Also called by the listener after a share error or cancel.
     */
    public void cancel(){
        shareDialog.dismiss();
    }
}
