/*
 * Base screen that runs a fixed startup order for subclasses. After BottomBaseActivity's setup it
 * sets the layout, checks arguments through initArgs and binds ButterKnife. It then calls
 * initData, initView and initListener, styles the status bar and registers with the APP object.
 * Rejected arguments finish the screen, and the null mUnbinder then stops onCreate before any
 * hook. Saved state is flagged so that a rebuilt screen closes itself, font scale is held at the
 * default, back presses go to BaseFragment children first, and onDestroy undoes binding, Rx
 * subscriptions and registration.
 */
package com.video.yx.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.view.dialog.UploadVideoNotifyDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public abstract class BaseActivity extends BottomBaseActivity {

    protected Context mContext;
    protected AppCompatActivity mActivity;

    protected String TAG = "chenqi";
    /**
     * Created in init and disposed in onDestroy, so subscriptions added here end with the screen.
     */
    protected CompositeDisposable mCompositeDisposable;
    protected Unbinder mUnbinder;

    private APP application;
    private UploadVideoNotifyDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被系统回收后重建时直接结束
        if (savedInstanceState != null) {
            boolean isConflict = savedInstanceState.getBoolean(
                    "isConflict", false);
            // onSaveInstanceState always writes true, so any rebuild from saved state lands here;
            // finish only schedules the close, and the setup below still runs.
            if (isConflict) {
                finish();
            }
        }
        setContentView(getLayoutId());
        init(savedInstanceState);
        if (mUnbinder == null) {
            // initArgs 失败时 init 已经 finish，不再初始化界面
            return;
        }
        // Data comes before views, so state made in initData, such as PermissionsActivity's
        // mPermissions, is ready in initView.
        initData();
        // 初始化View
        initView();
        // 初始化监听
        initListener();

        initImmersionBar();

        // Registration comes last, so a screen stopped early above is never added to APP, and its
        // removeActivity call in onDestroy does nothing.
        initActivityAll();
    }

    private void initActivityAll() {
        if (application == null) {
            application = (APP) getApplication();
        }
        addActivity();
    }

    private void initImmersionBar() {
        View view = findViewById(R.id.toolbar);
        // Without a toolbar view only dark status icons are set, with keyboard handling off; with
        // one, titleBar fits that toolbar under the status bar.
        if (view == null) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this).titleBar(findViewById(R.id.toolbar), true)
                    .statusBarDarkFont(true)
                    .init(); //所有子类都将继承这些相同的属性
        }
    }

    /**
     * 标记状态已被保存，重建时 onCreate 据此 finish 当前的activity
     *
     * @param outState Bundle
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            outState.putBoolean("isConflict", true);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 初始化相关
     */
    private void init(Bundle savedInstanceState) {
        mContext = this;
        mActivity = this;

        TAG = getClass().getSimpleName();

        mCompositeDisposable = new CompositeDisposable();
        // 初始化参数
        if (initArgs(getIntent().getExtras())) {
            // 得到界面Id
            int layId = getLayoutId();
            // 初始化View
            if (layId == 0) {
                throw new RuntimeException(APP.getContext().getString(R.string.str_ba_id_error));
            } else {
                // The layout is set again before binding so ButterKnife finds the annotated views.
                setContentView(layId);
                // 初始化View
                mUnbinder = ButterKnife.bind(this);
            }
        } else {
            // 参数初始化失败， 则直接finish
            finish();
            return;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // The first BaseFragment child, in list order, that returns true consumes the press, and
        // nothing else runs.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    if (((BaseFragment) fragment).onBackPressed())
                        // 判断碎片是否拦截了返回按钮
                        return;
                }
            }
        }
        // Activity自己销毁自己
        boolean hasBackStack = getSupportFragmentManager().getBackStackEntryCount() > 0;
        // The back stack count is read before super pops an entry; when there were none, the
        // screen is also finished explicitly.
        super.onBackPressed();
        if (!hasBackStack)
            finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getResources is called only for its side effect of resetting the font scale.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any scale other than 1, such as 1.3, is replaced by a default Configuration so text
        // keeps its unscaled size.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 得到布局ID
     *
     * @return
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化相关
     *
     * @param bundle
     * @return
     */
    protected boolean initArgs(Bundle bundle) {
        return true;
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    protected abstract void initView();

    /**
     * 初始化监听，当界面展示出来之后，监听器最后初始化
     */
    protected abstract void initListener();

    /**
     * 默认沉侵式状态栏样式。
     * 可通过重写此方法来设置状态栏颜色改变。
     */
    protected @ColorInt
    int getStatusBarColor() {
        return Color.WHITE;
    }

    // 传递返回当前颜色是否为浅色

    /**
     * 根据颜色抉择使用何种模式的状态栏
     *
     * @return 是否是浅色模式
     */
    protected boolean isLightColor(@ColorInt int color) {
        // Luminance runs from 0 to 1: white gives 1.0 and counts as light, black gives 0 and does
        // not, and exactly 0.5 counts as light.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup follows super.onDestroy, so BottomBaseActivity has already unregistered from
        // EventBus and cleared its handler.
        if (mUnbinder != null)
            mUnbinder.unbind();
        mUnbinder = null;
        if (mCompositeDisposable != null)
            mCompositeDisposable.dispose();
        removeActivity();
    }

    /**
     * 将当前Activity添加到活动的activity队列里面
     */
    public void addActivity() {
        // Each APP delegate here and below does nothing while application is null, which holds
        // until initActivityAll runs.
        if (application != null) {
            application.addActivity(this);
        }
    }

    /**
     * 将当前Activity从可用的activity里面删除掉
     */
    public void removeActivity() {
        if (application != null) {
            application.removeActivity(this);
        }
    }

    /**
     * 删除传达的activity
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        if (application != null) {
            application.removeActivity(activity);
        }
    }

    /**
     * 完全退出App
     */
    public void exitApp() {
        if (application != null) {
            application.exitApp();
        }
    }

    public void exit(int count) {
        if (application != null) {
            application.exit(count);
        }
    }

    public void finishActivityAndRemove() {
        if (application != null) {
            application.finishActivityAndRemove();
        }
    }

}
