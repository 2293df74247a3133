/*
 * Collects a title and a list of local files, uploads the files, then saves them on the server as
 * one group-file entry. Files are added to paths one at a time through the system chooser.
 * FileAdapter shows and removes them, and showCount() keeps the count label in step. upload()
 * checks the input, sends the files under a folder named after the group, and on success builds
 * the comma-joined lists that save() posts. A successful save closes the screen with result code
 * 301 and no data.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传群文档：填标题，选一个或多个文件（rel_up），上传后作为一条群文件保存（type 4），以结果 301 返回
 */
public class TuwenUpdataActivity extends BaseActivity {

    private static final int REQUEST_FILE = 1;

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvCenter;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.border)
    View mBorder;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_shangchuan)
    ImageView mIvShangchuan;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.et_mame)
    EditText et_mame;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Absolute paths of the chosen files, in pick order. A file picked twice is stored twice, and
     * this order is what the upload and the comma-joined lists follow.
     */
    private final List<String> paths = new ArrayList<>();
    private FileAdapter adapter;
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuwen_updata;
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setText(APP.getContext().getString(R.string.str_tw_upload_file));
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileAdapter();
        recycle.setAdapter(adapter);
        showCount();
    }

    @Override
    protected void initListener() {
    }

    /**
     * The label is the count followed by the unit string, so two files give "2" plus that unit. It
     * is called after every add and remove.
     */
    private void showCount() {
        tv_num.setText(paths.size() + APP.getContext().getString(R.string.str_pcs));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rel_up: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_FILE);
                break;
            }
            case R.id.tv_updata:
                upload();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The content Uri is turned into a file path. If that yields nothing, the pick is
            // dropped without a message.
            String path = PhotoUtils.getImageAbsolutePath(this, uri);
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
                adapter.notifyDataSetChanged();
                showCount();
            }
        }
    }

    private void upload() {
        final String title = et_mame.getText().toString().trim();
        // The title is trimmed first, so a title of only spaces counts as empty.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_tw_input_title));
            return;
        }
        if (paths.isEmpty()) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_tw_choose_file));
            return;
        }
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                StringBuilder urls = new StringBuilder();
                StringBuilder sizes = new StringBuilder();
                StringBuilder names = new StringBuilder();
                // Walks the uploaded paths by index and pairs entry i with paths.get(i) for the
                // local name and size. For a.pdf of 1024 bytes and b.doc of 2048 bytes, names
                // becomes "a.pdf,b.doc" and sizes "1024,2048". urls holds each returned path
                // prefixed with Constant.IMGURL, joined the same way.
                for (int i = 0; i < utils.getSuccessPath().size(); i++) {
                    // The separator is empty for the first item, so no leading comma appears.
                    String sep = i == 0 ? "" : ",";
                    File file = new File(paths.get(i));
                    urls.append(sep).append(Constant.IMGURL).append(utils.getSuccessPath().get(i));
                    sizes.append(sep).append(file.length());
                    names.append(sep).append(file.getName());
                }
                save(title, urls.toString(), names.toString(), sizes.toString());
            }
        });
        // Files go under "GroupFile/" plus the group id, and save runs only from the success
        // callback above.
        utils.uploadFilesIm("GroupFile/" + groupId, paths, true);
    }

    private void save(String title, String content, String names, String sizes) {
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        // Sent as type 4. The file URLs travel in fileContent, while fileName carries the names.
        param.put("type", 4);
        param.put("fileTitle", title);
        param.put("fileName", names);
        param.put("fileContent", content);
        param.put("fileSize", sizes);
        HttpManager.get().subscriber(ImRequest.api().addGroupFile(ImRequest.body(param)), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    ToastUtils.showErrorCode(root.optString("msg"));
                    if ("200".equals(root.optString("status"))) {
                        setResult(301);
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

    private class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(TuwenUpdataActivity.this).inflate(R.layout.item_tuwen_file, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            // Only the file name is shown, not the full path.
            holder.tvName.setText(new File(paths.get(position)).getName());
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the position captured when this row was bound, then
                    // redraws every row and the count.
                    paths.remove(position);
                    notifyDataSetChanged();
                    showCount();
                }
            });
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName;
            ImageView ivDelete;

            Holder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tv_tuwen_file_name);
                ivDelete = (ImageView) itemView.findViewById(R.id.iv_tuwen_file_delete);
            }
        }
    }
}
