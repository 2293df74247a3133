/*
 * Runs a three-step publish in the background. start stores the post details and requests an
 * upload credential. loadData uses the credential to build a VOD upload client that sends the
 * video file, and on upload success the callback reads the cover size and submits the video
 * record, whose reply arrives in success. When the credential expires mid-upload, the same
 * credential request runs again, and loadData tells the two cases apart by whether uploader
 * already exists. Each failure shows the same toast, and a successful publish posts
 * VideoDraftEventObj(true) on EventBus.
 */
package com.video.yx.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.video.bean.AliLicence;
import com.video.yx.video.bean.VideoDraftEventObj;
import com.video.yx.video.impl.STSPresentImpl;
import com.video.yx.video.impl.UpLoadVideoPresentImpl;
import com.video.yx.video.present.STSView;
import com.video.yx.video.present.UpLoadVideoView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布页关闭后在后台上传视频：先取上传凭证，再把视频传到点播，成功后提交视频信息（发布）。
 * 发布成功后通知草稿/作品列表刷新。
 */
public class BackGroundUploadVideoService implements STSView, UpLoadVideoView {

    /**
     * The fields below hold the post details from start plus the credential values that the later
     * callbacks read.
     */
    private Context context;
    private String videoPath;
    private String describe;
    private String iconVideoUrl;
    private String longitude;
    private String latitude;
    private String imgPath;
    private String videoId;
    private String videoTitle;
    private String uploadAuth;
    private String uploadAddress;
    /**
     * Never cleared, so once it is set, every later credential that reaches this instance goes to
     * resumeWithAuth instead of starting a new upload.
     */
    private VODUploadClientImpl uploader;

    public void start(Activity activity, String videoPath, String describe, String iconVideoUrl,
                      String longitude, String latitude, String imgPath, List<String> imgPathList) {
        // Keeps the application context rather than the activity, so toasts and the uploader do
        // not depend on the activity after it closes.
        this.context = activity.getApplicationContext();
        this.videoPath = videoPath;
        this.describe = describe;
        this.iconVideoUrl = iconVideoUrl;
        this.longitude = longitude;
        this.latitude = latitude;
        this.imgPath = imgPath;
        // Step one: its answer comes back through loadData or onError.
        new STSPresentImpl(this).loadData(RequestUtil.getRequestData());
    }

    /** 上传凭证 */
    @Override
    public void loadData(AliLicence aliLicence) {
        // The status is compared as the string "200". A missing obj also counts as failure, and no
        // upload starts.
        if (!"200".equals(aliLicence.getStatus()) || aliLicence.getObj() == null) {
            MyToast.show(context, APP.getContext().getString(R.string.str_raa_issue_fail));
            return;
        }
        // A non-null uploader means this credential answers onUploadTokenExpired, not the first
        // request.
        if (uploader != null) {
            // 上传中凭证过期后重新取到的凭证：用它续传正在上传的视频
            uploadAuth = aliLicence.getObj().getUploadAuth();
            uploader.resumeWithAuth(uploadAuth);
            return;
        }
        videoId = aliLicence.getObj().getVideoId();
        videoTitle = aliLicence.getObj().getTitle();
        uploadAuth = aliLicence.getObj().getUploadAuth();
        uploadAddress = aliLicence.getObj().getUploadAddress();
        uploader = new VODUploadClientImpl(context);
        // The callback must be registered before addFile and start so that every upload event
        // reaches it.
        uploader.init(callback);
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(videoTitle);
        vodInfo.setDesc(describe);
        vodInfo.setIsProcess(true);
        vodInfo.setCateId(1);
        vodInfo.setCoverUrl(iconVideoUrl);
        vodInfo.setPriority(7);
        // Uploads in parts of 1048576 bytes, which is 1 MiB.
        uploader.setPartSize(1048576L);
        uploader.addFile(videoPath, vodInfo);
        uploader.start();
    }

    @Override
    public void onError(String msg) {
        MyToast.show(context, APP.getContext().getString(R.string.str_raa_issue_fail));
    }

    /**
     * Upload events from the VOD client. Only success, failure, token expiry and start do any
     * work.
     */
    private final VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            int width = 0;
            int height = 0;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Only the bounds are decoded, so no bitmap is allocated. A failed decode leaves -1,
            // which is clamped to 0, and a null imgPath sends 0 x 0.
            if (imgPath != null) {
                BitmapFactory.decodeFile(imgPath, options);
                width = Math.max(options.outWidth, 0);
                height = Math.max(options.outHeight, 0);
            }
            Map<String, Object> params = new HashMap<>();
            params.put("videoTitle", videoTitle);
            params.put("videoId", videoId);
            // A null description becomes an empty string before switchSymbol processes it.
            params.put("videoDescribe", StringUtils.switchSymbol(describe == null ? "" : describe));
            params.put("uploadWay", 0);
            params.put("userId", AccountUtils.getUerId());
            params.put("iconVideoUrl", iconVideoUrl);
            params.put("classifyId", 0);
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.put("videoWidth", width);
            params.put("videoHeight", height);
            // The cover's size is sent both as the video size and as the icon size.
            params.put("iconWidth", width);
            params.put("iconHeight", height);
            // Step three: the reply arrives in success, error or complete.
            new UpLoadVideoPresentImpl(BackGroundUploadVideoService.this).loadData(RequestUtil.getRequestData(params));
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            Log.e("BackGroundUpload", code + " " + message);
            MyToast.show(context, APP.getContext().getString(R.string.str_raa_issue_fail));
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
        }

        @Override
        public void onUploadTokenExpired() {
            // Requests a fresh credential. The reply reaches the resume branch of loadData,
            // because uploader is already set.
            new STSPresentImpl(BackGroundUploadVideoService.this).loadData(RequestUtil.getRequestData());
        }

        @Override
        public void onUploadRetry(String code, String message) {
        }

        @Override
        public void onUploadRetryResume() {
        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            // Hands the stored auth and address to each file as its upload starts.
            uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
        }
    };

    /** 视频信息提交的结果 */
    @Override
    public void success(String result) {
        try {
            // Unparsable JSON or a missing status lands in the catch block and shows the failure
            // toast.
            if ("200".equals(new JSONObject(result).getString("status"))) {
                MyToast.show(context, APP.getContext().getString(R.string.l_chuanchenggong));
                EventBus.getDefault().post(new VideoDraftEventObj(true));
            } else {
                MyToast.show(context, APP.getContext().getString(R.string.str_raa_issue_fail));
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.show(context, APP.getContext().getString(R.string.str_raa_issue_fail));
        }
    }

    @Override
    public void error(String msg) {
        MyToast.show(context, APP.getContext().getString(R.string.str_raa_issue_fail));
    }

    @Override
    public void complete() {
    }
}
