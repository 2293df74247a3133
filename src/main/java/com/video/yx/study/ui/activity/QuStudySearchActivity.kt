/*
 * Runs a search screen that switches between a history/hot-words panel (mSearchHisV) and a
 * two-page result pager (mSearchListV) with teacher and lesson pages. A query can come from the
 * keyboard's search action, a history chip or a hot-word chip. Each path stores the text in
 * mSearchStr and posts an EventBus event for the page at mPosition, which the page-change listener
 * keeps current. Search history is read from and written to SPUtils. HotSearchPresenter fills the
 * hot-word list through the HotSearchView callbacks.
 */
package com.video.yx.study.ui.activity

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.video.yx.APP
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.SearchHotBean
import com.video.yx.study.event.SearchLessonsEvent
import com.video.yx.study.event.SearchTeacherEvent
import com.video.yx.study.presenter.HotSearchPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.SearchHistoryAdapter
import com.video.yx.study.ui.adapter.SearchHotAdapter
import com.video.yx.study.ui.fragment.SearchLessonsFragment
import com.video.yx.study.ui.fragment.SearchTeacherFragment
import com.video.yx.study.view.HotSearchView
import com.video.yx.util.KeyboardUtils
import com.video.yx.util.SPUtils
import com.video.yx.widget.DefaultTextWatcher
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible

import kotlinx.android.synthetic.main.activity_qu_study_search.*

import org.greenrobot.eventbus.EventBus

/**
 * Implements HotSearchView so the presenter created in initView can return hot words through
 * getSuccess or report failure through getErro.
 */
class QuStudySearchActivity : BaseKotlinActivity(), View.OnClickListener, HotSearchView {

    /**
     * Assigned only in initHistory, so the text watcher, search action and delete click must not
     * run before it.
     */
    private lateinit var mHistoryAdapter: SearchHistoryAdapter

    //默认选中位置
    private var mPosition = 0
    //课件列表
    private var mFragments = ArrayList<Fragment>()
    //课件标题
    private var mTabsTitle = APP.getContext().resources.getStringArray(R.array.str_tea_cur)
    //搜索标题
    var mSearchStr = ""


    /**
     * The presenter gets this activity as its view, and its result comes back asynchronously in
     * getSuccess.
     */
    override fun initView() {

        //删除按钮
        mDeleteIv.onClick(this)
        //设置搜索历史
        initHistory()
        //设置Tab
        initTab()
        //获取热搜数据
        HotSearchPresenter(this).getHotSearchList()

    }

