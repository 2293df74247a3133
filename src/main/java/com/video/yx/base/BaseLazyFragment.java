/*
 * Base fragment that turns setUserVisibleHint calls into onFragmentVisibleChange callbacks for
 * lazy loading. onViewCreated covers a fragment that is already visible when its view appears. Two
 * flags, reset in onCreate, keep a hidden event from firing unless a visible one came first.
 */
package com.video.yx.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseLazyFragment extends Fragment {
    protected Activity mActivity;
    protected Context mContext;
    protected String TAG;
    protected Bundle mArguments;
    // 布局view，判断是否初始化过
    public View rootView;
    // 是否加载标记位
    private boolean hasCreateView;
    // 界面是否显示的标记
    private boolean isFragmentVisible;

    // 使用view加载
    public View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initArgs(getArguments());
    }


    /**
     * 根据可见状态回调onFragmentVisibleChange，用于懒加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints are ignored until rootView is set; an early visible hint is then picked up by
        // onViewCreated.
        if (rootView == null) {
            return;
        }
        // Once a hint is handled, onViewCreated no longer reports visibility, so that path fires
        // only for fragments whose hints all came too early.
        hasCreateView = true;
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // A hidden event is sent only after a visible one: hints true, false, false give callbacks
        // true, false and nothing for the last, while repeated true hints each report true.
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        TAG = getClass().getSimpleName();
        initVariable();
    }

    protected void initArgs(Bundle bundle) {
        mArguments = bundle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 如果setUserVisibleHint()在rootView创建前调用时，那么就等到rootView创建完后才回调onFragmentVisibleChange(true)
        // 保证onFragmentVisibleChange()的回调发生在rootView创建完成之后，以便支持ui操作
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivity != null) {
            mActivity = null;
        }
        if (mContext != null) {
            mContext = null;
        }
    }

    /**
     * 重置懒加载标记位
     */
    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    protected void initData() {
    }


    /**
     * 用于懒加载时的view处理
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * 返回按键触发时调用
     *
     * @return true 表示自己处理返回按键的点击事件
     */
    public boolean onBackPressed() {
        return false;
    }

}
