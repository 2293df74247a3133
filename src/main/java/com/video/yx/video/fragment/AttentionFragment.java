/*
 * Shows the videos of followed accounts as a vertical list, with one inline player that moves from
 * row to row. A request by user id and a last-video-id cursor fills mList, and each page is stored
 * in AttentionDetailDao so the detail screen and this list share the same rows. Comments are kept
 * apart in mapComment by video id. Handler message 10 is the one shared stop path: it releases the
 * player and puts the row's icons back. Hiding the page, refreshing, scrolling the playing row
 * away and setStopVideo all send it. Loading waits until a user id is present, and the login
 * overlay is shown until then.
 */
package com.video.yx.video.fragment;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.db.dao.AttentionDetailDao;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.Content;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.AttentionDetailActivity;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.adapter.AttentionAdapter;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.VideoPositionObj;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.present.ThumbView;
import com.video.yx.view.CommendDialog1;
import com.video.yx.view.CommendNewDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends BaseFragment implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_fa_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_fa_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_fa_layoutEmpty)
    LinearLayout emptyView;
    @BindView(R.id.rl_fa_noLogin)
    RelativeLayout rlFaNoLogin;

    /**
     * Adapter position of the row the player belongs to, or -1 before any row has been played.
     * startVideoState sets it inside a posted runnable, so it changes only when that runnable
     * runs.
     */
    private int currentStartPos = -1;
    /**
     * Only one player exists at a time. Each new start releases the old one and creates a fresh
     * one. Message 10, resetAllState and onDestroy release it and set it to null. A null value is
     * what makes the next tap start playback instead of resuming.
     */
    public IjkVideoView mIjkVideoView;
    private AttentionAdapter adapter;
    private List<HotVideo.DataBean> mList;
    private ConnectivityManager connectivityManager;
    private String proxyUrl;
    private int page = 1;
    /**
     * Set true only by intentOtherHome and cleared in onResume. The follow-state event is applied
     * only while it is true, so that event has to arrive before this fragment resumes.
     */
    private boolean isIntentHomePage;
    /**
     * Row whose owner's page was opened. Its user id picks which rows the follow event updates.
     */
    private int guanZhuPosition;
    /**
     * Stays true until isMobile sees a mobile connection. Until then every start also sends
     * message 11 to check the network.
     */
    private boolean isFirstStart = true;
    /**
     * Makes the visibility hint load the list at most once for each fragment instance.
     */
    private boolean isFirstHttp = true;
    /**
     * True for one second after a comment is sent. While it is true, the attach and detach
     * listeners return early, so the rebind from notifyDataSetChanged does not reset rows or stop
     * playback.
     */
    private boolean isDianZanNotify = false;
    private CommendDialog1 commendDialog;
    /**
     * Keeps each video's comment by video id. Rows read back from the DAO get their comment from
     * here, and the map is cleared when page one is loaded again.
     */
    private Map<String, HotVideo.DataBean.VideoCommentBean> mapComment = new HashMap<>();
    private PlayerConfig config;

    public static synchronized AttentionFragment newInstance() {
        // Each host gets a fresh fragment, so none keeps an earlier activity's list and player.
        return new AttentionFragment();
    }

    /**
     * Builds the list around mList. The adapter reads that same list object, so later changes only
     * need a notify. EventBus registration lasts until onDestroyView.
     */
    @Override
    protected void initView() {
        mList = new ArrayList<>();
        adapter = new AttentionAdapter(getActivity(), mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        connectivityManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        // The check keeps a repeated initView from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Can be called before the views are bound, which is why each view is null-checked. Becoming
     * visible shows the login overlay or triggers the first load. Becoming hidden sends message
     * 10, which stops and releases the player.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                if (rlFaNoLogin != null) {
                    rlFaNoLogin.setVisibility(View.VISIBLE);
                }
            } else {
                if (rlFaNoLogin != null) {
                    rlFaNoLogin.setVisibility(View.GONE);
                }
                // With the flag cleared after the first visible load, going back and forth between
                // pages later does not reload the list.
                if (isFirstHttp) {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                    getAttentionDataHttp("");
                    isFirstHttp = false;
                }
            }
        } else {
            getHandler().sendEmptyMessage(10);
        }
    }

    /**
     * Lets the host ask for a reload. It requests only when the list is empty, so a list that is
     * already filled is kept as it is.
     */
    public void refreshData() {
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            if (rlFaNoLogin != null) {
                rlFaNoLogin.setVisibility(View.VISIBLE);
            }
        } else {
            if (rlFaNoLogin != null) {
                rlFaNoLogin.setVisibility(View.GONE);
            }

            if (mList != null && mList.size() == 0) {
                refreshLayout.autoRefresh();
                getAttentionDataHttp("");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Content.isLoginFirst is set by the go-login button. After a login it loads once here and
     * clears the flag so the next resume does not load again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Content.isLoginFirst && LoginUtils.isLogin()) {
            Content.isLoginFirst = false;
            if (rlFaNoLogin != null) {
                rlFaNoLogin.setVisibility(View.GONE);
            }

            refreshLayout.autoRefresh();
            getAttentionDataHttp("");
        }
        // Clears the flag after any return, so a follow event delivered later is ignored.
        isIntentHomePage = false;
    }

    /**
     * Builds a new looping player for the row, reports the video with type "complete", and picks
     * the scale from the row's size strings. It then posts the attach step and, while isFirstStart
     * holds, a network check. Any exception is printed, and that start is dropped.
     */
    private void startVideoLogical(final int currentStartPos) {
        try {
            // The player from the row that was playing before is released first, so two players
            // never run at once.
            if (mIjkVideoView != null) {
                mIjkVideoView.release();
                mIjkVideoView = null;
            }
            mIjkVideoView = new IjkVideoView(getActivity());
            // Uses its own try so that a failed report does not stop the rest of the player setup.
            try {
                PostVidoe(mList.get(currentStartPos).getId(), "complete");
            }catch (Exception ex){
                ex.printStackTrace();
            }

            config = new PlayerConfig.Builder()
                    .setLooping()
                    .build();
            mIjkVideoView.setPlayerConfig(config);

            String w = mList.get(currentStartPos).getVideoWidth();
            String h = mList.get(currentStartPos).getVideoHeight();
            // Width and height are strings parsed as floats. For example, "720" and "1280" give
            // 720 < 1280, so scale 5 is used. "1280" and "720" use scale 0. A value that cannot be
            // parsed throws, and the outer catch ends this start.
            if (Float.parseFloat(w) < Float.parseFloat(h)) {
                mIjkVideoView.setScreenScale(5);
            } else {
                mIjkVideoView.setScreenScale(0);
            }
            // Callback given to the player. It hides this row's thumb overlay, looked up in the
            // adapter's map by position.
            mIjkVideoView.setCloseViewInterface(() -> {
                Map<Integer, RelativeLayout> mapThumb = adapter.getmThumbView();
                if (mapThumb.get(currentStartPos) != null) {
                    mapThumb.get(currentStartPos).setVisibility(View.GONE);
                }
            });
            // Posted to the handler so it runs after the startVideoState runnable posted just
            // before it. The row's FrameLayout comes from the adapter's position map, so the row
            // must have been bound.
            getHandler().post(() -> {
                Map<Integer, RelativeLayout> mapThumb = adapter.getmThumbView();
                if (mapThumb.get(currentStartPos) != null) {
                    mapThumb.get(currentStartPos).setVisibility(View.VISIBLE);
                }
                FrameLayout mFrameLayout = (FrameLayout) adapter.getMapFrameLayout().get(currentStartPos);
                // A view can have only one parent, so the player is taken out of any earlier
                // FrameLayout before it is added to this row's frame.
                ViewParent parent = mIjkVideoView.getParent();
                if (parent != null && parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeView(mIjkVideoView);
                }
                mFrameLayout.addView(mIjkVideoView);
                //直接播放网络资源
                proxyUrl = APP.getProxy(getActivity()).getProxyUrl(mList.get(currentStartPos).getVideoUrl());
                // The row's video URL goes through the app proxy first, and the player is given
                // the proxied URL.
                mIjkVideoView.setUrl(proxyUrl);
                mIjkVideoView.start();


            });


            // Message 11 runs isMobile. It warns about no network or about mobile data.
            if (isFirstStart) {
                getHandler().sendEmptyMessage(11);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a behaviour record (video, user, device, type) as a JSON body. Both the success result
     * and the failure result are ignored.
     */
    private void PostVidoe(String videoId, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("userId", AccountUtils.getUerId());
        map.put("deviceId", DeviceUtils.getDeviceId());
        map.put("type", type);
        // RequestUtil.getRequestData wraps the plain map before it is turned into JSON, which is
        // the same form used by the list request.
        String s = FireGsonUtil.mapToJson(RequestUtil.getRequestData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        Observable<String> baseObservable = HttpManager.get()
                .localBaseUrl(Constant.VidoeUrl)
                .getApiService(MineServiceApi.class)
                .updateBehavior(body);
        HttpManager.get().subscriber(baseObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String bean) {

            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Moves the playing marker to the new row. The old row's thumb and icon are shown again and
     * set unselected, the new row's icon is selected, and then currentStartPos is stored. The
     * lambda's parameter hides the field, so this.currentStartPos reads the old row.
     */
    private void startVideoState(final int currentStartPos) {
        try {
            getHandler().post(() -> {
                Map<Integer, ImageView> mapImage = adapter.getMapImageView();
                Map<Integer, RelativeLayout> mapThumb = adapter.getmThumbView();
                if (this.currentStartPos != -1) {
                    if (mapThumb.get(this.currentStartPos) != null) {
                        mapThumb.get(this.currentStartPos).setVisibility(View.VISIBLE);
                    }
                    if (mapImage.get(this.currentStartPos) != null) {
                        mapImage.get(this.currentStartPos).setVisibility(View.VISIBLE);
                        mapImage.get(this.currentStartPos).setSelected(false);
                    }
                }

                if (mapImage.get(currentStartPos) != null) {
                    mapImage.get(currentStartPos).setSelected(true);
                }
                this.currentStartPos = currentStartPos;
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Used before opening the detail screen. It shows the current row's thumb and icon as stopped
     * and releases the player. It does not change currentStartPos.
     */
    private void resetAllState() {
        try {
            getHandler().post(() -> {
                Map<Integer, ImageView> mapImage = adapter.getMapImageView();
                Map<Integer, RelativeLayout> mapThumb = adapter.getmThumbView();
                if (mapThumb.get(currentStartPos) != null) {
                    mapThumb.get(currentStartPos).setVisibility(View.VISIBLE);
                }
                if (mIjkVideoView != null) {
                    mIjkVideoView.release();
                    mIjkVideoView = null;
                }
                if (mapImage.get(currentStartPos) != null) {
                    mapImage.get(currentStartPos).setVisibility(View.VISIBLE);
                    mapImage.get(currentStartPos).setSelected(false);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The adapter calls these for taps inside a row, passing the row's adapter position as an
        // index into mList.
        adapter.setStartVideoInterface(new AttentionAdapter.StartVideoInterface() {
            @Override
            public void startVideoOrPause(final int currentPos) {
                isDianZanNotify = false;
                // Tapping a different row starts it. Tapping the same row switches between pause
                // and resume, and the selected icon shows the playing state. If the same row's
                // player was released, for example by message 10 or a refresh, a new player is
                // built.
                if (currentStartPos != currentPos) {
                    startVideoState(currentPos);
                    startVideoLogical(currentPos);
                } else {
                    if (mIjkVideoView != null) {
                        Map<Integer, ImageView> mapImage = adapter.getMapImageView();
                        if (mIjkVideoView.isPlaying()) {
                            mIjkVideoView.pause();
                            getHandler().post(() -> {
                                if (mapImage.get(currentPos) != null) {
                                    mapImage.get(currentPos).setSelected(false);
                                }
                            });
                        } else {
                            mIjkVideoView.resume();
                            getHandler().post(() -> {
                                if (mapImage.get(currentPos) != null) {
                                    mapImage.get(currentPos).setSelected(true);
                                }
                            });
                        }
                    } else {
                        startVideoState(currentPos);
                        startVideoLogical(currentPos);
                    }
                }
            }

            @Override
            public void dianZan(final int position) {
                // Builds the like request. videoType is "1" and haveVideo holds the video owner's
                // user id. Both result callbacks are empty, so the row's own data is not changed
                // here.
                Map<String, Object> map = new HashMap<>();
                map.put("videoId", mList.get(position).getId());
                map.put("userId", AccountUtils.getUerId());
                map.put("classify_id", "");
                map.put("district_no", "");
                map.put("videoType", "1");
                map.put("haveVideo", mList.get(position).getUserId());
                ThumbPresentImpl thumbPresent = new ThumbPresentImpl(new ThumbView() {
                    @Override
                    public void thumb(String success) {
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
                thumbPresent.loadData(RequestUtil.getRequestData(map));
            }

            @Override
            public void attentionVideoJuBao(final int postion) {
                //举报
                if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                    // Opens the report screen for this video only when a user id exists. Otherwise
                    // it shows the login prompt.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ReportActivity.class);
                    intent.putExtra(ReportActivity.VIDEOID, mList.get(postion).getId());
                    getActivity().startActivity(intent);
                } else
                    LoginUtils.showLogin(getActivity());
            }

            // The dialog starts with the row's comment count parsed as an int. Each message sent
            // adds one and stores the row. For example, a count of "4" becomes "5" in mList and in
            // the DAO, so the detail screen sees the same count.
            @Override
            public void commentContent(int position) {
                //评论
                CommendNewDialog dialog = new CommendNewDialog(getActivity(),
                        mList.get(position).getId(),
                        mList.get(position).getUserId(),
                        mList.get(position).getVideoUrl(),
                        Integer.parseInt(mList.get(position).getCommentNum()));
                dialog.showDialog();
                dialog.setCallBack(new CommendNewDialog.CallBack() {

                    @Override
                    public void sendMsg(String msg) {
                        int num = Integer.parseInt(mList.get(position).getCommentNum());
                        num += 1;
                        mList.get(position).setCommentNum(String.valueOf(num));
                        AttentionDetailDao.getInstance().insertOrUpdate((mList.get(position)));
                        adapter.notifyDataSetChanged();
                        // Set before the delayed reset. This means the child callbacks caused by
                        // the notify above return early for one second, and the playing row is
                        // neither reset nor stopped.
                        isDianZanNotify = true;
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isDianZanNotify = false;
                            }
                        }, 1000);
                    }
                });
            }

            @Override
            public void intentOtherHome(int position) {
                //跳转到他人的主页
                guanZhuPosition = position;
                // Remembers the row and sets the flag so that onEventMainThread can apply a follow
                // change made on that user's page.
                isIntentHomePage = true;
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                intent.putExtra("user_id", mList.get(position).getUserId());
                startActivity(intent);
            }
        });


        // Handles rows as they enter and leave the screen while scrolling. A row coming in shows
        // its rl_hai_allView layout again. A row going out stops playback only if it holds the
        // player.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                try {
                    if (isDianZanNotify) {
                        return;
                    }
                    RelativeLayout rl_videoBgLayout = view.findViewById(R.id.rl_hai_allView);
                    rl_videoBgLayout.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    FrameLayout mFrameLayout = view.findViewById(R.id.fl_hai_videoLayout);
                    // Checks the row by identity: its FrameLayout is compared with the one the
                    // adapter maps to currentStartPos. Scrolling any other row away leaves
                    // playback running.
                    if (mIjkVideoView != null && mFrameLayout == adapter.getMapFrameLayout().get(currentStartPos)) {
                        if (isDianZanNotify) {
                            return;
                        }
                        ImageView mImageView = view.findViewById(R.id.iv_hai_videoState);
                        mImageView.setVisibility(View.VISIBLE);
                        mImageView.setSelected(false);

                        // Releasing is left to message 10, which also resets the icons held in the
                        // adapter maps for currentStartPos.
                        getHandler().sendEmptyMessage(10);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    //查看其他用户的主页后，取消关注及关注状态刷回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoPositionObj obj) {
        // Applies the follow or unfollow result from the user page to every row by the same owner,
        // then stores the whole list. Any exception, such as a stale guanZhuPosition after a
        // reload, is printed and the event is dropped.
        try {
            if (isIntentHomePage) {
                isIntentHomePage = false;
                // The owner is read from the remembered row before the loop. Every row whose user
                // id equals that owner's id gets relate set to the inverse of cancelGuanZhu.
                HotVideo.DataBean videoBean = mList.get(guanZhuPosition);
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getUserId().equals(videoBean.getUserId())) {
                        if (obj.cancelGuanZhu) {
                            mList.get(i).setRelate(false);
                        } else {
                            mList.get(i).setRelate(true);
                        }
                    }
                }
                try {
                    // Stores all rows, so the detail screen reads the new follow state from the
                    // DAO.
                    AttentionDetailDao.getInstance().insertOrUpdateAll(mList);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Message 11 checks the network. Message 10 stops playback. Message 10 always clears
     * isDianZanNotify, even when there is no player to release.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 11:
                isMobile();
                break;
            case 10:
                isDianZanNotify = false;
                try {
                    // When the player is already null, nothing is reset, so a second message 10
                    // does no harm.
                    if (mIjkVideoView != null) {
                        {
                            Map<Integer, ImageView> mapImage = adapter.getMapImageView();
                            Map<Integer, RelativeLayout> mapThumb = adapter.getmThumbView();
                            // Icons are restored whether the player was playing or paused. The
                            // release below happens either way.
                            if (currentStartPos != -1) {
                                if (mapThumb.get(currentStartPos) != null) {
                                    mapThumb.get(currentStartPos).setVisibility(View.VISIBLE);
                                }
                                if (mapImage.get(currentStartPos) != null) {
                                    mapImage.get(currentStartPos).setVisibility(View.VISIBLE);
                                    mapImage.get(currentStartPos).setSelected(false);
                                }
                            }
                        }
                        mIjkVideoView.release();
                        mIjkVideoView = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Releases the player and clears the comment map and the adapter's view maps. The list itself
     * is left as it is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mIjkVideoView != null) {
                mIjkVideoView.release();
                mIjkVideoView = null;
            }
            isDianZanNotify = false;
            mapComment.clear();
            adapter.mapCleanAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views bound at creation are unbound here. The EventBus subscriber is removed at the same
        // point, so follow events stop with the view.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Marks the login as started from this page, so onResume knows to load the list once the user
     * is logged in.
     */
    @OnClick({R.id.tv_fa_goLogin})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_fa_goLogin:
                Content.isLoginFirst = true;
                LoginUtils.showLogin(getActivity());
                break;
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_attention;
    }

    /**
     * The player is released before the detail screen opens. The row's position is passed on, and
     * request code 301 is used for the result.
     */
    @Override
    public void onItemClick(View view, int position) {
        resetAllState();
        Intent intent = new Intent();
        intent.setClass(getActivity(), AttentionDetailActivity.class);
        intent.putExtra("currentPos", position);
        startActivityForResult(intent, 301);
    }

    /**
     * Result code 302 with data rebuilds mList from the DAO and scrolls to the returned position,
     * which defaults to 0. If the DAO is empty or null, the list stays as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 302 && data != null) {
            int currentPos = data.getIntExtra("currentPos", 0);
            try {
                int finalCurrentPos = currentPos;
                List<HotVideo.DataBean> databeans = AttentionDetailDao.getInstance().queryAllAttentionList();
                if (databeans != null && databeans.size() > 0) {
                    mList.clear();
                    try {
                        for (int i = 0; i < databeans.size(); i++) {
                            // Rows read from the DAO are given their comment from mapComment by
                            // video id. A row with no entry has its comment set to null.
                            HotVideo.DataBean.VideoCommentBean list = mapComment.get(databeans.get(i).getId());
                            if (list != null) {
                                databeans.get(i).setVideoComment(list);
                            } else {
                                databeans.get(i).setVideoComment(null);
                            }
                            mList.add(databeans.get(i));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // After the list is replaced, the adapter's position maps may point to views
                    // from the old rows, so they are cleared before the rebind.
                    adapter.mapCleanAll();
                    adapter.notifyDataSetChanged();
                    // The short delay lets the rebind lay the rows out before scrolling to the
                    // returned position.
                    getHandler().postDelayed(() -> mRecyclerView.scrollToPosition(finalCurrentPos), 50);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stops the player before reloading, because page one clears the rows and the adapter maps the
     * player's row depends on.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getHandler().sendEmptyMessage(10);
        page = 1;
        getAttentionDataHttp("");
    }

    /**
     * Pages by cursor: the id of the last row is sent as v_Id. The page counter is only used in
     * onSuccess to tell an append from a reset. An empty list ends loading with no more data.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        if (mList.size() > 0) {
            getAttentionDataHttp(mList.get(mList.size() - 1).getId());
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    //关注列表接口
    private void getAttentionDataHttp(String vId) {
        // An empty vId asks for the first page. Any other value asks for the rows after that video
        // id.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("v_Id", vId);
        String requestData = FireGsonUtil.mapToJson(RequestUtil.getRequestData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestData);

        Observable<String> baseObservable = HttpManager.get()
                .localBaseUrl(Constant.VidoeUrl)
                .getApiService(MineServiceApi.class)
                .relationVideo(body);
        HttpManager.get().subscriber(baseObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                try {
                    if (!TextUtils.isEmpty(bean)) {
                        HotVideo videoBean = new Gson().fromJson(bean, HotVideo.class);
                        // Only a status of 200 with data changes the list. Any other response
                        // leaves it as it is and only updates the empty view.
                        if (videoBean.getStatus() == 200) {
                            if (videoBean.getData() != null) {
                                // Page one replaces everything: comments, rows, adapter maps and
                                // the stored DAO rows. The new rows are then written. If the DAO
                                // write fails, the error is printed and the list is still filled.
                                if (page == 1) {
                                    mapComment.clear();
                                    mList.clear();
                                    adapter.mapCleanAll();
                                    try {
                                        AttentionDetailDao.getInstance().removeAllData();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                try {
                                    AttentionDetailDao.getInstance().insertOrUpdateAll(videoBean.getData());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                try {
                                    for (int i = 0; i < videoBean.getData().size(); i++) {
                                        HotVideo.DataBean dataBean = videoBean.getData().get(i);
                                        // Only rows that have a comment are put in mapComment.
                                        // onActivityResult sets comments to null for ids that are
                                        // not in the map.
                                        if (dataBean.getVideoComment() != null) {
                                            mapComment.put(dataBean.getId(), dataBean.getVideoComment());
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // New rows are appended after the reset check. For example, with
                                // page 2 and 10 rows already shown, 10 more give 20 rows.
                                mList.addAll(videoBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // The empty view is shown exactly when mList has no rows after the
                        // response. This is the same on failure.
                        if (emptyView != null && mList.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        } else if (emptyView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (emptyView != null && mList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            // Both refresh and load-more are finished on every end state, so the header and footer
            // do not stay spinning whichever call ended the request.
            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Runs through message 11 after a start. With no active network it shows the no-network text.
     * On mobile data it shows the data-use text and clears isFirstStart, so later starts skip this
     * check.
     */
    private void isMobile() {
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                ToastUtils.showShort(APP.getContext().getString(R.string.l_meiwangluo));
            } else {
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.l_zhuyiliuliang));
                    isFirstStart = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 父容器要停止播放视频
     */
    public void setStopVideo() {
        // Uses the same message 10 path as hiding and refresh, so the player is released and the
        // row's icons are reset.
        getHandler().sendEmptyMessage(10);
    }

    /**
     * Only pauses the player and does not release it, and the icon is set unselected. A later tap
     * on the same row resumes it through startVideoOrPause, because currentStartPos and the player
     * are kept.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            isDianZanNotify = false;
            if (mIjkVideoView != null && mIjkVideoView.isPlaying()) {
                mIjkVideoView.pause();
                getHandler().post(() -> {
                    Map<Integer, ImageView> mapImage = adapter.getMapImageView();
                    if (mapImage.get(currentStartPos) != null) {
                        mapImage.get(currentStartPos).setVisibility(View.VISIBLE);
                        mapImage.get(currentStartPos).setSelected(false);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
