/*
 * Shows a group notice passed in as the extra "content" and lets the user edit and save it when
 * their role is above 0. save trims the text, refuses an empty one, and posts id, userId and
 * content to updateNewGroup. On status "200" it sends the new text out on the EventBus and closes;
 * for any other status only the server's message is shown.
 */
package com.video.yx.im.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.im.http.ImRequest;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 群公告：成员只能看，群主和管理员（身份 1 起）可以修改并保存；保存成功后以事件 1218 把新公告交给群详情
 */
public class EditNoticeActivity extends BaseActivity {

    private EditText etNotice;
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_notice;
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        // A missing role extra reads as 0, which leaves the notice read-only with no save button.
        int role = getIntent().getIntExtra("role", 0);
        etNotice = (EditText) findViewById(R.id.et_notice);
        etNotice.setText(getIntent().getStringExtra("content"));
        // Disabling the field together with hiding the save button means ordinary members can
        // neither change the text nor submit it.
        etNotice.setEnabled(role > 0);
        findViewById(R.id.tv_notice_save).setVisibility(role > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_notice_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_notice_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimmed first, so a notice of only spaces counts as empty and is rejected before any
        // request is made.
        final String content = etNotice.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_en_input_notice));
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("id", groupId);
        param.put("userId", AccountUtils.getUerId());
        param.put("content", content);
        HttpManager.get().subscriber(ImRequest.api().updateNewGroup(ImRequest.body(param)), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    // The server message is shown whatever the status is, so a failed save still
                    // tells the user why.
                    ToastUtils.showErrorCode(root.optString("msg"));
                    if ("200".equals(root.optString("status"))) {
                        MessageEventObj event = new MessageEventObj(1218);
                        // The trimmed content rides on the event, so the receiver can show the new
                        // notice without fetching the group again.
                        event.setContext(content);
                        EventBus.getDefault().post(event);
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
