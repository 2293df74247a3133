/*
 * Shows a private conversation with one partner, loads its history page by page through
 * PrivateMsgPresentImpl, and sends typed text through SendMsgPresentImpl; both report back through
 * the view callbacks below. initView reads the "user" extra, on which every later request depends.
 * It then builds the history query map and loads page 1. Pull-to-refresh and load-more reuse that
 * map, changing only the page. A separate request loads the partner's profile into userBean, which
 * gates sending for non-VIP accounts. A successful send appends a local copy of the message
 * instead of reloading the history.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.ChatMsgAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.ChatMsg;
import com.video.yx.mine.model.bean.SystemMsg;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.mine.present.impl.PrivateMsgPresentImpl;
import com.video.yx.mine.present.impl.SendMsgPresentImpl;
import com.video.yx.mine.present.ipresenter.PrivateMsgView;
import com.video.yx.mine.present.ipresenter.SendMsgView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChatMsgActivity extends BaseActivity implements PrivateMsgView, OnLoadMoreListener, OnRefreshListener, SendMsgView {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    Button btnSend;

    /**
     * The same instance is handed to the adapter, so changes here followed by notifyDataSetChanged
     * are what the RecyclerView shows.
     */
    private List<ChatMsg.ListBean> list;
    private ChatMsgAdapter adapter;
    /**
     * One-based page of history: onRefresh resets it to 1, onLoadMore increments it, and
     * getMsgListInfo clears the list only when it is 1.
     */
    private int page = 1;
    private String content;
    /**
     * Conversation record from the intent; its sender is the partner whose photo, name and profile
     * are shown, and sendMsg swaps its two ids for outgoing messages.
     */
    private SystemMsg.ListBean user;
    /**
     * History query, built once in initView and reused by refresh and load-more so both ask for
     * the same conversation.
     */
    private Map<String, Object> map;
    private PrivateMsgPresentImpl privateMsgPresent;
    private SendMsgPresentImpl sendMsgPresent;
    /**
     * Partner profile; stays null until getUserInfo receives status "200", and while null a
     * non-VIP account cannot send.
     */
    private UserInfo userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_msg;
    }

    @Override
    protected void initView() {
        // Starts disabled because the input is empty; the text watcher below toggles it.
        btnSend.setEnabled(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        privateMsgPresent = new PrivateMsgPresentImpl(this);
        sendMsgPresent = new SendMsgPresentImpl(this);
        // The activity must be started with a "user" extra; without it the next line throws.
        user = (SystemMsg.ListBean) getIntent().getSerializableExtra("user");
        getUserInfo(user.getSenderId());
        GlideUtil.setImgUrl(this, user.getSenderPhoto(), R.mipmap.user, imgHead);
        tvName.setText(user.getSenderNickname());
        list = new ArrayList<>();
        adapter = new ChatMsgAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        map = new HashMap<>();
        map.put("senderId", user.getSenderId());
        map.put("receiverId", user.getReceiverId());
        map.put("type", "1");
        // Loads page 1; the result arrives in getMsgListInfo.
        privateMsgPresent.getMsgListInfo(RequestUtil.getRequestData(map, page));
        // enable the send button only while there is text to send
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: typing "hi" enables the button, and deleting back to ""
                // disables it. Whitespace-only text counts as non-empty.
                content = etContent.getText().toString();
                if (!content.isEmpty()) {
                    btnSend.setEnabled(true);
                    btnSend.setBackgroundResource(R.mipmap.send_msg_focus);
                } else {
                    btnSend.setEnabled(false);
                    btnSend.setBackgroundResource(R.mipmap.send_msg_normal);
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Copy of the text at the moment of sending, used for the local echo in sendMsgResult; content
     * cannot serve, because clearing the input there fires the watcher and resets content to "".
     */
    private String contentV = "";

    @OnClick({R.id.img_back, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                finish();
                break;
            case R.id.btn_send:
                // Non-VIP users who are related to the partner and whose sendingMessage flag is
                // false get a limit toast, and nothing is sent; so do non-VIP users while the
                // partner's info has not loaded.
                if (!AccountUtils.getIsVip() && (userBean == null || userBean.isRelate() && !userBean.isSendingMessage())) {
                    MyToast.show(this, APP.getContext().getString(R.string.str_cma_fhy_max_ten));
                    return;
                }
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                content = etContent.getText().toString();
                contentV = content;
                // The outcome arrives asynchronously in sendMsgResult.
                sendMsg(content);
                break;
        }
    }

    private void sendMsg(String content) {
        Map<String, Object> mapContent = new HashMap<>();
        // The record's receiver is the account user, so sender and receiver are swapped for an
        // outgoing message.
        mapContent.put("senderId", user.getReceiverId());
        mapContent.put("receiverId", user.getSenderId());
        mapContent.put("content", content);
        mapContent.put("type", "1");
        sendMsgPresent.sendMsg(RequestUtil.getRequestData(mapContent));
    }

    @Override
    public void getMsgList(SystemMsg systemList) {

    }

    @Override
    public void getMsgListInfo(ChatMsg chatMsg) {
        // Any exception while applying a page is printed and dropped, leaving the list as far as
        // it got.
        try {
            // Both indicators are stopped, since either refresh or load-more may have started this
            // request.
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            switch (chatMsg.getStatus()) {
                case "200":
                    // Page 1 replaces the list, while later pages append, so a refresh after
                    // paging down shows only fresh page-1 rows.
                    if (page == 1) {
                        list.clear();
                    }
                    if (chatMsg.getList() != null && chatMsg.getList().size() > 0) {
                        list.addAll(chatMsg.getList());
                        recyclerView.smoothScrollToPosition(list.size());
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // "204" and any other status end load-more with the no-more-data state; the list
                // is left untouched, even on page 1.
                case "204":
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
                default:
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unReadMsgChangeState(StatusBean stateBean) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void failResult(String msg) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request is sent, whatever its outcome.
        page++;
        privateMsgPresent.getMsgListInfo(RequestUtil.getRequestData(map, page));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        privateMsgPresent.getMsgListInfo(RequestUtil.getRequestData(map, page));
    }

    @Override
    public void sendMsgResult(StatusBean stateBean) {
        try {
            // Status is compared as a string; any other value shows the server message.
            if (stateBean.getStatus().equals("200")) {
                // Clearing the input fires the watcher, which disables the send button and sets
                // content to "".
                etContent.setText("");
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_cma_send_success));
                // 检查列表数据
                if (list != null && list.size() > 0) {
                    // 将消息加到下面
                    ChatMsg.ListBean userBean = new ChatMsg.ListBean();
                    // Reached only when the list already holds messages; in an empty conversation
                    // the sent text appears only after a reload.
                    userBean.setIsMe("0");
                    userBean.setContent(contentV);
                    userBean.setSenderId(user.getSenderId());
                    userBean.setSenderNickname(user.getSenderNickname());
                    userBean.setReceiverPhoto(AccountUtils.getUserPhotoString());
                    userBean.setReceiverId(user.getReceiverId());
                    userBean.setReceiverNickname(user.getReceiverNickname());
                    // Stamped with the device's current time in milliseconds, not a server time.
                    userBean.setCreateTime(System.currentTimeMillis());
                    list.add(userBean);
                    recyclerView.smoothScrollToPosition(list.size());
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.showErrorCode(stateBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the id and the current user's id as a JSON body to getPersonalInfo at
     * Constant.baseUrl, passing -1 as the page to RequestUtil, and stores the returned profile in
     * userBean for the send check.
     */
    private void getUserInfo(final String Id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Id);
        map.put("opUserId", AccountUtils.getUerId());
        Map<String, Object> data = RequestUtil.getRequestData(map, -1);
        // The request body is the JSON form of the map returned by RequestUtil, sent as UTF-8
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable userInfo = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getPersonalInfo(body);
        // The ProgressObserver is bound to this activity, and its callbacks below run when the
        // request completes.
        HttpManager.get().subscriber(userInfo, new ProgressObserver<UserInfoResult>(this) {
            @Override
            public void onSuccess(UserInfoResult response) {
                // Also stops the refresh indicators, since this request runs alongside the first
                // history load.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                switch (response.getStatus()) {
                    case "200":
                        // Only this branch sets userBean; every other status leaves it null, so
                        // non-VIP sending stays blocked.
                        userBean = response.getUser();
                        break;
                    case "204":
                        ToastUtils.showErrorCode(response.getMsg());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Both indicators are finished with success set to true even though the profile
                // request failed.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        });
    }
}
