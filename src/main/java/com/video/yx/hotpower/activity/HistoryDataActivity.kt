/*
 * Shows a paged list of history records, fetched through HotHistoryPresenter, in a RecyclerView
 * inside a SmartRefreshLayout. initView builds the adapter and presenter and requests page 1.
 * Pull-to-refresh resets mPage to 1, load-more increments it, and both ask the presenter for that
 * page. getHistoryList replaces the list for page 1 and appends for later pages, while error rolls
 * the counter back.
 */
package com.video.yx.hotpower.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.hotpower.adapter.HotHistoryListOuterAdapter
import com.video.yx.hotpower.bean.HotHistoryList
import com.video.yx.hotpower.presenter.HotHistoryPresenter
import com.video.yx.hotpower.view.HotHistoryView
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.util.ToastUtils
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible

/**
 *@Describe 历史数据
*/
class HistoryDataActivity : BaseKotlinActivity(), View.OnClickListener, HotHistoryView, OnRefreshListener,
    OnLoadMoreListener {

    private lateinit var persenter: HotHistoryPresenter
    private lateinit var mAdapter: HotHistoryListOuterAdapter
    /**
     * 1-based number of the last page requested; getHistoryList and error read it to decide
     * whether a reply replaces or appends, and which page to retry.
     */
    private var mPage = 1
    override fun getLayoutId(): Int {
       return R.layout.activity_history_data
    }

    /**
     * This reads mAdapter, so initView must have assigned it before this runs or the lateinit
     * access throws.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back)?.onClick {
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.setOnLoadMoreListener(this)
        mAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<HotHistoryList.HotHistoryListItem> {
            override fun onItemClick(item: HotHistoryList.HotHistoryListItem, position: Int) {

            }
        })
    }

    override fun initView() {
        setTitle(getString(R.string.hot_lssj))
        findViewById<RecyclerView>(R.id.mRv).layoutManager = LinearLayoutManager(this)
        mAdapter = HotHistoryListOuterAdapter(this)
        findViewById<RecyclerView>(R.id.mRv).adapter = mAdapter

        persenter = HotHistoryPresenter(this , this)
        persenter.getHistoryList(mPage)
    }


    override fun getHistoryList(result: MutableList<HotHistoryList.HotHistoryListItem>?) {
        // Both indicators are closed on every reply, because this one callback serves both refresh
        // and load-more.
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
        // An empty first page means there is no history at all, so the list is hidden and the
        // empty-state view is shown in its place.
        if (mPage==1){
            if (result!!.size<=0) {
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setVisible(false)
                findViewById<View>(R.id.mNoDataV).setVisible(true)
                findViewById<TextView>(R.id.mNoDataTV).text = getString(R.string.hot_zwlssj)
                findViewById<ImageView>(R.id.mNoDataIV)?.setImageResource(R.mipmap.hot_no_data)
                return
            }
        }
        // An empty later page marks the end and nothing is appended; e.g. if page 4 returns no
        // items, further load-more is switched off.
        if (result!!.size<=0){
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setNoMoreData(true)
            return
        }
        if (mPage==1){
            mAdapter.setData(result)
        }else{
            mAdapter.setMoreData(result)
        }
    }

    override fun error(s: String?) {
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
        // This undoes the increment from onLoadMore so the failed page is requested again; e.g. if
        // page 3 fails, mPage returns to 2 and the next load-more asks for 3. Page 1 is never
        // lowered.
        if (mPage > 1) mPage--
        ToastUtils.showShort(s)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPage++
        persenter.getHistoryList(mPage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage=1
        persenter.getHistoryList(mPage)
    }

    override fun onClick(v: View) {
    }
}
