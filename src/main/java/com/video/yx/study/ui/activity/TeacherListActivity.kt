/*
 * Shows a paged, searchable list of teachers and opens a teacher's detail screen when a row is
 * tapped. Every load goes through getTeacherList, which sends the shared mSearchStr and mPage to
 * the presenter. The presenter answers through getTeacherSuccess or getTeacherErro. Refresh,
 * load-more, the search action and a cleared search box each set mPage (and sometimes mSearchStr)
 * before they call it. initView must create the adapter and presenter before initListener attaches
 * handlers to them.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.TeacherBean
import com.video.yx.study.presenter.TeacherListPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.TeacherListAdapter
import com.video.yx.study.view.TeacherListView
import com.video.yx.util.KeyboardUtils
import com.video.yx.util.ToastUtils
import com.video.yx.widget.DefaultTextWatcher
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_teacher_list.*

class TeacherListActivity : BaseKotlinActivity(), TeacherListView, OnLoadMoreListener, OnRefreshListener {


    // Created in initView. Every list load and the teacher check go through it, and it answers
    // through the TeacherListView callbacks below.
    private lateinit var mPresenter: TeacherListPresenter

    private lateinit var mAdpter: TeacherListAdapter

    // One-based page sent with each request. Refresh and a new search reset it to 1, load-more
    // raises it, and a failed later page lowers it again.
    private var mPage = 1

    // Search term sent with every page request. It changes only when a search is submitted or the
    // box becomes blank, so load-more keeps paging the same query.
    private var mSearchStr = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_teacher_list
    }

    override fun initView() {
        setTitle(getString(R.string.teacehr_recommend))
        setRightText(getString(R.string.become_teacher))
        // Hidden here, but initListener still gives it a click handler.
        tv_income_details?.setVisibility(View.GONE)
        setRightTextColor(R.color.color_00E096)
        mRv.layoutManager = LinearLayoutManager(this)
        mAdpter = TeacherListAdapter(this)
        mRv.adapter = mAdpter
        mPresenter = TeacherListPresenter(this)
        // The first load asks for page 1 with an empty search term.
        getTeacherList()
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        // Asks the presenter whether the current user is a teacher. The answer arrives in
        // getisTeacherSuccess.
        tv_income_details?.onClick {
            mPresenter.getIsTeacher()
        }

        mDeleteSearchiIv.onClick {
            // Clearing the text fires the text watcher below, which reloads the unfiltered list.
            mEt.text.clear()
        }

        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<TeacherBean> {
            override fun onItemClick(item: TeacherBean, position: Int) {
                startActivity(Intent(this@TeacherListActivity, TeacherDetailActivity::class.java).putExtra(Extra.TEACHER_ID, item.id))
            }
        })

        mEt.addTextChangedListener(object : DefaultTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var content = s.toString()
                // Only a blank box sends a request, so typing non-blank text waits for the search
                // key. For example, deleting "abc" down to "" resets to page 1 and reloads with an
                // empty term.
                if (content.trim().isEmpty()) {
                    mPage = 1
                    mSearchStr = s.toString().trim()
                    getTeacherList()
                }
            }
        })
        mEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                mPage = 1
                mSearchStr = mEt.text.toString().trim()
                getTeacherList()
                KeyboardUtils.hideSoftInput(this@TeacherListActivity)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, so after pages 1 and 2 the presenter is asked for
        // page 3.
        mPage++
        getTeacherList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getTeacherList()
    }

    private fun getTeacherList() {
        mPresenter.getTeacherList(mSearchStr, mPage)
    }

    override fun getTeacherSuccess(result: MutableList<TeacherBean>?) {
        // Both indicators are stopped, because this callback cannot tell whether a refresh or a
        // load-more is running.
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        // An empty first page replaces the list area with the no-data view and skips the branches
        // below.
        if (mPage == 1 && result!!.size <= 0) {
            mRefreshLayout.setVisible(false)
            mNoDataV.setVisible(true)
            mNoDataTV.text = getString(R.string.no_data_teacher_hint)
            return
        }
        // An empty later page marks the list as having no more data, and mPage stays at that page
        // number. A non-empty first page replaces the adapter data; later pages are appended.
        if (result!!.size <= 0) {
            mRefreshLayout.setNoMoreData(true)
        } else if (mPage == 1) {
            mRefreshLayout.setVisible(true)
            mNoDataV.setVisible(false)
            mAdpter.setData(result)
        } else {
            mAdpter.setMoreData(result)
        }

    }

    override fun getTeacherErro(erromsg: String?) {
        // On failure the indicators stop and a failed later page is asked for again on the next
        // load-more. The current list is left unchanged.
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        if (mPage > 1) mPage--
    }

    override fun getisTeacherSuccess(result: String?) {
        // Only the exact string "1" opens TeacherInfoActivity. Any other value, including null,
        // shows a short toast.
        if (result == "1") {
            startActivity(Intent(this, TeacherInfoActivity::class.java))

        } else {
            ToastUtils.showShort("开发中")
        }
    }

    override fun getisTeacherErro(erromsg: String?) {

    }

}
