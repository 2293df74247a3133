/*
 * Base fragment that builds its view in a fixed order. Arguments are saved on attach, and
 * onCreateView inflates and binds the layout and applies the status bar spacing. It then runs
 * initView, initData and initListener and attaches a loading view to the activity. It also offers
 * a main-thread handler that holds the fragment weakly and forwards messages to onHandleMsg, plus
 * a back-press hook that BaseActivity asks before its own handling. onDestroy clears pending
 * messages and the activity and context references.
 */
package com.video.yx.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.video.yx.R;
import com.video.yx.loading.InterLoading;
import com.video.yx.loading.LKBaseLoading;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    protected String TAG;
    protected Bundle mArguments;
    private  InterLoading mLoadingView;
    public View view;
    private WeakHandler mWeakHandler;
    protected Toolbar toolbar;
    protected View statusBarView;
    protected Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are stored on attach, before onCreate, so mArguments is ready in every later
        // callback.
        initArgs(getArguments());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        TAG = getClass().getSimpleName();
    }

    protected void initArgs(Bundle bundle) {
        mArguments = bundle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's XML layout params are not applied.
        view = inflater.inflate(getFragmentLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        statusBarView = view.findViewById(R.id.status_bar_view);
        toolbar = view.findViewById(R.id.toolbar);
        fitsLayoutOverlap();
        // Unlike BaseActivity, views are set up before data here.
        initView();
        initData();
        initListener();
        initLoading();
        return view;
    }

    private void fitsLayoutOverlap() {
        // A status_bar_view in the layout takes priority; otherwise the toolbar, which may be
        // null, is treated as the title bar.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mWeakHandler != null) {
                // Passing null removes every queued message and callback, so none reaches the
                // fragment after destruction.
                mWeakHandler.removeCallbacksAndMessages(null);
                mWeakHandler = null;
            }
            if (mActivity != null) {
                mActivity = null;
            }
            if (mContext != null) {
                mContext = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract int getFragmentLayoutId();

    protected void initData() {
    }

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * 主要是为了给fragment使用
     *
     * @return
     */
    public boolean onBackPressed() {
        return false;
    }

    public static final class WeakHandler extends Handler {
        private WeakReference<BaseFragment> mRef;

        // 使用WeakReference持有Fragment，避免其无法被回收
        public WeakHandler(BaseFragment activity) {
            super(Looper.getMainLooper());
            mRef = new WeakReference<>(activity);
        }

        public BaseFragment get() {
            // Returns null once the fragment has been collected, so handleMessage then drops the
            // message.
            if (mRef != null && mRef.get() != null) {
                return mRef.get();
            }
            return null;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment fragment = get();
            if (fragment != null) {
                fragment.onHandleMsg(msg);
            }
        }

    }

    protected void onHandleMsg(Message msg) {
    }


    /**
     * Created lazily on first call and synchronized on the fragment, so concurrent first calls
     * share one instance.
     */
    public final synchronized WeakHandler getHandler() {
        if (mWeakHandler == null) {
            mWeakHandler = new WeakHandler(this);
        }
        return mWeakHandler;
    }


    private void initLoading() {
        getLoading().initLoadingView(getActivity());
    }

    public InterLoading getLoading() {
        if (mLoadingView == null) {
            // Built lazily from view_base_loading and reused for the fragment's lifetime.
            mLoadingView = new LKBaseLoading(R.layout.view_base_loading);
        }
        return mLoadingView;
    }

}
