/*
 * Shows the collected lessons as a paged list inside a SmartRefreshLayout. onViewCreated runs
 * initView, which wires the refresh listeners, adapter and CollectMicroPresenter and requests page
 * 1, and then initListener. Pull-to-refresh resets mPage to 1 and load-more advances it before
 * each presenter request. The presenter answers through getListSuccess or error, and both read
 * mPage to decide between replacing the list, appending to it, or showing the empty view. Tapping
 * a row opens LessonsInfoActivity with a LessonsBean built from the row's lessonId.
 */
package com.video.yx.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.bean.BuyLesson
import com.video.yx.bean.LessonsBean
import com.video.yx.mine.adapter.CollectMicroAdapter
import com.video.yx.mine.present.CollectMicroPresenter
import com.video.yx.mine.present.CollectMicroView
import com.video.yx.study.ui.activity.LessonsInfoActivity
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.yizhipin.base.ext.setVisible

/**
 * 我的微课收藏
 */
class CollectionMicroFragment : Fragment(), CollectMicroView, OnLoadMoreListener, OnRefreshListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: it assigns mAdpter, which initListener reads, and a lateinit
        // read before assignment throws.
        initView()
        initListener()
    }

    private lateinit var mAdpter: CollectMicroAdapter
    private lateinit var mPresenter: CollectMicroPresenter
    /**
     * Holds the page of the request in flight. The callbacks have no page argument, so they rely
     * on this value to know which page a result belongs to.
     */
    private var mPage = 1

    fun initView() {
        // This fragment handles both gestures, and the two share mPage.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener(this)
        view!!.findViewById<RecyclerView>(R.id.mRv).layoutManager = LinearLayoutManager(activity!!)
        mAdpter = CollectMicroAdapter(activity!!)
        view!!.findViewById<RecyclerView>(R.id.mRv).adapter = mAdpter
        mPresenter = CollectMicroPresenter(this, activity!!)
        // The first load starts here, once per view creation; onResume does not request anything.
        mPresenter.getMicroList(mPage)
    }

    fun initListener() {
        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<BuyLesson> {
            override fun onItemClick(item: BuyLesson, position: Int) {
                startActivity(Intent(activity, LessonsInfoActivity::class.java)
                    .putExtra(Extra.LESSONS, LessonsBean(id = item.lessonId)))
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: with page 1 shown, load-more sets mPage to 2 and asks for page 2. If that
        // fails, error brings it back to 1.
        mPage++
        mPresenter.getMicroList(mPage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always restarts from page 1, so the next success replaces the list instead of
        // appending to it.
        mPage = 1
        mPresenter.getMicroList(mPage)
    }

    override fun getListSuccess(result: List<BuyLesson>) {
        // Both indicators are finished because one callback answers refresh and load-more alike,
        // and no record is kept of which gesture started the request.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
        // An empty first page hides the list and shows the no-data view with the curriculum hint
        // text.
        if (mPage == 1 && result.size <= 0) {
            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setVisible(false)
            view!!.findViewById<View>(R.id.mNoDataV).setVisible(true)
            view!!.findViewById<TextView>(R.id.mNoDataTV).text = getString(R.string.no_data_curriculum_hint)
            return
        }
        // An empty later page only marks the layout as having no more data; the rows already shown
        // stay.
        if (result.size <= 0) {
            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setNoMoreData(true)
        } else {
            // Page 1 replaces the adapter data and shows the list again in case an earlier empty
            // result had hidden it; later pages are appended.
            if (mPage == 1) {
                view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setVisible(true)
                view!!.findViewById<View>(R.id.mNoDataV).setVisible(false)
                mAdpter.setData(result)
            } else {
                mAdpter.setMoreData(result)
            }
        }
    }

    /**
     * On failure the indicators are stopped, a failed later page is requested again on the next
     * load-more, and the list keeps its current contents.
     */
    override fun error(s: String?) {
        // The guard keeps mPage at 1 or above, so a failed refresh leaves it at 1.
        if (mPage > 1) mPage--
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
    }
}
