/*
 * Lists one kind of group file, chosen by the "type" extra (default 4), through a FolderAdapter
 * that shares the files list. load fetches the list for that type and refreshes the adapter;
 * uploading and deleting both end by calling load again. The upload button appears only when role
 * is above zero and type is 4, and it opens TuwenUpdataActivity, whose result code 301 triggers a
 * reload. A long press, when role is above zero, asks to delete that file.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.uikit.dialog.SureDialog;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.adapter.FolderAdapter;
import com.video.yx.im.http.ImRequest;
import com.video.yx.im.mode.FilelistInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群文件：type 2 语音存档，3 会议记录，4 群文档。群主和管理员可上传文档、长按删除
 */
public class WendangListActivity extends BaseActivity {

    /**
     * The same list instance is given to FolderAdapter, so rows change by clearing and refilling
     * it and then calling notifyDataSetChanged.
     */
    private final List<FilelistInfo.ObjBean> files = new ArrayList<>();
    private FolderAdapter adapter;
    private String groupId;
    private int role;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wendang_list;
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        role = getIntent().getIntExtra("role", 0);
        // type 2 and type 3 have their own titles; any other value, not only 4, shows the document
        // title.
        type = getIntent().getIntExtra("type", 4);
        ((TextView) findViewById(R.id.tv_wd_title)).setText(APP.getContext().getString(type == 2 ? R.string.str_wd_voice
                : type == 3 ? R.string.str_wd_meeting : R.string.str_wd_document));
        findViewById(R.id.tv_wd_upload).setVisibility(role > 0 && type == 4 ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_wendang);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // type is passed to the adapter as well, so it can show the same kind of file the title
        // names.
        adapter = new FolderAdapter(this, files, type);
        adapter.setOnItemClickListener(new FolderAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // The size check guards a long press on a position beyond the current data, for
                // example right after a reload has shrunk the list.
                if (role > 0 && position < files.size()) askDelete(files.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        load();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_wd_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_wd_upload).setOnClickListener(v -> {
            Intent intent = new Intent(this, TuwenUpdataActivity.class);
            intent.putExtra("groupId", groupId);
            // Request code 1 pairs with the check in onActivityResult.
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 301 from the upload screen triggers a reload; a back press leaves the
        // list unchanged.
        if (requestCode == 1 && resultCode == 301) load();
    }

    private void load() {
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        // The int type is sent as well, so the server returns only files of the kind shown in the
        // title.
        param.put("type", type);
        HttpManager.get().subscriber(ImRequest.api().groupFileList(ImRequest.body(param)), new SimpleObserver<FilelistInfo>() {
            @Override
            public void onSuccess(FilelistInfo result) {
                if (!"200".equals(result.getStatus())) {
                    ToastUtils.showErrorCode(result.getMsg());
                    return;
                }
                files.clear();
                files.addAll(result.getObj());
                adapter.notifyDataSetChanged();
                findViewById(R.id.ll_wd_empty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void askDelete(final FilelistInfo.ObjBean file) {
        // The dialog text is the confirm string followed directly by the file title.
        SureDialog dialog = new SureDialog(this, 0.8f, Gravity.CENTER, APP.getContext().getString(R.string.str_wd_sure_delete) + file.getFileTitle());
        dialog.setClickListener(new SureDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                Map<String, Object> param = new HashMap<>();
                param.put("id", file.getId());
                param.put("userId", AccountUtils.getUerId());
                HttpManager.get().subscriber(ImRequest.api().deleteGroupFile(ImRequest.body(param)), new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject root = new JSONObject(str);
                            ToastUtils.showErrorCode(root.optString("msg"));
                            // A success reloads the list; the server's message is shown either
                            // way.
                            if ("200".equals(root.optString("status"))) load();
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

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
    }
}
