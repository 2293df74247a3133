/*
 * Shows the user's purchased lessons as a paged, searchable list, fetched through
 * BuyLessonPresenter and delivered back through the BuyLessonsView callbacks. mPage and mSearchStr
 * are the shared query state: refresh, a new search and clearing the search box reset the page to
 * 1, load-more raises it, and error lowers it again. getLessonListSuccess uses mPage to decide
 * whether to replace the list, append to it, show the empty placeholder or mark the end of data.
 * initView must create the adapter before initListener attaches its click handler.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.BuyLesson
import com.video.yx.study.presenter.BuyLessonPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.LessonsOrderAdapter
import com.video.yx.study.view.BuyLessonsView
import com.video.yx.util.KeyboardUtils
import com.video.yx.widget.DefaultTextWatcher
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible

class BuyLessonsActivity : BaseKotlinActivity(), BuyLessonsView, OnLoadMoreListener,
    OnRefreshListener {

    /**
     * Holds the rows; it is replaced on page 1 and appended to on later pages.
     */
    private lateinit var mAdpter: LessonsOrderAdapter
    private var presenter: BuyLessonPresenter? = null
    /**
     * 1-based page number sent with each request.
     */
    private var mPage = 1
    /**
     * Current keyword, reused by refresh and load-more so that paging stays within the same
     * search.
     */
    private var mSearchStr = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_lessons_order
    }

    override fun initView() {
        setTitle(getString(R.string.purchased_curriculum))
        findViewById<RecyclerView>(R.id.mRv).layoutManager = LinearLayoutManager(this)
        mAdpter = LessonsOrderAdapter(this)
        findViewById<RecyclerView>(R.id.mRv).adapter = mAdpter
        // The activity is passed both as context and as the view that receives results; the first
        // load asks for page 1 with an empty keyword.
        presenter = BuyLessonPresenter(this, this)
        presenter?.getLessonList(mPage, mSearchStr)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back)?.onClick {
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.setOnLoadMoreListener(this)
        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<BuyLesson> {
            override fun onItemClick(item: BuyLesson, position: Int) {
                val intent = Intent(this@BuyLessonsActivity, LessonsOrderDetailActivity::class.java)
                // The detail screen gets the order id and a true flag under ORDER_EVALUATE.
                intent.putExtra(Extra.ORDER_ID, item.id)
                intent.putExtra(Extra.ORDER_EVALUATE, true)
                startActivity(intent)
            }
        })
        findViewById<EditText>(R.id.mEt).addTextChangedListener(object : DefaultTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a box that is blank after trimming triggers a reload, so clearing the
                // search restores the unfiltered list; non-blank text waits for the search key.
                if (s.toString().trim().isEmpty()) {
                    mPage = 1
                    mSearchStr = s.toString().trim()
                    presenter?.getLessonList(mPage, mSearchStr)
                }
            }
        })
        // The keyboard search action starts a new query from page 1 with the box text as typed.
        findViewById<EditText>(R.id.mEt)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this)
                mPage = 1
                mSearchStr = findViewById<EditText>(R.id.mEt)?.text.toString()
                presenter?.getLessonList(mPage, mSearchStr)
            }
            // Returning false reports the action as not consumed.
            false
        }
    }

    override fun getLessonListSuccess(result: List<BuyLesson>) {
        // Both finish calls run so that whichever spinner is active, refresh or load-more, stops.
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
        // An empty page 1 swaps the list for the no-data view, while an empty later page only
        // tells the layout there is nothing more to load.
        if (mPage == 1 && result.size <= 0) {
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setVisible(false)
            findViewById<View>(R.id.mNoDataV).setVisible(true)
            findViewById<TextView>(R.id.mNoDataTV).text = getString(R.string.study_have_no_lesson)
        } else if (result.size <= 0) {
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setNoMoreData(true)
        } else {
            if (mPage == 1) {
                // Shows the list again in case an earlier empty result hid it.
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setVisible(true)
                findViewById<View>(R.id.mNoDataV).setVisible(false)
                mAdpter.setData(result)
            } else {
                mAdpter.setMoreData(result)
            }
        }
    }

    override fun error(error: String?) {
        // Undoes the load-more increment so the failed page is asked for again; failing on page 3
        // sets mPage to 2, and the next load-more requests 3. Page 1 stays at 1.
        if (mPage > 1) mPage--
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request; error lowers it if the call fails.
        mPage++
        presenter?.getLessonList(mPage, mSearchStr)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        presenter?.getLessonList(mPage, mSearchStr)
    }
}
