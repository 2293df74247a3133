/*
 * Shows a paged list of the user's lesson orders, with pull-to-refresh, load-more and a name
 * search. initView builds the adapter and presenter and asks for page 1 with an empty name.
 * Refresh, load-more and the keyboard search action all change the shared mPage and name, then
 * call presenter.getOrderList. The presenter answers through getLessonListSuccess or error, which
 * close the refresh and load indicators and fill or extend the adapter. Tapping a row opens
 * LessonsOrderDetailActivity for that order.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.BuyLesson
import com.video.yx.study.presenter.TeacherOrderPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.LessonsOrderAdapter
import com.video.yx.study.view.TeacherOrderView
import com.video.yx.util.KeyboardUtils
import com.video.yx.util.ToastUtils
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_lessons_order.*

class LessonsOrderActivity : BaseKotlinActivity() , OnRefreshListener , OnLoadMoreListener, TeacherOrderView{

    private var presenter:TeacherOrderPresenter? = null
    private lateinit var mAdpter : LessonsOrderAdapter
    // One-based page of the last request. It is raised before a load-more request and lowered
    // again in error, so a failed page is asked for again next time.
    private var mPage = 1
    // Search text sent with every request. It starts empty and stays set after a search, so later
    // refreshes and load-mores keep the same filter.
    private var name = ""


    override fun initView() {
        setTitle(getString(R.string.curriculum_order))
        iv_back?.onClick { finish() }

        mRv.layoutManager = LinearLayoutManager(this)
        mAdpter = LessonsOrderAdapter(this)
        mRv.adapter = mAdpter

        presenter = TeacherOrderPresenter(this,this)
        // First request: page 1 with an empty name.
        presenter?.getOrderList(mPage,name)
    }

    override fun initListener() {

        mRefreshLayout?.setOnRefreshListener(this)
        mRefreshLayout?.setOnLoadMoreListener(this)

        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<BuyLesson> {
            override fun onItemClick(item: BuyLesson, position: Int) {
                val intent1 = Intent(this@LessonsOrderActivity, LessonsOrderDetailActivity::class.java)
                intent1.putExtra(Extra.ORDER_ID, item.id)
                // Passing false keeps the evaluate button hidden on the detail screen.
                intent1.putExtra(Extra.ORDER_EVALUATE, false)
                startActivity(intent1)
            }
        })

        mEt?.setOnEditorActionListener(object : OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action reloads. Resetting mPage to 1 makes the response replace
                // the list instead of appending to it. Returning false leaves the event
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(this@LessonsOrderActivity)
                    mPage = 1
                    name = mEt?.text.toString()
                    presenter?.getOrderList(mPage,name)
                }
                return false
            }
        })

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, on page 2 this requests page 3; if that fails, error sets mPage back to 2.
        mPage++
        presenter?.getOrderList(mPage,name)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        presenter?.getOrderList(mPage,name)
    }

    override fun getLessonListSuccess(result: List<BuyLesson>) {
        mRefreshLayout?.finishRefresh()
        mRefreshLayout?.finishLoadMore()

        // An empty first page hides the list and shows the no-data view. An empty later page only
        // marks the end of the data and keeps the rows already shown.
        if (mPage == 1 && result.size <= 0){
            mRefreshLayout.setVisible(false)
            mNoDataV.setVisible(true)
            mNoDataTV.setText(getString(R.string.ayd_zanwusj))
        }else{
            if (result.size <= 0){
                mRefreshLayout.setNoMoreData(true)
            }else{
                // Page 1 replaces the adapter data and shows the list again, which an earlier
                // empty search may have hidden. Later pages are appended.
                if (mPage == 1){
                    mRefreshLayout.setVisible(true)
                    mNoDataV.setVisible(false)
                    mAdpter.setData(result)
                }else{
                    mAdpter.setMoreData(result)
                }
            }
        }
    }

    override fun error(msg: String?) {
        // Undoes the increment from onLoadMore, never going below page 1.
        if (mPage > 1) mPage--
        mRefreshLayout?.finishRefresh()
        mRefreshLayout?.finishLoadMore()
        ToastUtils.showShort(msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lessons_order
    }

}
