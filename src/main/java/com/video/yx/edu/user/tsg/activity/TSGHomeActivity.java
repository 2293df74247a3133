/*
 * Drives the library home screen: initView fires requests for the pickup-code list, the recommend
 * labels and two ad types, and sets up the three book lists. Each list's adapter holds a list
 * field that the response handlers clear and refill. The label response, kept in classifyList,
 * supplies the label ids at positions 1 and 2 for the hot and monthly lists, and pull-to-refresh
 * reuses them only when more than two labels are loaded. The hot and monthly handlers end the
 * refresh indicator through stopRefresh. Clicks open the scan, search, pickup-code, category and
 * detail screens, and banner clicks open a web page.
 */
package com.video.yx.edu.user.tsg.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.inner.HuiBenBannerClickInterface;
import com.video.yx.edu.user.inner.TSGHomeItemClickInterface;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.adapter.HotRecommendAdapter;
import com.video.yx.edu.user.tsg.adapter.HuiBenBannerAdapter;
import com.video.yx.edu.user.tsg.mine.NoQvShuActivity;
import com.video.yx.edu.user.tsg.mine.QvShuActivity;
import com.video.yx.edu.user.tsg.mode.ClassifyListBean;
import com.video.yx.edu.user.tsg.mode.QvList;
import com.video.yx.edu.user.tsg.mode.TsgHomeAdBean;
import com.video.yx.edu.user.tsg.mode.TsgHomeClassifyBean;
import com.video.yx.edu.user.tsg.view.MyItemDecoration;
import com.video.yx.WebAcitivity;
import com.video.yx.trtc.bean.LiveBanner;
import com.video.yx.trtc.view.banner.IndicatorLocation;
import com.video.yx.trtc.view.banner.LoopLayout;
import com.video.yx.trtc.view.banner.LoopStyle;
import com.video.yx.trtc.view.banner.OnDefaultImageViewLoader;
import com.video.yx.trtc.view.banner.listener.OnBannerItemClickListener;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.util.ToastUtils;
import com.video.yx.zixing.CaptureActivity;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own banner, book-item and refresh listener, so the banner, both grid adapters and
 * the refresh layout all call back into this instance.
 */
public class TSGHomeActivity extends BaseActivity implements OnBannerItemClickListener, TSGHomeItemClickInterface, OnRefreshListener {
    @BindView(R.id.iv_aetH_scan)
    ImageView ivAetHScan;
    @BindView(R.id.et_aetH_search)
    EditText etAetHSearch;
    @BindView(R.id.tv_aetH_search)
    TextView tvAetHSearch;
    @BindView(R.id.ll_aetH_top)
    LinearLayout llAetHTop;
    @BindView(R.id.lp_aetH_banner)
    LoopLayout lpAetHBanner;
    @BindView(R.id.ll_aetH_qsm)
    LinearLayout llAetHQsm;
    @BindView(R.id.ll_aetH_classify)
    LinearLayout llAetHClassify;
    @BindView(R.id.rcv_aetH_huiBenData)
    RecyclerView rcvAetHHuiBenData;
    @BindView(R.id.rcv_aetH_hotTj)
    RecyclerView rcvAetHHotTj;
    @BindView(R.id.rcv_aetH_mybD)
    RecyclerView rcvAetHMybD;
    @BindView(R.id.srl_aetH_refreshLayout)
    SmartRefreshLayout srlAetHRefreshLayout;

    //轮播图数据
    private List<TsgHomeAdBean.ObjBean> huiBenList;
    //绘本推荐banner
    private HuiBenBannerAdapter bookRecommendAdapter;
    //热门推荐adapter
    private HotRecommendAdapter hotRecommendAdapter;
    //热门推荐数据
    private List<ClassifyListBean.ObjBean> hotTuiJianList;
    //每月必读数据
    private List<ClassifyListBean.ObjBean> monthReadList;
    //每月必读adapter
    private HotRecommendAdapter monthReadAdapter;
    //分类
    private List<TsgHomeClassifyBean.ObjBean> classifyList;

