/*
 * Shows a paged, pull-to-refresh list of recorded lessons for one video type, taken from the
 * "tableData" argument, and opens a tapped lesson after a server access check. initView builds the
 * list and adapter and loads page 1. onRefresh resets page to 1 and onLoadMore increments it; both
 * then call getTypeData, which replaces the list on page 1 and appends to it otherwise. The page
 * field is the only paging state, so a failed load steps it back. A tap needs a logged-in user;
 * getDataState then asks the server and either starts EducationVideoStartActivity with a
 * VideoIntentBean under "videoInfo" or shows PayMoneyOrPsdDialog.
 */
package com.video.yx.newlive.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.video.yx.live.http.LiveApiService;
import com.video.yx.newlive.activity.EducationVideoStartActivity;
import com.video.yx.newlive.adapter.HuiKanVideoAdapter;
import com.video.yx.newlive.dialog.PayMoneyOrPsdDialog;
import com.video.yx.newlive.module.LiveHuiKanBean;
import com.video.yx.newlive.module.PayOrPsdStateBean;
import com.video.yx.newlive.module.VideoIntentBean;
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
 * Des:课立回看视频列表数据
 */
public class HuiKanVideoFragment extends BaseFragment implements HuiKanVideoAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_flZV_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_flZV_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_flZV_layoutEmpty)
    LinearLayout emptyView;
    @BindView(R.id.tv_flzO_desc)
    TextView tvFlzODesc;
    /**
     * Holds the same mList instance, so changing mList and then calling notifyDataSetChanged is
     * how the display is updated.
     */
    private HuiKanVideoAdapter adapter;
    /**
     * Created once in initView and never reassigned; the adapter depends on keeping this exact
     * instance.
     */
    private List<LiveHuiKanBean.ObjBean> mList;
    /**
     * Sent as "videoType" with every page request, so refresh and load-more stay on the same type.
     */
    private String typeValue;


    /**
     * 当前页码
     */
    private int page = 1;

    @Override
    protected void initView() {
        // The list must exist before the adapter is built, because the adapter is handed this
        // instance.
        mList = new ArrayList<>();
        typeValue = getArguments().getString("tableData");
        adapter = new HuiKanVideoAdapter(getActivity(), mList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // The first load runs with page still at its initial value of 1, so it fills an empty
        // list.
        getTypeData(typeValue);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_live_zb_or_video;
    }

    @Override
    protected void initListener() {
        // This fragment handles both gestures; each one ends through stopRefresh when its request
        // returns.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, with pages 1 and 2 loaded, page becomes 3 and getTypeData appends page 3's
        // rows.
        page += 1;
        getTypeData(typeValue);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getTypeData clear mList on success, so the list is replaced rather
        // than extended.
        page = 1;
        getTypeData(typeValue);
    }

    @Override
    public void onItemClick(View view, int position) {
        // With no user id, the login screen opens and no spinner or request is started.
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            LoginUtils.showLogin(getActivity());
            return;
        }
        // Guards against a stale position, for example a tap that lands after a refresh emptied
        // the list.
        if (position >= mList.size()) return;
        // Every callback of getDataState closes this spinner.
        getLoading().showLoading();
        LiveHuiKanBean.ObjBean bean = mList.get(position);
        // The item's user number is passed on as authorId and is later given only to the
        // pay-or-password dialog.
        getDataState(bean.getId(),bean.getEntryMode(), bean.getUserId(), bean.getUserNo(), bean.getLessonName());

    }


    /**
     * Sends teachLiveId, entryMode and the current user id to isHaveTeachLive. The reply's isHave,
     * entryMode and transcribeAddress decide what to open.
     */
    private void getDataState(String id,String entryMode, String authorUserId, String authorId, String desc) {
        Map<String, Object> map = new HashMap<>();
        map.put("teachLiveId", id);
        map.put("entryMode", entryMode);
        map.put("userId", AccountUtils.getUerId());
        map = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map));
        Observable<PayOrPsdStateBean> observable =
                HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class)
                        .isHaveTeachLive(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<PayOrPsdStateBean>() {
            @Override
            public void onSuccess(PayOrPsdStateBean payOrPsdStateBean) {
                // Closed before the null check, so a null reply still removes the spinner.
                getLoading().closeLoading();
                if (payOrPsdStateBean == null) return;
                if ("200".equals(payOrPsdStateBean.getStatus())) {
                    if (payOrPsdStateBean.getObj() != null) {
                        PayOrPsdStateBean.ObjBean objBean = payOrPsdStateBean.getObj();
                        // When isHave is "1", the recording plays directly. The reply's entry mode
                        // then only sets the fire flag.
                        if ("1".equals(objBean.getIsHave())) {
                            // An empty recording address shows a toast instead of opening the
                            // player.
                            if (!TextUtils.isEmpty(payOrPsdStateBean.getObj().getTranscribeAddress())) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), EducationVideoStartActivity.class);
                                VideoIntentBean videoIntentBean = new VideoIntentBean();
                                videoIntentBean.setId(id);
                                videoIntentBean.setLiveId(objBean.getLiveId());
                                videoIntentBean.setAuthorUseName(objBean.getNickname());
                                videoIntentBean.setAuthorUserId(authorUserId);
                                videoIntentBean.setVideoDesc(desc);
                                videoIntentBean.setVideoUrl(objBean.getTranscribeAddress());
                                // Uses the entry mode from the reply, not from the list item. "0"
                                // gives fire false; any other value, including null, gives true.
                                if ("0".equals(objBean.getEntryMode())) {
                                    videoIntentBean.setFire(false);
                                } else {
                                    videoIntentBean.setFire(true);
                                }
                                intent.putExtra("videoInfo", videoIntentBean);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_hui_url));
                            }
                        } else {
                            // A null getEntryMode() is switched on as "null". Values
                            // outside "0" to "3" fall through with no action.
                            switch (String.valueOf(objBean.getEntryMode())) {
                                // Entry mode "0" plays without the access flag and always sets
                                // fire false.
                                case "0":
                                    if (!TextUtils.isEmpty(payOrPsdStateBean.getObj().getTranscribeAddress())) {
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), EducationVideoStartActivity.class);
                                        VideoIntentBean videoIntentBean = new VideoIntentBean();
                                        videoIntentBean.setId(id);
                                        videoIntentBean.setLiveId(objBean.getLiveId());
                                        videoIntentBean.setAuthorUseName(objBean.getNickname());
                                        videoIntentBean.setAuthorUserId(authorUserId);
                                        videoIntentBean.setVideoUrl(objBean.getTranscribeAddress());
                                        videoIntentBean.setVideoDesc(desc);
                                        videoIntentBean.setFire(false);
                                        intent.putExtra("videoInfo", videoIntentBean);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_hui_url));
                                    }
                                    break;
                                // Modes "1" to "3" open the dialog with the reply's photo,
                                // nickname, peas and entry mode; the nickname is passed twice.
                                case "1":
                                case "2":
                                case "3":
                                    new PayMoneyOrPsdDialog(getActivity(), id,objBean.getPhoto(), objBean.getNickname(), objBean.getPeas(), objBean.getEntryMode(), authorUserId,
                                            objBean.getNickname(), authorId).showDialog();
                                    break;
                            }
                        }
                    }
                } else {
                    // A status other than "200" only shows the server message; nothing opens.
                    ToastUtils.showShort(payOrPsdStateBean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Closed on failure as well, so a network error does not leave the spinner up.
                getLoading().closeLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });
    }


    /**
     * Posts "videoType" and the current page to findTeachLiveList. Success on page 1 replaces
     * mList, and success on a later page appends to it.
     */
    private void getTypeData(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoType", type);
        map = RequestUtil.getRequestData(map, page);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map));
        Observable<LiveHuiKanBean> observable =
                HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class)
                        .findTeachLiveList(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<LiveHuiKanBean>() {
            @Override
            public void onSuccess(LiveHuiKanBean liveHuiBean) {
                // Called first, so the refresh or load-more indicator ends even when the reply is
                // null.
                stopRefresh();
                if (liveHuiBean == null)
                    return;
                if ("200".equals(liveHuiBean.getStatus())) {
                    // Only page 1 clears, so a refresh drops the old rows and a load-more keeps
                    // them.
                    if (page == 1) {
                        mList.clear();
                    }
                    // A null obj adds nothing but still notifies. On page 1 this leaves the list
                    // empty.
                    if (liveHuiBean.getObj() != null) {
                        mList.addAll(liveHuiBean.getObj());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(liveHuiBean.getMsg());
                    // A non-200 reply is treated like a failure. For example, a failed request for
                    // page 3 leaves page at 2, so the next load-more asks for 3 again.
                    if (page > 1) page -= 1;
                }

                // Runs after both success and error replies. The null checks cover views that may
                // already be unbound when the reply arrives.
                if (mList.size() == 0) {
                    if (emptyView != null)
                        emptyView.setVisibility(View.VISIBLE);
                    if (tvFlzODesc != null)
                        tvFlzODesc.setText("暂无直播");
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure leaves the list untouched, steps a load-more page back and shows the message.
                ToastUtils.showShort(msg);
                if (page > 1) page -= 1;
                stopRefresh();
            }
        });
    }


    /**
     * Ends both indicators whichever gesture started the request. The null check covers a reply
     * that arrives after the views are released.
     */
    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


}
