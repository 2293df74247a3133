/*
 * Lists the user's friends from the IM SDK, then either returns one as a pick or opens a
 * one-to-one chat with them. Each friend profile is turned into a SessionInfo so the shared
 * NearestChatAdapter can draw it. The adapter reports taps back through onItemClick. The "flag"
 * extra, read once in initView, decides which of the two tap actions runs.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.adapter.NearestChatAdapter;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的好友。flag 2（群详情拉人）时点好友以 "userId" 返回；否则点好友进入单聊
 */
public class MyFriendActivity extends BaseActivity implements NearestChatAdapter.OnItemClickListener {

    private final ArrayList<SessionInfo> friends = new ArrayList<>();
    private NearestChatAdapter adapter;
    /**
     * The value 2 means picker mode. Any other value, including the default 0, means chat mode.
     */
    private int flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected void initView() {
        flag = getIntent().getIntExtra("flag", 0);
        ((TextView) findViewById(R.id.tv_mf_title)).setText(APP.getContext().getString(flag == 2 ? R.string.str_mf_choose_friend : R.string.str_qcf_my_friend));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_my_friend);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NearestChatAdapter(this, friends);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The list is fetched asynchronously after the adapter is attached, so the screen starts
        // empty and fills when onSuccess runs.
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(List<TIMFriend> list) {
                friends.clear();
                for (TIMFriend f : list) {
                    SessionInfo info = new SessionInfo();
                    // Each entry is marked as not a group, and its peer is the friend's
                    // identifier, which the tap handler later returns or opens a chat with.
                    info.setGroup(false);
                    info.setPeer(f.getTimUserProfile().getIdentifier());
                    info.setTitle(f.getTimUserProfile().getNickName());
                    info.setIconUrl(f.getTimUserProfile().getFaceUrl());
                    friends.add(info);
                }
                adapter.notifyDataSetChanged();
                // The empty placeholder is toggled only after a successful fetch. On error it
                // keeps the visibility set in the layout.
                findViewById(R.id.ll_mf_empty).setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_mf_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onItemClick(SessionInfo info) {
        if (flag == 2) {
            Intent intent = new Intent();
            intent.putExtra("userId", info.getPeer());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            SpUtils.put(this, "isGroup", "mark", 1);
            ChatActivity.startC2CChat(this, info.getPeer(), info.getTitle());
        }
    }
}
