/*
 * Shows a titled screen with a tab strip over a ViewPager, one page per entry of a server-side
 * dictionary. initView reads the "type" extra, sets the title, then calls getTypeData, which posts
 * a JSON request for the "lesson_type" dictionary. On success the callback rebuilds mTabList with
 * a leading "全部" entry followed by the returned entries, and then calls initTabLayout. That method
 * builds one fragment per tab, passing the tab's value as the "tableData" argument:
 * SceneTeachLiveFragment for type 0 and HuiKanVideoFragment for type 1. It then wires the adapter,
 * pager and tab layout together; any other type leaves the pager empty.
 */
package com.video.yx.newlive.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.newlive.fragment.HuiKanVideoFragment;
import com.video.yx.newlive.fragment.SceneTeachLiveFragment;
import com.video.yx.newlive.module.DataDictionaryBean;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.LivingTabLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveOrVideoMoreActivity extends BaseActivity {
    @BindView(R.id.stl_alT_tabLayout)
    LivingTabLayout stlAscSTabLayout;
    @BindView(R.id.vp_alT_viewPager)
    ViewPager vpAscSViewPager;
    @BindView(R.id.tv_alT_title)
    TextView tvAlTTitle;
    /**
     * Screen mode from the intent; only 0 and 1 set a title and build tabs.
     */
    private int type;
    private List<Fragment> fragments;
    private SearchTeachLivingAdapter tabAdapter;
    /**
     * Tab entries in page order, where index i supplies page i's label and "tableData" value;
     * getTypeData fills it and initTabLayout reads it.
     */
    private List<DataDictionaryBean.SysDictBean> mTabList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liv_teach;
    }

    @Override
    protected void initView() {
        mTabList = new ArrayList<>();
        // A missing extra yields -1, so no title is set and initTabLayout later returns without
        // building pages.
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            if (tvAlTTitle != null) {
                tvAlTTitle.setText("现场教学");
            }
        } else if (type == 1) {
            if (tvAlTTitle != null) {
                tvAlTTitle.setText("直播回看");
            }
        }
        //获取类型的字典
        getTypeData();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_alT_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_alT_back) {
            finish();
        }
    }

    /**
     * Builds fragments parallel to mTabList; for example, a response with 2 dictionary entries
     * gives 3 tabs and 3 fragments, the first receiving an empty "tableData".
     */
    private void initTabLayout() {
        fragments = new ArrayList<>();
        fragments.clear();
        if (type == 0) {
            for (int i = 0; i < mTabList.size(); i++) {
                SceneTeachLiveFragment tabLiveFragment = new SceneTeachLiveFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tableData", mTabList.get(i).getValue());
                tabLiveFragment.setArguments(bundle);
                fragments.add(tabLiveFragment);
            }
            tabAdapter = new SearchTeachLivingAdapter(getSupportFragmentManager());
        } else if (type == 1) {
            for (int i = 0; i < mTabList.size(); i++) {
                HuiKanVideoFragment tabLiveFragment = new HuiKanVideoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tableData", mTabList.get(i).getValue());
                tabLiveFragment.setArguments(bundle);
                fragments.add(tabLiveFragment);
            }
            tabAdapter = new SearchTeachLivingAdapter(getSupportFragmentManager());

        } else {
            // Returns before any adapter is created or attached, so the pager and tab layout stay
            // unset.
            return;
        }
        // Labels are taken in the same order as the fragments so each title lines up with its
        // page.
        String[] tabStr = new String[mTabList.size()];
        for (int i = 0; i < mTabList.size(); i++) {
            tabStr[i] = mTabList.get(i).getLabel();
        }
        tabAdapter.setTitles(tabStr);
        tabAdapter.setFragments(fragments);
        vpAscSViewPager.setAdapter(tabAdapter);
        vpAscSViewPager.setCurrentItem(0);
        stlAscSTabLayout.setViewPager(vpAscSViewPager, tabStr);
        stlAscSTabLayout.setTextSelectBacground(R.mipmap.ic_tab_select);
        stlAscSTabLayout.setTextUnSelectBacground(R.mipmap.ic_tab_nomal);
        // Keeps one page on each side of the current one attached.
        vpAscSViewPager.setOffscreenPageLimit(1);
        // Tabs share the width equally only when there are at most 4; 5 or more tabs get their
        // natural widths.
        stlAscSTabLayout.setTabSpaceEqual(tabStr.length <= 4 ? true : false);
        vpAscSViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pager adapter whose fragments and titles are injected through setters after construction;
     * setFragments must run before the adapter is attached because getCount reads the list.
     */
    public class SearchTeachLivingAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;
        private String[] titles;

        public void setTitles(String[] titles) {
            this.titles = titles;
        }

        /**
         * Overwrites slots of the array set earlier by setTitles(String[]), so that array must
         * already exist and be at least as long as the list.
         */
        public void setTitles(List<String> listTable) {
            for (int i = 0; i < listTable.size(); i++) {
                titles[i] = listTable.get(i);
            }
        }

        public SearchTeachLivingAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Fragments are intentionally not destroyed
        }


        /**
         * If the superclass call throws, the stack trace is printed and null is returned instead
         * of a fragment.
         */
        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment mFragment = null;
            try {
                mFragment = (Fragment) super.instantiateItem(container, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array, e.g. position 5 with 3 titles reads
            // titles[2].
            return titles[position % titles.length];
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }
    }

    /**
     * Fetches the "lesson_type" dictionary and turns it into tabs; this is the only path that
     * reaches initTabLayout.
     */
    private void getTypeData() {
        Map<String, Object> mBody = new HashMap<String, Object>();
        //请求参数
        mBody.put("type", "lesson_type");//根据名称查找字典数据字典对象
        // The parameter map is wrapped by RequestUtil and serialised to JSON to form the POST
        // body.
        Map<String, Object> mainmap = RequestUtil.getRequestData(mBody);
        String json = FireGsonUtil.mapToJson(mainmap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable<DataDictionaryBean> observable = HttpManager.get().
                localBaseUrl(Constant.baseUrl).
                getApiService(LiveApiService.class).
                selectBySysDict(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<DataDictionaryBean>() {
            @Override
            public void onSuccess(DataDictionaryBean baseResultBean) {
                // Clearing first means a repeated success replaces the tabs instead of appending
                // to them; the synthetic entry with empty id and value is always tab 0.
                mTabList.clear();//类型全部值
                DataDictionaryBean.SysDictBean data1 = new DataDictionaryBean.SysDictBean();
                data1.setLabel("全部");
                data1.setId("");
                data1.setValue("");
                mTabList.add(data1);
                // A null response or a null dictionary list leaves only the single "全部" tab.
                if (baseResultBean != null) {
                    if (baseResultBean.getSysDict() != null) {
                        mTabList.addAll(baseResultBean.getSysDict());
                    }
                }
                // Called only after mTabList is complete, since the tab count and titles are fixed
                // from it.
                initTabLayout();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only a toast is shown; no tabs or pages are built.
                ToastUtils.showShort(msg);
            }
        });
    }
}
