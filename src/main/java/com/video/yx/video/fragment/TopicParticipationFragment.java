/*
 * Shows one topic: a header with its image, name, popularity and description, and below it a
 * two-column grid of the topic's videos with pull-to-refresh and load-more. initView reads the
 * topic id from the hosting activity's intent, starts the detail request and the first video-page
 * request, and connects the grid to mList, which successful list responses fill in place. The page
 * counter is shared by the paging listeners, the video request and the item-click handler, which
 * passes it on when a video is opened. The send button checks login, then camera and storage
 * permissions, before opening the recorder with a length limit derived from the user's upgrade
 * level.
 */
package com.video.yx.video.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.db.dao.TopicDao;
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.JumpUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.OldTopicVideoActivity;
import com.video.yx.video.adapter.TopicParticipationAdapter;
import com.video.yx.video.bean.SearchTopVideoBean;
import com.video.yx.video.bean.TopicParticipationBean;
import com.video.yx.video.bean.VideoInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TopicParticipationFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_atp_recyclerView)
    RecyclerView rvAtpRecyclerView;
    @BindView(R.id.srl_atp_refreshLayout)
    SmartRefreshLayout srlAtpRefreshLayout;
    @BindView(R.id.ll_atp_layoutEmpty)
    LinearLayout llAtpLayoutEmpty;
    @BindView(R.id.iv_atp_sendTopic)
    RelativeLayout ivAtpSendTopic;
    @BindView(R.id.rv_atp_titlePic)
    ImageView rvAtpTitlePic;
    @BindView(R.id.tv_atp_title)
    TextView tvAtpTitle;
    @BindView(R.id.tv_atp_dianZanNum)
    TextView tvAtpDianZanNum;
    @BindView(R.id.tv_atp_desc)
    TextView tvAtpDesc;
    /**
     * Read from the intent extra "topicid"; sent in both requests and passed on when a video is
     * opened.
     */
    private String topicId;
    private TopicParticipationAdapter adapter;
    /**
     * Set only when the topic detail request succeeds, so it stays null until then; startRecord
     * stores it with putPlayVideoInput.
     */
    private String topicName;
    /**
     * 1-based page of the video list: refresh resets it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    private List<VideoInfoBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        // A fresh list is made before the adapter is built, so the adapter and the response
        // handlers share this one instance; later code only clears it and adds to it, never
        // reassigns it.
        mList = new ArrayList<>();
        topicId = getActivity().getIntent().getStringExtra("topicid");

        // Both requests start here with page still 1, so the first list response replaces the
        // cache and the list.
        getTopicDetail();
        getTopicDetailVideo();
        adapter = new TopicParticipationAdapter(getActivity(), mList);
        // Two columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvAtpRecyclerView.setLayoutManager(manager);
        rvAtpRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            String user_id = AccountUtils.getUerId();
            // A non-empty user id counts as logged in; otherwise the login prompt is shown and no
            // video is opened.
            if (!user_id.equals("")) {
                Intent intent = new Intent(mActivity, OldTopicVideoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("from", "huati");
                // The page is sent as a string and is the highest page requested so far, e.g. "3"
                // after two load-mores.
                intent.putExtra("page", page + "");
                // position indexes mList directly, which holds because the adapter was built from
                // this same list.
                intent.putExtra("user_id", mList.get(position).getUserId());
                intent.putExtra("topicId", topicId);
                JumpUtil.startAcy(mActivity,intent);
            } else {
                LoginUtils.showLogin(mActivity);
            }
        });
    }

    /**
     * Supplies the layout that holds every view bound by the fields above.
     */
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_topic_participation;
    }

    // 设置话题信息
    private void setTopicData(TopicParticipationBean.TopicDataObj obj) {
        // An empty or null image URL shows the local placeholder; otherwise the same placeholder
        // is passed in for use while the remote image loads.
        if (TextUtils.isEmpty(obj.getTopicImg())) {
            GlideUtil.setLocalImgUrl(getActivity(), R.mipmap.topic_no_img, rvAtpTitlePic);
        } else {
            GlideUtil.setImgUrl(getActivity(), obj.getTopicImg(), R.mipmap.topic_no_img, rvAtpTitlePic);
        }
        topicName = obj.getTopicName();
        tvAtpTitle.setText(obj.getTopicName());
        // The popularity number is joined directly to a localized suffix, e.g. 120 followed by the
        // suffix text.
        tvAtpDianZanNum.setText(obj.getPopular() + APP.getContext().getString(R.string.l_cidianzan));
        tvAtpDesc.setText(obj.getTopicExplain());
    }

    //请求话题信息
    private void getTopicDetail() {
        Map<String, Object> mapList = new HashMap<>();
        mapList.put("topicId", topicId);
        // Page 1 is fixed here, in the same argument where getTopicDetailVideo passes the current
        // page.
        Map<String, Object> requestData = RequestUtil.getRequestData(mapList, 1);
        // The request map is serialized to JSON and sent as the body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));

        Observable<TopicParticipationBean> topicInfo = HttpManager.get().
                localBaseUrl(Constant.baseUrl).
                getApiService(ApiService.class)
                .getTopicInfo(body);

        HttpManager.get().subscriber(topicInfo, new ProgressObserver<TopicParticipationBean>(APP.getContext()) {
            @Override
            public void onSuccess(TopicParticipationBean topicDetailVideoBean) {
                // The refresh indicators stop first, so they stop even when the body is null or
                // not a success.
                stopRefresh();
                if (topicDetailVideoBean == null) {
                    return;
                }
                try {
                    // Success is the string status "200"; any other status shows the server
                    // message, and a null obj leaves the header unchanged.
                    if ("200".equals(topicDetailVideoBean.getStatus())) {
                        TopicParticipationBean.TopicDataObj obj = topicDetailVideoBean.getObj();
                        if (obj != null) {
                            setTopicData(obj);
                        }
                    } else {
                        ToastUtils.showErrorCode(topicDetailVideoBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                stopRefresh();
                ToastUtils.showShort(msg);
            }
        });
    }

    //请求，话题视频列表
    private void getTopicDetailVideo() {
        Map<String, Object> mapList = new HashMap<>();
        mapList.put("topicId", topicId);
        mapList.put("userId", AccountUtils.getUerId());
        // The current page goes into the request, so refresh asks for page 1 and load-more for the
        // raised page.
        Map<String, Object> requestData = RequestUtil.getRequestData(mapList, page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));

        Observable<SearchTopVideoBean> topicVidepList = HttpManager.get().
                localBaseUrl(Constant.baseUrl).
                getApiService(ApiService.class)
                .getTopicVidepList(body);

        HttpManager.get().subscriber(topicVidepList, new ProgressObserver<SearchTopVideoBean>(APP.getContext()) {
            @Override
            public void onSuccess(SearchTopVideoBean searchVideoBean) {
                // Stopped before the status is read, so both refresh and load-more indicators end
                // on every success callback.
                stopRefresh();
                try {
                    switch (searchVideoBean.getStatus()) {
                        case "200":
                            // Page 1 replaces both the local cache and the on-screen list; later
                            // pages only add to both. Cache errors are caught on their own, so the
                            // grid is still filled when the database write fails.
                            if (page == 1) {
                                mList.clear();
                                try {
                                    TopicDao.getInstance().removeAllData();
                                    TopicDao.getInstance().insertOrUpdateAll(searchVideoBean.getList());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mList.addAll(searchVideoBean.getList());
                            } else {
                                try {
                                    TopicDao.getInstance().insertOrUpdateAll(searchVideoBean.getList());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mList.addAll(searchVideoBean.getList());
                            }
                            // The whole grid is redrawn because the list may have been cleared as
                            // well as extended.
                            adapter.notifyDataSetChanged();
                            // The empty layout is shown only when nothing is loaded after the
                            // merge, e.g. a page-1 response with an empty list.
                            if (mList.size() != 0) {
                                llAtpLayoutEmpty.setVisibility(View.GONE);
                            } else {
                                llAtpLayoutEmpty.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Any non-200 status shows the message and marks the list as having no
                        // more data, so further load-more is blocked; the empty layout appears
                        // only if nothing was loaded before.
                        default:
                            ToastUtils.showShort(searchVideoBean.getMsg());
                            if (srlAtpRefreshLayout != null) {
                                srlAtpRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (mList.size() == 0) {
                                llAtpLayoutEmpty.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The page never goes below 1, so a failed refresh leaves it at 1.
                if (page > 1) {
                    page--;
                }
                stopRefresh();
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void initListener() {
        // The fragment itself handles both gestures through onRefresh and onLoadMore.
        srlAtpRefreshLayout.setOnRefreshListener(this);
        srlAtpRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before the request. A failed load-more rolls it back.
        page++;
        getTopicDetailVideo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the next success clear the list and the cache before adding the new
        // page.
        page = 1;
        getTopicDetailVideo();
    }

    @OnClick({R.id.iv_atp_back, R.id.iv_atp_sendTopic})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_atp_sendTopic:
                // Same login test as the item click: an empty user id shows the login prompt.
                if (!AccountUtils.getUerId().equals("")) {
                    // The shared static flag is set before the permission check, so it is set even
                    // when recording does not start in this call.
                    Content.ISshou = true;
                    recordPermission();
                } else {
                    LoginUtils.showLogin(mActivity);
                }
                break;
            // Clicks from iv_atp_back also reach this method and land here, where nothing is done.
            default:
                break;
        }
    }

    private void stopRefresh() {
        // The view fields are set to null when the bindings are cleared, so a response arriving
        // after that skips the indicators.
        if (srlAtpRefreshLayout != null) {
            srlAtpRefreshLayout.finishRefresh();
            srlAtpRefreshLayout.finishLoadMore();
        }
    }

    // 视频拍摄权限检查
    private void recordPermission() {
        // Recording starts only when all three permissions are already granted; if any one is
        // missing, all three are requested with request code 101 and recording does not start in
        // this call.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        } else {
            startRecord();
        }
    }

    private void startRecord() {
        // Login is checked again because this method opens the recorder.
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            LoginUtils.showLogin(mActivity);
            return;
        }
        // 录制视频时间限制
        int maxDuration;
        // The limit in seconds is 15 plus 5 per upgrade level: no level gives 15, level 3 gives 15
        // + 15 = 30, and level 10 gives 65, which the cap below lowers to 60.
        if (TextUtils.isEmpty(AccountUtils.getUpgradeLevel())) {
            maxDuration = 15;
        } else {
            int level = Integer.parseInt(AccountUtils.getUpgradeLevel()) * 5;
            maxDuration = 15 + level;
        }
        if (maxDuration > 60) {
            maxDuration = 60;
        }

        AccountUtils.putPlayVideoInput(topicName);
        Intent intent = new Intent(mActivity, TCVideoRecordActivity.class);
        // Durations are sent in milliseconds, so the minimum is 3000 and a 30-second limit becomes
        // 30000.
        intent.putExtra("record_config_min_duration", 3 * 1000);
        intent.putExtra("record_config_max_duration", maxDuration * 1000);
        intent.putExtra("type", 3);
        intent.putExtra("record_config_touch_focus", true);
        intent.putExtra("record_config_go_editer", true);
        startActivity(intent);
    }
}
