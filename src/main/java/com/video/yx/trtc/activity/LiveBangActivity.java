/*
 * Shows one of three ranking fragments in a shared container, chosen by tapping one of three tab
 * labels. initView stores the fragment manager and the jinZhuWeek extra, then initFagment builds
 * all three fragments, adds them in one transaction and picks the starting tab from the "flag"
 * extra. selectFragment hides two fragments, shows the third, and restyles the labels so the
 * chosen one is 18dp, bold and white while the others are 16dp, plain and white_cc. Clicks reach
 * onViewClicked and onClicked through the listeners set by the view binding.
 */
package com.video.yx.trtc.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.trtc.fragment.LiveJinZhuBangFragment;
import com.video.yx.trtc.fragment.LiveZhuBoBangFragment;
import com.video.yx.trtc.fragment.ZhenaiBangFragment;
import com.video.yx.util.DensityUtils;

public class LiveBangActivity extends BaseActivity {
    @BindView(R.id.tv_zhubo)
    TextView mTvZhuBo;
    @BindView(R.id.tv_jinzhu)
    TextView mTvJinZhu;
    @BindView(R.id.tv_zhenai)
    TextView mTvZhenAi;
    @BindView(R.id.fra_contianer)
    View mViewContianer;
    private LiveZhuBoBangFragment zhuBoBangFragment;
    private ZhenaiBangFragment zhenAiFragment;
    private LiveJinZhuBangFragment jinZhuBangFragment;
    /**
     * Index of the tab shown first: 0 for the ZhuBo list and 1 for the JinZhu list; tab 2, the
     * ZhenAi list, is reached only by a click.
     */
    private int bangType = 0;
    private FragmentManager fragmentManager;
    private int dp1Px = 0;
    private int dp50Px = 0;
    /**
     * Read from the intent and passed to the JinZhu fragment before that fragment is added; it is
     * false when the extra is absent.
     */
    private boolean jinZhuWeek = false;

    @Override
    protected void initView() {
        // Must be set before initFagment runs, because every transaction in this class is started
        // from it.
        fragmentManager = getSupportFragmentManager();
        dp1Px = DensityUtils.dp2px(this, 1);
        dp50Px = DensityUtils.dp2px(this, 50);
        jinZhuWeek = getIntent().getBooleanExtra("jinZhuWeek", false);
        initFagment();
    }

    private void initFagment() {
        jinZhuBangFragment = new LiveJinZhuBangFragment();
        jinZhuBangFragment.setIntentWeekPos(jinZhuWeek);
        zhuBoBangFragment = new LiveZhuBoBangFragment();
        zhenAiFragment = new ZhenaiBangFragment();
        // The default 8 maps to tab 0. Any flag other than 8 or 9 leaves bangType at its initial
        // 0, so only 9 opens on the JinZhu list.
        int intExtra = getIntent().getIntExtra("flag",8);
        if(intExtra==8){
            bangType=0;
        }else if(intExtra==9){
            bangType=1;
        }
        // All three fragments go into the same container at once and are afterwards only hidden or
        // shown, so each keeps its state across tab switches instead of being recreated.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fra_contianer, jinZhuBangFragment);
        transaction.add(R.id.fra_contianer, zhuBoBangFragment);
        transaction.add(R.id.fra_contianer, zhenAiFragment);
        transaction.commit();
        // This is a second transaction, queued after the add has been committed; the fragment
        // manager runs transactions in order, so the hide/show applies to fragments that are
        // already added.
        selectFragment(bangType);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * pos values 0, 1 and 2 map to ZhuBo, JinZhu and ZhenAi, and any other value changes nothing
     * on screen. For 0 to 2, each case commits its own hide/show transaction and then restyles the
     * labels, so fragment visibility and label highlight change together.
     */
    private void selectFragment(int pos) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (pos) {
            case 0:
                transaction.hide(jinZhuBangFragment);
                transaction.hide(zhenAiFragment);
                transaction.show(zhuBoBangFragment);
                transaction.commit();
                // Sizes are in dp rather than sp, so the labels do not follow the system font
                // scale.
                mTvZhuBo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                mTvZhuBo.getPaint().setFakeBoldText(true);
                mTvZhuBo.setTextColor(getResources().getColor(R.color.white));
                mTvJinZhu.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                mTvJinZhu.getPaint().setFakeBoldText(false);
                mTvJinZhu.setTextColor(getResources().getColor(R.color.white_cc));
                mTvZhenAi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                mTvZhenAi.getPaint().setFakeBoldText(false);
                mTvZhenAi.setTextColor(getResources().getColor(R.color.white_cc));
                break;
            case 1:
                //金主排行榜
                transaction.hide(zhuBoBangFragment);
                transaction.hide(zhenAiFragment);
                transaction.show(jinZhuBangFragment);
                transaction.commit();
                mTvZhuBo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                mTvZhuBo.getPaint().setFakeBoldText(false);
                mTvZhuBo.setTextColor(getResources().getColor(R.color.white_cc));
                mTvJinZhu.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                mTvJinZhu.getPaint().setFakeBoldText(true);
                mTvJinZhu.setTextColor(getResources().getColor(R.color.white));
                mTvZhenAi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                mTvZhenAi.getPaint().setFakeBoldText(false);
                mTvZhenAi.setTextColor(getResources().getColor(R.color.white_cc));
                break;
            case 2:
                //真爱排行榜
                transaction.show(zhenAiFragment);
                transaction.hide(zhuBoBangFragment);
                transaction.hide(jinZhuBangFragment);
                transaction.commit();
                mTvZhuBo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                mTvZhuBo.getPaint().setFakeBoldText(false);
                mTvZhuBo.setTextColor(getResources().getColor(R.color.white_cc));
                mTvJinZhu.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                mTvJinZhu.getPaint().setFakeBoldText(false);
                mTvJinZhu.setTextColor(getResources().getColor(R.color.white_cc));
                mTvZhenAi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                mTvZhenAi.getPaint().setFakeBoldText(true);
                mTvZhenAi.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @OnClick({R.id.tv_zhubo, R.id.tv_jinzhu, R.id.tv_zhenai})
    public void onViewClicked(View view) {
        // Maps each label id to its tab index; these are the same three ids the view binding
        // routes to this method.
        switch (view.getId()) {
            case R.id.tv_zhubo:
                selectFragment(0);
                break;
            case R.id.tv_jinzhu:
                selectFragment(1);
                break;
            case R.id.tv_zhenai:
                selectFragment(2);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_bang_new;
    }

    /**
     * Bound to iv_back only. Finishing the activity also takes down the fragments it hosts in its
     * fragment manager.
     */
    @OnClick(R.id.iv_back)
    public void onClicked(View view) {
        this.finish();
    }
}
