/*
 * Loads a list of live-stream categories and a list of banner ads from two HTTP endpoints, then
 * turns them into a tab strip with pager pages and a looping banner. initView starts both
 * requests. The category callback builds the tabs through data_ only while isFirstHttpSuccess is
 * set, and data_ clears that flag afterwards. selectTabPosition is written by the page-change
 * listener and read again when tabs are rebuilt and on pull-to-refresh. The banner loop is started
 * by setAdvbannr and onResume, and stopped by onStop and onDestroy.
 */
package com.video.yx.trtc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.video.yx.live.activity.GscoWebActivity;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.newlive.activity.CourseLiveActivity;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.activity.LiveBangActivity;
import com.video.yx.trtc.bean.LiveBanner;
import com.video.yx.trtc.bean.LiveType;
import com.video.yx.trtc.view.banner.IndicatorLocation;
import com.video.yx.trtc.view.banner.LoopLayout;
import com.video.yx.trtc.view.banner.LoopStyle;
import com.video.yx.trtc.view.banner.OnDefaultImageViewLoader;
import com.video.yx.trtc.view.banner.listener.OnBannerItemClickListener;
import com.video.yx.trtc.view.banner.view.BannerBgContainer;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.LivingTabLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 直播fragment
 */
public class LiveFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener
        , OnBannerItemClickListener {

    /**
     * A single shared instance, created lazily by newInstance; being static, it lives on after any
     * one view of the fragment.
     */
    private static LiveFragment instance;
    /**
     * The categories used to build tabs: two fixed entries followed by the server's list, so
     * server categories begin at index 2.
     */
    private List<LiveType.ObjBean> mlist = new ArrayList<>();
    @BindView(R.id.news_main_tab)
    LivingTabLayout newsMainTab;
    @BindView(R.id.news_main_pager)
    ViewPager newsMainPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TabPageAdapter tabAdapter;
    private List<Fragment> fragments;
    private List<String> titleList = new ArrayList<>();
    /**
     * Holds the room_type of each tab, at the same index as its title. data_ recreates it, so it
     * stays null until tabs have been built once.
     */
    private ArrayList<String> valueList;
    @BindView(R.id.banner_bg_container)
    BannerBgContainer bannerBgContainer;
    @BindView(R.id.loop_layout)
    LoopLayout loopLayout;

    /**
     * The fragment's own copy of the banner items; onBannerClick looks items up here by position.
     */
    private ArrayList<LiveBanner.ObjBean.AdvetiseListBean> advetiseList = new ArrayList<>();
    private ArrayList<Integer> addefaultlist = new ArrayList<>();
    /**
     * The index of the page the user last selected; it starts at 0, so the first tab build opens
     * page 0.
     */
    private int selectTabPosition=0;

    /**
     * Synchronized lazy creation, so every caller gets the same fragment object.
     */
    public static synchronized LiveFragment newInstance() {
        if (instance == null) {
            instance = new LiveFragment();
        }
        return instance;
    }

    @Override
    protected void initView() {
        // Setting the flag again lets the next successful category response rebuild the tabs for
        // this view; data_ clears it once the tabs exist.
        isFirstHttpSuccess = true;
        // Both requests run asynchronously. Their callbacks null-check refreshLayout because they
        // may finish after the views have been unbound.
        getLiveType(selectTabPosition);

        getLiveBanner();


        addefaultlist.clear();
        addefaultlist.add(R.mipmap.ad_loading);
        addefaultlist.add(R.mipmap.ad_loading);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        refreshLayout.setEnableNestedScroll(true);
        if (loopLayout != null) {
            loopLayout.setLoop_ms(5000);//设置轮播间隔时间
            loopLayout.setLoop_duration(500);//设置动画时长
            loopLayout.setScaleAnimation(true);//设置动画
            loopLayout.setLoop_style(LoopStyle.Empty);//设置样式
            loopLayout.setIndicatorLocation(IndicatorLocation.Center);//设置指示器位置
            loopLayout.initializeData(getActivity());//初始化
            // The loader receives whatever each banner item supplies as its image source and loads
            // it into the slide with Glide.
            loopLayout.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
                @Override
                public void onLoadImageView(ImageView view, Object url) {
                    Glide.with(view.getContext()).load(url).into(view);
                }
            });

            loopLayout.setOnBannerItemClickListener(this);
            // This links the background container that setAdvbannr fills with each item's
            // background picture URL.
            loopLayout.setBannerBgContainer(bannerBgContainer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the bindings were already cleared before
        // destruction; stopping here ends banner cycling for good.
        if (loopLayout != null) {
            loopLayout.stopLoop();
        }
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // Load-more is turned off, which is why onLoadMore is left empty; only pull-to-refresh
        // reaches this fragment.
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_live_trtc;
    }

    /**
     * 获取广告
     */
    private void getLiveBanner() {

        // The request data map is serialized to JSON and sent as a UTF-8 JSON body to the
        // Constant.baseUrlF service.
        Map requestDataMap = RequestUtil.getRequestData(-1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestDataMap));
        Observable<String> sertifyCardCallObservable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveService.class).getLiveBanner(requestBody);
        HttpManager.get().subscriber(sertifyCardCallObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (refreshLayout != null) {
                    // The refresh and load-more indicators are finished on success and on failure
                    // alike, so a pull-to-refresh never stays spinning.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                LiveBanner liveType = GsonUtil.fromJson(s, LiveBanner.class);
                String status = liveType.getStatus();//其代表提交成功

                // The status is compared as the string "200"; any other value leaves the current
                // banner unchanged and shows nothing.
                switch (status) {
                    case "200":
                        setAdvbannr(liveType.getObj().getAdvetiseList());
                        break;
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // On failure the banner is not touched; only the server's message is shown.
                ToastUtils.showShort(msg);

            }
        });


    }

    /**
     * Read in getLiveType's success callback and cleared at the end of data_, so only one response
     * per view creation builds tabs.
     */
    private boolean isFirstHttpSuccess = true;

    /**
     * 获取分类title
     */
    private void getLiveType(int position) {
        // Sends the common headers plus the key "app_live_classify" to Constant.newbaseUrl. Here
        // the status arrives as an int, unlike the banner call.
        Observable<String> sertifyCardCallObservable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveType(RequestUtil.getHeaders(), "app_live_classify");
        HttpManager.get().subscriber(sertifyCardCallObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                LiveType liveType = GsonUtil.fromJson(s, LiveType.class);
                int status = liveType.getStatus();//其代表提交成功

                switch (status) {
                    case 200:
                        // Tabs are built only on the first successful response after the view is
                        // created, and data_ clears
                        // this flag. Later responses, such as those from pull-to-refresh, keep the
                        // existing pages.
                        if (isFirstHttpSuccess) {
                            // mlist is cleared first so that a rebuild does not duplicate entries.
                            // If the server returns 3 categories, mlist ends up with 5 entries:
                            // the empty-value entry, the entry with value "0", and the 3
                            // categories.
                            mlist.clear();
                            LiveType.ObjBean objBeana = new LiveType.ObjBean();
                            objBeana.setLabel(APP.getContext().getString(R.string.str_adapter_tj));
                            objBeana.setValue("");
                            mlist.add(objBeana);

                            //关注
                            LiveType.ObjBean objBeang = new LiveType.ObjBean();
                            objBeang.setLabel(APP.getContext().getString(R.string.str_gma_gz));
                            objBeang.setValue("0");
                            mlist.add(objBeang);

                            mlist.addAll(liveType.getObj());
                            data_(mlist, position);
                        }
                        break;
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Returns early on a null or empty list, keeping any existing pages. Otherwise it replaces
     * titles, values, fragments and the adapter wholesale. Entries whose value is "15" get no tab.
     * For example, 5 entries with one value "15" produce 4 tabs.
     */
    public void data_(List<LiveType.ObjBean> list, int position) {

        if (list == null || list.size() < 1) {
            return;
        }

        titleList.clear();
        valueList = new ArrayList<>();
        valueList.clear();
        fragments = new ArrayList<>();
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getValue().equals("15")){
                titleList.add(list.get(i).getLabel());
                valueList.add(list.get(i).getValue());
            }
        }
        // mTitles and valueList share indices, so page i receives title i as "extra" and
        // valueList[i] as "room_type".
        String[] mTitles = new String[titleList.size()];
        for (int i = 0; i < mTitles.length; i++) {
            mTitles[i] = titleList.get(i);
            LiveTypeFragment fagment = new LiveTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra", mTitles[i]);
            bundle.putString("room_type", valueList.get(i));
            fagment.setArguments(bundle);
            fragments.add(fagment);
        }
        // A fresh adapter is built on the child fragment manager each time, and it replaces the
        // pager's previous adapter.
        tabAdapter = new TabPageAdapter(getChildFragmentManager());
        tabAdapter.setTitles(mTitles);
        tabAdapter.setFragments(fragments);
        newsMainPager.setAdapter(tabAdapter);

        // Reopens the page the user last selected; on the first build selectTabPosition is 0.
        newsMainPager.setCurrentItem(selectTabPosition);
        // With more than four titles the tabs are not spaced equally. For example, 5 titles give
        // false and 4 titles give true.
        if (mTitles.length > 4) {
            newsMainTab.setTabSpaceEqual(false);
        } else {
            newsMainTab.setTabSpaceEqual(true);
        }

        // The selected-tab background is chosen by index: indexes 0 to 5 each have their own
        // image, and any higher index falls back to the first image.
        switch (selectTabPosition) {
            case 0:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_one);
                break;
            case 1:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two);
                break;
            case 2:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_three);
                break;
            case 3:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_four);
                break;
            case 4:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_five);
                break;
            case 5:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_six);
                break;
            default:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_one);
                break;
        }
        newsMainTab.setTextUnSelectBacground(R.mipmap.tab_bg_gray);
        newsMainTab.setViewPager(newsMainPager, mTitles);
        // ViewPager keeps up to 3 pages on each side of the current page alive instead of
        // destroying them.
        newsMainPager.setOffscreenPageLimit(3);

        newsMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recording the selection here is what lets onRefresh and a later data_ call reuse
                // the current tab.
                selectTabPosition=position;
                switch (position) {
                    case 0:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_one, 0);
                        break;
                    case 1:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two, 1);
                        break;
                    case 2:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_three, 2);
                        break;
                    case 3:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_four, 3);
                        break;
                    case 4:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_five, 4);
                        break;
                    case 5:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_six, 5);
                        break;
                    default:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_one, position);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                /**
                 * 1 手指撑住界面开始滚动
                 * 0 界面滚动结束
                 * 2 手指抬起了，但是界面还没有滚动结束
                 */
            }
        });
        // Clearing the flag stops later category responses, such as those from pull-to-refresh,
        // from rebuilding the pages.
        isFirstHttpSuccess=false;
    }

    /**
     * Background picture URLs, kept at the same indexes as advetiseList.
     */
    List<String> bgList = new ArrayList<>();

    /**
     * A null list returns at once and leaves the current banner as it is. Otherwise the loop is
     * stopped before the data is swapped. For example, 3 items yield 3 background URLs and the
     * loop restarts; an empty list clears both lists and leaves the banner stopped.
     */
    public void setAdvbannr(List<LiveBanner.ObjBean.AdvetiseListBean> dds) {
        if (dds == null) {
            return;
        }
        if (loopLayout != null) {
            loopLayout.stopLoop();
        }
        advetiseList.clear();
        bgList.clear();
        advetiseList.addAll(dds);

        for (int i = 0; i < dds.size(); i++) {
            bgList.add(dds.get(i).getBackgroundPictureUrl());
        }

        // Background and loop data are only set when there is at least one item.
        if (bgList.size() > 0 && advetiseList.size() > 0) {
            if (bannerBgContainer != null) {
                bannerBgContainer.setBannerBackBg(getActivity(), bgList);
            }
            if (loopLayout != null) {
                loopLayout.setLoopData(advetiseList, 1);
                loopLayout.startLoop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {

            // Restarts cycling only once banner data has arrived; before that, or with an empty
            // list, the banner stays stopped.
            if (loopLayout != null && advetiseList.size() > 0) {
                loopLayout.stopLoop();
                loopLayout.startLoop();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {

            // Pairs with onResume, so the banner only cycles while the fragment is visible.
            if (loopLayout != null) {
                loopLayout.stopLoop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        try {
            // The category request only ends the refresh animation here, because
            // isFirstHttpSuccess is already false after the first build; the banner is not fetched
            // again.
            getLiveType(selectTabPosition);

            // The current tab's value is used, with an empty value replaced by the fixed string,
            // and every page gets setPage(1, type) with that same value. Before the tabs exist,
            // valueList and fragments are null; the exception this raises is caught and logged.
            String type = valueList.get(selectTabPosition);
            if (TextUtils.isEmpty(type)) {
                type = "555555555";
            }
            for (int i = 0; i < fragments.size(); i++) {
                ((LiveTypeFragment) fragments.get(i)).setPage(1, type);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerClick(int position, ArrayList<LiveBanner.ObjBean.AdvetiseListBean> urls) {
        if (urls == null || urls.size() == 0) {
            return;
        }
        try {
            // Types 8 and 9 open LiveBangActivity with the type passed as "flag", and type 11
            // opens CourseLiveActivity. Every other type opens GscoWebActivity with the item's
            // adveUrl under "INTENT_KEY_URL".
            if(advetiseList.get(position).getAdveType() == 8||advetiseList.get(position).getAdveType() == 9){
                Intent intents= new Intent(getActivity(),LiveBangActivity.class);
                intents.putExtra("flag",advetiseList.get(position).getAdveType());
                startActivity(intents);
            }else if(advetiseList.get(position).getAdveType() == 11){
                startActivity(new Intent(getActivity(), CourseLiveActivity.class));
            }else{
                Intent intent = new Intent(getActivity(), GscoWebActivity.class);
                intent.putExtra("INTENT_KEY_URL", advetiseList.get(position).getAdveUrl());
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
