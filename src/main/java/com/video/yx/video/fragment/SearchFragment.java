/*
 * Builds the search screen. Its text box does one of three things with input: it opens a results
 * screen, searches topics live when the text starts with "#", or reveals recent search history.
 * Below it are three discovery sections for hot videos, hot topic labels and hot live rooms.
 * initView wires the topic suggestion list and both RecyclerViews, then starts the network loads;
 * each SimpleObserver callback refills a field list and notifies its adapter. onStart builds the
 * history adapter and the input listeners, and onResume then resets the panels and clears the
 * text, so it depends on onStart having run first.
 */
package com.video.yx.video.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.newlive.activity.EducationLookActivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.activity.SearchResultActivity;
import com.video.yx.mine.adapter.HotTeamAdapter;
import com.video.yx.mine.adapter.SearchHistoryAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.HotTeamModel;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.JumpUtil;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.OldOtherVideoActivity;
import com.video.yx.video.activity.TopicParticipationActivity;
import com.video.yx.video.adapter.HotVideoTopListAdapter;
import com.video.yx.video.adapter.HotZhuBoListAdapter;
import com.video.yx.video.adapter.SearchTopicAdapter;
import com.video.yx.video.bean.HotTopicBean;
import com.video.yx.video.bean.SearchTopVideoBean;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.view.LoadingDialog;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchFragment extends BaseFragment {

    @BindView(R.id.search_content)
    EditText mContentEt;
    @BindView(R.id.search_lv)
    ListView mListView;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.isnull)
    LinearLayout isnull;
    @BindView(R.id.view_serch_history)
    View mViewSearchHostory;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    /**
     * Created anew in setHistoryAdapter on every onStart and reset by onResume, so it is non-null
     * whenever the resume and input handlers run.
     */
    private SearchHistoryAdapter adapter;
    /**
     * Static, so every caller of newInstance in the process gets this same object.
     */
    private static SearchFragment instance;
    @BindView(R.id.search_topic_lv)
    ListView search_topic_lv;
    @BindView(R.id.view_serch_topic)
    LinearLayout view_serch_topic;
    /**
     * Sent as a string extra when a hot video is opened; onResume puts it back to 1.
     */
    private int page = 1;
    private HotTeamAdapter teamAdapter;
    private LoadingDialog loadingDialog;

    /**
     * Creates the fragment on the first call only. Synchronization stops two threads calling at
     * once from each creating one, and later calls return the stored object.
     */
    public static synchronized SearchFragment newInstance() {
        if (null == instance) {
            instance = new SearchFragment();
        }
        return instance;
    }

    @Override
    protected void initView() {
        topicAdapter = new SearchTopicAdapter(getActivity());
        search_topic_lv.setAdapter(topicAdapter);
        // The suggestion list shows searchHotTopicList, so the clicked position i indexes that
        // same list to find the topic id.
        search_topic_lv.setOnItemClickListener((adapterView, view, i, l) -> {
            // A non-empty stored user id opens the topic screen; otherwise the login prompt is
            // shown instead.
            if (!AccountUtils.getUerId().equals("")) {
                // 话题参与选择视频
                Intent it = new Intent(getActivity(), TopicParticipationActivity.class);
                it.putExtra("topicid", searchHotTopicList.get(i).getId());
                getActivity().startActivity(it);
            } else {
                LoginUtils.showLogin(mActivity);
            }
        });
        initRecycler();
        // The host activity may pass a ready list of videos and a horizontal offset. If it does,
        // those are shown instead of fetching, and the row is scrolled back near its old position.
        List<VideoInfoBean> video = (List<VideoInfoBean>) getActivity().getIntent().getSerializableExtra("video");
        if (video != null && video.size() != 0) {
            int scrollX = getActivity().getIntent().getIntExtra("scrollX", 0);
            hotVideoList.clear();
            hotVideoList.addAll(video);
            hotVideoTopAdapter.notifyDataSetChanged();
            // The scroll runs 100 ms later, after notifyDataSetChanged has queued the new items.
            // Offsets above 300 are cut by 100: scrollX 450 scrolls by 350, while scrollX 200
            // scrolls by the full 200.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollX > 300) {
                        rmsp_recycler.scrollBy(scrollX - 100, 0);
                    } else {
                        rmsp_recycler.scrollBy(scrollX, 0);
                    }
                }
            }, 100);
        } else {
            getHotVideoData();
        }
        // Topic labels and live rooms are fetched on every initView, whichever branch ran for the
        // videos.
        getLableData();
        getHotZbData();
    }

    private boolean isLoad = false;
    @BindView(R.id.rm_labels)
    LabelsView rm_labels;
    @BindView(R.id.rmsp_recycler)
    RecyclerView rmsp_recycler;
    @BindView(R.id.rmzb_recycler)
    RecyclerView rmzb_recycler;

    private HotZhuBoListAdapter hotZbAdapter;
    private HotVideoTopListAdapter hotVideoTopAdapter;
    /**
     * The network callbacks clear and refill these lists in place, then call notifyDataSetChanged
     * on the adapter built from them.
     */
    private ArrayList<LiveRoom.ObjBean> hotZbList = new ArrayList<>();
    private ArrayList<HotTopicBean.ObjBean> hotTopicList = new ArrayList<>();
    private ArrayList<VideoInfoBean> hotVideoList = new ArrayList<>();
    /**
     * Results of the live "#" topic search. They are kept apart from hotTopicList, so label taps
     * and suggestion taps read different data.
     */
    private ArrayList<HotTopicBean.ObjBean> searchHotTopicList = new ArrayList<>();

    private void initRecycler() {
        // Nested scrolling is turned off on both lists, so their scroll gestures are not passed on
        // as nested scrolls to an enclosing scrolling parent.
        rmsp_recycler.setNestedScrollingEnabled(false);
        hotVideoTopAdapter = new HotVideoTopListAdapter(mActivity, hotVideoList);
        // Hot videos are laid out as one horizontal row, which is why initView restores a
        // horizontal scrollX.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rmsp_recycler.setLayoutManager(linearLayoutManager);
        rmsp_recycler.setAdapter(hotVideoTopAdapter);
        hotVideoTopAdapter.setOnItemClickListener(new HotVideoTopListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!AccountUtils.getUerId().equals("")) {
                    Intent intent = new Intent(mActivity, OldOtherVideoActivity.class);
                    // The player screen receives the whole hot list and the tapped position, plus
                    // the user id of the tapped video.
                    intent.putExtra("video", hotVideoList);
                    intent.putExtra("position", position);
                    intent.putExtra("from", "sousuo");
                    intent.putExtra("page", page + "");
                    intent.putExtra("user_id", hotVideoList.get(position).getUserId());
                    JumpUtil.startAcy(mActivity, intent);
                } else {
                    LoginUtils.showLogin(mActivity);
                }
            }
        });

        rmzb_recycler.setNestedScrollingEnabled(false);
        hotZbAdapter = new HotZhuBoListAdapter(mActivity, hotZbList);
        // Live rooms show in a two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        rmzb_recycler.setLayoutManager(gridLayoutManager);
        rmzb_recycler.setAdapter(hotZbAdapter);
        hotZbAdapter.setOnItemClickListener(new HotZhuBoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!AccountUtils.getUerId().equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, EducationLookActivity.class);
                    // The tapped room travels as the "infor" extra through a Serializable cast, so
                    // the bean class must implement Serializable or the cast throws.
                    intent.putExtra("infor", (Serializable) hotZbList.get(position));
                    startActivity(intent);
                } else {
                    LoginUtils.showLogin(mActivity);
                }
            }
        });

    }

    //热门视频接口
    private void getHotVideoData() {
        // The list is emptied before the request. Items are added only when status equals the
        // string "200" and the list is non-null, and the adapter is notified after any non-null
        // response.
        hotVideoList.clear();
        Map<String, Object> map = RequestUtil.getRequestData();
        map.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<SearchTopVideoBean> publish = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .hotVideoTop(body);
        HttpManager.get().subscriber(publish, new SimpleObserver<SearchTopVideoBean>() {
            @Override
            public void onSuccess(SearchTopVideoBean searchTopVideoBean) {
                // A null response returns without touching the adapter.
                if (searchTopVideoBean == null) {
                    return;
                }
                if (searchTopVideoBean.getStatus().equals("200") && searchTopVideoBean.getList() != null) {
                    hotVideoList.addAll(searchTopVideoBean.getList());
                }
                hotVideoTopAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    //获取热门话题接口
    private void getLableData() {
        Map<String, Object> map = RequestUtil.getRequestData();
        map.put("type", "2");
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<HotTopicBean> publish = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getPopular(body);
        HttpManager.get().subscriber(publish, new SimpleObserver<HotTopicBean>() {
            @Override
            public void onSuccess(HotTopicBean hotTopicBean) {
                // Only a "200" status replaces the labels; any other status or a failure leaves
                // the current labels as they are.
                if (hotTopicBean.getStatus().equals("200")) {
                    hotTopicList.clear();
                    hotTopicList.addAll(hotTopicBean.getObj());
                    rm_labels.setLabels(hotTopicList, new LabelsView.LabelTextProvider<HotTopicBean.ObjBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, HotTopicBean.ObjBean obj) {
                            // Each label's first character is drawn in colour #ED5151 and the rest
                            // in the default colour. The span from 0 to 1 needs a topic name at
                            // least one character long.
                            SpannableString ss = new SpannableString(obj.getTopicName());
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ED5151"));
                            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            label.setText(ss);
                            return ss;
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    //热门直播接口
    private void getHotZbData() {
        Map<String, Object> map = RequestUtil.getRequestData();
        map.put("room_type", "");
        map.put("search", "");
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<LiveRoom> publish = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .liveList(body);
        HttpManager.get().subscriber(publish, new SimpleObserver<LiveRoom>() {
            @Override
            public void onSuccess(LiveRoom room) {
                // A "200" status replaces the room list wholesale; failures keep the previous
                // rooms.
                if (room.getStatus().equals("200")) {
                    hotZbList.clear();
                    hotZbList.addAll(room.getObj());
                    hotZbAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // initShowHistory creates the history adapter that onResume clears, and Android calls
        // onStart before onResume, so this order must hold. A new LoadingDialog is also made on
        // each start.
        initShowHistory();
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen resets it to idle: both drop-down panels hidden, the
        // empty-history view shown, both lists emptied, the flag cleared and the text wiped.
        // Clearing the text also fires afterTextChanged, which hides the panels again for empty
        // text.
        page = 1;
        mViewSearchHostory.setVisibility(View.GONE);
        view_serch_topic.setVisibility(View.GONE);
        isnull.setVisibility(View.VISIBLE);
        adapter.clearData();
        topicAdapter.clearData();
        isShowHistory = false;
        mContentEt.setText("");
    }

    /**
     * True until the first touch gesture ends; only touches before then open history from the
     * touch listener.
     */
    private boolean fristShow = true;
    /**
     * Set when the user touches, clicks or types non-empty text, and cleared when the text becomes
     * empty. afterTextChanged reads it to decide whether any panel is shown.
     */
    private boolean isShowHistory = false;

    private void initShowHistory() {
        setHistoryAdapter();
        //第一次展开历史记录搜索
        mContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On the very first gesture, history appears already at ACTION_DOWN. The flag
                // drops only at ACTION_UP, so every event of that gesture passes. Returning false
                // leaves the touch to the EditText, so focus, cursor and click handling still
                // happen.
                if (fristShow) {
                    showHistoryView();
                }
                isShowHistory = true;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    fristShow = false;
                }
                return false;
            }
        });

        mContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the first gesture, each click reopens history.
                isShowHistory = true;
                showHistoryView();
            }
        });

        //搜索
        mContentEt.setOnEditorActionListener((v, actionId, event) -> {
            // Empty or whitespace-only input consumes the action and does nothing, whatever the
            // action id.
            String conent = mContentEt.getText().toString().trim();
            if (conent.isEmpty()) {
                return true;
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Text starting with "#" refreshes the topic suggestions with the whole string,
                // "#" included. It saves no history and does not leave the screen.
                if (conent.startsWith("#")){
                    getRealTimeTopicData(conent.toString());
                } else {
                    KeyboardUtils.hideSoftInput(getActivity());
                    // Only plain searches are saved to history before the results screen opens
                    // with the trimmed text.
                    AccountUtils.putHistoryStr(conent);
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                    intent.putExtra("content", conent);
                    startActivity(intent);
                }
                return true;
            }
            // Actions other than search return false, so the default IME handling still runs.
            return false;
        });
        //输入框
        mContentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //若搜索框为空，隐藏下拉列表
                if (TextUtils.isEmpty(s.toString().trim())) {
                    isShowHistory = false;
                    view_serch_topic.setVisibility(View.GONE);
                    mViewSearchHostory.setVisibility(View.GONE);
                } else {
                    isShowHistory = true;
                }
                if (isShowHistory) {
                        if(s.toString().startsWith("#")){
                            view_serch_topic.setVisibility(View.VISIBLE);
                            mViewSearchHostory.setVisibility(View.GONE);
                            getRealTimeTopicData(s.toString());
                        } else {
                            view_serch_topic.setVisibility(View.GONE);
                            mViewSearchHostory.setVisibility(View.VISIBLE);
                            topicAdapter.clearData();
                            topicAdapter.notifyDataSetChanged();
                            showHistoryView();
                        }
                    }
            }
        });
    }

    private SearchTopicAdapter topicAdapter;

    //实时搜索话题接口
    private void getRealTimeTopicData(String topicName) {
        Map<String, Object> map = RequestUtil.getRequestData();
        // The raw text, "#" included, is sent as topicName.
        map.put("topicName", topicName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<HotTopicBean> vagueTopic = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getVagueTopic(body);
        HttpManager.get().subscriber(vagueTopic, new SimpleObserver<HotTopicBean>() {
            @Override
            public void onSuccess(HotTopicBean hotTopicBean) {
                // A non-200 status or a failure empties the suggestions, so results for earlier
                // text are removed rather than left on screen.
                if(hotTopicBean.getStatus().equals("200")){
                    searchHotTopicList.clear();
                    searchHotTopicList.addAll(hotTopicBean.getObj());
                    topicAdapter.setData(searchHotTopicList);
                    topicAdapter.notifyDataSetChanged();
                } else {
                    searchHotTopicList.clear();
                    topicAdapter.setData(searchHotTopicList);
                    topicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                searchHotTopicList.clear();
                topicAdapter.setData(searchHotTopicList);
                topicAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示历史记录列表
     */
    private void showHistoryView() {
        int count = AccountUtils.getHistoryList().size();
        // With no history, only the empty view is made visible; the history panel's own visibility
        // is left unchanged.
        if (count > 0) {
            isnull.setVisibility(View.GONE);
            if (mViewSearchHostory.getVisibility() != View.VISIBLE) {
                mViewSearchHostory.setVisibility(View.VISIBLE);
            }
            // Fewer than 10 entries are all shown. With 10 or more, subList(0, 9) takes indexes 0
            // to 8, so 15 stored entries show 9. The clear button stays hidden either way; only
            // the more button reveals it.
            if (count < 10) {
                adapter.setData(new ArrayList<>(AccountUtils.getHistoryList()));
                mTvClear.setVisibility(View.GONE);
            } else {
                adapter.setData(new ArrayList<>(AccountUtils.getHistoryList().subList(0, 9)));
                mTvClear.setVisibility(View.GONE);
            }
        } else {
            isnull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置历史记录
     */
    private void setHistoryAdapter() {
        adapter = new SearchHistoryAdapter(getActivity());
        // When the adapter reports that no history is left, the clear button is hidden.
        adapter.setNoHistoryClick(() -> mTvClear.setVisibility(View.GONE));
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(getActivity(), SearchResultActivity.class);
            // Tapping a history entry searches it again directly, without adding it to history
            // once more.
            intent.putExtra("content", adapter.getItem(i));
            getActivity().startActivity(intent);
        });
    }

    /**
     * 获取热门团队数据
     */
    private void getTeamData() {
        loadingDialog.showDialog();
        Map<String, Object> map = RequestUtil.getRequestData();
        map.put("pageNo", page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map));
        Observable<HotTeamModel> teamData = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getTeamData(body);
        HttpManager.get().subscriber(teamData, new SimpleObserver<HotTeamModel>() {
            @Override
            public void onSuccess(HotTeamModel hotTeamModel) {
                if (hotTeamModel.getCode().equals("0")) {
                    if (hotTeamModel.getList() != null) {
                        if (hotTeamModel.getList().size() > 10) {
                            List reviewList = hotTeamModel.getList()
                                    .subList(0, 9);
                            teamAdapter.setNewData(reviewList);
                        } else {
                            teamAdapter.setNewData(hotTeamModel.getList());
                        }
                    }
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                loadingDialog.cancel();
                ToastUtils.showShort(msg);
            }
        });
        teamAdapter.setOnItemClickListener((adapter, view, position) -> {
            String userId = ((HotTeamModel.ListBean) teamAdapter.getItem(position)).getUserId();
            Intent it = new Intent(getActivity(), PersonalHomePageActivity.class);
            it.putExtra("user_id", userId);
            startActivity(it);
        });
    }

    @Override
    protected void initListener() {
        /**
         * 点击话题跳转话题参与界面
         * */
        rm_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (!AccountUtils.getUerId().equals("")) {
                    HotTopicBean.ObjBean objBean = (HotTopicBean.ObjBean) data;
                    Intent it = new Intent(mActivity, TopicParticipationActivity.class);
                    it.putExtra("topicid", objBean.getId());
                    startActivity(it);
                } else {
                    LoginUtils.showLogin(mActivity);
                }
            }
        });
    }

    @OnClick({R.id.more_tv, R.id.tv_clear, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //查看更多历史记录
            case R.id.more_tv:
                KeyboardUtils.hideSoftInput(getActivity());
                // "More" expands to at most 19 entries: 25 stored entries show indexes 0 to 18,
                // while 12 show all 12. It then hides itself and shows the clear button.
                if (AccountUtils.getHistoryList().size() >= 20) {
                    adapter.setData(new ArrayList<>(AccountUtils.getHistoryList()
                            .subList(0, 19)));
                } else {
                    adapter.setData(AccountUtils.getHistoryList());
                }
                moreTv.setVisibility(View.GONE);
                mTvClear.setVisibility(View.VISIBLE);
                break;
            //清空历史记录
            case R.id.tv_clear:
                // The visible list is emptied, putHistoryStr is called with an empty string, and
                // the clear button hides.
                adapter.setData(new ArrayList<>());
                AccountUtils.putHistoryStr("");
                mTvClear.setVisibility(View.GONE);
                break;
            case R.id.search_cancel:
                // Cancel finishes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_search;
    }
}
