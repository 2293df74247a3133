/*
 * Shows two fragments in a tabbed pager: a WeichatBindFragment first and a WeichatRegistFragment
 * second. Both are fed the WeChat open id, nickname and avatar URL taken from the intent extras.
 * onCreate binds the views, then initView saves the "exit" extra and runs initData. initData
 * builds the fragment list, attaches the adapter and then sets up the tabs. Leaving, by the back
 * icon or the system back key, hides the keyboard, may post a go-home event and finishes.
 */
package com.video.yx.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.Content;
import com.video.yx.mine.fragment.WeichatBindFragment;
import com.video.yx.mine.fragment.WeichatRegistFragment;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.LogUtils;
import com.video.yx.util.StringUtils;
import com.video.yx.util.TabLayoutUtil;
import com.video.yx.wxapi.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WeiChatLoginActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private List<Fragment> fragments;
    private String mFragmentType;
    /**
     * Keys matched against mFragmentType in initTabLayout; their order must follow the order of
     * the fragments list so the matched index selects the right page.
     */
    private String[] mFragmentTypes = new String[]{
            "pass_word_login",
            "code_login"
    };
    private String[] mTabsTitle;
    private WeichatBindFragment loginFragment;
    private WeichatRegistFragment codeFragment;
    @BindView(R.id.issall)
    RelativeLayout issall;
    private String data;
    private String wechatOpenId;
    private String nickname;
    private String headimgurl;
    /**
     * Never assigned in this class, so the "sex" argument passed to the register fragment is
     * always 0.
     */
    private int gender;
    private String from;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initView also runs initData, so all setup happens here; binding has to come first
        // because initData and initTabLayout use the bound views.
        initView();


    }


    @Override
    protected void initData() {

        // Without extras all four fields stay null and the fragments receive null values.
        if (getIntent() != null && getIntent().getExtras() != null) {
            wechatOpenId = getIntent().getStringExtra("wechatOpenId");
            nickname = getIntent().getStringExtra("nickname");
            headimgurl = getIntent().getStringExtra("headimgurl");
            from = getIntent().getStringExtra("from");
        }
        fragments = new ArrayList<>();
        loginFragment = new WeichatBindFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("wechatOpenId", wechatOpenId);

        // The same Bundle object is given to both fragments, and the puts below go into that same
        // object.
        loginFragment.setArguments(mBundle);
        codeFragment = new WeichatRegistFragment();
        mBundle.putString("wechatOpenId", wechatOpenId);
        mBundle.putString("nickname", nickname);
        mBundle.putString("headimgurl", headimgurl);
        mBundle.putInt("sex", gender);
        codeFragment.setArguments(mBundle);
        fragments.add(loginFragment);
        fragments.add(codeFragment);
        // Selects the first page, because "pass_word_login" matches index 0 in initTabLayout.
        mFragmentType = "pass_word_login";
        // The adapter must be set before initTabLayout, because setupWithViewPager creates the
        // tabs from it; without it getTabAt would find no tabs to customise.
        initViewPager();
        initTabLayout();


        if (issall != null) {
            // Tapping this layout hides the soft keyboard using the tapped view's window token.
            issall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            });
        }

    }

    @Override
    protected void initView() {

        // Kept so onBackPressed posts the go-home event only when this extra equals "exit".
        data = getIntent().getStringExtra("exit");
        initData();
    }

    private void initTabLayout() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        mTabLayout.setSelectedTabIndicatorHeight((int) getResources().getDimension(R.dimen.size_2dp));
        mTabLayout.setupWithViewPager(mViewPager);
        TabLayoutUtil.setTabLine(mTabLayout, 10, 10);
        // Titles come from a string array; with two fragments only tabs 0 and 1 exist, so any
        // further title finds a null tab and is skipped by the check below.
        mTabsTitle = APP.getContext().getResources().getStringArray(R.array.str_wca_array_user);
        for (int i = 0; i < mTabsTitle.length; i++) {
            TextView tabView = (TextView) LayoutInflater.from(this).inflate(R.layout.login_tab_view_item, mTabLayout, false);
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tabView.setText(mTabsTitle[i]);
            if (tab != null) {
                tab.setCustomView(tabView);
            }
        }
        // Selects the page whose key equals mFragmentType; with "pass_word_login" that is index 0.
        for (int i = 0; i < mFragmentTypes.length; i++) {
            if (StringUtils.equals(mFragmentType, mFragmentTypes[i])) {
                mViewPager.setCurrentItem(i);
            }
        }
        TabLayoutUtil.setIndicator(mTabLayout, 20, 20, "#FFFFFFFF");

    }


    private void initViewPager() {
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myPagerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_weichat;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Set on every exit path before the activity finishes.
        Content.ISTUI = true;
        if (KeyboardUtils.isSoftInputVisible(WeiChatLoginActivity.this)) {
            KeyboardUtils.hideSoftInput(WeiChatLoginActivity.this);
        }
        // A null extra or any value other than "exit" just finishes without posting.
        if (data != null && data.equals("exit")) {
            MessageEvent mMessageEvent = new MessageEvent();
            mMessageEvent.setHome(true);
            EventBus.getDefault().post(mMessageEvent);
        }
        finish();

    }


    /**
     * Hands out the fragments built in initData in list order instead of creating new ones per
     * position; the page count follows the list size, which is 2 here.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            LogUtils.d(position);
            Fragment fragment = fragments.get(position);
            LogUtils.d(fragment.getClass().getName().toString());
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
