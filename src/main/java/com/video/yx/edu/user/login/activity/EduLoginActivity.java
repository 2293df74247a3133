/*
 * Hosts the education login and registration flow as two pages of a ViewPager, with page 0 holding
 * the login fragment and page 1 the register fragment. Tab clicks, page swipes and the fragments'
 * success callbacks all move the pager, and each page change runs chooseSet, which restyles the
 * tabs and the role-switch row. chooseSet and the role buttons post message codes 10 to 12 to the
 * base handler, and onHandleMsg resizes the top card to a height for each code. The two role
 * toggles keep their state only in their own label text, which later branches read back to decide
 * what to show.
 */
package com.video.yx.edu.user.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.edu.teacher.TeacherMainActivity;
import com.video.yx.edu.user.inner.RegisterSuccessInterface;
import com.video.yx.edu.user.login.fragment.EduLoginFragment;
import com.video.yx.edu.user.login.fragment.EduRegisterFragment;
import com.video.yx.edu.user.login.server.EduLoginServer;
import com.video.yx.edu.user.tsg.WebAddress;
import com.video.yx.edu.user.tsg.mode.Sheng;
import com.video.yx.live.Content;
import com.video.yx.WebAcitivity;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.LKPrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：教育 - 登录页面
 */

public class EduLoginActivity extends BaseActivity implements RegisterSuccessInterface {

