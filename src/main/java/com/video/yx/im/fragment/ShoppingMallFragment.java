/*
 * Builds the shop landing screen: a city label, a search entry, a cart button and a tab strip over
 * a ViewPager of category pages. initView resets the tab data, shows the current city and calls
 * getListData. getListData requests the goods categories and, on status "200", fills tabList and
 * fragmentList in step, then attaches the adapter and tab strip. getHuodong can first add a home
 * tab and activity tabs, recording in mPosition the tab that gets a special background, before
 * calling getListData. MyPagerAdapter reads both lists by index, so they must keep the same length
 * and order.
 */
package com.video.yx.im.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.shoping.CitySelect.CityPickerActivity;
import com.video.yx.shoping.activity.SearchHistoryActivity;
import com.video.yx.shoping.activity.ShopCartTwoActivity;
import com.video.yx.shoping.fragment.NianhuoFragment;
import com.video.yx.shoping.fragment.ProductFragment;
import com.video.yx.shoping.fragment.ShopingHomeFragment;
import com.video.yx.shoping.fragment.WebFragment;
import com.video.yx.shoping.http.ShopServiceApi;
import com.video.yx.shoping.mode.Classify;
import com.video.yx.shoping.mode.HuodongInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.LanguageType;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.view.MyTabLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShoppingMallFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_dingwei)
    TextView tv_dingwei;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tabLayout)
    MyTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Shared across calls to newInstance; being static, it outlives any single screen.
     */
    private static ShoppingMallFragment instance;

    /**
     * Returns the one shared instance, creating it on the first call. It is synchronized so two
     * simultaneous first calls cannot create two instances.
     */
    public static synchronized ShoppingMallFragment newInstance(String info) {
        if (instance == null) {
            instance = new ShoppingMallFragment();
        }
        return instance;
    }

    /**
     * Pages shown by the pager, held as Object and cast back in MyPagerAdapter.getItem. Index i
     * must match index i in tabList.
     */
    private ArrayList<Object> fragmentList;
    private List<Classify.ObjBean> tabList = new ArrayList<>(); //tab列表

    @Override
    protected void initListener() {

    }
    @Override
    protected void initView() {
        // Both lists are reset so a repeated initView does not append a second copy of every tab.
        fragmentList = new ArrayList<>();
        tabList.clear();
        // If the city name contains the str_smf_shi_qu text, its last character is cut off before
        // display; for example, a five-character name shows its first four. Otherwise the name is
        // shown unchanged.
        if (!TextUtils.isEmpty(Constant.cityName)&&Constant.cityName.contains(APP.getContext().getString(R.string.str_smf_shi_qu))){
            String substring = Constant.cityName.substring(0, Constant.cityName.length() - 1);
            tv_dingwei.setText(substring);
        }else {
            tv_dingwei.setText(Constant.cityName);
        }

        getListData();
    }

    /**
     * Index of the tab given the R.drawable.nianhuo background, or -1 when there is none; it is
     * set only in getHuodong.
     */
    private int mPosition = -1;

    private void getHuodong() {
        // Adds the home tab first so that activity tabs follow it.
        Classify.ObjBean objBean = new Classify.ObjBean();
        objBean.setName(APP.getContext().getString(R.string.str_smf_first_page));
        tabList.add(objBean);
        fragmentList.add(ShopingHomeFragment.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(null)));
        Observable<HuodongInfo> activity = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ShopServiceApi.class).getActivity(body);
        HttpManager.get().subscriber(activity, new SimpleObserver<HuodongInfo>() {
            @Override
            public void onSuccess(HuodongInfo data) {
                // Entries are used only when the status is "200" and the list is non-empty. Only
                // entries whose isActive is "1" become tabs.
                if (data!=null&&"200".equals(data.getStatus())&&data.getObj().size()>0){
                    for (int i = 0; i <data.getObj().size() ; i++) {
                        HuodongInfo.ObjBean objBean1 = data.getObj().get(i);
                        if ("1".equals(objBean1.getIsActive())){
                            // Type "1" gives a NianhuoFragment keyed by the entry's code and marks
                            // this tab in mPosition, so with several such entries the last one
                            // wins. Any other type gives a WebFragment loading the entry's url.
                            if ("1".equals(objBean1.getType())){
                                Classify.ObjBean objBean2 = new Classify.ObjBean();
                                objBean2.setName(objBean1.getName());
                                tabList.add(objBean2);
                                mPosition=tabList.size()-1;
                                NianhuoFragment sonFragment = new NianhuoFragment();
                                sonFragment.goodsClassify=objBean1.getCode();
                                fragmentList.add(sonFragment);
                            }else {
                                Classify.ObjBean objBean2 = new Classify.ObjBean();
                                objBean2.setName(objBean1.getName());
                                tabList.add(objBean2);
                                WebFragment webFragment = new WebFragment();
                                webFragment.url=objBean1.getUrl();
                                fragmentList.add(webFragment);
                            }
                        }
                    }
                    // getListData runs on every outcome, including failure, so the category tabs
                    // are requested after this call in all cases.
                    getListData();
                }else {
                    getListData();
                }

            }


            @Override
            public void onFailure(int code, String errorMsg) {
                getListData();
            }
        });


    }

    private void getListData() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(null)));
        Observable<Classify> goodsClassify = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ShopServiceApi.class).getGoodsClassify(body);
        HttpManager.get().subscriber(goodsClassify, new SimpleObserver<Classify>() {
            @Override
            public void onSuccess(Classify classify) {
                // Only status "200" builds the pager; any other status leaves the screen without
                // tabs.
                switch (classify.getStatus()) {
                    case "200":
                        // The home tab goes at index 0, then one tab per category. For example,
                        // three categories give four tabs, with ProductFragment pages at indices 1
                        // to 3, each keyed by its category id.
                        Classify.ObjBean objBean = new Classify.ObjBean();
                        objBean.setName(APP.getContext().getString(R.string.str_smf_first_page));
                        tabList.add(objBean);
                        fragmentList.add(ShopingHomeFragment.getInstance());
        if (classify.getObj() != null && classify.getObj().size() > 0) {
            // The category objects themselves become the tab entries, so getPageTitle shows their
            // names.
            tabList.addAll(classify.getObj());
            for (int i = 0; i < classify.getObj().size(); i++) {
                ProductFragment productFragment = new ProductFragment();
                productFragment.goodsClassify = classify.getObj().get(i).getId();
                fragmentList.add(productFragment);
            }
        }

                        // The adapter is attached only after both lists are complete, because it
                        // reads their sizes and elements.
                        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
                        tabLayout.setViewPager(viewPager);
                        viewPager.setCurrentItem(0);
                        // Keeps up to five pages on each side of the current one alive instead of
                        // recreating them.
                        viewPager.setOffscreenPageLimit(5);
                        // The special tab starts with its unselected background, since page 0 is
                        // selected.
                        if (mPosition!=-1){
                            tabLayout.setTextUnselectBacground(R.drawable.nianhuo,mPosition);
                        }

                        tabLayout.setSelecttextsize(18);
                        tabLayout.setTextsize(14);

                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int i) {
                                // When a special tab exists, selecting it shows the selected
                                // background and hides the indicator (width 0). Selecting any
                                // other page restores the unselected background and width 20.
                                if (mPosition!=-1){
                                    if (i==mPosition){
                                        tabLayout.setTextSelectBacground(R.drawable.nianhuo,mPosition);
                                        tabLayout.setIndicatorWidth(0);
                                    }else {
                                        tabLayout.setTextUnselectBacground(R.drawable.nianhuo,mPosition);
                                        tabLayout.setIndicatorWidth(20);
                                    }
                                }

                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                        break;
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });

    }

    @OnClick({R.id.tv_dingwei,R.id.tv_search, R.id.iv_more,R.id.iv_back})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The back icon and the city label both open the city picker, and only when the app
            // language is Chinese; otherwise the click does nothing.
            case R.id.iv_back:
            case R.id.tv_dingwei:
                if (LanguageType.CHINESE.getLanguage().equals(AccountUtils.getLanguage())){
                    // Uses request code 1, although onActivityResult checks only the result code
                    // 100.
                    startActivityForResult(new Intent(getActivity(), CityPickerActivity.class),1);
                }

                break;
            case R.id.tv_search:
                intent = new Intent(getActivity(), SearchHistoryActivity.class);
                // The search screen receives whatever text the city label currently shows.
                intent.putExtra("city",tv_dingwei.getText().toString());
                startActivity(intent);
                break;
            case R.id.iv_more:
                // The cart needs a signed-in user; otherwise the login prompt is shown.
                if (LoginUtils.isLogin()){
                    startActivity(new Intent(getActivity(), ShopCartTwoActivity.class));
                }else {
                    LoginUtils.showLogin(getActivity());
                }
                break;
        }
    }

    /**
     * Serves pages from fragmentList and titles from tabList. getCount uses tabList's size, so the
     * two lists must be the same size.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The list holds Object, so each element must be a Fragment for this cast to succeed.
            return (Fragment) fragmentList.get(position);
        }


        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return tabList.get(position).getName();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns result code 100 with data replaces the label with the data's
        // "city" extra.
        if (resultCode == 100) {
            if (data != null){
                //city
                String city = data.getStringExtra("city");
                tv_dingwei.setText(city);
            }
        }
    }
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_shop_mall;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
}
