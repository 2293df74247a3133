/*
 * Shows a book-borrowing leaderboard. initView builds the list adapter and a header view, then
 * requests the ranking from the server. Each response is split so that up to three leading entries
 * fill the header's avatar, name and count slots, and the remaining entries feed the ListView.
 * Pulling to refresh repeats the same full request. mList is the same list object the adapter
 * renders, so every load clears and refills it in place instead of replacing it.
 */
package com.video.yx.edu.user.tsg.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.adapter.JieYuePaiHangAdapter;
import com.video.yx.edu.user.tsg.mode.PHBInfo;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for pull-to-refresh and adapter item clicks. The header row and the list rows are filled
 * from the two lists below.
 */
public class JieYuePaiHangBangActivity extends BaseActivity implements OnRefreshListener, JieYuePaiHangAdapter.OnItemClickListener {

    @BindView(R.id.rv_aejY_recyclerView)
    ListView rvAejYRecyclerView;
    @BindView(R.id.srl_aejY_layout)
    SmartRefreshLayout srlAejYLayout;
    @BindView(R.id.ll_aejY_layoutEmpty)
    LinearLayout llAejYLayoutEmpty;
    private JieYuePaiHangAdapter adapter;
    /**
     * Entries after the top three; this exact instance is handed to the adapter.
     */
    private List<PHBInfo.ObjBean> mList;
    private int page = 1;
    /**
     * At most three leading entries, shown in the header instead of the list.
     */
    private List<PHBInfo.ObjBean> topList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_jie_yue_bang;
    }

    @Override
    protected void initView() {
        initBangRecycleView();
        getPHBData();
    }

    @Override
    protected void initListener() {
        srlAejYLayout.setOnRefreshListener(this);
        // The ranking arrives in a single request, so the layout is marked as having nothing more
        // to load and only pull-to-refresh remains.
        srlAejYLayout.finishLoadMoreWithNoMoreData();
    }

    //初始化排行榜数据
    private void initBangRecycleView() {
        mList = new ArrayList<>();
        topList = new ArrayList<>();
        // The adapter keeps a reference to mList, so later loads must mutate this list rather than
        // assign a new one.
        adapter = new JieYuePaiHangAdapter(JieYuePaiHangBangActivity.this, mList);
        adapter.setOnItemClickListener(this);
        rvAejYRecyclerView.setAdapter(adapter);
        // The header holds the top three and scrolls with the list as its first row.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_edu_bang_head, null);
        initHeadView(headView);
        rvAejYRecyclerView.addHeaderView(headView);
        adapter.notifyDataSetChanged();

    }

    private View headView;//头部
    private CircleImageView civLebHTwo, civLebHOne, civLebHThree;
    private TextView tvLebHTwoName, tvLebHOneName, tvLebHThreeName, tvLebHTotalSeeTwo, tvLebHTotalSeeOne, tvLebHTotalSeeThree;

    //设置排行榜的头部
    private void initHeadView(View headView) {
        //前三名
        civLebHTwo = headView.findViewById(R.id.civ_lebH_two);
        tvLebHTwoName = headView.findViewById(R.id.tv_lebH_twoName);
        tvLebHTotalSeeTwo = headView.findViewById(R.id.tv_lebH_totalSeeTwo);
        civLebHOne = headView.findViewById(R.id.civ_lebH_one);
        tvLebHOneName = headView.findViewById(R.id.tv_lebH_oneName);
        tvLebHTotalSeeOne = headView.findViewById(R.id.tv_lebH_totalSeeOne);
        civLebHThree = headView.findViewById(R.id.civ_lebH_three);
        tvLebHThreeName = headView.findViewById(R.id.tv_lebH_threeName);
        tvLebHTotalSeeThree = headView.findViewById(R.id.tv_lebH_totalSeeThree);
    }

    //设置头部的数据，最多三个
    private void setHeadViewData(List<PHBInfo.ObjBean> topList) {
        if (topList == null) {
            return;
        }
        // The size picks how many slots are filled: 3 fills all slots, 2 fills the first two, 1
        // fills only the first, and 0 changes nothing. The slots not covered keep what they showed
        // before.
        switch (topList.size()) {
            case 3:
                // Rank order maps to the views as index 0 to the One views, index 1 to Two and
                // index 2 to Three.
                PHBInfo.ObjBean phbModel1 = topList.get(0);
                String url = "";
                if (!TextUtils.isEmpty(phbModel1.getHeadUrl())) {
                    if (phbModel1.getHeadUrl().startsWith("http://") || phbModel1.getHeadUrl().startsWith("https://")) {
                        url = phbModel1.getHeadUrl();
                    } else {
                        url = "http://pic.images.example/head/" + phbModel1.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, url, civLebHOne);
                tvLebHOneName.setText(phbModel1.getBabyName());
                // The count gets a 本 suffix, so 12 is shown as "12本".
                tvLebHTotalSeeOne.setText(phbModel1.getNum() + "本");
                PHBInfo.ObjBean phbModel = topList.get(1);
                url = "";
                if (!TextUtils.isEmpty(phbModel.getHeadUrl())) {
                    if (phbModel.getHeadUrl().startsWith("http://") || phbModel.getHeadUrl().startsWith("https://")) {
                        url = phbModel.getHeadUrl();
                    } else {
                        url = "http://pic.images.example/head/" + phbModel.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, url, civLebHTwo);
                tvLebHTwoName.setText(phbModel.getBabyName());
                tvLebHTotalSeeTwo.setText(phbModel.getNum() + "本");

                PHBInfo.ObjBean phbModel2 = topList.get(2);
                url = "";
                if (!TextUtils.isEmpty(phbModel2.getHeadUrl())) {
                    if (phbModel2.getHeadUrl().startsWith("http://") || phbModel2.getHeadUrl().startsWith("https://")) {
                        url = phbModel2.getHeadUrl();
                    } else {
                        url = "http://pic.images.example/head/" + phbModel2.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, url, civLebHThree);
                tvLebHThreeName.setText(phbModel2.getBabyName());
                tvLebHTotalSeeThree.setText(phbModel2.getNum() + "本");
                break;
            // With two entries only the One and Two slots are set.
            case 2:
                PHBInfo.ObjBean phbModel4 = topList.get(0);
                String url1 = "";
                if (!TextUtils.isEmpty(phbModel4.getHeadUrl())) {
                    if (phbModel4.getHeadUrl().startsWith("http://") || phbModel4.getHeadUrl().startsWith("https://")) {
                        url1 = phbModel4.getHeadUrl();
                    } else {
                        url1 = "http://pic.images.example/head/" + phbModel4.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, url1, civLebHOne);
                tvLebHOneName.setText(phbModel4.getBabyName());
                tvLebHTotalSeeOne.setText(phbModel4.getNum() + "本");
                PHBInfo.ObjBean phbModel3 = topList.get(1);
                url1 = "";
                if (!TextUtils.isEmpty(phbModel3.getHeadUrl())) {
                    if (phbModel3.getHeadUrl().startsWith("http://") || phbModel3.getHeadUrl().startsWith("https://")) {
                        url1 = phbModel3.getHeadUrl();
                    } else {
                        url1 = "http://pic.images.example/head/" + phbModel3.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, url1, civLebHTwo);
                tvLebHTwoName.setText(phbModel3.getBabyName());
                tvLebHTotalSeeTwo.setText(phbModel3.getNum() + "本");
                break;
            // With one entry only the One slot is set.
            case 1:
                PHBInfo.ObjBean phbModel5 = topList.get(0);
                String url2 = "";
                if (!TextUtils.isEmpty(phbModel5.getHeadUrl())) {
                    if (phbModel5.getHeadUrl().startsWith("http://") || phbModel5.getHeadUrl().startsWith("https://")) {
                        url2 = phbModel5.getHeadUrl();
                    } else {
                        url2 = "http://pic.images.example/head/" + phbModel5.getHeadUrl();
                    }
                }
                GlideUtil.setImgUrl(this, url2, civLebHOne);
                tvLebHOneName.setText(phbModel5.getBabyName());
                tvLebHTotalSeeOne.setText(phbModel5.getNum() + "本");
                break;
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_aejY_back})
    public void onClickView(View view) {

        // The back image is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.iv_aejY_back://退出
                finish();
                break;

        }

    }

    @Override
    public void onItemClick(View view, int pos) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through JieYuePaiHangBangActivity_ViewBinding.
        ButterKnife.bind(this);
        // Dark status-bar text without ImmersionBar's keyboard adjustment.
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();
    }

    //获取排行榜中的数据
    private void getPHBData() {
        // Builds the ranking request against Constant.newbaseUrl with the headers from
        // RequestUtil. Nothing is sent until it is subscribed below.
        Observable<String> borrowRank = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getBorrowRankList(RequestUtil.getHeaders());
        HttpManager.get().subscriber(borrowRank, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                // The refresh spinner is stopped before parsing, so it ends even if parsing
                // throws.
                stopRefresh();
                Log.e("JieYuePaiHang", "借阅排行榜" + json);
                try {
                    // A malformed body, or an empty one (for which Gson returns null), ends in the
                    // catch below with both lists and the empty view unchanged.
                    PHBInfo info = new Gson().fromJson(json, PHBInfo.class);
                    // Only status 200 replaces the data. Any other status shows the server's msg
                    // and keeps the previous entries.
                    if (info.getStatus() == 200) {
                        mList.clear();
                        topList.clear();
                        if (info.getObj() != null) {
                            mList.addAll(info.getObj());
                        }

                        // With more than three entries the first three move to the header. Each
                        // remove(0) shifts the rest forward, so for A,B,C,D,E the header gets
                        // A,B,C and the list keeps D,E. With three or fewer entries, all go to the
                        // header and the list stays empty.
                        if (mList.size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                topList.add(mList.get(i));
                            }
                            mList.remove(0);
                            mList.remove(0);
                            mList.remove(0);
                        } else {
                            topList.addAll(mList);
                            mList.clear();
                        }
                        setHeadViewData(topList);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(info.getMsg());
                    }
                    // The empty view depends on topList only, so it shows exactly when there is no
                    // entry at all. This also runs after a non-200 status, using whatever data is
                    // left.
                    if (topList.size() > 0) {
                        llAejYLayoutEmpty.setVisibility(View.GONE);
                    } else {
                        llAejYLayoutEmpty.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the previous data stays on screen and only the message is shown.
                stopRefresh();
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Each refresh reloads the whole ranking, which replaces both lists.
        getPHBData();

    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // unbind in the binding class sets this field to null, so a response that arrives after
        // that skips the call.
        if (srlAejYLayout != null) {
            srlAejYLayout.finishRefresh();
            srlAejYLayout.finishLoadMore();
        }
    }
}