    override fun initListener() {

        //返回按钮
        mBackIv.onClick {
            finish()
        }
        //搜索栏删除按钮
        mDeleteSearchiIv.onClick {
            mEt.text.clear()
        }
        //搜索变化监听
        mEt.addTextChangedListener(object : DefaultTextWatcher() {
            // Acts only when the trimmed text is empty, for example "  ". It then shows the
            // history panel again, while non-empty typing leaves the current panel until a search
            // is submitted.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val txt = s.toString()
                if (txt.trim().isEmpty()) {
                    mSearchHisV.setVisible(true)
                    mSearchListV.setVisible(false)
                    mHistoryAdapter.setData(SPUtils.getSearchHistory())
                    if (SPUtils.getSearchHistory().size > 0) {
                        mRecommendTv.setVisible(true)
                        mDeleteIv.setVisible(true)
                        mHistoryRv.setVisible(true)
                    }
                }
            }
        })
        //搜索监听
        mEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is handled; any other action returns false so the
                // editor falls back to its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索时将传递的值变为当前搜索文字
                    mSearchStr = mEt.text.toString().trim()
                    //再根据可视化条目进行数据刷新
                    when (mPosition) {
                        0 -> {
                            EventBus.getDefault().post(SearchTeacherEvent(mSearchStr))
                        }
                        1 -> {
                            EventBus.getDefault().post(SearchLessonsEvent(mSearchStr))

                        }
                    }
                    //将搜索保存记录
                    SPUtils.saveSearchHistory(mSearchStr)
                    //如果有值显示有数据界面，无值显示搜索记录界面
                    if (mSearchStr.length > 0) {
                        mSearchHisV.setVisible(false)
                        mSearchListV.setVisible(true)
                    } else {
                        mSearchHisV.setVisible(true)
                        mSearchListV.setVisible(false)
                        mHistoryAdapter.setData(SPUtils.getSearchHistory())
                        if (SPUtils.getSearchHistory().size > 0) {
                            mRecommendTv.setVisible(true)
                            mDeleteIv.setVisible(true)
                            mHistoryRv.setVisible(true)
                        }
                    }
                    //搜索时隐藏软键盘
                    KeyboardUtils.hideSoftInput(this@QuStudySearchActivity)
                    // Returning true consumes the search action.
                    return true
                }
                return false
            }
        })
        //可视化条目监听
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                // Stored first so that later searches target the newly selected page, and the
                // current mSearchStr is re-posted so this page refreshes with the same query.
                mPosition=position
                //onPageSelected会在每次点击时进行回调
                when (position) {
                    0 -> {
                        EventBus.getDefault().post(SearchTeacherEvent(mSearchStr))
                    }
                    1 -> {
                        EventBus.getDefault().post(SearchLessonsEvent(mSearchStr))
                    }
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
        //删除搜索记录
            R.id.mDeleteIv -> {
                // Clears stored history, empties the adapter and hides its header, delete icon and
                // list, which are the same three views initHistory turns on.
                SPUtils.removeAllSearchHistory()
                mHistoryAdapter.setData(arrayListOf())
                mRecommendTv.setVisible(false)
                mDeleteIv.setVisible(false)
                mHistoryRv.setVisible(false)
            }

        }
    }

    /**
     * description : 搜索历史
     */
    private fun initHistory() {
        //设置layoutManager
        val layoutManager = FlexboxLayoutManager(this)
        // Row direction with wrap makes history chips flow left to right onto new lines, aligned
        // to the start.
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        mHistoryRv.layoutManager = layoutManager

        mHistoryAdapter = SearchHistoryAdapter(this)
        mHistoryRv.adapter = mHistoryAdapter
        mHistoryAdapter.setData(SPUtils.getSearchHistory())
        //默认情况下如果历史搜索有出现数据，改变其可见性
        if (SPUtils.getSearchHistory().size > 0) {
            mRecommendTv.setVisible(true)
            mDeleteIv.setVisible(true)
            mHistoryRv.setVisible(true)
        }
        //recyclerView监听
        mHistoryAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
            // Runs the same flow as the search action, but the tapped text is not saved to history
            // again.
            override fun onItemClick(item: String, position: Int) {
                //点击搜索记录时将传递的值变为当前搜索值
                mSearchStr = item
                //点击搜索记录时改变输入框文字
                mEt.setText(item)
                //点击搜索记录时将光标移到末尾
                mEt.setSelection(item.length)
                //再根据可视化条目进行数据刷新
                when (mPosition) {
                    0 -> {
                        EventBus.getDefault().post(SearchTeacherEvent(item))
                    }
                    1 -> {
                        EventBus.getDefault().post(SearchLessonsEvent(item))
                    }
                }
                //点击历史记录时直接切换下级界面
                mSearchHisV.setVisible(false)
                mSearchListV.setVisible(true)
                //搜索时隐藏软键盘
                KeyboardUtils.hideSoftInput(this@QuStudySearchActivity)
            }
        })
    }

    /**
     * description :根据选中的标签设置界面
     */
    private fun initTab() {
        // The insertion order sets the page indices used by every when block and by mTabsTitle:
        // teacher at 0, lessons at 1.
        mFragments.add(SearchTeacherFragment())
        mFragments.add(SearchLessonsFragment())

        var adapter = MyPagerAdapter(supportFragmentManager)
        mViewPager.adapter = adapter
        // The tab labels come from MyPagerAdapter.getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager)
    }


    /**
     * description : 获取搜索热词
     */
    override fun getSuccess(result: List<SearchHotBean>) {
        //设置layoutManager
        val layoutManager = FlexboxLayoutManager(this)
        // Each call creates a new layout manager and adapter for mHistoryHot, so a repeated result
        // replaces the list instead of adding to it.
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        mHistoryHot.layoutManager = layoutManager
        var searchAdapter = SearchHotAdapter(this)
        mHistoryHot.adapter = searchAdapter
        searchAdapter.setData(result)


        //recyclerView监听
        searchAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<SearchHotBean> {
            // Unlike a history tap, tapping a hot word neither hides the keyboard nor saves the
            // word to history.
            override fun onItemClick(item: SearchHotBean, position: Int) {
                //点击热词时将传递的值变为当前搜索值
                mSearchStr = item.label
                //点击热词时改变输入框文字
                mEt.setText(item.label)
                //点击搜索记录时将光标移到末尾
                mEt.setSelection(item.label.length)
                //再根据可视化条目进行数据刷新
                when (mPosition) {
                    0 -> {
                        EventBus.getDefault().post(SearchTeacherEvent(item.label))
                    }
                    1 -> {
                        EventBus.getDefault().post(SearchLessonsEvent(item.label))
                    }
                }
                //点击热词时直接切换下级界面
                mSearchHisV.setVisible(false)
                mSearchListV.setVisible(true)
            }
        })
    }

    /**
     * Failures are ignored, and the hot-word list keeps whatever it showed before.
     */
    override fun getErro(result: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qu_study_search
    }


    /**
     * Returns the fragments already built in mFragments rather than new instances, so the page
     * count is the list size, which is 2.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Indexes the R.array.str_tea_cur string array by page, so that array needs at least
            // as many entries as mFragments.
            return mTabsTitle[position]
        }
    }
}