    @BindView(R.id.tv_aelM_login)
    TextView tvAelMLogin;
    @BindView(R.id.tv_aelM_lineOne)
    View tvAelMLineOne;
    @BindView(R.id.tv_aelM_register)
    TextView tvAelMRegister;
    @BindView(R.id.tv_aelM_lineTwo)
    View tvAelMLineTwo;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_aelM_topAll)
    LinearLayout llAelMTopAll;
    @BindView(R.id.tb_aelM_toolbar)
    View tbAelMToolBar;
    @BindView(R.id.tv_aelM_roleChange)
    TextView tvAelMRoleChange;
    @BindView(R.id.tv_aelM_roleTeacherRegister)
    TextView tvAelMRoleTeacherRegister;
    @BindView(R.id.tv_aelM_roleTitle)
    TextView tvAelMRoleTitle;
    @BindView(R.id.ll_aelM_change)
    LinearLayout llAelMChange;
    @BindView(R.id.iv_aelM_choose)
    ImageView ivAelMChoose;
    @BindView(R.id.tv_aelM_yh)
    TextView tvAelMYh;
    @BindView(R.id.tv_aelM_ys)
    TextView tvAelMYs;

    /**
     * The order of this list fixes the page indexes: index 0 is the login fragment and index 1 is
     * the register fragment, matching the pos values used throughout.
     */
    private List<Fragment> fragments;
    private EduLoginFragment eduLoginFragment;
    private EduRegisterFragment eduRegisterFragment;
    /**
     * Once set by registerRoleTeacherSuccess it is never cleared here, so the register page keeps
     * the role row hidden for the rest of this activity's life.
     */
    private boolean isTeacherRegisterSuccess = false;
    /**
     * Mirrors the selected page (0 login, 1 register); it is written before each setCurrentItem
     * call and again in onPageSelected.
     */
    private int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_login_main;
    }

    @Override
    protected void initView() {
        // The list must be filled before initViewPager, because the adapter reads its size and
        // items from this same list.
        fragments = new ArrayList<>();
        eduLoginFragment = new EduLoginFragment();
        // Login starts in parent mode, matching the initial role label and the ROLE_TEACHER
        // preference reset in onCreate.
        eduLoginFragment.setTeacher(false);
        // Both fragments report back through this activity, so registerSuccess,
        // registerRoleTeacherSuccess and loginSuccess below are their callbacks.
        eduLoginFragment.setLoginSuccessInterface(this);
        eduRegisterFragment = new EduRegisterFragment();
        eduRegisterFragment.setRegisterSuccessInterface(this);
        fragments.add(eduLoginFragment);
        fragments.add(eduRegisterFragment);
        initViewPager();
        // setFlags replaces the paint's flags with the underline flag alone, which is why
        // anti-aliasing is switched back on right after.
        tvAelMYh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAelMYh.getPaint().setAntiAlias(true);//抗锯齿
        tvAelMYs.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAelMYs.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void initListener() {
        //ViewPager改变监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires for swipes and for setCurrentItem calls alike, so chooseSet
                // runs on every page change, whatever its source.
                pos = position;
                chooseSet(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_aelM_close,
            R.id.ll_aelM_login, R.id.ll_aelM_register,
            R.id.tv_aelM_roleChange,
            R.id.tv_aelM_roleTeacherRegister,
            R.id.tv_aelM_yh, R.id.tv_aelM_ys,
            R.id.iv_aelM_choose})
    public void onClickView(View view) {
        // Routes every click bound in EduLoginActivity_ViewBinding through one switch on the view
        // id.
        switch (view.getId()) {
            case R.id.tv_aelM_ys://隐私政策
                Intent intent2 = new Intent(EduLoginActivity.this, WebAcitivity.class);
                intent2.putExtra("INTENT_KEY_URL", WebAddress.LOGIN_SECRET_URL);//传入隐私政策的网页
                EduLoginActivity.this.startActivity(intent2);
                break;
            case R.id.tv_aelM_yh://用户协议
                Intent intent3 = new Intent(EduLoginActivity.this, WebAcitivity.class);
                intent3.putExtra("INTENT_KEY_URL", WebAddress.LOGIN_SECRET_USER);//传入用户协议的网页
                EduLoginActivity.this.startActivity(intent3);
                break;
            case R.id.iv_aelM_choose:
                // The image's selected state is the agreement checkbox; each tap flips it and
                // copies the new value into the login fragment.
                if (ivAelMChoose.isSelected()) {
                    ivAelMChoose.setSelected(false);
                    eduLoginFragment.setAgreeXY(false);
                } else {
                    ivAelMChoose.setSelected(true);
                    eduLoginFragment.setAgreeXY(true);
                }
                break;
            case R.id.iv_aelM_close:
                // LOGIN_PAGE_BACK ends up true only when no user id is stored, i.e. the screen was
                // closed without logging in; onBackPressed applies the same rule.
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    Content.LOGIN_PAGE_BACK = true;
                } else {
                    Content.LOGIN_PAGE_BACK = false;
                }
                finish();
                break;
            case R.id.ll_aelM_login:
                // Only moves the pager; the tab styling follows through onPageSelected.
                pos = 0;
                mViewPager.setCurrentItem(pos);
                break;
            case R.id.ll_aelM_register:
                pos = 1;
                mViewPager.setCurrentItem(pos);
                break;
            case R.id.tv_aelM_roleChange:
                // The label shows the role to switch to: while it reads 教师登录 the screen is in
                // parent mode, so tapping flips the label to 家长登录, shows the teacher greeting and
                // puts the login fragment in teacher mode, and tapping again reverses all three.
                if ("教师登录".equals(tvAelMRoleChange.getText().toString())) {
                    tvAelMRoleChange.setText("家长登录");
                    tvAelMRoleTitle.setVisibility(View.VISIBLE);
                    tvAelMRoleTitle.setText("老师，" + EduLoginServer.getInstance().getTeacherTime());
                    eduLoginFragment.setTeacher(true);
                } else {
                    tvAelMRoleChange.setText("教师登录");
                    tvAelMRoleTitle.setVisibility(View.INVISIBLE);
                    eduLoginFragment.setTeacher(false);
                }
                break;
            case R.id.tv_aelM_roleTeacherRegister:
                if ("教师注册".equals(tvAelMRoleTeacherRegister.getText().toString())) {
                    // Teacher registration uses the tallest card (code 11, 550dp); switching back
                    // to parent registration posts code 12 for 480dp.
                    getHandler().sendEmptyMessage(11);
                    tvAelMRoleTeacherRegister.setText("家长注册");
                    tvAelMRoleTitle.setVisibility(View.VISIBLE);
                    tvAelMRoleTitle.setText("老师，" + EduLoginServer.getInstance().getTeacherTime());
                    eduRegisterFragment.setTeacher(true);
                } else {
                    getHandler().sendEmptyMessage(12);
                    tvAelMRoleTeacherRegister.setText("教师注册");
                    tvAelMRoleTitle.setVisibility(View.INVISIBLE);
                    eduRegisterFragment.setTeacher(false);
                }
                break;
        }
    }

    //初始化 ViewPager
    private void initViewPager() {
        // Adapter and pager share the fragments list, so the page count is two.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
    }

    //绑定
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound after super.onCreate, so the annotated fields stay null until this
        // line runs.
        ButterKnife.bind(this);
        initImmersionBar();
        // Resets the stored role to parent each time this screen is created.
        LKPrefUtil.putBoolean("ROLE_TEACHER", false);
    }

    private void initImmersionBar() {
        // titleBar offsets the toolbar view so it is not drawn under the transparent status bar.
        ImmersionBar.with(this).titleBar(tbAelMToolBar, false).transparentBar().init();
    }

    @Override
    public void onBackPressed() {
        // The flag is written after super.onBackPressed, which starts finishing the activity; it
        // follows the same rule as the close button.
        super.onBackPressed();
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            Content.LOGIN_PAGE_BACK = true;
        } else {
            Content.LOGIN_PAGE_BACK = false;
        }
    }

    @Override
    public void registerSuccess() {
        // After a successful registration the pager returns to login, and onPageSelected restyles
        // the tabs.
        pos = 0;
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public void registerRoleTeacherSuccess() {
        isTeacherRegisterSuccess = true;//老师已经注册成功
        // Hides the whole role row at once; chooseSet keeps it hidden on the register page through
        // isTeacherRegisterSuccess.
        llAelMChange.setVisibility(View.GONE);
    }

    @Override
    public void loginSuccess() {
        // exitApp is inherited from BaseActivity and runs before TeacherMainActivity is started.
        exitApp();
        Intent intent = new Intent();
        intent.setClass(EduLoginActivity.this, TeacherMainActivity.class);
        EduLoginActivity.this.startActivity(intent);
    }

    /**
     * 设置选择
     *
     * @param position
     */
    private void chooseSet(int position) {
        // Only positions 0 and 1 are handled; any other position leaves the views unchanged.
        switch (position) {
            case 0:
                llAelMChange.setVisibility(View.VISIBLE);
                tvAelMRoleChange.setVisibility(View.VISIBLE);
                tvAelMRoleTeacherRegister.setVisibility(View.GONE);
                tvAelMLogin.setTextColor(Color.parseColor("#333333"));
                tvAelMRegister.setTextColor(Color.parseColor("#CACACA"));
                tvAelMLineOne.setVisibility(View.VISIBLE);
                tvAelMLineTwo.setVisibility(View.INVISIBLE);
                // Login always uses the 400dp card height, whatever role is chosen.
                getHandler().sendEmptyMessage(10);

                // A 家长登录 label means teacher login is active, so the greeting is shown again with
                // the teacher time text from EduLoginServer.
                if ("家长登录".equals(tvAelMRoleChange.getText().toString())) {
                    tvAelMRoleTitle.setVisibility(View.VISIBLE);
                    tvAelMRoleTitle.setText("老师，" + EduLoginServer.getInstance().getTeacherTime());
                } else {
                    tvAelMRoleTitle.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                // After a teacher registration succeeds, the role row stays hidden on this page
                // instead of showing the register toggle.
                if (isTeacherRegisterSuccess) {
                    llAelMChange.setVisibility(View.GONE);
                } else {
                    llAelMChange.setVisibility(View.VISIBLE);
                    tvAelMRoleChange.setVisibility(View.GONE);
                    tvAelMRoleTeacherRegister.setVisibility(View.VISIBLE);
                }
                tvAelMLogin.setTextColor(Color.parseColor("#CACACA"));
                tvAelMRegister.setTextColor(Color.parseColor("#333333"));
                tvAelMLineTwo.setVisibility(View.VISIBLE);
                tvAelMLineOne.setVisibility(View.INVISIBLE);

                // The card height is picked again from the register toggle's label, because
                // returning to this page must restore the height last chosen for that role.
                if ("家长注册".equals(tvAelMRoleTeacherRegister.getText().toString())) {
                    getHandler().sendEmptyMessage(11);
                    tvAelMRoleTitle.setVisibility(View.VISIBLE);
                    tvAelMRoleTitle.setText("老师，" + EduLoginServer.getInstance().getTeacherTime());
                } else {
                    getHandler().sendEmptyMessage(12);
                    tvAelMRoleTitle.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        // Each code keeps the width at screen width minus 70 and sets a fixed height; for example,
        // on a 1080-wide screen code 11 gives width 1010 and height dp2px(550).
        switch (msg.what) {
            case 10:
                ViewGroup.LayoutParams layoutParams = llAelMTopAll.getLayoutParams();
                layoutParams.width = LKScreenUtil.getScreenWidth() - 70;//改变宽度
                layoutParams.height = LKScreenUtil.dp2px(400);//改变高度
                llAelMTopAll.setLayoutParams(layoutParams);
                break;
            case 11:
                ViewGroup.LayoutParams layoutParams2 = llAelMTopAll.getLayoutParams();
                layoutParams2.width = LKScreenUtil.getScreenWidth() - 70;//改变宽度
                layoutParams2.height = LKScreenUtil.dp2px(550);//改变高度
                llAelMTopAll.setLayoutParams(layoutParams2);
                break;
            case 12:
                ViewGroup.LayoutParams layoutParams3 = llAelMTopAll.getLayoutParams();
                layoutParams3.width = LKScreenUtil.getScreenWidth() - 70;//改变宽度
                layoutParams3.height = LKScreenUtil.dp2px(480);//改变高度
                llAelMTopAll.setLayoutParams(layoutParams3);
                break;
        }
    }

    // 选中学校后回填注册页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj messageEvent) {
        // Only events of type 610521 are handled; their item must be a Sheng.DataBodyBean or the
        // cast throws ClassCastException.
        if (messageEvent.getType() == 610521) {
            Sheng.DataBodyBean obj = (Sheng.DataBodyBean) messageEvent.getItem();
            String saveInfo = obj.getProvinceName();
            String saveInfoToCityShi = obj.getKindergartenId();
            // Passes the province name and kindergarten id to the register fragment, which fills
            // in the chosen school.
            eduRegisterFragment.setChooseSchoolData(saveInfo, saveInfoToCityShi);
        }
    }

    /**
     * Serves fragments straight from the list it is given, so the list's order and size define the
     * pages.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the same fragment instance each time instead of creating a new one, so the
            // activity's references to eduLoginFragment and eduRegisterFragment stay pointed at
            // the pages on screen.
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
