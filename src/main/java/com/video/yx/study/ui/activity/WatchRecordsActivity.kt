/*
 * Shows a paged, searchable list of watch records. Every load goes through getWatchRecordList with
 * the shared page and searchWord fields. getDataSuccess replaces the list on page 1 and appends on
 * later pages, while getDataErro rolls the page back. Clicking an item stores its id and asks the
 * presenter to check the lesson. The checkLessonHave callback then opens the detail screen with
 * that stored id. A DeleteWatchEvent from EventBus deletes a record, and after the delete succeeds
 * the first page is reloaded.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.WatchRecordListBean
import com.video.yx.study.event.DeleteWatchEvent
import com.video.yx.study.presenter.WatchRecordPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.WatchRecordsAdapter
import com.video.yx.study.view.WatchRecordListView
import com.video.yx.util.KeyboardUtils
import com.video.yx.widget.DefaultTextWatcher
import com.video.yx.xb_part.common.toast
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_watch_records.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WatchRecordsActivity : BaseKotlinActivity(),WatchRecordListView, OnRefreshListener, OnLoadMoreListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_watch_records
    }

    /**
     * Counts from 1. It is raised before a load-more request and lowered again if that request
     * fails.
     */
    private var page = 1
    private lateinit var mPresenter: WatchRecordPresenter
    private lateinit var mAdpter: WatchRecordsAdapter
    private var searchWord = ""
    override fun initView() {
        setTitle(getString(R.string.look_record))
        setRightText(getString(R.string.mine_evaluate))
        setRightTextColor(R.color.color_333333)
        mNoDataTV.text = getString(R.string.not_null_watch)
        EventBus.getDefault().register(this)
        mPresenter = WatchRecordPresenter(this)
        getRecordList()
        mRv.layoutManager = LinearLayoutManager(this)
        mAdpter = WatchRecordsAdapter(this)
        mRv.adapter = mAdpter
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        // Returns false, so the editor's default handling of the action still runs after the
        // search.
        mSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The new search word is kept for later refreshes, load-more requests and reloads
                // after a delete.
                searchWord = mSearch.text.toString().trim()
                page = 1
                mPresenter.getWatchRecordList(searchWord,page)
                KeyboardUtils.hideSoftInput(mSearch)
            }
            false
        }
        mSearch.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Clearing the box reloads the unfiltered list from page 1.
                if (TextUtils.isEmpty(s)) {
                    page = 1
                    searchWord = ""
                    mPresenter.getWatchRecordList(searchWord,page)
                }
            }
        })
        tv_income_details.onClick{
            startActivity(Intent(this, MineEvaluateActivity::class.java))
        }
        iv_back.onClick{finish()}

        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<WatchRecordListBean>{
            override fun onItemClick(item: WatchRecordListBean, position: Int) {
                // Kept for checkLessonHave, which receives only a status and opens whichever item
                // was clicked last.
                id = item.id
                mPresenter.checkLessonHave(item.id)
            }
        })
    }

    override fun getDataSuccess(result: MutableList<WatchRecordListBean>?) {
        mRefreshLayout?.finishRefresh()
        mRefreshLayout?.finishLoadMore()
        // On the first page the list is replaced, and an empty result swaps the list for the
        // no-data view. On later pages the results are appended.
        if (page == 1) {
            if (result!!.size <= 0) {
                mNoDataV.setVisible(true)
                mRefreshLayout.setVisible(false)
            } else {
                mNoDataV.setVisible(false)
                mRefreshLayout.setVisible(true)
            }
            mAdpter.setData(result)
        } else {
            mAdpter.setMoreData(result!!)
        }
    }

    override fun getDataErro(s: String?) {
        // For example, a load-more request moves the page from 2 to 3. If it fails, the page
        // returns to 2, so the next load-more asks for page 3 again.
        if (page > 1) page--
        mRefreshLayout?.finishRefresh()
        mRefreshLayout?.finishLoadMore()
    }


    fun getRecordList() {
        mPresenter.getWatchRecordList(searchWord,page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mPresenter.getWatchRecordList(searchWord,page)
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request so the presenter gets the next page number.
        page++
        mPresenter.getWatchRecordList(searchWord,page)
    }

    private var id = ""
    /**
     * The status is not checked, so the detail screen opens for any value.
     */
    override fun checkLessonHave(status: Int) {
        val intent = Intent(this, LessonsDetailActivity::class.java)
        intent.putExtra(Extra.LESSONS_ID, id)
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteLessons(event: DeleteWatchEvent) {
        mPresenter.deleteWatch(event.bean.id)
    }

    override fun deleteWatchErro(s: String?) {
    }

    /**
     * Reloads from page 1 but keeps the current search word.
     */
    override fun deleteWatchSuccess() {
        toast(this, getString(R.string.str_sca_delete_success))
        page = 1
        mPresenter.getWatchRecordList(searchWord,page)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so deleted-record events stop arriving once the
        // screen is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
