/*
 * Keeps, for each request code, the ImageView that shows a photo and the uploaded URL for it.
 * Callers bind codes first, call pick to open the gallery and forward onActivityResult here. The
 * helper uploads the picked file under an Examine/ folder named by user id and, on success, stores
 * the full URL and loads it into the view through set.
 */
package com.video.yx.help.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.video.yx.Constant;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 认证页的证件照：按请求码从相册选一张，上传后记下地址并显示在对应的 ImageView 上
 */
class ExaminePhotos {

    private final Activity activity;
    /**
     * A request code belongs to this helper only if it was bound here; onResult uses this map as
     * its membership test.
     */
    private final Map<Integer, ImageView> views = new HashMap<>();
    private final Map<Integer, String> urls = new HashMap<>();

    ExaminePhotos(Activity activity) {
        this.activity = activity;
    }

    void bind(int requestCode, ImageView view) {
        views.put(requestCode, view);
    }

    void pick(int requestCode) {
        PhotoUtils.openLocalImage(activity, requestCode);
    }

    String url(int requestCode) {
        return urls.get(requestCode);
    }

    void set(int requestCode, String url) {
        if (TextUtils.isEmpty(url)) return;
        urls.put(requestCode, url);
        // If the code was never bound, the view passed to the loader is null.
        GlideUtil.setImgUrl(activity, url, views.get(requestCode));
    }

    /** 相册返回时上传；不是这里的请求码时返回 false */
    boolean onResult(final int requestCode, int resultCode, Intent data) {
        if (!views.containsKey(requestCode)) return false;
        // A cancelled or empty pick still returns true: the code belongs here, there is just
        // nothing to upload.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return true;
        String path = PhotoUtils.getImageAbsolutePath(activity, data.getData());
        if (TextUtils.isEmpty(path)) return true;
        List<String> paths = new ArrayList<>();
        paths.add(path);
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                set(requestCode, Constant.IMGURL + utils.getSuccessPath().get(0));
            }
        });
        utils.uploadFiles("Examine/" + AccountUtils.getUerId(), paths);
        return true;
    }
}
