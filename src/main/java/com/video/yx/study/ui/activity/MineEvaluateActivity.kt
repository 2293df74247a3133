/*
 * Shows the user's evaluations as a paged list with pull-to-refresh and load-more. initView sets
 * up the adapter and presenter and asks for page 1. Refresh resets mPage to 1 and load-more raises
 * it, and the presenter answers through getEvaleateSuccess or getEvaleateErro. Both callbacks stop
 * the refresh and load indicators. Success then replaces the list on page 1, appends on later
 * pages, shows the empty view for an empty first page, or marks the end of data for an empty later
 * page. mPage is the state shared between each request and its callback.
 */
package com.video.yx.study.ui.activity

import android.support.v7.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.MineEvaluateListBean
import com.video.yx.study.presenter.MineEvaluatePresenter
import com.video.yx.study.ui.adapter.MineEvaluateAdapter
import com.video.yx.study.view.MineEvluateListView
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_mine_evaluate.*

class MineEvaluateActivity : BaseKotlinActivity(), MineEvluateListView, OnLoadMoreListener, OnRefreshListener {


    override fun getLayoutId(): Int {
        return R.layout.activity_mine_evaluate
    }

    override fun initView() {
        setTitle(getString(R.string.mine_evaluate))
        mRv.layoutManager = LinearLayoutManager(this)
        mAdpter = MineEvaluateAdapter(this)
        mRv.adapter = mAdpter
        // The presenter must exist before getEvaleateList runs, because that method calls the
        // lateinit mPresenter.
        mPresenter = MineEvaluatePresenter(this)
        getEvaleateList()
    }

    private lateinit var mAdpter: MineEvaluateAdapter
    // This is the page that was last requested, starting at 1, and the callbacks read it to choose
    // between replacing and appending.
    private var mPage: Int = 1
    private lateinit var mPresenter: MineEvaluatePresenter
    override fun initListener() {
        iv_back?.onClick {
            finish()
        }
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
    }

    private fun getEvaleateList() {
        mPresenter.getMineEvaluateList(mPage)
    }

    override fun getEvaleateSuccess(result: MutableList<MineEvaluateListBean>?) {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        // An empty first page hides the whole refresh layout and shows the no-data hint, so there
        // is nothing left to pull or load.
        if (mPage == 1) {
            if (result!!.size <= 0) {
                mRefreshLayout.setVisible(false)
                mNoDataV.setVisible(true)
                mNoDataTV.text = getString(R.string.no_data_evaluate_hint)
                return
            }
        }
        // If a later page comes back empty, for example page 3, no more loads are allowed and the
        // adapter keeps its rows.
        if (result!!.size <= 0) {
            mRefreshLayout.setNoMoreData(true)
            return
        }
        if (mPage == 1) {
            mAdpter.setData(result)
        } else {
            mAdpter.setMoreData(result)
        }
    }

    // Failure stops the indicators and steps mPage back after a failed later page. The list is
    // left as it is.
    override fun getEvaleateErro(s: String?) {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        if (mPage > 1) {
            mPage--
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, so page 2 is asked for when page 1 is showing,
        // and a failure steps it back.
        mPage++
        getEvaleateList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getEvaleateList()

    }
}
