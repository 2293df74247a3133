/*
 * Lists the reviews of one group, lets the user post a review, vote a review up or down, and
 * delete a review. The comments list is shared with GroupCommentAdapter, and load replaces its
 * contents from groupCommentList. Posting, voting and deleting all go through call, which shows
 * the server message and, on status "200", reloads the whole list; only posting also clears the
 * input. Every request starts from base, which supplies groupId and the current userId.
 */
package com.video.yx.im.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.adapter.GroupCommentAdapter;
import com.video.yx.im.http.ImRequest;
import com.video.yx.im.mode.GroupCommentListInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群评价：好评度（"praisePoints"）、评价列表；发表评价、对评价赞或踩（"0" 赞，"1" 踩）、删除自己的评价。
 * 回到群详情时它会重新载入好评度
 */
public class GroupCommentActivity extends BaseActivity implements GroupCommentAdapter.OnItemClickListener {

    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place and
     * never replaced; a new list would not be seen by the adapter.
     */
    private final List<GroupCommentListInfo.ObjBean> comments = new ArrayList<>();
    private GroupCommentAdapter adapter;
    private EditText etComment;
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_comment;
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupid");
        ((TextView) findViewById(R.id.tv_gc_praise)).setText(APP.getContext().getString(R.string.str_gc_praise) + getIntent().getIntExtra("praisePoints", 0) + "%");
        etComment = (EditText) findViewById(R.id.et_gc_comment);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_group_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupCommentAdapter(this, comments);
        // This activity receives the adapter's vote and delete callbacks through onSupportClick
        // and onDeleteClick.
        adapter.setOnSupportClickListener(this);
        recyclerView.setAdapter(adapter);
        load();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_gc_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_gc_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gc_input));
                    return;
                }
                Map<String, Object> param = base();
                param.put("commentContent", content);
                call(ImRequest.api().addGroupComment(ImRequest.body(param)), true);
            }
        });
    }

    /**
     * A new map on every call, so keys added for one request never leak into the next.
     */
    private Map<String, Object> base() {
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        return param;
    }

    private void load() {
        HttpManager.get().subscriber(ImRequest.api().groupCommentList(ImRequest.body(base())), new SimpleObserver<GroupCommentListInfo>() {
            @Override
            public void onSuccess(GroupCommentListInfo result) {
                // On any status other than "200" the old list stays on screen and only the server
                // message is shown.
                if (!"200".equals(result.getStatus())) {
                    ToastUtils.showErrorCode(result.getMsg());
                    return;
                }
                comments.clear();
                comments.addAll(result.getObj());
                adapter.notifyDataSetChanged();
                // The empty-state view is toggled after every successful load, so it shows when
                // the group has no reviews and hides once one arrives.
                findViewById(R.id.ll_gc_empty).setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Shared by send, vote and delete. clearInput is true only for send, so a vote or a delete
     * leaves any half-typed review in the box.
     */
    private void call(io.reactivex.Observable<String> observable, final boolean clearInput) {
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    ToastUtils.showErrorCode(root.optString("msg"));
                    if ("200".equals(root.optString("status"))) {
                        if (clearInput) etComment.setText("");
                        load();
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

    @Override
    public void onSupportClick(int position, String support) {
        Map<String, Object> param = base();
        // The position indexes comments directly, so it relies on the adapter's rows matching this
        // list.
        param.put("commentId", comments.get(position).getId());
        param.put("support", support);
        call(ImRequest.api().supportGroupComment(ImRequest.body(param)), false);
    }

    @Override
    public void onDeleteClick(int position, GroupCommentListInfo.ObjBean bean) {
        Map<String, Object> param = base();
        param.put("commentId", bean.getId());
        // Delete takes the id from the bean handed back by the adapter rather than looking it up
        // by position.
        call(ImRequest.api().deleteGroupComment(ImRequest.body(param)), false);
    }
}
