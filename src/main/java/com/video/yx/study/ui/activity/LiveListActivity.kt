/*
 * Shows a paged, searchable list of live rooms and opens a room's live screen when one is tapped.
 * All fetching goes through getLessonsList, which sends the shared mSearchStr and mPage to the
 * presenter. Refresh, load-more and the search box only change those two fields before calling it.
 * Answers come back through getLessonSuccess or getLessonErro, which stop the spinners, then
 * either replace or append the adapter data, and copy each room into a local database under
 * "quStudyType".
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.qcloud.uikit.greendao.LivelistDaoUtil
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.LiveRoomBean
import com.video.yx.study.presenter.LiveListPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.StudyLiveAdapter
import com.video.yx.study.view.LiveListView
import com.video.yx.trtc.ScrollMoreLiveActivity
import com.video.yx.trtc.ScrollSingleLiveActivity
import com.video.yx.trtc.server.AnchorPushServer
import com.video.yx.util.AccountUtils
import com.video.yx.util.KeyboardUtils
import com.video.yx.util.LoginUtils
import com.video.yx.widget.DefaultTextWatcher
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_live_list.*

import java.io.Serializable

/**
 * 直播大厅
 */
class LiveListActivity : BaseKotlinActivity(), LiveListView, OnLoadMoreListener,
    OnRefreshListener {

    /**
     * initListener reads this adapter, so initView must have set it first; on a tap, its dataList
     * decides which screen opens and supplies the room data.
     */
    private lateinit var mAdpter: StudyLiveAdapter

    /**
     * Pages start at 1; refresh and search reset this to 1, load-more raises it, and a failed load
     * lowers it again.
     */
    private var mPage = 1
    /**
     * Sent with every request; it is empty when the search box is cleared.
     */
    private var mSearchStr = ""

    private lateinit var mPresenter: LiveListPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_live_list
    }


    override fun initView() {
        setTitle(getString(R.string.liveing))
        mNoDataTV.text = getString(R.string.no_data_live_lessons_hint)
        mRv.layoutManager = LinearLayoutManager(this)
        mAdpter = StudyLiveAdapter(this)
        mRv.adapter = mAdpter
        mPresenter = LiveListPresenter(this)

        // The first load uses page 1 with no search text.
        getLessonsList()
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)

        // The ?. call skips this listener when the view is null.
        tv_income_details?.onClick {
            startActivity(Intent(this, CreateLessonsActivity::class.java))
        }


        mDeleteSearchiIv.onClick {
            mEt.text.clear()
        }

        mAdpter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<LiveRoomBean> {
            override fun onItemClick(item: LiveRoomBean, position: Int) {

                // Only a non-empty user id lets the room open; otherwise the login prompt is
                // shown.
                if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                    val i = Intent()
                    // One loaded room opens the single-room screen, more rooms open the scrolling
                    // one; with 3 rooms loaded, tapping the third sends position 2.
                    if (mAdpter.dataList.size == 1) {
                        i.setClass(this@LiveListActivity, ScrollSingleLiveActivity::class.java)
                    } else {
                        i.setClass(this@LiveListActivity, ScrollMoreLiveActivity::class.java)
                    }
                    i.putExtra("typeId", "quStudyType")
                    i.putExtra("position", position)
                    i.putExtra("liveId", mAdpter.dataList[position].id)
                    i.putExtra("infor", AnchorPushServer.getInstance().saveRoomListInfo(mAdpter.dataList[position]) as Serializable)
                    startActivityForResult(i, 100)
                } else {
                    LoginUtils.showLogin(this@LiveListActivity)
                }
            }
        })


        mEt.addTextChangedListener(object : DefaultTextWatcher() {

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Clearing the box, or leaving only spaces, reloads the unfiltered first page at
                // once; typed text waits for the search key.
                if (s.toString().trim().length == 0) {
                    mPage = 1
                    mSearchStr = s.toString().trim()
                    getLessonsList()
                }
            }
        })

        mEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // The search key starts again from page 1 with the trimmed text; returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPage = 1
                    mSearchStr = mEt.text.toString().trim()
                    getLessonsList()
                    KeyboardUtils.hideSoftInput(this@LiveListActivity)
                    return true
                }
                return false
            }
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page moves forward before the request is sent; getLessonErro steps it back if the
        // request fails.
        mPage++
        getLessonsList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getLessonsList()
    }

    private fun getLessonsList() {
        mPresenter.getLiveList(mSearchStr, "3", mPage)
    }

    override fun getLessonSuccess(result: MutableList<LiveRoomBean>?) {
        // Both finish calls run on every answer, so whichever spinner is active stops.
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()

        // An empty first page hides the list and shows the no-data view; result!! throws if result
        // is null.
        if (mPage == 1) {
            if (result!!.size <= 0) {
                mRefreshLayout.setVisible(false)
                mNoDataV.setVisible(true)
                return
            }
        }

        // An empty later page only marks that there is no more data, keeping the rows already
        // shown.
        if (result!!.size <= 0) {
            mRefreshLayout.setNoMoreData(true)
            return
        }

        mRefreshLayout.setVisible(true)
        mNoDataV.setVisible(false)

        // Page 1 replaces the adapter rows and first deletes the stored "quStudyType" entries, so
        // the inserts below match the new list; later pages append.
        if (mPage == 1) {
            mAdpter.setData(result)


            //如果是刷新，删除数据库下面的安排
            try {
                LivelistDaoUtil.getInstance(this).deleteassignInfo("quStudyType")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            mAdpter.setMoreData(result)
        }


        //添加数据库下面的安排

        try {
            result.forEach {
                // Each room is inserted inside its own try, so one failed insert does not stop the
                // rest.
                try {
                    LivelistDaoUtil.getInstance(this)
                        .insertLivelistInfo(
                            AnchorPushServer.getInstance().saveStudyInfo(
                                it,
                                "quStudyType"
                            )
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getLessonErro(s: String?) {
        // Only pages after the first are rolled back, so the next load-more retries the same page;
        // for example, a failed page 3 sets mPage back to 2.
        if (mPage > 1) {
            mPage--
        }
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
    }
}
