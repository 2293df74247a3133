/*
 * Shows lesson search results as a paged, pull-to-refresh list. A SearchLessonsEvent delivered on
 * the main thread sets the term and page 1, and HighQualityPresenter is asked for that page;
 * refresh and load-more reuse the stored term. The presenter answers through getLessonSuccess or
 * getLessonErro, which stop the indicators and then replace, append or show the empty view.
 */
package com.video.yx.study.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.bean.LessonsBean
import com.video.yx.study.event.SearchLessonsEvent
import com.video.yx.study.presenter.HighQualityPresenter
import com.video.yx.study.ui.activity.LessonsDetailActivity
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.StudyLessonsAdapter
import com.video.yx.study.view.HighQualityView
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.fragment_recyclerview.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述：搜索：课程
 */

class SearchLessonsFragment : Fragment(), HighQualityView, OnLoadMoreListener, OnRefreshListener {

    /**
     * 1-based page of the current query: set to 1 by a new search or refresh, raised by load-more,
     * lowered again when that request fails.
     */
    private var mPage = 1
    /**
     * Last searched term, reused by refresh and load-more; empty until the first event arrives.
     */
    private var mSearchStr = ""

    private lateinit var mAdpter: StudyLessonsAdapter
    private lateinit var mPresenter: HighQualityPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed only while the view exists, so searchLessons never touches the layout views
        // outside that span.
        EventBus.getDefault().register(this)
        // initView must run before initListener, which reads the lateinit mAdpter created there.
        initView()
        initListener()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun initView() {
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)

        mRv.layoutManager = LinearLayoutManager(activity!!)
        mAdpter = StudyLessonsAdapter(activity!!)
        mRv.adapter = mAdpter
        mPresenter = HighQualityPresenter(this)
    }

    fun initListener() {
        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<LessonsBean> {
            override fun onItemClick(item: LessonsBean, position: Int) {
                startActivity(Intent(activity, LessonsDetailActivity::class.java).putExtra(Extra.LESSONS_ID, item.id))
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchLessons(event: SearchLessonsEvent) {
        // A new term restarts at page 1 so its results replace the list instead of being appended.
        mPage = 1
        mSearchStr = event.searchStr
        getLessonsList(mSearchStr)
    }

    private fun getLessonsList(searchSrt: String) {
        // The request reads the field mSearchStr rather than the parameter, passes an empty second
        // argument and the current mPage.
        mPresenter.getAllCurriculumList(mSearchStr, "", mPage)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request so the callback sees a page above 1 and appends.
        mPage++
        getLessonsList(mSearchStr)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getLessonsList(mSearchStr)
    }

    override fun getLessonSuccess(result: List<LessonsBean>?) {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        // An empty first page means no matches at all, so the list is hidden and the lessons hint
        // is shown.
        if (mPage == 1) {
            if (result!!.size <= 0) {
                mRefreshLayout.setVisible(false)
                mNoDataV.setVisible(true)
                mNoDataTV.text = getString(R.string.no_data_lessons_hint)
                return
            }
        }
        // Reached with an empty page past the first, e.g. page 3 returning nothing: items from
        // pages 1–2 stay and the layout is flagged as having no more data.
        if (result!!.size <= 0) {
            mRefreshLayout.setNoMoreData(true)
            return
        } else {
            // A non-empty page undoes an empty view left by an earlier search.
            mRefreshLayout.setVisible(true)
            mNoDataV.setVisible(false)
        }
        if (mPage == 1) {
            mAdpter.setData(result)
        } else {
            mAdpter.setMoreData(result)
        }
    }

    override fun getLessonErro(message: String?) {
        // The indicators are reset and a failed later page is asked for again on the next load-more; the list stays as it was.
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        if (mPage > 1) mPage--
    }

    /**
     * HighQualityView requires this callback; nothing in this fragment requests a deletion, so it
     * does nothing.
     */
    override fun deleteLessonSuccess() {

    }

    override fun deleteLessonErro(message: String?) {

    }

}
