/*
 * Shows the same bottom share sheet for a running live room and shares a link to that room's live
 * page to WeChat chat, Moments or Weibo through Umeng. The share card is rebuilt on every click
 * from the room object given to the constructor and the current user number. An optional Handler
 * set through setHandler receives message 80 when a share starts. The sheet stays open after a
 * share is handed off. It closes only on an outside tap, when WeChat is missing, or when the share
 * errors or is cancelled.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.ToastUtils;

public class ShareLiveingDialog    implements View.OnClickListener {

    private Activity activity;
    private Dialog shareDialog;
    private LinearLayout weChat;
    private LinearLayout circle;
    private LinearLayout weiBo;
    /**
     * Must be non-null by the time of a click, because its live id, user id, description and
     * nickname fill the share card.
     */
    private LiveRoom.ObjBean liveRoom;
    /**
     * Optional; stays null unless setHandler is called, and then start events are simply not
     * forwarded.
     */
    private Handler mHandler;

    public ShareLiveingDialog(Activity mActivity, LiveRoom.ObjBean liveroom){
        activity = mActivity;
        liveRoom = liveroom;
        shareDialog = new Dialog(activity,R.style.BottomDialog);
    }

    /**
     * Can be called at any time before a share starts, and passing null turns the start message
     * off.
     */
    public void setHandler(Handler handler ) {

        mHandler = handler;
    }

    public void showDialog(){

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_live,null);
        shareDialog.setContentView(view);
        weChat = (LinearLayout) view.findViewById(R.id.layout_weChat);
        circle = (LinearLayout) view.findViewById(R.id.layout_circle);
        weiBo = (LinearLayout) view.findViewById(R.id.weibo);
        weChat.setOnClickListener(this);
        circle.setOnClickListener(this);
        weiBo.setOnClickListener(this);
        //获取控件宽度
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        Window window= shareDialog.getWindow();
        //设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }
    private IWXAPI api;
    @Override
    public void onClick(View v) {

        // For live id "5", user number "u1" and room owner id "9", the result is baseUrlH5X +
        // "html/liveTV.html?liveId=5&userNo=u1&liveUserId=9".
        String shareUrl = Constant.baseUrlH5X+"html/liveTV.html?liveId="+ liveRoom.getLiveId()+"&userNo="+ AccountUtils.getUserNo()+"&liveUserId="+ liveRoom.getUserId();
        UMWeb web = new UMWeb(shareUrl);
        web.setDescription(liveRoom.getRoomDescribe());
        // The title is the host's nickname followed by a localized suffix string.
        web.setTitle(liveRoom.getNickName()+APP.getContext().getString(R.string.str_view_de_zb));
        web.setThumb(new UMImage(activity, R.mipmap.logo_radio_y));

        switch (v.getId()){
            case R.id.layout_weChat:
                // Only this path registers the app id after creating the API; the Moments path
                // below uses the two-argument factory.
                api = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID, false);
                api.registerApp(Constant.WXAPPID);
                // When the client is missing, a toast is shown and the sheet closes before any
                // share begins.
                if(!api.isWXAppInstalled()){
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                // The dialog is not dismissed after this share call, so it stays visible while the
                // share runs.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener).share();
                break;
            case R.id.layout_circle:
               api = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID);
                if(!api.isWXAppInstalled()){
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web).setCallback(umShareListener).share();
                break;
            case R.id.weibo:
                // The Weibo share gets no client install check.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web).setCallback(umShareListener).share();
                break;
        }
    }
    public void cancel(){
        shareDialog.dismiss();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Sends message code 80 only when a handler was set, so a start event is dropped when
            // none was given.
            if(mHandler != null) {
                mHandler.sendEmptyMessage(80);
            }
        }

        // A successful share shows no toast and leaves the dialog open.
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

}
