/*
 * Shows the recent-conversations list in a SessionPanel and routes taps to the chat screen.
 * initView registers the fragment on the EventBus and wires the panel and the pull-to-refresh
 * layout to this class's callbacks, and onDestroy unregisters it. A tap on a conversation stores a
 * group or one-to-one flag in preferences and then opens ChatActivity. The panel reloads on an
 * event of type 1988, and its session row updates when that chat returns result code 1234. The
 * ButterKnife Unbinder created in onCreateView is released in onDestroyView.
 */
package com.video.yx.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.presenter.SessionPresenter;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.im.activity.ChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会话界面，最近联系人界面
 */
public class SessionFragment extends BaseFragment implements SessionClickListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.session_panel)
    SessionPanel sessionPanel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;


    private SessionPresenter mPresenter;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_session;
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy; without this registration
        // onEventMainThread would receive no events.
        EventBus.getDefault().register(this);
        // IM SDK app id
        new TIMSdkConfig(0)
                .setLogPath(Environment.getExternalStorageDirectory() + "/tencent/imsdklogs/" + "com.video.yx");
        // This fragment handles both the panel's tap callbacks and the refresh layout's pull
        // callbacks.
        sessionPanel.setSessionClick(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // initDefault is also what the 1988 event calls to reload the list.
        sessionPanel.initDefault();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSessionClick(SessionInfo info) {
        // A group conversation stores mark 0 under "isGroup" and opens through startGroupChat. A
        // one-to-one conversation stores 1 and is started for a result, so onActivityResult can
        // refresh the list.
        if (info.isGroup()){
            SpUtils.put(getActivity(),"isGroup","mark",0);
            ChatActivity.startGroupChat(getActivity(), info.getPeer(), info.getTitle());

        }else {
            SpUtils.put(getActivity(),"isGroup","mark",1);
            Intent intent =new Intent(getActivity(),ChatActivity.class);
            intent.putExtra("IS_GROUP", false);
            intent.putExtra("INTENT_DATA", info.getPeer());
            intent.putExtra("title", info.getTitle());
            // Request code 1001 is the one onActivityResult checks.
            startActivityForResult(intent,1001);
        }
    }

    @Override
    public void onKefuClick() {
        Log.e("KeFuId","----------"+TUIKit.KeFuId);
        // The support chat stores the same mark 1 as one-to-one conversations and is not started
        // for a result.
        SpUtils.put(getActivity(),"isGroup","mark",1);
        ChatActivity.startC2CChat(getActivity(), TUIKit.KeFuId, APP.getContext().getString(R.string.kefu));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only assigned in onCreateView, so this relies on that method having run.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Finishes both the refresh and load-more states at once, so the gesture ends immediately
        // and no data is requested.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Same handling as onRefresh: nothing is loaded.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventObj messageEvent) {
        // Only type 1988 reloads the panel; other event types are ignored. The null check covers
        // an event that arrives after the view fields have been cleared.
        if (messageEvent.getType()==1988) {

            if (sessionPanel != null) {
                sessionPanel.initDefault();
            }

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a chat opened from onSessionClick with request code 1001 and returning result 1234
        // refreshes the session row.
        if (requestCode == 1001 && resultCode == 1234) {
            sessionPanel.updateItemSession();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @BindView(R.id.isnull)
    LinearLayout mIsnull;
}
