/*
 * Base class for search result pages that keep the current keyword and rerun their search when it
 * changes, reporting progress to a host activity that implements OnSearchResultListener.
 */
package com.video.yx.mine.fragment;

import android.content.Context;

import com.video.yx.base.BaseFragment;

/**
 * 搜索结果页的页签基类：keyword 为当前搜索词，searchData 在换词时重新搜索；
 * 宿主页面实现 OnSearchResultListener（搜索中提示）
 */
public abstract class SearchBaseFragment extends BaseFragment {

    protected OnSearchResultListener resultListener;
    protected String keyword = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, resultListener stays null and subclasses
        // must check it.
        if (context instanceof OnSearchResultListener) {
            resultListener = (OnSearchResultListener) context;
        }
    }

    /** 换搜索词：保存后重新搜索（页面已创建时） */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (getView() != null) {
            searchData();
        }
    }

    public abstract void searchData();

    public interface OnSearchResultListener {
        /** 开始搜索：显示加载提示 */
        void onSearchResultShowDialog();

        /** 搜索结束：关闭加载提示 */
        void onSearchResultDismissDialog();
    }
}
