/*
 * The work tab lives in a fragment, and the other two tabs share one RecyclerView whose adapter
 * select swaps. load sends a request through the presenter for the current tab, which answers
 * through getMsgList or systemMsgList. Those callbacks refill the tab's list only if that tab is
 * still current. The field current ties these together: select sets it, load picks the request
 * from it, and the callbacks use it to drop replies for a tab the user has left.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.adapter.SystemMsgAdapter;
import com.video.yx.mine.adapter.WorkMsgAdapter;
import com.video.yx.mine.fragment.WorkMsgFragment;
import com.video.yx.mine.model.bean.ChatMsg;
import com.video.yx.mine.model.bean.SystemMsg;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.PrivateMsgPresentImpl;
import com.video.yx.mine.present.impl.SystemMsgPresentImpl;
import com.video.yx.mine.present.ipresenter.PrivateMsgView;
import com.video.yx.mine.present.ipresenter.SystemMsgView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的消息：私信（0）、工作通知（1）、系统通知（2）三个页签，"position" 选打开时的页签。
 * 私信点开聊天，系统通知点开详情；工作通知在 WorkMsgFragment 里。
 */
public class MyMsgActivity extends BaseActivity implements PrivateMsgView, SystemMsgView {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_msg_private)
    TextView tvMsgPrivate;
    @BindView(R.id.tv_msg_work)
    TextView tvMsgWork;
    @BindView(R.id.tv_msg_system)
    TextView tvMsgSystem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_msg_work)
    FrameLayout flMsgWork;
    @BindView(R.id.tv_msg_empty)
    TextView tvMsgEmpty;

    /**
     * These final lists are handed to the adapters once in initView, so replies are copied into
     * them in place rather than replacing the reference.
     */
    private final List<SystemMsg.ListBean> privateList = new ArrayList<>();
    private final List<SystemMsg.ListBean> systemList = new ArrayList<>();
    private WorkMsgAdapter privateAdapter;
    private SystemMsgAdapter systemAdapter;
    private PrivateMsgPresentImpl privatePresent;
    private SystemMsgPresentImpl systemPresent;
    /**
     * Holds -1 until initView calls select; 0, 1 and 2 are the tabs.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_msg_title));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        privateAdapter = new WorkMsgAdapter(this, privateList);
        systemAdapter = new SystemMsgAdapter(this, systemList);
        privatePresent = new PrivateMsgPresentImpl(this);
        systemPresent = new SystemMsgPresentImpl(this);
        // The work fragment is installed once, whichever tab opens first, and afterwards select
        // only shows or hides its container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_msg_work, new WorkMsgFragment()).commit();
        // The position is not range-checked. With 5, select marks no tab and shows the
        // RecyclerView without setting an adapter. load then requests type "3", whose reply
        // systemMsgList drops because current is not 2.
        select(readPosition(getIntent().getExtras()));
    }

    /** The chat notification sends the position as a String, the system one as an int. */
    private int readPosition(Bundle extras) {
        // Bundle.get returns the raw object, so both the Integer and the String form can be
        // handled; a missing Bundle or key gives 0.
        Object value = extras == null ? null : extras.get("position");
        if (value instanceof Integer) return (Integer) value;
        if (value instanceof String) {
            try {
                // "2" parses to 2, while a string like "x" throws NumberFormatException and falls
                // back to the private tab, 0.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        // Any other type, such as a Long, also falls back to 0.
        return 0;
    }

    @Override
    protected void initListener() {
        privateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyMsgActivity.this, ChatMsgActivity.class);
                intent.putExtra("user", privateList.get(position));
                startActivity(intent);
            }
        });
        systemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyMsgActivity.this, SystemInfoActivity.class);
                intent.putExtra(SystemInfoActivity.SYSTEM_MSG, systemList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // Refreshes the current tab each time the activity resumes, for example after coming back
        // from a chat or detail screen; on the work tab, load returns at once.
        super.onResume();
        load();
    }

    private void select(int position) {
        current = position;
        tvMsgPrivate.setSelected(position == 0);
        tvMsgWork.setSelected(position == 1);
        tvMsgSystem.setSelected(position == 2);
        flMsgWork.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        // The empty hint stays hidden until show decides it from the reply for the new tab.
        tvMsgEmpty.setVisibility(View.GONE);
        // Choosing tab 1 keeps the previous adapter on the now hidden RecyclerView.
        if (position == 0) recyclerView.setAdapter(privateAdapter);
        if (position == 2) recyclerView.setAdapter(systemAdapter);
        load();
    }

    private void load() {
        // The work tab loads inside WorkMsgFragment, so nothing is requested here.
        if (current == 1) return;
        Map<String, Object> map = new HashMap<>();
        // Private messages are type "1", system notices type "3"; both are listed for the receiver.
        map.put("type", current == 0 ? "1" : "3");
        map.put("receiverId", AccountUtils.getUerId());
        if (current == 0) {
            privatePresent.getMsgList(RequestUtil.getRequestData(map));
        } else {
            systemPresent.systemMsgList(RequestUtil.getRequestData(map));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_msg_private, R.id.tv_msg_work, R.id.tv_msg_system})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_msg_private:
                select(0);
                break;
            case R.id.tv_msg_work:
                select(1);
                break;
            case R.id.tv_msg_system:
                select(2);
                break;
        }
    }

    private void show(List<SystemMsg.ListBean> target, SystemMsg msg, RecyclerView.Adapter<?> adapter) {
        // The list is cleared before the reply is checked, so a status other than "200" or a null
        // list leaves the tab empty and shows the empty hint; comparing from the literal also
        // copes with a null status.
        target.clear();
        if ("200".equals(msg.getStatus()) && msg.getList() != null) {
            target.addAll(msg.getList());
        }
        adapter.notifyDataSetChanged();
        tvMsgEmpty.setVisibility(target.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getMsgList(SystemMsg systemList) {
        // A private-tab reply that arrives after the user switched away is dropped, so it cannot
        // fill a hidden list or toggle the shared empty hint.
        if (current == 0) show(privateList, systemList, privateAdapter);
    }

    @Override
    public void systemMsgList(SystemMsg systemMsg) {
        if (current == 2) show(systemList, systemMsg, systemAdapter);
    }

    @Override
    public void fail(String msg) {
        // A failure only shows the message; the list keeps whatever it held.
        ToastUtils.showShort(msg);
    }

    /**
     * Required by the two view interfaces; this screen leaves them empty.
     */
    @Override
    public void getMsgListInfo(ChatMsg chatMsg) {
    }

    @Override
    public void unReadMsgChangeState(StatusBean stateBean) {
    }

    @Override
    public void systemMsgInfo(ChatMsg loginRespond) {
    }
}
