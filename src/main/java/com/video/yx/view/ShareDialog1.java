/*
 * Shows a bottom-sheet dialog of share, collect, copy-link, report, save and co-shoot actions for
 * one HotVideo item, and acts as the view for three presenters. The constructor immediately
 * requests the video's details for the current user, and videoInfo later sets the collect icon,
 * label and isCollect from the reply. onClick builds a share link from the video id and user id
 * and routes each button. collect and cancelCollect send requests whose replies arrive in loadData
 * and cancel; these flip isCollect so the next tap does the opposite. getCoin posts a separate
 * score request and reports failures through error.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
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

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.activity.NohaveActivity;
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
import com.video.yx.video.bean.HotVideo;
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

public class ShareDialog1 implements View.OnClickListener, CollectView, ShareView, VideoInfoView
{
    /**
     * Bound in showDialog, then rewritten by videoInfo, loadData and cancel so the collect button
     * shows the current state.
     */
    TextView tvCollect;
    ImageView imgCollect;

    private CallBack callBack;
    private xiazaiback xiazai;
    private hepaiback hepai;
    private Dialog shareDialog;
    private Activity activity;
    private HotVideo.DataBean videoInfoBean;
    private CollectPresentImpl collectPresent;
    private VideoInfoPresentImpl videoInfoPresent;
    private SharePresentImpl present;
    private Map<String, Object> map;
    private Map<String, Object> videoInfoMap;
    private String shareUrl;
    /**
     * Whether the current user has collected this video. videoInfo sets it from the server,
     * successful collect and cancel replies flip it, and onClick reads it to choose which request
     * to send.
     */
    private boolean isCollect = false;
    private SuccessCallBack successCallBack;
    private Intent intent;
    /**
     * Read only by showDialog: a non-empty value hides the save and co-shoot buttons.
     */
    private String isfrom;

    /**
     * The video-info request goes out here, before showDialog, so its reply may arrive before or
     * after the views exist. data1 must be non-null because its id is read at once.
     */
    public ShareDialog1(Activity mActivity, String s, HotVideo.DataBean data1)
    {
        activity = mActivity;
        videoInfoBean = data1;
        shareDialog = new Dialog(mActivity, R.style.BottomDialog);
        collectPresent = new CollectPresentImpl(this);
        videoInfoPresent = new VideoInfoPresentImpl(this);
        present = new SharePresentImpl(this);
        map = new HashMap<>();
        videoInfoMap = new HashMap<>();
        videoInfoMap.put("userId", AccountUtils.getUerId());
        videoInfoMap.put("videoId", data1.getId());
        videoInfoPresent.videoInfo(RequestUtil.getRequestData(videoInfoMap));
        shareUrl = s;
    }


    public void setCallBack(CallBack callBack)
    {
        this.callBack = callBack;
    }

    public void setxiazai(xiazaiback xiazai)
    {
        this.xiazai = xiazai;
    }

    public void sethepai(hepaiback hepai)
    {
        this.hepai = hepai;
    }

    public void setSuccessCallBack(SuccessCallBack successCallBack)
    {
        this.successCallBack = successCallBack;
    }

    /**
     * The layout is inflated with a null root, so it has no LayoutParams until setContentView
     * attaches it to the dialog. That is why the width is read and set afterwards, stretching the
     * sheet to the full screen width before it is shown at the bottom.
     */
    public void showDialog()
    {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        LinearLayout circle = (LinearLayout) v.findViewById(R.id.layout_circle);
        LinearLayout weChat = (LinearLayout) v.findViewById(R.id.layout_weChat);
        LinearLayout toCopy = (LinearLayout) v.findViewById(R.id.layout_copy);
        LinearLayout toReport = (LinearLayout) v.findViewById(R.id.layout_report);
        LinearLayout toCollect = (LinearLayout) v.findViewById(R.id.layout_collect);
        LinearLayout toWeibo = (LinearLayout) v.findViewById(R.id.weibo);
        LinearLayout tobaocun = (LinearLayout) v.findViewById(R.id.layout_baocun);
        LinearLayout tohepai = (LinearLayout) v.findViewById(R.id.layout_hepai);
        // INVISIBLE rather than GONE keeps the hidden buttons' space, so the other buttons keep
        // their positions. Invisible views receive no clicks, even though listeners are attached
        // below.
        if (!TextUtils.isEmpty(isfrom))
        {
            tobaocun.setVisibility(View.INVISIBLE);
            tohepai.setVisibility(View.INVISIBLE);
        }
        tvCollect = (TextView) v.findViewById(R.id.tv_collect);
        imgCollect = (ImageView) v.findViewById(R.id.img_collect);
        tv_cancel.setOnClickListener(this);
        weChat.setOnClickListener(this);
        circle.setOnClickListener(this);
        toCopy.setOnClickListener(this);
        toReport.setOnClickListener(this);
        toCollect.setOnClickListener(this);
        toWeibo.setOnClickListener(this);
        tobaocun.setOnClickListener(this);
        tohepai.setOnClickListener(this);
        ButterKnife.bind(ShareDialog1.this, v);
        shareDialog.setContentView(v);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        v.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    /**
     * Closes the dialog as soon as a share starts. On error or cancel it also sets Content.ISshou
     * to true and shows a toast.
     */
    UMShareListener umShareListener = new UMShareListener()
    {
        @Override
        public void onStart(SHARE_MEDIA platform)
        {
            shareDialog.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media)
        {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            Content.ISshou = true;
            MyToast.show(activity, APP.getContext().getString(R.string.str_sca_share_error));
            shareDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform)
        {
            Content.ISshou = true;
            MyToast.show(activity, APP.getContext().getString(R.string.str_sca_share_cancel));
            shareDialog.dismiss();
        }
    };

    /**
     * The share link is built on every click, whatever the button. For example, with video id 42
     * and user id 7 it is baseUrlH5X + "html/videoSharing.html?videoId=42&userId=7". The copy
     * action puts this link on the clipboard.
     */
    @Override
    public void onClick(View v)
    {
        String url = Constant.baseUrlH5X + "html/videoSharing.html?" +
                "videoId=" + videoInfoBean.getId() + "&userId=" + AccountUtils.getUerId();
        UMWeb web = new UMWeb(url);
        String decrption = videoInfoBean.getVideoDescribe();
        decrption = StringUtils.removeText(decrption);
        web.setDescription(decrption);
        web.setTitle("阅享");
        web.setThumb(new UMImage(activity, R.mipmap.logo_radio_y));
        switch (v.getId())
        {
            case R.id.tv_cancel:
                shareDialog.dismiss();
                break;
            // An empty user id means no one is logged in, so the login prompt is shown instead.
            // isCollect decides whether to collect or uncollect.
            case R.id.layout_collect:
                if (!AccountUtils.getUerId().equals(""))
                {
                    intent = new Intent();
                    if (!isCollect)
                    {
                        collect(); //收藏
                    } else
                    {
                        cancelCollect(); //取消收藏
                    }
                } else
                {
                    LoginUtils.showLogin(activity);
                }
                shareDialog.dismiss();
                break;
            case R.id.layout_circle:
                // A local declared in a switch case stays in scope for the rest of the switch
                // block. So the WeChat case below assigns this local, and the report case must
                // write this.intent to reach the field.
                Intent intent = new Intent(activity, NohaveActivity.class);
                activity.startActivity(intent);
                shareDialog.dismiss();
                break;
            case R.id.layout_weChat:
                intent = new Intent(activity, NohaveActivity.class);
                activity.startActivity(intent);
                shareDialog.dismiss();
                break;
            case R.id.layout_copy:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
                cm.setText(url);
                MyToast.show(activity,APP.getContext().getString(R.string.str_afs_copy_success));
                shareDialog.dismiss();
                break;
            // Reporting also requires login. ReportActivity receives the video id under its
            // VIDEOID key.
            case R.id.layout_report:
                if (!AccountUtils.getUerId().equals(""))
                {
                    this.intent = new Intent();
                    this.intent.setClass(activity, ReportActivity.class);
                    this.intent.putExtra(ReportActivity.VIDEOID, videoInfoBean.getId());
                    activity.startActivity(this.intent);
                } else
                {
                    LoginUtils.showLogin(activity);
                }
                shareDialog.dismiss();
                break;
            // Opens HotPowerActivity with type 0 and the video's id, owner, cover, description and
            // author nickname as extras.
            case R.id.weibo:
                Intent intent1 = new Intent(activity, HotPowerActivity.class);
                intent1.putExtra("type", 0);
                intent1.putExtra("pushDataId", videoInfoBean.getId());
                intent1.putExtra("receiverUserId", videoInfoBean.getUserId());
                intent1.putExtra("cover", videoInfoBean.getIconVideoUrl());
                intent1.putExtra("titleName", videoInfoBean.getVideoDescribe());
                intent1.putExtra("author", videoInfoBean.getNickName());
                activity.startActivity(intent1);
                shareDialog.dismiss();
                break;
            // Save and co-shoot call hooks supplied by the host through setxiazai and sethepai.
            // These hooks must be set before the buttons can be tapped, or the call throws
            // NullPointerException.
            case R.id.layout_baocun:
                xiazai.xiazai();
                shareDialog.dismiss();
                break;
            case R.id.layout_hepai:
                hepai.hepai();
                shareDialog.dismiss();
                break;

        }
    }

    /**
     * Sends the user id, video id and resType 1. The reply is handled in cancel(). The dialog
     * closes now, without waiting for the reply.
     */
    private void cancelCollect()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("resId", videoInfoBean.getId());
        map.put("resType", 1);
        collectPresent.cancle(RequestUtil.getRequestData(map), activity);
        shareDialog.dismiss();
    }

    /**
     * Sends the same payload as cancelCollect. The reply is handled in loadData.
     */
    private void collect()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("resId", videoInfoBean.getId());
        map.put("resType", 1);
        collectPresent.collect(RequestUtil.getRequestData(map), activity);
        shareDialog.dismiss();
    }

    /**
     * Handles the collect reply. Only a "state" of "200" updates the button and isCollect. Any
     * other state changes nothing. A missing key or malformed JSON throws JSONException, which is
     * caught and printed.
     */
    @Override
    public void loadData(String msg)
    {
        shareDialog.dismiss();
        try
        {
            JSONObject obj = new JSONObject(msg);
            String status = obj.getString("state");
            if (status.equals("200"))
            {
                tvCollect.setText(APP.getContext().getString(R.string.iscollect));
                imgCollect.setImageResource(R.mipmap.collect_cancle);
                isCollect = true;
                ToastUtils.showShort(APP.getContext().getString(R.string.collectsucc));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Handles the uncollect reply, mirroring loadData. Only state "200" resets the button and sets
     * isCollect to false.
     */
    @Override
    public void cancel(String msg)
    {
        shareDialog.dismiss();
        try
        {
            JSONObject obj = new JSONObject(msg);
            String status = obj.getString("state");
            if (status.equals("200"))
            {
                imgCollect.setImageResource(R.mipmap.collect);
                tvCollect.setText(APP.getContext().getString(R.string.str_ada_collect));
                isCollect = false;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_ada_cancel_collect));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(String msg)
    {

    }

    /**
     * Presenter errors are shown to the user as a toast with the raw message.
     */
    @Override
    public void onError(String msg)
    {
        MyToast.show(activity, msg);
    }

    @Override
    public void sucsess(StatusBean bean)
    {
        Log.i("share result", bean.toString());
        shareDialog.dismiss();
    }

    @Override
    public void error(String msg)
    {
        MyToast.show(activity, msg);
    }

    /**
     * With status "200", isCollection 0 means not collected and any other value means collected.
     * Any exception is caught and printed. This includes touching views that showDialog has not
     * yet bound, which happens before isCollect is assigned and so leaves it unchanged.
     */
    @Override
    public void videoInfo(Video v)
    {
        try
        {
            switch (v.getStatus())
            {
                case "200":
                    if (v.getObj().getIsCollection() == 0)//未收藏
                    {
                        imgCollect.setImageResource(R.mipmap.collect);
                        tvCollect.setText(APP.getContext().getString(R.string.str_ada_collect));
                        isCollect = false;
                    } else
                    {
                        tvCollect.setText(APP.getContext().getString(R.string.iscollect));
                        imgCollect.setImageResource(R.mipmap.collect_cancle);
                        isCollect = true;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public interface CallBack
    {
        void click();
    }

    public interface SuccessCallBack
    {
        void success_share();
    }

    /**
     * Hooks the host implements for the save and co-shoot buttons.
     */
    public interface xiazaiback
    {
        void xiazai();
    }

    public interface hepaiback
    {
        void hepai();
    }

    /**
     * Posts a JSON body containing the user id and scoreCode "1007", with the progress indicator
     * tied to the activity. A failure is logged and shown as a toast through error().
     */
    public void getCoin()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("scoreCode", "1007");
        Map<String, Object> requestMap = RequestUtil.getRequestData(map, -1);
        String route = GsonUtil.mapToJson(requestMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getCoin(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(activity)
        {
            @Override
            public void onSuccess(StatusBean model)
            {
                String code = model.getStatus();
                if ("200".equals(code))
                {

                }
            }

            @Override
            public void onFailure(int errorCode, String message)
            {
                Log.i("fail", message);
                ShareDialog1.this.error(message);
            }
        });
    }
}
