/*
 * Shows a paged, searchable list of lessons for the teacher whose id comes in the intent under
 * Extra.TEACHER_ID. Pull-to-refresh, load-more, the search key and emptying the search box each
 * set mPage and mSearchStr and then call getLessonsList. getLessonsList passes the teacher id,
 * search text and page to the presenter. Results come back through getLessonSuccess, which
 * replaces the adapter data for page 1 and appends it for later pages. Failures come back through
 * getLessonErro, which rolls the page back, so every trigger must update the shared page and
 * search fields before it sends the request.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.LessonsBean
import com.video.yx.study.presenter.HisLessonsPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.StudyLessonsAdapter
import com.video.yx.study.view.HighQualityView
import com.video.yx.util.KeyboardUtils
import com.video.yx.widget.DefaultTextWatcher
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_high_quality.*

class HisLessonsActivity : BaseKotlinActivity(), HighQualityView, OnLoadMoreListener,
    OnRefreshListener {
    private lateinit var mPresenter: HisLessonsPresenter
    private lateinit var mAdpter: StudyLessonsAdapter
    // Page sent with each request; starts at 1, refresh and new searches reset it to 1, and
    // load-more increments it.
    private var mPage = 1
    // Filter sent with each request; empty at first, so the first load is unfiltered, and refresh
    // keeps whatever text was last searched.
    private var mSearchStr = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_high_quality
    }

    override fun initView() {
        setTitle(getString(R.string.his_curriculum))
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        mRv.layoutManager = LinearLayoutManager(this)
        mAdpter = StudyLessonsAdapter(this)
        mRv.adapter = mAdpter
        mPresenter = HisLessonsPresenter(this)
        // The first load must come after mPresenter is assigned, because getLessonsList uses it.
        getLessonsList()
    }

    override fun initListener() {
        tv_income_details?.onClick {
            startActivity(Intent(this, CreateLessonsActivity::class.java))
        }
        mDeleteSearchiIv.onClick {
            // Clearing the box makes the text watcher below see empty text, which reloads page 1
            // with no filter.
            mEt.text.clear()
        }
        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<LessonsBean> {
            override fun onItemClick(item: LessonsBean, position: Int) {
                startActivity(
                    Intent(this@HisLessonsActivity, LessonsDetailActivity::class.java)
                    .putExtra(Extra.LESSONS_ID, item.id))
            }
        })
        mEt.addTextChangedListener(object : DefaultTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only empty or whitespace-only text reloads, so typing waits for the search key;
                // deleting "math" down to "" resets the filter to "" and fetches page 1.
                if (s.toString().trim().isEmpty()) {
                    mPage = 1
                    mSearchStr = s.toString().trim()
                    getLessonsList()
                }
            }
        })
        mEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search key applies the trimmed text from page 1 and returns true to consume
                // the action; other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPage = 1
                    mSearchStr = mEt.text.toString().trim()
                    getLessonsList()
                    KeyboardUtils.hideSoftInput(this@HisLessonsActivity)
                    return true
                }
                return false
            }
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request; if it fails, getLessonErro steps it back.
        mPage++
        getLessonsList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getLessonsList()
    }

    /**
     * 获取课程列表
     */
    private fun getLessonsList() {
        // The !! throws if the intent has no teacher id.
        mPresenter.getTeacherLessonsList(intent.getStringExtra(Extra.TEACHER_ID)!!, mSearchStr, mPage)
    }

    override fun deleteLessonSuccess() {
    }

    override fun deleteLessonErro(erroMsg: String?) {
    }

    override fun getLessonSuccess(result: List<LessonsBean>?) {
        // Both spinners are stopped whichever gesture started the request.
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        // An empty first page hides the list and shows the no-data hint; result!! throws if the
        // result is null.
        if(mPage == 1){
            if(result!!.size<=0){
                mRefreshLayout.setVisible(false)
                mNoDataV.setVisible(true)
                mNoDataTV.text = getString(R.string.no_data_lessons_hint)
                return
            }
        }
        // An empty later page stops further load-more; mPage keeps the number of that empty page.
        if(result!!.size<=0){
            mRefreshLayout.setNoMoreData(true)
            return
        }
        // Page 1 makes the list visible again, in case an earlier empty result hid it.
        if(mPage == 1){
            mRefreshLayout.setVisible(true)
            mNoDataV.setVisible(false)
            mAdpter.setData(result)
        }else{
            mAdpter.setMoreData(result)
        }
    }

    override fun getLessonErro(erroMsg: String?) {
        // Undoes the load-more increment so a retry asks for the same page; page 1 is left as is
        // so the page never drops below 1.
        if (mPage > 1) {
            mPage--
        }
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
    }
}
