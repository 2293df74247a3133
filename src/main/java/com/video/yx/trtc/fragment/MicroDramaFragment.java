/*
 * Builds a tab strip of drama categories. initView requests the live classification list from the
 * server. On a status-200 reply, onSuccess ignores the reply's items and fills mlist with five
 * fixed labels. initTabs turns those beans into titles, values and one MicroDramaTypeFragment per
 * tab, then wires a TabPageAdapter to the pager and to the LivingTabLayout. Page changes update
 * selectTabPosition and the selected tab's background. The more icon opens AllChannelsActivity,
 * and newInstance hands out one instance kept in a static field.
 */
package com.video.yx.trtc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.activity.AllChannelsActivity;
import com.video.yx.trtc.bean.LiveType;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.view.LivingTabLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MicroDramaFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.news_main_tab)
    LivingTabLayout newsMainTab;
    @BindView(R.id.news_main_pager)
    ViewPager newsMainPager;
    @BindView(R.id.img_more)
    ImageView imgMore;


    /**
     * Page to show after tabs are built; passed into the request and initTabs, and updated by
     * onPageSelected so a later rebuild reopens the same tab.
     */
    private int selectTabPosition = 0;
    private TabPageAdapter tabAdapter;
    private List<Fragment> fragments;
    /**
     * Cleared on each successful reply, so repeated requests replace the tabs rather than
     * duplicating them.
     */
    private List<LiveType.ObjBean> mlist = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private ArrayList<String> valueList;
    private boolean isFirstHttpSuccess = true;
    private static MicroDramaFragment instance;

    /**
     * Creates the fragment on first call and returns that same static instance afterwards;
     * synchronized so concurrent first calls cannot create two.
     */
    public static synchronized MicroDramaFragment newInstance() {
        if (instance == null) {
            instance = new MicroDramaFragment();
        }
        return instance;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_microdrama;
    }

    @Override
    protected void initView() {
        // 获取数据
        getMicroDramaType(selectTabPosition);
    }

    @Override
    protected void initListener() {
        imgMore.setOnClickListener(this);
    }

    /**
     * 微剧类型Tab
     */
    private void getMicroDramaType(int selectTabPosition) {
        // 直播标签
        Observable livetypeResultOb = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLiveType(RequestUtil.getHeaders(), "app_live_classify");
        // onSuccess gets the raw JSON string and parses it itself; onFailure only shows the error
        // text.
        HttpManager.get().subscriber(livetypeResultOb, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String t) {
                // 直播类型
                LiveType liveType = GsonUtil.fromJson(t, LiveType.class);
                // Any other status leaves the existing tabs untouched and shows no message.
                if (liveType.getStatus() == 200) {
                    mlist.clear();
                    // The order of adds sets tab order, 影视 at position 0 through 娱乐 at 4. No value
                    // set here is "15", so initTabs keeps all five.
                    LiveType.ObjBean bean1 = new LiveType.ObjBean();
                    bean1.setLabel("影视");
                    bean1.setValue("");
                    mlist.add(bean1);

                    LiveType.ObjBean bean2 = new LiveType.ObjBean();
                    bean2.setLabel("生活");
                    bean2.setValue("");
                    mlist.add(bean2);

                    LiveType.ObjBean bean10 = new LiveType.ObjBean();
                    bean10.setLabel("资讯");
                    bean10.setValue("");
                    mlist.add(bean10);

                    LiveType.ObjBean bean3 = new LiveType.ObjBean();
                    bean3.setLabel("健康");
                    bean3.setValue("");
                    mlist.add(bean3);

                    LiveType.ObjBean bean4 = new LiveType.ObjBean();
                    bean4.setLabel("娱乐");
                    bean4.setValue("");
                    mlist.add(bean4);
                    initTabs(mlist, selectTabPosition);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Skips the toast when the fragment is no longer attached and getActivity returns
                // null.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /***
     * 初始化Tabs
     */
    private void initTabs(List<LiveType.ObjBean> mlist, int selectTabPosition) {
        // titleList is cleared, and valueList and fragments are recreated, so each call starts
        // from empty lists.
        titleList.clear();
        valueList = new ArrayList<>();
        valueList.clear();
        fragments = new ArrayList<>();

        for (int i = 0; i < mlist.size(); i++) {
            // Entries whose value is "15" get no tab. getValue must not return null, or equals
            // throws NullPointerException.
            if (!mlist.get(i).getValue().equals("15")) {
                titleList.add(mlist.get(i).getLabel());
                valueList.add(mlist.get(i).getValue());
            }
        }
        // Titles and values were added in the same step, so index i in titles matches index i in
        // valueList.
        String[] titles = new String[titleList.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = titleList.get(i);
            MicroDramaTypeFragment newsFragment = new MicroDramaTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra", titles[i]);
            // Each page receives its label under "extra" and its category value under "room_type".
            bundle.putString("room_type", valueList.get(i));

            newsFragment.setArguments(bundle);
            fragments.add(newsFragment);

        }
        tabAdapter = new TabPageAdapter(getChildFragmentManager());
        tabAdapter.setTitles(titles);
        tabAdapter.setFragments(fragments);

        newsMainPager.setAdapter(tabAdapter);
        // Restores the remembered tab; ViewPager clamps an index past the end to the last page.
        newsMainPager.setCurrentItem(selectTabPosition);

        // Equal tab widths only for five tabs or fewer; with the five fixed labels, equal spacing
        // is always used.
        if (titles.length > 5) {
            newsMainTab.setTabSpaceEqual(false);
        } else {
            newsMainTab.setTabSpaceEqual(true);
        }
        newsMainTab.setTextUnSelectBacground(R.drawable.bg_shape_f8f8f8_r2);
        newsMainTab.setViewPager(newsMainPager, titles);

        newsMainPager.setOffscreenPageLimit(3);//初始界面最多页面数量
        newsMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Qualified with the outer class because the parameter of getMicroDramaType and
                // initTabs shares the field's name.
                MicroDramaFragment.this.selectTabPosition = i;
                newsMainTab.setTextSelectBacground(R.drawable.bg_shape_ffefef_r2, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        isFirstHttpSuccess = false;
    }

    @Override
    public void onClick(View view) {
        // Only the more icon is registered with this listener, in initListener.
        switch (view.getId()) {
            case R.id.img_more:
                // 全部频道
                startActivity(new Intent(mActivity, AllChannelsActivity.class));
                break;
        }
    }
}
