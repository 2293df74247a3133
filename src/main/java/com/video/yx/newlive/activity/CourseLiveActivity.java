/*
 * Shows one list that merges live teaching rooms and recorded lessons fetched in a single request,
 * and sends each tap to either the live room or the recorded-lesson player. initView builds the
 * list and adapter over mList and starts the first load; pull-to-refresh repeats the same load.
 * getHttpData clears mList in place and refills it with live items tagged 0 followed by recorded
 * items tagged 1, and onItemClick uses that tag to pick a path. Tag 0 looks up the room by user id
 * and opens the live screen. Tag 1 asks the server whether the user already has access, then
 * either plays the recording or opens a pay-or-password dialog, depending on the entry mode.
 */
package com.video.yx.newlive.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.newlive.adapter.CourseLiveAdapter;
import com.video.yx.newlive.dialog.PayMoneyOrPsdDialog;
import com.video.yx.newlive.module.CourseLiveBean;
import com.video.yx.newlive.module.LiveAndHuiKanBean;
import com.video.yx.newlive.module.PayOrPsdStateBean;
import com.video.yx.newlive.module.VideoIntentBean;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.bean.RoomStutasBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The activity registers itself as both the row-click listener and the pull-to-refresh listener.
 */
public class CourseLiveActivity extends BaseActivity implements
        CourseLiveAdapter.OnItemClickListener, OnRefreshListener {
    /**
     * The bound view fields are filled by CourseLiveActivity_ViewBinding and set to null by its
     * unbind.
     */
    @BindView(R.id.rv_alcA_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_alcA_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_alcA_layoutEmpty)
    LinearLayout emptyView;
    private CourseLiveAdapter adapter;
    /**
     * This is the list given to the adapter. Live entries (tag 0) come first and recorded entries
     * (tag 1) follow, so adapter positions index straight into it.
     */
    private List<CourseLiveBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_course_all;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        adapter = new CourseLiveAdapter(this, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        getHttpData();
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            // The footer is marked as having no more data, so only pull-to-refresh starts a load;
            // the whole list comes back in one request with no paging.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick({R.id.iv_alcA_back, R.id.ll_alcA_zx})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_alcA_back) {
            finish();
        } else if (id == R.id.ll_alcA_zx) {
            // The second button only shows a toast and leads nowhere.
            ToastUtils.showShort("敬请期待");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getHttpData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Both tap paths need a logged-in user, and getDataState sends this user id to the server,
        // so a guest is sent to login instead.
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            LoginUtils.showLogin(this);
            return;
        }
        // This guards against a position that is stale after a refresh has shrunk the list.
        if (position >= mList.size()) {
            return;
        }
        CourseLiveBean bean = mList.get(position);
        if (bean == null) {
            return;
        }
        int itemTypeValue = bean.getItemTypeValue();
        if (itemTypeValue == 0) {
            // The loading indicator opened here is closed by getLiveObjById's success and failure
            // callbacks.
            getLoading().showLoading();
            getLiveObjById(bean.getUserId());
        } else if (1 == itemTypeValue) {
            getLoading().showLoading();
            CourseLiveBean courseLiveBean = mList.get(position);
            // The recorded lesson's id is passed as teachLiveId, its userNo arrives as roomId, and
            // its lessonName arrives as videoDesc.
            getDataState(courseLiveBean.getId(), courseLiveBean.getEntryMode(), bean.getUserId(), bean.getUserNo(), bean.getLessonName());
        }
    }

    /**
     * The null check keeps this call from failing once the views have been unbound.
     */
    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    // ===========================================================
    // 网络请求
    // ===========================================================
    public void getLiveObjById(String userId) {
        // This request goes to Constant.newbaseUrl rather than Constant.baseUrl and yields a raw
        // string that is parsed below.
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userId);
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        getLoading().closeLoading();
                        RoomStutasBean bean = new Gson().fromJson(result, RoomStutasBean.class);
                        // Here the status is compared as a number, while the other two responses
                        // compare it with the string "200".
                        if (bean.getStatus() == 200) {
                            Intent intent = new Intent();
                            intent.setClass(CourseLiveActivity.this, ScrollSingleLiveActivity.class);
                            intent.putExtra("infor", bean.getObj());
                            // These flags start the live screen as a new task and keep it out of
                            // the recents list.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Closing the loading indicator on failure keeps the spinner from staying
                        // on screen after a network error.
                        getLoading().closeLoading();
                        ToastUtils.showShort(message);
                    }
                });
    }

    private void getHttpData() {
        Map<String, Object> map = new HashMap<>();
        // The map starts empty; whatever getRequestData returns is serialized to JSON as the POST
        // body.
        map = RequestUtil.getRequestData(map);
        okhttp3.RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<LiveAndHuiKanBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .selectTeachLiveAndRecord(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<LiveAndHuiKanBean>() {
            @Override
            public void onSuccess(LiveAndHuiKanBean bean) {
                // Refresh is stopped before any other check, so the pull indicator ends even when
                // the body is null.
                stopRefresh();
                if (bean == null) {
                    return;
                }
                // The list is cleared before the status check. For example, a status of "500"
                // leaves mList empty, notifies the adapter, shows the server message, and then the
                // empty view is made visible.
                mList.clear();
                if ("200".equals(bean.getStatus())) {
                    if (bean.getObj() != null) {
                        List<LiveAndHuiKanBean.ObjBean.TeachLiveListBean> teachLiveList = bean.getObj().getTeachLiveList();
                        if (teachLiveList != null) {
                            for (int i = 0; i < teachLiveList.size(); i++) {
                                LiveAndHuiKanBean.ObjBean.TeachLiveListBean listBean = teachLiveList.get(i);
                                CourseLiveBean liveBean = new CourseLiveBean();
                                // Tag 0 marks a live room; only the room fields the live row needs
                                // are copied over.
                                liveBean.setItemTypeValue(0);
                                liveBean.setUserId(listBean.getUserId());
                                liveBean.setUserNickname(listBean.getUserNickname());
                                liveBean.setRoomDescribe(listBean.getRoomDescribe());
                                liveBean.setLiveType(listBean.getLiveType());
                                liveBean.setRoomPicUrl(listBean.getRoomPicUrl());
                                liveBean.setRoomTypeName(listBean.getRoomTypeName());
                                liveBean.setLiveId(listBean.getLiveId());
                                liveBean.setAudienceCount(listBean.getAudienceCount());
                                liveBean.setRoomType(listBean.getRoomType());
                                mList.add(liveBean);
                            }
                        }
                        List<LiveAndHuiKanBean.ObjBean.TeachRecordListBean> teachRecordList = bean.getObj().getTeachRecordList();
                        if (teachRecordList != null) {
                            for (int i = 0; i < teachRecordList.size(); i++) {
                                LiveAndHuiKanBean.ObjBean.TeachRecordListBean listBean = teachRecordList.get(i);
                                CourseLiveBean liveBean = new CourseLiveBean();
                                // Tag 1 marks a recorded lesson; its id and entry mode are what
                                // getDataState later sends to the server.
                                liveBean.setItemTypeValue(1);
                                liveBean.setId(listBean.getId());
                                liveBean.setUserId(listBean.getUserId());
                                liveBean.setLessonName(listBean.getLessonName());
                                liveBean.setLessonTypeName(listBean.getLessonTypeName());
                                liveBean.setLessonType(listBean.getLessonType());
                                liveBean.setEntryMode(listBean.getEntryMode());
                                liveBean.setUserNo(listBean.getUserNo());
                                liveBean.setAudienceCount(listBean.getAudienceCount());
                                liveBean.setCoverUrl(listBean.getCoverUrl());
                                liveBean.setTranscribeAddress(listBean.getTranscribeAddress());
                                liveBean.setNickName(listBean.getNickName());
                                mList.add(liveBean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort(bean.getMsg());
                }
                // The empty view is toggled by the final list size, whatever the status was. The
                // null check covers the views having been unbound.
                if (mList.size() == 0) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the previous list stays as it was; only the refresh indicator is
                // stopped, and no message is shown.
                stopRefresh();
            }

            @Override
            public void onComplete() {
                // Stopping here as well ends the refresh indicator when the stream completes.
                super.onComplete();
                stopRefresh();
            }
        });
    }

    /**
     * Asks whether the current user may watch recorded lesson teachLiveId, and routes on the
     * answer. authorId, roomId and videoDesc are only passed on to the player or to the dialog.
     */
    private void getDataState(String teachLiveId, String entryMode, String authorId, String roomId, String videoDesc) {

        Map<String, Object> map = new HashMap<>();
        map.put("teachLiveId", teachLiveId);
        map.put("entryMode", entryMode);
        map.put("userId", AccountUtils.getUerId());

        map = RequestUtil.getRequestData(map);
        okhttp3.RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<PayOrPsdStateBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .isHaveTeachLive(requestBody);
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<PayOrPsdStateBean>() {
                    @Override
                    public void onSuccess(PayOrPsdStateBean result) {
                        // The loading indicator opened in onItemClick is closed first, so every
                        // branch below leaves it closed.
                        getLoading().closeLoading();
                        if (result != null) {
                            Log.e("devtag", "result數據--==" + result.getStatus());
                            if ("200".equals(result.getStatus())) {
                                PayOrPsdStateBean.ObjBean obj = result.getObj();
                                if (obj != null) {
                                    // 表示已支付
                                    if ("1".equals(obj.getIsHave())) {
                                        // Without a recording address there is nothing to play, so
                                        // a message is shown and no screen opens.
                                        if (TextUtils.isEmpty(obj.getTranscribeAddress())) {
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_hui_url));
                                            return;
                                        }
                                        Intent intent = new Intent();
                                        intent.setClass(CourseLiveActivity.this, EducationVideoStartActivity.class);
                                        VideoIntentBean videoIntentBean = new VideoIntentBean();
                                        videoIntentBean.setId(teachLiveId);
                                        videoIntentBean.setLiveId(obj.getLiveId());
                                        videoIntentBean.setAuthorUseName(obj.getNickname());
                                        videoIntentBean.setAuthorUserId(authorId);
                                        videoIntentBean.setVideoDesc(videoDesc);
                                        videoIntentBean.setVideoUrl(obj.getTranscribeAddress());
                                        // Fire is false only for entry mode "0"; every other mode,
                                        // including null, sets it to true.
                                        if ("0".equals(obj.getEntryMode())) {
                                            videoIntentBean.setFire(false);
                                        } else {
                                            videoIntentBean.setFire(true);
                                        }
                                        intent.putExtra("videoInfo", videoIntentBean);
                                        startActivity(intent);
                                    } else {
                                        // 未支付
                                        switch (obj.getEntryMode()) {
                                            // A free lesson is played directly with fire set to
                                            // false, after the same address check as the paid
                                            // path.
                                            case "0": // 免费
                                                if (TextUtils.isEmpty(obj.getTranscribeAddress())) {
                                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_hui_url));
                                                    return;
                                                }
                                                Intent intent = new Intent();
                                                intent.setClass(CourseLiveActivity.this, EducationVideoStartActivity.class);
                                                VideoIntentBean videoIntentBean = new VideoIntentBean();
                                                videoIntentBean.setId(teachLiveId);
                                                videoIntentBean.setLiveId(obj.getLiveId());
                                                videoIntentBean.setAuthorUseName(obj.getNickname());
                                                videoIntentBean.setAuthorUserId(authorId);
                                                videoIntentBean.setVideoUrl(obj.getTranscribeAddress());
                                                videoIntentBean.setVideoDesc(videoDesc);
                                                videoIntentBean.setFire(false);
                                                intent.putExtra("videoInfo", videoIntentBean);
                                                startActivity(intent);
                                                break;
                                            case "1":
                                            case "2":
                                            case "3":
                                                // Modes "1" to "3" open a dialog that receives the
                                                // price (peas), the entry mode and the lesson
                                                // owner's userNo as roomId.
                                                PayMoneyOrPsdDialog payMoneyDialog = new PayMoneyOrPsdDialog(CourseLiveActivity.this, teachLiveId, obj.getPhoto(), obj.getNickname(), obj.getPeas(), obj.getEntryMode(), authorId, obj.getNickname(), roomId);
                                                payMoneyDialog.showDialog();
                                                break;
                                        }

                                    }
                                }
                            } else {
                                getLoading().closeLoading();
                                ToastUtils.showShort(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // On failure the spinner is closed and no message is shown.
                        getLoading().closeLoading();
                    }
                });
    }

}
