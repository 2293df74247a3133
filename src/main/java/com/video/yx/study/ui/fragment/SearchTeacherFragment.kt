/*
 * Shows teacher search results as a paged, pull-to-refresh list. A SearchTeacherEvent arriving on
 * the main thread resets the page to 1 and passes the term to getTeacherList, which stores it and
 * asks TeacherListPresenter for that page. Refresh and load-more resend the stored term with a
 * reset or advanced mPage. getTeacherSuccess and getTeacherErro stop the indicators, then replace
 * the list, append to it, show the empty view or roll the page back.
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
import com.video.yx.bean.TeacherBean
import com.video.yx.study.event.SearchTeacherEvent
import com.video.yx.study.presenter.TeacherListPresenter
import com.video.yx.study.ui.activity.TeacherDetailActivity
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.TeacherListAdapter
import com.video.yx.study.view.TeacherListView
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.fragment_recyclerview.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchTeacherFragment : Fragment(), TeacherListView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Term of the current search; empty until the first event and kept for refresh and load-more.
     */
    private var mSearchStr = ""

    /**
     * 1-based page: 1 after a search or refresh, incremented by load-more, decremented when a
     * later page fails.
     */
    private var mPage: Int = 1
    private lateinit var mAdpter: TeacherListAdapter
    private lateinit var mPresenter: TeacherListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription spans onViewCreated to onDestroyView, so searchTeacher only runs while
        // the layout views exist.
        EventBus.getDefault().register(this)
        // initListener relies on initView having created the lateinit mAdpter.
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

        mPresenter = TeacherListPresenter(this)
        mRv.layoutManager = LinearLayoutManager(activity!!)
        mAdpter = TeacherListAdapter(activity!!)
        mRv.adapter = mAdpter
    }

    fun initListener() {
        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<TeacherBean> {
            override fun onItemClick(item: TeacherBean, position: Int) {
                startActivity(Intent(activity, TeacherDetailActivity::class.java).putExtra(Extra.TEACHER_ID, item.id))
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchTeacher(event: SearchTeacherEvent) {
        // Page 1 makes the response replace the list rather than extend it.
        mPage = 1
        mSearchStr = event.searchStr
        getTeacherList(mSearchStr)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page grows before the request so getTeacherSuccess appends this result.
        mPage++
        getTeacherList(mSearchStr)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getTeacherList(mSearchStr)
    }

    private fun getTeacherList(searchSrt: String) {
        // The parameter becomes the stored term; refresh and load-more pass mSearchStr, so for
        // them this assignment leaves it unchanged.
        mSearchStr = searchSrt
        mPresenter.getTeacherList(mSearchStr, mPage)
    }

    override fun getTeacherSuccess(result: MutableList<TeacherBean>?) {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        // With no results on the first page the list is hidden and the teacher hint shown in its
        // place.
        if (mPage == 1) {
            if (result!!.size <= 0) {
                mRefreshLayout.setVisible(false)
                mNoDataV.setVisible(true)
                mNoDataTV.text = getString(R.string.no_data_teacher_hint)
                return
            }
        }
        // An empty later page, e.g. page 2 after ten items, keeps those items and marks the layout
        // as having no more data.
        if (result!!.size <= 0) {
            mRefreshLayout.setNoMoreData(true)
            return
        } else {
            mRefreshLayout.setVisible(true)
            mNoDataV.setVisible(false)
        }
        // Page 1 replaces the adapter contents; later pages are appended.
        if (mPage == 1) {
            mAdpter.setData(result)
        } else {
            mAdpter.setMoreData(result)
        }
    }

    override fun getTeacherErro(message: String?) {
        // Stops the indicators and steps mPage back after a failed load-more; shown items are kept.
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        if (mPage > 1) {
            mPage--
        }
    }

    /**
     * TeacherListView requires these callbacks; this fragment makes no matching request, so they
     * are empty.
     */
    override fun getisTeacherSuccess(result: String?) {

    }

    override fun getisTeacherErro(message: String?) {

    }

}
