/*
 * Shows one homework item's details to a teacher, with two fragment pages below that are switched
 * by a ViewPager or by two header tabs. initView reads the "id" extra, hands it to both fragments,
 * installs the pager adapter, queues message 10 to size the headers, and requests the detail data;
 * the success callback fills the date, class, content and picture views. Whether a page change
 * comes from a swipe or a header click, it reaches chooseSet through the page listener, which
 * restyles the headers so the selected one is white and raised. mList collects picture addresses
 * for the picture view.
 */
package com.video.yx.edu.teacher.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.teacher.fragment.ZuoYeNoFragment;
import com.video.yx.edu.teacher.fragment.ZuoYeYesFragment;
import com.video.yx.edu.teacher.mode.ZyDetailInfo;
import com.video.yx.edu.teacher.weiget.ZyPicView;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.shops.util.LKTimeUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ClassZyDetailActivity extends BaseActivity {
    @BindView(R.id.tv_atzD_dataTime)
    TextView tvAtzDDataTime;
    @BindView(R.id.tv_atzD_bzClass)
    TextView tvAtzDBzClass;
    @BindView(R.id.tv_atzD_content)
    TextView tvAtzDContent;
    @BindView(R.id.zv_atzD_picAll)
    ZyPicView zvAtzDPicAll;
    @BindView(R.id.tv_atzD_yTj)
    TextView tvAtzDYTj;
    @BindView(R.id.rl_atzD_yTj)
    RelativeLayout rlAtzDYTj;
    @BindView(R.id.tv_atzD_wTj)
    TextView tvAtzDWTj;
    @BindView(R.id.rl_atzD_wTj)
    RelativeLayout rlAtzDWTj;
    @BindView(R.id.vw_atzD_pager)
    ViewPager vwAtzDPager;

    /**
     * Picture addresses split from the detail's photo field; it starts empty in initView and only
     * the detail callback adds to it.
     */
    private List<String> mList;
    /**
     * Order matters: index 0 is the yes fragment and index 1 the no fragment, and chooseSet and
     * onClickView both assume this order.
     */
    private List<Fragment> fragments;
    private ZuoYeYesFragment zuoYeYesFragment;
    private ZuoYeNoFragment zuoYeNoFragment;
    /**
     * Taken from the "id" intent extra, which is null when the extra is absent; the same value
     * goes to both fragments and to the detail request.
     */
    private String homeworkId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tea_zy_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)   //状态栏字体是深色
                .init();
    }

    @Override
    protected void initListener() {
        // Only onPageSelected acts. It fires when the pager settles on a different page, so header
        // styling follows both swipes and the setCurrentItem calls in onClickView.
        vwAtzDPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                chooseSet(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 选择页面
     */
    private void chooseSet(int i) {
        // Only indexes 0 and 1 are handled; any other index changes nothing. bringToFront lifts
        // the selected header above its sibling in the parent, so it is drawn on top wherever the
        // two overlap.
        switch (i) {
            case 0:
                vwAtzDPager.setCurrentItem(0);
                rlAtzDYTj.setBackgroundResource(R.mipmap.edu_tea_zy_tj);
                tvAtzDYTj.setTextColor(Color.parseColor("#FFFFFF"));

                rlAtzDYTj.bringToFront();
                rlAtzDWTj.setBackgroundResource(R.mipmap.edu_tea_zy_notj);
                tvAtzDWTj.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                vwAtzDPager.setCurrentItem(1);
                rlAtzDYTj.setBackgroundResource(R.mipmap.edu_tea_zy_notj);
                tvAtzDYTj.setTextColor(Color.parseColor("#666666"));

                rlAtzDWTj.setBackgroundResource(R.mipmap.edu_tea_zy_tj);
                rlAtzDWTj.bringToFront();
                tvAtzDWTj.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    /**
     * Header clicks only move the pager. The restyling happens afterwards through onPageSelected,
     * and clicking the page already shown fires nothing.
     */
    @OnClick({R.id.iv_atzD_back, R.id.rl_atzD_yTj, R.id.rl_atzD_wTj})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_atzD_back:
                finish();
                break;
            case R.id.rl_atzD_yTj:
                vwAtzDPager.setCurrentItem(0);
                break;
            case R.id.rl_atzD_wTj:
                vwAtzDPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        mList = new ArrayList<>();
        homeworkId = getIntent().getStringExtra("id");
        zuoYeYesFragment = new ZuoYeYesFragment();
        zuoYeYesFragment.setHomeworkId(homeworkId);
        zuoYeNoFragment = new ZuoYeNoFragment();
        zuoYeNoFragment.setHomeworkId(homeworkId);

        fragments.add(zuoYeYesFragment);
        fragments.add(zuoYeNoFragment);
        initViewPager();
        // Message 10 is handled in onHandleMsg, which sets the size of the two headers.
        getHandler().sendEmptyMessage(10);
        getDetailData(homeworkId);
    }

    private void initViewPager() {
        TeacherZyFragmentAdapter fragmentAdapter = new TeacherZyFragmentAdapter(getSupportFragmentManager(), fragments);
        vwAtzDPager.setAdapter(fragmentAdapter);
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        if (msg.what == 10) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlAtzDYTj.getLayoutParams();
            // Both headers get the same size: half of the screen width minus 30dp, plus 10dp. For
            // example, on a 1080px screen at density 3 this is (1080 - 90) / 2 + 30 = 525px wide
            // and 195px high, with integer division dropping any half pixel. The cast needs each
            // header's parent to be a RelativeLayout.
            params.width = ((LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(30)) / 2) + LKScreenUtil.dp2px(10);
            params.height = LKScreenUtil.dp2px(65);
            rlAtzDYTj.setLayoutParams(params);

            RelativeLayout.LayoutParams params02 = (RelativeLayout.LayoutParams) rlAtzDWTj.getLayoutParams();
            params02.width = ((LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(30)) / 2) + LKScreenUtil.dp2px(10);
            params02.height = LKScreenUtil.dp2px(65);
            rlAtzDWTj.setLayoutParams(params02);

        }
    }

    /**
     * Loads the homework detail once. Views are filled only when the reply parses, has status 200
     * and carries a non-null obj. A JSON parse error is printed and the screen is left as laid
     * out, and a request failure shows the server message as a toast.
     */
    private void getDetailData(String id) {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TeacherApiService.class)
                .getTeacherHomeworkDetail(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String s) {
                Log.e("appLog", "作业详情数据==" + s);
                try {
                    ZyDetailInfo mBean = new Gson().fromJson(s, ZyDetailInfo.class);
                    if (mBean != null && (200 == mBean.getStatus())) {
                        ZyDetailInfo.ObjBean listObj = mBean.getObj();
                        if (listObj != null) {
                            // Formats the creation time with the year-month-day pattern shown. The
                            // label adds a fixed suffix after the date, and the class line adds a
                            // fixed prefix before the class name.
                            String createDateData = LKTimeUtil.getInstance().formatTime("yyyy年MM月dd日", listObj.getCreateDate());
                            tvAtzDDataTime.setText(createDateData + "作业");
                            tvAtzDBzClass.setText("布置给  " + listObj.getClassName());
                            tvAtzDContent.setText(listObj.getContent());

                            String photo = listObj.getPhoto();
                            if (!TextUtils.isEmpty(photo)) {
                                // The photo field is a comma-separated list, so "a.jpg,b.jpg"
                                // yields two entries. Java's split drops trailing empty strings,
                                // so "a.jpg," yields one. An empty or null field skips the picture
                                // view entirely.
                                String[] split = photo.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    mList.add(split[i]);
                                }
                                zvAtzDPicAll.addShopImgView(mList);
                            }
                        }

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
     * A pager adapter that serves the given list by position. It keeps the list reference it is
     * given, so the page count equals that list's size, which is two here.
     */
    public class TeacherZyFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public TeacherZyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
