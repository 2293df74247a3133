/*
 * Shows a bottom share sheet for any link. The caller supplies a title, description, URL and image
 * reference. A tap shares a web card built from them to WeChat chat, Moments or Weibo through
 * Umeng, or copies the URL to the clipboard. It uses the same layout as the live dialogs but also
 * shows the copy and cancel buttons. Each of the five buttons closes the sheet after acting, and
 * share results are reported as toasts by the listener.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.video.yx.util.MyToast;
import com.video.yx.util.ToastUtils;

public class ShareProductDialog implements View.OnClickListener {

    private Activity activity;
    private Dialog shareDialog;
    private LinearLayout weChat;
    private LinearLayout circle;
    private LinearLayout weiBo;
    private String title;
    private String desc;
    private String url;
    private String img;
    private LinearLayout copy;
    private IWXAPI api;

    /**
     * All four strings are stored as given and read on every click, so they must be set before
     * showDialog is used.
     */
    public ShareProductDialog(Activity mActivity, String title, String desc, String url, String img) {
        activity = mActivity;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.img = img;
        shareDialog = new Dialog(activity, R.style.BottomDialog);
    }

    public void showDialog() {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_live, null);
        shareDialog.setContentView(view);
        weChat = (LinearLayout) view.findViewById(R.id.layout_weChat);
        circle = (LinearLayout) view.findViewById(R.id.layout_circle);
        weiBo = (LinearLayout) view.findViewById(R.id.weibo);
        // The copy row and the cancel text are made visible here, so this sheet shows five
        // actions.
        copy = view.findViewById(R.id.copy);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        weChat.setOnClickListener(this);
        circle.setOnClickListener(this);
        copy.setOnClickListener(this);
        copy.setVisibility(View.VISIBLE);
        weiBo.setOnClickListener(this);
        cancel.setOnClickListener(this);
        cancel.setVisibility(View.VISIBLE);

        //获取控件宽度
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Sets the sheet to the full display width; this must come after setContentView, which
        // gives the inflated view its layout params.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        Window window = shareDialog.getWindow();
        //设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The card is rebuilt on every tap, including the cancel and copy taps that never share
        // it.
        UMWeb web = new UMWeb(url);
        web.setDescription(desc);
        web.setTitle(title);
        // img is handed to UMImage as a String, unlike the resource-id thumbnails used by the live
        // dialogs.
        web.setThumb(new UMImage(activity, img));

        switch (v.getId()) {
            case R.id.layout_weChat:
                // The chat path creates the API with its check flag false and registers the app id
                // before the install check.
                api = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID, false);
                api.registerApp(Constant.WXAPPID);
                // When the client is missing, a toast is shown and the sheet closes without
                // sharing.
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener).share();
                // The sheet is dismissed right after handing off the share, so results arrive only
                // as toasts.
                shareDialog.dismiss();
                break;
            case R.id.layout_circle:
                api = WXAPIFactory.createWXAPI(activity, Constant.WXAPPID);
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
                    shareDialog.dismiss();
                    return;
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web).setCallback(umShareListener).share();
                shareDialog.dismiss();
                break;
            case R.id.weibo:

                // No client install check is made before the Weibo share.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web).setCallback(umShareListener).share();
                shareDialog.dismiss();
                break;
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.copy:
                // Inside this case, the local ClipboardManager named copy hides the copy field.
                ClipboardManager copy = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the raw URL as plain text, not the title or description.
                copy.setPrimaryClip(ClipData.newPlainText("Label", url));
                ToastUtils.showShort(APP.getContext().getString(R.string.str_afs_copy_success));
                shareDialog.dismiss();
                break;
        }
    }

    public void cancel() {
        shareDialog.dismiss();
    }

    /**
     * onStart does nothing and a success only shows a toast, while an error or a cancel shows a
     * toast and also calls cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            MyToast.show(activity, APP.getContext().getString(R.string.str_sca_share_success));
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

}
