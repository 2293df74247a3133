/*
 * Shows the group's current video path from the "path" extra, lets the user preview it, and lets
 * them pick a replacement with the system content picker. The picked Uri is turned into a local
 * file path and uploaded under a "GroupVideo/" folder named after the group id. When the upload
 * succeeds, its first returned path, prefixed with Constant.IMGURL, is sent to the server as the
 * group's video. groupId and path are read from the Intent in initView and used later by the
 * listeners and the upload code.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.http.ImRequest;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.PreviewActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群介绍视频（群主和管理员）：看当前视频（"path"）、选一个新视频上传并存为群视频；
 * 保存成功以结果 302 返回，群详情据此刷新
 */
public class UpdataVideoActivity extends BaseActivity {

    /**
     * Request code that pairs the picker started in initListener with the check in
     * onActivityResult.
     */
    private static final int REQUEST_VIDEO = 1;
    private String groupId;
    private String path;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_video;
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        // May be null or empty; the label then shows the "no video" string, and the preview tap
        // does nothing.
        path = getIntent().getStringExtra("path");
        ((TextView) findViewById(R.id.tv_uv_path)).setText(TextUtils.isEmpty(path) ? APP.getContext().getString(R.string.str_uv_no_video) : path);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_uv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_uv_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no current video there is nothing to preview, so the tap is ignored.
                if (TextUtils.isEmpty(path)) return;
                Intent intent = new Intent(UpdataVideoActivity.this, PreviewActivity.class);
                intent.putExtra("url", path);
                intent.putExtra("from", "shop");
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_uv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                startActivityForResult(intent, REQUEST_VIDEO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass; a cancelled picker gives a non-OK result and may give null
        // data, and then nothing is uploaded.
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String local = PhotoUtils.getImageAbsolutePath(this, data.getData());
            // If the Uri cannot be mapped to a file path, the method stops here silently and
            // nothing is uploaded.
            if (TextUtils.isEmpty(local)) return;
            List<String> paths = new ArrayList<>();
            paths.add(local);
            final PhotoUploadUtils utils = new PhotoUploadUtils();
            utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
                @Override
                public void onSuccessCallBack() {
                    // Only the first success path is used, which matches the single file placed in
                    // paths.
                    save(Constant.IMGURL + utils.getSuccessPath().get(0));
                }
            });
            // The upload runs on its own; save is reached only through the success callback, so
            // that callback has to be set before this call.
            utils.uploadFilesVideo("GroupVideo/" + groupId, paths);
        }
    }

    private void save(final String video) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", groupId);
        param.put("userId", AccountUtils.getUerId());
        param.put("video", video);
        HttpManager.get().subscriber(ImRequest.api().updateNewGroup(ImRequest.body(param)), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    // The server's message is shown whatever the status; only status "200" sets
                    // the result and closes the screen.
                    ToastUtils.showErrorCode(root.optString("msg"));
                    if ("200".equals(root.optString("status"))) {
                        // The result code is set before finish so that it reaches the activity
                        // that started this one.
                        setResult(302);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
