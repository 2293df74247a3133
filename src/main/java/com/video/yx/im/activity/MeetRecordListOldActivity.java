/*
 * Shows one text meeting record. It fetches the group's file list filtered by type 3 and picks the
 * entry whose id matches the "fileId" extra. The title and content views are filled from that
 * entry inside the request callback, and nothing else is kept.
 */
package com.video.yx.im.activity;

import android.view.View;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.http.ImRequest;
import com.video.yx.im.mode.FilelistInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议记录（存为文字的）：按 "fileId" 在群 "groupId" 的会议记录里找到这一条，显示标题和内容
 */
public class MeetRecordListOldActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_record_old;
    }

    @Override
    protected void initView() {
        final String fileId = getIntent().getStringExtra("fileId");
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", getIntent().getStringExtra("groupId"));
        param.put("userId", AccountUtils.getUerId());
        // Type 3 narrows the server list to this kind of record, and the single entry is then
        // found on the client by id.
        param.put("type", 3);
        HttpManager.get().subscriber(ImRequest.api().groupFileList(ImRequest.body(param)), new SimpleObserver<FilelistInfo>() {
            @Override
            public void onSuccess(FilelistInfo result) {
                // A non-200 status returns silently, leaving both views empty with no message.
                if (!"200".equals(result.getStatus())) return;
                for (FilelistInfo.ObjBean f : result.getObj()) {
                    // The loop has no break, so when several entries share the id, the last one's
                    // text stays on screen. With no match, both views stay empty.
                    if (f.getId().equals(fileId)) {
                        ((TextView) findViewById(R.id.tv_meet_title)).setText(f.getFileTitle());
                        ((TextView) findViewById(R.id.tv_meet_content)).setText(f.getFileContent());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_meet_old_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
