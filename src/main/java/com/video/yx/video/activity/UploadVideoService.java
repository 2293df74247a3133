/*
 * Runs a background service that uploads a recorded video through the VOD upload client and then
 * reports the video's metadata to the app's server. onCreate builds the uploader and registers the
 * callback. onStart copies the upload credentials, location, title, description and file paths
 * from the start intent into fields. upLoadVideo reads the cover image size, queues the video with
 * a VodInfo built from those fields and starts the transfer. The callback attaches the credentials
 * when a file starts, renews them when the token expires, and on success sends a request built
 * from the same fields; success() parses the server's reply to toast the outcome.
 */
package com.video.yx.video.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.tencent.liteav.demo.common.utils.FileUtils;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.video.present.UpLoadVideoView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadVideoService extends Service implements UpLoadVideoView {

    private String latitude;
    private String longitude;
    private VODUploadClientImpl uploader;
    /**
     * Upload address and auth from the start intent, attached to each file in onUploadStarted; the
     * auth is also reused when the token expires.
     */
    String uploadAddress;
    String uploadAuth;
    private String videoPath;
    String content;
    String videoTitle;
    private String imgPath;
    String way;
    /**
     * Pixel size of the cover image, measured in upLoadVideo and sent as both the video size and
     * the icon size.
     */
    private int width;
    private int height;
    String videoTypeId;
    String videoId;

    @Override
    public void onCreate() {
        super.onCreate();
        // The client is created and bound to the callback once per service instance, so later
        // uploads reuse it.
        uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(callback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Android may deliver a null intent when it restarts a service; returning early leaves the
        // previously stored fields unchanged.
        if (intent == null) {
            return;
        }
        // Each extra overwrites its field, so a later start replaces the earlier values, and a
        // missing extra becomes null.
        longitude = intent.getStringExtra("longitude");
        latitude = intent.getStringExtra("latitude");
        uploadAddress = intent.getStringExtra("uploadAddress");
        uploadAuth = intent.getStringExtra("uploadAuth");
        videoId=intent.getStringExtra("videoId");
        videoTitle=intent.getStringExtra("videoTitle");
        way=intent.getStringExtra("way");
        content=intent.getStringExtra("content");
        videoTypeId=intent.getStringExtra("videoTypeId");
        videoPath=intent.getStringExtra("videoPath");
        imgPath=intent.getStringExtra("imgPath");

    }

    public void upLoadVideo() {
        // The cover's dimensions are read before the upload starts, so they are set by the time
        // onUploadSucceed builds its request.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        height = bitmap.getHeight();
        width = bitmap.getWidth();
        // The file is sent in parts of 1048576 bytes (1 MiB), so a 5 MiB video goes up in five
        // parts.
        uploader.setPartSize(1048576);
        // The file is queued with its metadata only; the credentials are attached per file in
        // onUploadStarted.
        uploader.addFile(videoPath, getVodInfo());
        uploader.start();
    }

    /**
     * Metadata stored with the video: title and description from the intent, processing on,
     * category 1, priority 7, and the local image path as the cover URL, which onUploadSucceed
     * reads back from the upload info.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(videoTitle);
        vodInfo.setDesc(content);
        vodInfo.setIsProcess(true);
        vodInfo.setCateId(1);
        vodInfo.setCoverUrl(imgPath);
        vodInfo.setPriority(7);
        return vodInfo;
    }



    /**
     * A status string of "200" toasts success and deletes the local video file; any other status,
     * or a reply that is not JSON with a status field, toasts failure.
     */
    @Override
    public void success(String obj) {
        try {
            JSONObject object = new JSONObject(obj);
            String status = object.getString("status");
            if (status.equals("200")) {
                MyToast.show(this, APP.getContext().getString(R.string.l_chuanchenggong));
                FileUtils.deleteFile(videoPath);
            } else {
                MyToast.show(this, APP.getContext().getString(R.string.str_raa_issue_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MyToast.show(this, APP.getContext().getString(R.string.str_raa_issue_fail));
        }
    }

    @Override
    public void error(String error) {

    }

    @Override
    public void complete() {

    }

    VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            // Keys are the server's field names; the cover's width and height are sent for both
            // the video and the icon size fields.
            Map<String,Object> map=new HashMap<>();
            map.put("videoTitle",videoTitle);
            map.put("videoId",videoId);
            map.put("videoDescribe",content);
            map.put("uploadWay",way);
            map.put("userId", AccountUtils.getUerId());
            map.put("iconVideoUrl",info.getVodInfo().getCoverUrl());
            map.put("classifyId",videoTypeId);
            map.put("longitude",longitude);
            map.put("latitude",latitude);
            map.put("videoWidth",width);
            map.put("videoHeight",height);
            map.put("iconWidth",width);
            map.put("iconHeight",height);
            RequestUtil.getRequestData(map);
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            // Logs the percent done: 3 MB of 12 MB gives 3*100/12 = 25; multiplying before
            // dividing keeps integer division from rounding every value below 100 down to 0.
            Log.e("xx",""+(uploadedSize*100)/totalSize);
        }

        @Override
        public void onUploadTokenExpired() {
            // Resumes with the same auth string received at start.
            uploader.resumeWithAuth(uploadAuth);
        }

        @Override
        public void onUploadRetry(String code, String message) {

        }

        @Override
        public void onUploadRetryResume() {

        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            // Credentials are attached as each file starts, which is why addFile in upLoadVideo
            // passes none.
            uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
        }
    };
}
