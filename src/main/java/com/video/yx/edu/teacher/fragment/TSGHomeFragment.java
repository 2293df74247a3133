/*
 * Builds a library home screen with a looping ad banner, a horizontal picture-book strip and two
 * three-column book grids, plus buttons for scanning, searching, borrowed books and categories.
 * initView starts each network request through HttpManager. Every success callback parses a JSON
 * string with Gson and, when status is 200, refills a list that an adapter already holds, then
 * notifies that adapter. The category response supplies the label ids for both grids, taken from
 * its second and third entries. Pull-to-refresh reissues the requests, and the two grid callbacks
 * end the refresh animation through stopRefresh.
 */
package com.video.yx.edu.teacher.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.user.inner.HuiBenBannerClickInterface;
import com.video.yx.edu.user.inner.TSGHomeItemClickInterface;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.activity.ClassifySearchActivity;
import com.video.yx.edu.user.tsg.activity.TSGClassifyActivity;
import com.video.yx.edu.user.tsg.activity.TSGDetailActivity;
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
 * The fragment is itself the listener for banner taps (onBannerClick), for item taps in both grids
 * (onClickItem) and for pull-to-refresh (onRefresh).
 */
public class TSGHomeFragment extends BaseFragment implements OnBannerItemClickListener, TSGHomeItemClickInterface, OnRefreshListener {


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
    /**
     * The same list instance is handed to bookRecommendAdapter, so getHuiBenBanner refills it in
     * place instead of assigning a new list.
     */
    private List<TsgHomeAdBean.ObjBean> huiBenList;
    private HuiBenBannerAdapter bookRecommendAdapter;

    /**
     * Shared with hotRecommendAdapter by reference; getHotTuiJian clears and refills it, then
     * notifies the adapter.
     */
    private List<ClassifyListBean.ObjBean> hotTuiJianList;
    private HotRecommendAdapter hotRecommendAdapter;

