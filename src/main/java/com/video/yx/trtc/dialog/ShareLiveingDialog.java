/*
 * Shows a bottom sheet with three share targets for a live room. On a tap it builds a web link
 * from the room id, the owner id and the current user number, then passes it to Umeng's
 * ShareAction for the chosen platform. showDialog must run before any click, because it inflates
 * the layout and sets this object as the listener of the three rows. Share progress comes back
 * through umShareListener: a start is passed to the optional Handler, and an error or cancel shows
 * a toast and dismisses the sheet through cancel().
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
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

/**
 * 直播间分享对话框
 */

public class ShareLiveingDialog implements View.OnClickListener {

    /**
     * Created in the constructor with the bottom style; showDialog fills this instance and
     * cancel() dismisses the same one.
     */
    private Dialog shareDialog;
    private LinearLayout weChat;
    private LinearLayout circle;
    private LinearLayout weiBo;
    private Activity activity;
    /**
     * Reassigned on every WeChat click and used only for the install check in that branch.
     */
    private IWXAPI api;
    private RoomListInfo.ObjBean liveRoom;
    /**
     * Optional; while it is null, the start of a share is not reported.
     */
    private Handler mHandler;

    public ShareLiveingDialog(Activity activity, RoomListInfo.ObjBean liveRoom) {
        this.activity = activity;
        this.liveRoom = liveRoom;
        shareDialog = new Dialog(activity, R.style.BottomDialog);
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Each call inflates a new layout and replaces the content view, so the three row fields
     * always point at the latest inflated views.
     */
    public void showDialog() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_share_live, null);
        shareDialog.setContentView(inflate);

        weChat = inflate.findViewById(R.id.layout_weChat);
        circle = inflate.findViewById(R.id.layout_circle);
        weiBo = inflate.findViewById(R.id.weibo);

        weChat.setOnClickListener(this);
        circle.setOnClickListener(this);
        weiBo.setOnClickListener(this);

        // setContentView gives the inflated root its layout params; setting their width to the
        // screen width makes the sheet span the whole display.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;

        inflate.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The link, title, description and thumbnail are built the same way for every target; e.g.
        // room id 12, user number 34 and owner id 56 give a link ending in
        // liveTV.html?liveId=12&userNo=34&liveUserId=56.
        String shareUrl = Constant.baseUrlH5X+"html/liveTV.html?liveId=" + liveRoom.getId() + "&userNo=" + AccountUtils.getUserNo()+"&liveUserId="+liveRoom.getUserId();
        UMWeb web = new UMWeb(shareUrl);
        web.setDescription(liveRoom.getRoomDescribe());
        web.setTitle(liveRoom.getNickName() + APP.getContext().getString(R.string.str_view_de_zb));
        web.setThumb(new UMImage(activity, R.mipmap.logo_radio_y));
        switch (v.getId()) {
            case R.id.layout_circle:
                api = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID);
                // When WeChat is not installed, a toast is shown and the sheet is closed before
                // any ShareAction is built.
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                break;
            case R.id.layout_weChat:
                // Unlike the moments branch, this branch registers the app id with the API before
                // the install check.
                api = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID, false);
                api.registerApp(Constant.WXAPPID);
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                break;
            // This branch has no install check, so the Weibo share goes straight to ShareAction.
            case R.id.weibo:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(umShareListener).share();
                break;
        }
    }

    /**
     * Used by all three targets; onResult is empty, so a successful share leaves the sheet open.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (mHandler != null) {
                // Sends empty message 80 to the caller's handler when a share begins.
                mHandler.sendEmptyMessage(80);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            MyToast.show(activity, APP.getContext().getString(R.string.str_sca_share_error));
            cancel();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            MyToast.show(activity, APP.getContext().getString(R.string.str_sca_share_cancel));
            cancel();
        }
    };

    /**
     * Also called from onError and onCancel of the share listener.
     */
    public void cancel() {
        shareDialog.dismiss();
    }
}
