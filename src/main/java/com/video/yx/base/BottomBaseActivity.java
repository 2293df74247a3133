/*
 * Root activity base that, on create, saves the system language when none is stored, registers
 * with EventBus and attaches a shared loading view. It starts MainActivity when a MessageEvent
 * marked home arrives, can restart itself without animation, and offers a main-thread handler that
 * holds the activity weakly and passes messages to onHandleMsg. onDestroy unregisters from
 * EventBus and drops pending handler messages.
 */
package com.video.yx.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.loading.InterLoading;
import com.video.yx.loading.LKBaseLoading;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.StringUtils;
import com.video.yx.wxapi.MessageEvent;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomBaseActivity extends RxAppCompatActivity{

    /**
     * 未设置语言时保存系统默认语言
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String languageEntity = AccountUtils.getLanguage();
        // Only an empty stored value is replaced and an existing one is kept; a device set to
        // French would store "fr".
        if (StringUtils.isEmpty(languageEntity)) {
            String language = Locale.getDefault().getLanguage();
            AccountUtils.putLanguage(language);
        }
        //注册EventBus
        EventBus.getDefault().register(this);
        // 初始化加载视图
        initLoading();
    }

    private void initLoading() {
        getLoading().initLoadingView(BottomBaseActivity.this);
    }

    /**
     * 跳转到首页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Runs on the main thread; events not marked home are ignored, and each home event issues
        // a new start request for MainActivity.
        if (event.isHome()) {
            Intent intent = new Intent(BottomBaseActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    public void reload() {
        Intent intent = getIntent();
        // Zero transitions around finish plus the no-animation flag make the restart with the same
        // Intent and extras appear in place.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);

    }

    private WeakHandler mWeakHandler;
    private InterLoading mLoadingView;

    /**
     * Lazy and synchronized on the activity, so one handler serves all callers until onDestroy
     * clears it.
     */
    public final synchronized WeakHandler getHandler() {
        if (mWeakHandler == null) {
            mWeakHandler = new WeakHandler(this);
        }
        return mWeakHandler;
    }

    public static final class WeakHandler extends Handler {
        private WeakReference<BottomBaseActivity> mRef;

        // 使用WeakReference持有Activity，避免其无法被回收

        WeakHandler(BottomBaseActivity activity) {
            super(Looper.getMainLooper());
            mRef = new WeakReference<>(activity);
        }

        public BottomBaseActivity get() {
            if (mRef != null && mRef.get() != null) {
                return mRef.get();
            }
            return null;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A collected activity yields null, and the message is dropped.
            BottomBaseActivity fragment = get();
            if (fragment != null) {
                fragment.onHandleMsg(msg);
            }
        }

    }

    protected void onHandleMsg(Message msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering runs only while registered; any exception here is printed and
            // swallowed.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (mWeakHandler != null) {
                // Null removes all queued messages and callbacks so none reaches a destroyed
                // activity.
                mWeakHandler.removeCallbacksAndMessages(null);
                mWeakHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InterLoading getLoading() {
        if (mLoadingView == null) {
            mLoadingView = new LKBaseLoading(R.layout.view_base_loading);
        }
        return mLoadingView;
    }

}