    /**
     * Shared with monthReadAdapter by reference; getMonthRead clears and refills it. Both grids
     * use HotRecommendAdapter with this fragment as click listener.
     */
    private List<ClassifyListBean.ObjBean> monthReadList;
    private HotRecommendAdapter monthReadAdapter;
    /**
     * Null until getClassifyData succeeds. Entries 1 and 2 give the label ids for the hot and
     * monthly grids, and onRefresh reads them again.
     */
    private List<TsgHomeClassifyBean.ObjBean> classifyList;
    /**
     * Created eagerly so the size() check in onClickView works before getSearchData returns; an
     * empty list sends the user to NoQvShuActivity.
     */
    private List<QvList.ObjBean> mlist = new ArrayList<>();


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_tsg_home;
    }

    /**
     * The adapters that the callbacks notify are created by the init*RecycleView calls. The
     * requests started here and in initBanner reach those adapters only through the success
     * callbacks.
     */
    @Override
    protected void initView() {
        getSearchData();
        getClassifyData();
        initBanner();
        initBookRecycleView();
        initHotRecycleView();
        initMontyReadRecycleView();
    }

    @Override
    protected void initListener() {
        // Only pull-down refresh is enabled; load-more stays off because each list is fetched in
        // one request, not page by page.
        srlAetHRefreshLayout.setOnRefreshListener(this);
        srlAetHRefreshLayout.setEnableRefresh(true);
        srlAetHRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Called by the debounced click listeners that TSGHomeFragment_ViewBinding attaches to these
     * four ids; the switch dispatches on the tapped view's id.
     */
    @OnClick({R.id.iv_aetH_scan, R.id.tv_aetH_search, R.id.ll_aetH_qsm,R.id.ll_aetH_classify})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_aetH_scan:
                Intent it = new Intent();
                it.putExtra("from", "tsgScan");
                it.setClass(getActivity(), CaptureActivity.class);
                startActivity(it);
                break;
            case R.id.tv_aetH_search:
                // Trimming makes whitespace-only input count as empty. For example, "  " becomes
                // "", which shows the toast and returns without opening the search screen.
                String key = etAetHSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showShort("请输入搜索内容");
                    return;
                }
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), ClassifySearchActivity.class);
                intent1.putExtra("type", 0);
                intent1.putExtra("content", key);
                startActivity(intent1);
                break;
            case R.id.ll_aetH_qsm:
                // If the borrowed-book request has not returned yet, or it returned no items,
                // mlist is empty and the empty-state screen opens instead. The list is cast to
                // Serializable so it can travel as an Intent extra.
                if (mlist.size() > 0) {
                    Intent intent20 = new Intent(getActivity(), QvShuActivity.class);
                    intent20.putExtra("list", (Serializable) mlist);
                    startActivity(intent20);
                } else {
                    Intent intent2 = new Intent(getActivity(), NoQvShuActivity.class);
                    startActivity(intent2);
                }
                break;

            case R.id.ll_aetH_classify:
                Intent intent3 = new Intent(getActivity(), TSGClassifyActivity.class);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Fetches the borrowed-book list once per initView and appends it to mlist. A parse error, a
     * non-200 status or a null obj leaves mlist unchanged without any message. Only a transport
     * failure shows a toast.
     */
    private void getSearchData() {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getBookCode(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                QvList qvList;
                try {
                    // Gson returns null for empty input, which is why the check below tests qvList
                    // for null.
                    qvList = new Gson().fromJson(result, QvList.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (qvList != null && qvList.getStatus() == 200 && qvList.getObj() != null) {
                    List<QvList.ObjBean> obj = qvList.getObj();
                    mlist.addAll(obj);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * banner初始化
     */
    private void initBanner() {
        // Configuration is skipped when the banner view is absent, but both ad requests below are
        // still sent. Their callbacks check the banner view again before using it.
        if (lpAetHBanner != null) {
            lpAetHBanner.setLoop_ms(5000);                                  //卡片切换时间(ms)
            lpAetHBanner.setLoop_duration(500);                             //卡片滑动时间(ms)
            lpAetHBanner.setScaleAnimation(true);       //卡片缩小动画
            lpAetHBanner.setLoop_style(LoopStyle.Empty);             //指示器显示样式
            lpAetHBanner.setIndicatorLocation(IndicatorLocation.Center);  //指示器位置
            lpAetHBanner.initializeData(getActivity());  //初始化
            lpAetHBanner.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
                @Override
                public void onLoadImageView(ImageView view, Object url) {
                    // The url object comes from each banner entry's icon field as set in
                    // getAdData. Glide loads it into the page's ImageView using the view's own
                    // context.
                    Glide.with(view.getContext())
                            .load(url)
                            .into(view);
                }
            });
            lpAetHBanner.setOnBannerItemClickListener(this);        //设置监听
        }
        // Both calls hit the same ad endpoint with different type codes. "3" feeds the looping
        // banner and "4" feeds the horizontal picture-book list.
        getAdData("3");
        getHuiBenBanner("4");
    }

    /**
     * Converts each TsgHomeAdBean entry into the LiveBanner entry type that LoopLayout takes,
     * copying only the icon and the link. For example, three ads in the response become three
     * banner pages in the same order.
     */
    private void getAdData(String type) {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getAdvetiseByType(RequestUtil.getHeaders(), type);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("devuser", "result==首页banner数据" + result);
                try {
                    TsgHomeAdBean bannerBean = new Gson().fromJson(result, TsgHomeAdBean.class);
                    ArrayList<LiveBanner.ObjBean.AdvetiseListBean> advetiseList = new ArrayList<>();
                    advetiseList.clear();
                    if (bannerBean == null) {
                        return;
                    }

                    if (200 == bannerBean.getStatus() && bannerBean.getObj() != null) {
                        // banner数据处理
                        for (int i = 0; i < bannerBean.getObj().size(); i++) {
                            TsgHomeAdBean.ObjBean entity = bannerBean.getObj().get(i);
                            LiveBanner.ObjBean.AdvetiseListBean advertisement = new LiveBanner.ObjBean.AdvetiseListBean();
                            advertisement.setAdveIcon(entity.getAdveIcon());
                            advertisement.setAdveUrl(entity.getAdveUrl());
                            advetiseList.add(advertisement);
                        }
                        if (lpAetHBanner != null) {
                            lpAetHBanner.setLoopData(advetiseList, 1);
                            // The loop is restarted after every load, so a refresh also resets the
                            // banner with the new data.
                            lpAetHBanner.startLoop();
                        }
                    } else {
                        // A non-200 status shows the server's message and leaves the banner's
                        // current pages in place.
                        ToastUtils.showShort(bannerBean.getMsg());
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

    /**
     * 绘本推荐
     */
    private void initBookRecycleView() {
        huiBenList = new ArrayList<>();
        // A horizontal, non-reversed layout makes the picture-book list scroll sideways.
        // MyItemDecoration draws the shape drawable between items.
        LinearLayoutManager ms = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_edu_tstj_bg);
        rcvAetHHuiBenData.addItemDecoration(new MyItemDecoration(drawable));
        rcvAetHHuiBenData.setLayoutManager(ms);
        // The adapter keeps huiBenList by reference, which getHuiBenBanner depends on when it
        // refreshes the strip.
        bookRecommendAdapter = new HuiBenBannerAdapter(getActivity(), huiBenList);
        rcvAetHHuiBenData.setAdapter(bookRecommendAdapter);
        bookRecommendAdapter.setOnItemClickListener(new HuiBenBannerClickInterface() {
            @Override
            public void onClickItem(TsgHomeAdBean.ObjBean obj) {
            }
        });
    }

    /**
     * 热门推荐
     */
    private void initHotRecycleView() {
        hotTuiJianList = new ArrayList<>();
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(15);
        rcvAetHHotTj.addItemDecoration(itemDecoration);

        // Three columns: for example, seven books fill rows of 3, 3 and 1. SpaceItemDecoration(15)
        // adds the gap between cells.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rcvAetHHotTj.setLayoutManager(manager);
        hotRecommendAdapter = new HotRecommendAdapter(getActivity(), hotTuiJianList);
        rcvAetHHotTj.setAdapter(hotRecommendAdapter);
        // Taps go to onClickItem, which opens the book detail screen.
        hotRecommendAdapter.setOnItemClickListener(this);
    }

    /**
     * 每月必读
     */
    private void initMontyReadRecycleView() {
        monthReadList = new ArrayList<>();
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(15);
        rcvAetHMybD.addItemDecoration(itemDecoration);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rcvAetHMybD.setLayoutManager(manager);
        // This grid uses the same adapter class and the same click handler as the hot grid, but
        // its own list.
        monthReadAdapter = new HotRecommendAdapter(getActivity(), monthReadList);
        rcvAetHMybD.setAdapter(monthReadAdapter);
        monthReadAdapter.setOnItemClickListener(this);
    }

    /**
     * Opens the tapped ad's link in WebAcitivity. An entry with an empty or null link does
     * nothing. Any exception, such as a position outside the list, is caught and logged.
     */
    @Override
    public void onBannerClick(int position, ArrayList<LiveBanner.ObjBean.AdvetiseListBean> banners) {
        try {
            if (!TextUtils.isEmpty(banners.get(position).getAdveUrl())) {//跳banner链接
                Intent intent = new Intent(getActivity(), WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", banners.get(position).getAdveUrl());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The banner is always reloaded. The other three lists reload only when more than two labels
     * are known, because indices 1 and 2 are read. Otherwise the animation is ended at once, for
     * example when classifyList is null or holds two entries. The label list itself is not fetched
     * again here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getAdData("3");
        if (classifyList != null && classifyList.size() > 2) {
            getHuiBenBanner("4");
            // Neither ad request ends the refresh. The animation stops when the first of the two
            // grid callbacks calls stopRefresh.
            getHotTuiJian(classifyList.get(1).getRecommendLableId());
            getMonthRead(classifyList.get(2).getRecommendLableId());
        } else {
            stopRefresh();
        }

    }

    /**
     * Loads the recommendation labels that drive both grids. The second entry's id goes to the hot
     * list and the third's to the monthly list. Any exception raised while parsing or reading the
     * list is caught and logged.
     */
    private void getClassifyData() {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getRecomLable(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("devuser", "result首页分类数据==" + result);
                try {
                    TsgHomeClassifyBean bean = new Gson().fromJson(result, TsgHomeClassifyBean.class);
                    if (bean == null) {
                        return;
                    }
                    if (200 == bean.getStatus()) {
                        // The label list is stored before the grid requests go out so that
                        // onRefresh can reuse the same ids later.
                        classifyList = bean.getObj();
                        if (classifyList != null) {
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

    /**
     * Replaces the picture-book items in place with clear then addAll, and notifies the adapter. A
     * non-200 status shows the server message and keeps the old items. This request does not end a
     * pull-to-refresh.
     */
    private void getHuiBenBanner(String type) {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getAdvetiseByType(RequestUtil.getHeaders(), type);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("devuser", "result==首页banner数据" + result);
                try {
                    TsgHomeAdBean bannerBean = new Gson().fromJson(result, TsgHomeAdBean.class);
                    if (bannerBean == null) {
                        return;
                    }

                    if (200 == bannerBean.getStatus() && bannerBean.getObj() != null) {
                        huiBenList.clear();
                        huiBenList.addAll(bannerBean.getObj());
                        bookRecommendAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(bannerBean.getMsg());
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


    /**
     * Loads the hot grid's books for one label id.
     */
    private void getHotTuiJian(String id) {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getBookListByRecomLableId(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("devuser", "根据标签搜索热门图书==" + result);
                try {
                    // The refresh is ended before parsing, so the animation stops even when
                    // parsing throws or the body is null.
                    stopRefresh();
                    ClassifyListBean bean = new Gson().fromJson(result, ClassifyListBean.class);
                    if (bean == null) {
                        return;
                    }
                    if (200 == bean.getStatus() && bean.getObj() != null) {
                        hotTuiJianList.clear();
                        hotTuiJianList.addAll(bean.getObj());
                    }
                    // The adapter is notified even when the status is not 200; in that case the
                    // old items stay in the list.
                    hotRecommendAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request still ends the refresh, so the spinner does not hang.
                stopRefresh();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Loads the monthly grid's books for one label id, following the same steps as getHotTuiJian
     * but writing to monthReadList.
     */
    private void getMonthRead(String id) {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getBookListByRecomLableId(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    stopRefresh();
                    Log.e("devuser", "result每月必读==" + result);
                    ClassifyListBean bean = new Gson().fromJson(result, ClassifyListBean.class);
                    if (bean == null) {
                        return;
                    }
                    if (200 == bean.getStatus() && bean.getObj() != null) {
                        monthReadList.clear();
                        monthReadList.addAll(bean.getObj());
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

    /**
     * Both grids route their taps here, and the selected book's id is passed to TSGDetailActivity
     * as "bookId".
     */
    @Override
    public void onClickItem(ClassifyListBean.ObjBean obj) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TSGDetailActivity.class);
        intent.putExtra("bookId", obj.getBookId());
        startActivity(intent);
    }

    /**
     * The two book-list callbacks and onRefresh call this to end the pull-to-refresh animation.
     */
    private void stopRefresh() {
        // unbind sets this field to null, so a response that arrives after the views are released
        // skips finishRefresh instead of dereferencing null.
        if (srlAetHRefreshLayout != null) {
            srlAetHRefreshLayout.finishRefresh();
        }
    }
}