    /**
     * Pickup-code entries appended by getSearchData; onClickView chooses which screen to open from
     * whether this is empty.
     */
    private List<QvList.ObjBean> mlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_tsg_home;
    }

    /**
     * Fires the pickup-code and label requests first, then builds the banner and the three lists;
     * the label response later feeds the hot and monthly lists through getHotTuiJian and
     * getMonthRead.
     */
    @Override
    protected void initView() {
        //查询取书码列表
        getSearchData();
        //获取分类数据
        getClassifyData();
        //初始化banner
        initBanner();
        //初始化绘本推荐
        initBookRecycleView();
        //初始化热门推荐
        initHotRecycleView();
        //每月必读
        initMontyReadRecycleView();
    }

    @Override
    protected void initListener() {
        // A pull-down runs onRefresh on this activity; load-more is turned off, so only the
        // refresh indicator ever needs ending, which stopRefresh does.
        srlAetHRefreshLayout.setOnRefreshListener(this);
        srlAetHRefreshLayout.setEnableRefresh(true);
        srlAetHRefreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.iv_aetH_scan, R.id.tv_aetH_search, R.id.iv_aetH_back, R.id.ll_aetH_qsm, R.id.ll_aetH_classify})
    public void onClickView(View view) {
        switch (view.getId()) {
            //扫一扫
            case R.id.iv_aetH_scan:
                Intent intent = new Intent();
                intent.putExtra("from", "tsgScan");
                intent.setClass(this, CaptureActivity.class);
                startActivity(intent);
                break;
            //搜索
            case R.id.tv_aetH_search:
                // The input is trimmed, so whitespace-only text counts as empty and the search
                // screen is not opened.
                String content = etAetHSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入搜索内容");
                    return;
                }
                Intent intent1 = new Intent();
                intent1.setClass(this, ClassifySearchActivity.class);
                // The search screen receives type 0 together with the trimmed text.
                intent1.putExtra("type", 0);
                intent1.putExtra("content", content);
                startActivity(intent1);
                break;
            //取书码
            case R.id.ll_aetH_qsm:
                // With at least one pickup code loaded, the list goes to QvShuActivity as a
                // Serializable extra (the field is an ArrayList); otherwise, including before
                // getSearchData has answered, the empty-state screen opens.
                if (mlist.size() > 0) {
                    Intent intent2 = new Intent(this, QvShuActivity.class);
                    intent2.putExtra("list", (Serializable) mlist);
                    startActivity(intent2);
                } else
                    startActivity(new Intent(this, NoQvShuActivity.class));
                break;
            //分类
            case R.id.ll_aetH_classify:
                startActivity(new Intent(this, TSGClassifyActivity.class));
                break;
            //退出
            case R.id.iv_aetH_back:
                // Back only finishes the activity; this id has a click binding but no field.
                finish();
                break;
        }
    }

    /**
     * Like the other requests, this one parses inside a try block. It keeps the obj entries
     * only when the status is 200.
     */
    private void getSearchData() {
        // Requests the pickup-code list from the newbaseUrl host with the shared request headers,
        // the same pattern every request in this class follows.
        Observable<String> bookCode = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getBookCode(RequestUtil.getHeaders());
        HttpManager.get().subscriber(bookCode, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("TSGHome", "result获取宝宝列表==" + result);
                QvList qvList;
                try {
                    qvList = new Gson().fromJson(result, QvList.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (qvList != null && qvList.getStatus() == 200 && qvList.getObj() != null) {
                    // Entries are appended, not replaced; this request runs only from initView, so
                    // the list is filled once per activity.
                    mlist.addAll(qvList.getObj());

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only a toast appears and mlist keeps whatever it already held.
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * View settings are applied only when the banner is bound; the two ad requests run either way.
     */
    private void initBanner() {
        if (lpAetHBanner != null) {
            // 5000 and 500 are passed as the loop interval and the transition duration; the scale
            // animation is on and the indicator sits in the center.
            lpAetHBanner.setLoop_ms(5000);
            lpAetHBanner.setLoop_duration(500);
            lpAetHBanner.setScaleAnimation(true);
            lpAetHBanner.setLoop_style(LoopStyle.Empty);
            lpAetHBanner.setIndicatorLocation(IndicatorLocation.Center);
            lpAetHBanner.initializeData(this);
            // Glide loads whatever object the banner hands over into that item's ImageView.
            lpAetHBanner.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
                @Override
                public void onLoadImageView(ImageView view, Object url) {
                    Glide.with(view.getContext()).load(url).into(view);
                }
            });
            lpAetHBanner.setOnBannerItemClickListener(this);
        }
        // Type "3" feeds the top banner and type "4" the picture-book row; both use the same ad
        // endpoint.
        getAdData("3");
        //获取绘本阅读轮播图
        getHuiBenBanner("4");
    }

    //获取首页banner数据
    private void getAdData(String type) {
        Observable<String> advetiseByType = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getAdvetiseByType(RequestUtil.getHeaders(), type);
        HttpManager.get().subscriber(advetiseByType, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("TSGHome", "result==首页banner数据" + result);
                try {
                    TsgHomeAdBean homeAdBean = new Gson().fromJson(result, TsgHomeAdBean.class);
                    ArrayList<LiveBanner.ObjBean.AdvetiseListBean> advetiseList = new ArrayList<>();
                    advetiseList.clear();
                    // A null parse result, which Gson returns for an empty body, ends the handler
                    // without a message.
                    if (homeAdBean == null) {
                        return;
                    }
                    if (200 == homeAdBean.getStatus() && homeAdBean.getObj() != null) {
                        // Each ad keeps only its icon and URL when copied into the banner's own
                        // item type; onBannerClick later reads that URL back.
                        for (int i = 0; i < homeAdBean.getObj().size(); i++) {
                            TsgHomeAdBean.ObjBean objBean = homeAdBean.getObj().get(i);
                            LiveBanner.ObjBean.AdvetiseListBean advetiseListBean = new LiveBanner.ObjBean.AdvetiseListBean();
                            advetiseListBean.setAdveIcon(objBean.getAdveIcon());
                            advetiseListBean.setAdveUrl(objBean.getAdveUrl());
                            advetiseList.add(advetiseListBean);
                        }
                        if (lpAetHBanner != null) {
                            // Looping starts only after the new data has been set on the banner.
                            lpAetHBanner.setLoopData(advetiseList, 1);
                            lpAetHBanner.startLoop();
                        }
                    } else {
                        // A non-200 status shows the server's msg and the banner keeps its
                        // previous data.
                        ToastUtils.showShort(homeAdBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    private void initBookRecycleView() {
        //绘本数据
        huiBenList = new ArrayList<>();
        // A horizontal row of picture-book ads; huiBenList is created here and shared with the
        // adapter, so getHuiBenBanner refills it in place.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        //分割线
        Drawable divider = this.getResources().getDrawable(R.drawable.shape_edu_tstj_bg);
        //创建绘本推荐分隔线
        MyItemDecoration dividerItemDecoration = new MyItemDecoration(divider);
        rcvAetHHuiBenData.addItemDecoration(dividerItemDecoration);

        rcvAetHHuiBenData.setLayoutManager(linearLayoutManager);
        bookRecommendAdapter = new HuiBenBannerAdapter(this, huiBenList);
        rcvAetHHuiBenData.setAdapter(bookRecommendAdapter);
        bookRecommendAdapter.setOnItemClickListener(new HuiBenBannerClickInterface() {
            @Override
            public void onClickItem(TsgHomeAdBean.ObjBean homeAdBean) {
            }
        });
    }

    private void initHotRecycleView() {
        // hotTuiJianList is created here and handed to the adapter; getHotTuiJian refills this
        // same instance.
        hotTuiJianList = new ArrayList<>();
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(15);
        rcvAetHHotTj.addItemDecoration(spaceItemDecoration);
        // 15 is passed as the item spacing and the grid has three columns; the monthly list uses
        // the same setup.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcvAetHHotTj.setLayoutManager(manager);
        hotRecommendAdapter = new HotRecommendAdapter(this, hotTuiJianList);
        rcvAetHHotTj.setAdapter(hotRecommendAdapter);
        // Book clicks come back to onClickItem, which opens the detail screen.
        hotRecommendAdapter.setOnItemClickListener(this);
    }

    private void initMontyReadRecycleView() {
        // monthReadList is created here and shared with its adapter, so getMonthRead refills it in
        // place.
        monthReadList = new ArrayList<>();
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(15);
        rcvAetHMybD.addItemDecoration(spaceItemDecoration);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcvAetHMybD.setLayoutManager(manager);
        monthReadAdapter = new HotRecommendAdapter(this, monthReadList);
        rcvAetHMybD.setAdapter(monthReadAdapter);
        monthReadAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onClickView; every method here
        // that touches those views relies on it.
        ButterKnife.bind(this);
        // The status bar gets dark text and the immersion bar does not adjust for the keyboard.
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onBannerClick(int index, ArrayList<LiveBanner.ObjBean.AdvetiseListBean> dataBeanList) {
        // An index outside the list or a null list lands in the catch and is only printed; an item
        // with an empty URL opens nothing.
        try {
            if (!TextUtils.isEmpty(dataBeanList.get(index).getAdveUrl())) {
                Intent intent = new Intent(this, WebAcitivity.class);
                // The URL goes under INTENT_KEY_URL for WebAcitivity.
                intent.putExtra("INTENT_KEY_URL", dataBeanList.get(index).getAdveUrl());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The top banner reloads on every pull, but the other three requests wait for the labels,
        // since positions 1 and 2 supply the hot and monthly label ids. Example: with three labels
        // loaded, get(1) and get(2) are used; with two or fewer, or none yet, the indicator ends
        // at once.
        getAdData("3");
        if (classifyList != null && classifyList.size() > 2) {
            //绘本阅读
            getHuiBenBanner("4");
            //热门推荐
            getHotTuiJian(classifyList.get(1).getRecommendLableId());
            //每月必读
            getMonthRead(classifyList.get(2).getRecommendLableId());
        } else {
            stopRefresh();
        }
    }

    private void getClassifyData() {
        // Fetches the recommend labels; the result feeds the two book lists now and is kept in
        // classifyList for onRefresh.
        Observable<String> recomLable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getRecomLable(RequestUtil.getHeaders());
        HttpManager.get().subscriber(recomLable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("TSGHome", "result首页分类数据==" + result);
                try {
                    TsgHomeClassifyBean tshcb = new Gson().fromJson(result, TsgHomeClassifyBean.class);
                    if (tshcb == null) {
                        return;
                    }
                    if (200 == tshcb.getStatus()) {
                        // Stored even when obj is null, which makes onRefresh skip the label-based
                        // requests.
                        classifyList = tshcb.getObj();
                        if (classifyList != null) {
                            // Positions 1 and 2 give the hot and monthly label ids; position 0 is
                            // not read here. Anything thrown while parsing or reading the list is
                            // caught below and only printed.
                            getHotTuiJian(classifyList.get(1).getRecommendLableId());
                            getMonthRead(classifyList.get(2).getRecommendLableId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    //获取绘本阅读轮播图
    private void getHuiBenBanner(String type) {
        // Same ad endpoint as getAdData, but the parsed items go straight into huiBenList without
        // conversion.
        Observable<String> advetiseByType = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getAdvetiseByType(RequestUtil.getHeaders(), type);
        HttpManager.get().subscriber(advetiseByType, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("TSGHome", "result==首页绘本banner数据" + result);
                try {
                    TsgHomeAdBean tsgHomeAdBean = new Gson().fromJson(result, TsgHomeAdBean.class);
                    if (tsgHomeAdBean == null) {
                        return;
                    }
                    if (200 == tsgHomeAdBean.getStatus() && tsgHomeAdBean.getObj() != null) {
                        // Clear-then-add keeps the adapter's list instance, so
                        // notifyDataSetChanged shows the new ads and a refresh never duplicates
                        // items.
                        huiBenList.clear();
                        huiBenList.addAll(tsgHomeAdBean.getObj());
                        bookRecommendAdapter.notifyDataSetChanged();
                    } else {
                        // A non-200 status shows msg and leaves the current row as it was.
                        ToastUtils.showShort(tsgHomeAdBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    //热门推荐
    private void getHotTuiJian(String recommendLableId) {
        // Loads the books for one recommend label into the hot grid.
        Observable<String> bookListByRecomLableId = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getBookListByRecomLableId(RequestUtil.getHeaders(), recommendLableId);
        HttpManager.get().subscriber(bookListByRecomLableId, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("TSGHome", "根据标签搜索热门图书==" + result);
                try {
                    // The refresh indicator ends before parsing, so a bad body still stops it;
                    // during onRefresh, whichever of the hot and monthly responses arrives first
                    // ends it.
                    stopRefresh();
                    ClassifyListBean classifyListBean = new Gson().fromJson(result, ClassifyListBean.class);
                    if (classifyListBean == null) {
                        return;
                    }
                    if (200 == classifyListBean.getStatus() && classifyListBean.getObj() != null) {
                        // The list is replaced only on status 200 with a non-null obj; otherwise
                        // the old books stay.
                        hotTuiJianList.clear();
                        hotTuiJianList.addAll(classifyListBean.getObj());
                    }
                    // Runs on every parsed response, even when the list was left unchanged.
                    hotRecommendAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures also end the indicator, so a pull does not stay spinning after a
                // network error.
                stopRefresh();
                ToastUtils.showShort(msg);
            }
        });
    }

    //每月必读
    private void getMonthRead(String recommendLableId) {
        // Mirrors getHotTuiJian but fills monthReadList and its adapter.
        Observable<String> bookListByRecomLableId = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getBookListByRecomLableId(RequestUtil.getHeaders(), recommendLableId);
        HttpManager.get().subscriber(bookListByRecomLableId, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    stopRefresh();
                    Log.e("TSGHome", "result每月必读==" + result);
                    ClassifyListBean classifyListBean = new Gson().fromJson(result, ClassifyListBean.class);
                    if (classifyListBean == null) {
                        return;
                    }
                    if (200 == classifyListBean.getStatus() && classifyListBean.getObj() != null) {
                        monthReadList.clear();
                        monthReadList.addAll(classifyListBean.getObj());
                    }
                    monthReadAdapter.notifyDataSetChanged();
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

    //热门推荐与每月必读的图书点击事件
    @Override
    public void onClickItem(ClassifyListBean.ObjBean objBean) {
        // Both grids share this handler; only the bookId is passed to TSGDetailActivity.
        Intent intent1 = new Intent();
        intent1.setClass(this, TSGDetailActivity.class);
        intent1.putExtra("bookId", objBean.getBookId());
        startActivity(intent1);
    }

    private void stopRefresh() {
        // The null check lets late callbacks run after the bound view field has been cleared.
        if (srlAetHRefreshLayout != null) {
            srlAetHRefreshLayout.finishRefresh();
        }
    }
}
