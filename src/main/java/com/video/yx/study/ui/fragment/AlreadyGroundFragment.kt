/*
 * Shows a paged lesson list from MineLessonsPresenter, with pull-to-refresh and load-more on a
 * SmartRefresh layout. mPage is the shared page cursor. Resume, refresh, RefreshLeftLessonsEvent
 * and a successful delete reset it to 1, load-more moves it forward, and the presenter's callbacks
 * replace or append the adapter data or move it back. EventBus is registered in onViewCreated and
 * unregistered in onDestroy. A "down" DeleteLessonsEvent calls groundingLessons, and when that
 * succeeds this list reloads and RefreshRightLessonsEvent is posted.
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
import com.video.yx.study.event.DeleteLessonsEvent
import com.video.yx.study.event.RefreshLeftLessonsEvent
import com.video.yx.study.event.RefreshRightLessonsEvent
import com.video.yx.study.presenter.MineLessonsPresenter
import com.video.yx.study.ui.activity.LessonsInfoActivity
import com.video.yx.study.ui.adapter.AlreadyGroundAdapter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.view.HighQualityView
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.fragment_recyclerview.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlreadyGroundFragment: Fragment(),HighQualityView,OnLoadMoreListener,OnRefreshListener{

    /**
     * A 1-based index of the page most recently requested.
     */
    private var mPage = 1
    private lateinit var mPresenter: MineLessonsPresenter
    /**
     * Set in initView; onResume runs after onViewCreated, so it is ready before the first load.
     */
    private lateinit var mAdpter: AlreadyGroundAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recyclerview,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again on the same fragment instance, and a second EventBus
        // register of the same subscriber throws, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initListener()

    }
    fun initView(){
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        // activity!! throws if the fragment is not attached at this point.
        mRv.layoutManager = LinearLayoutManager(activity!!)
        mAdpter = AlreadyGroundAdapter(activity!!)
        mRv.adapter = mAdpter
        // Results come back to this fragment through its HighQualityView callbacks.
        mPresenter = MineLessonsPresenter(activity!!,this)

    }

    fun initListener(){
        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<LessonsBean>{
            override fun onItemClick(item: LessonsBean, position: Int) {
                startActivity(
                    Intent(activity, LessonsInfoActivity::class.java)
                        .putExtra(Extra.LESSONS,item)
                )
            }

        })
    }


    override fun onResume() {
        super.onResume()
        // This reloads on every resume, starting again from page 1.
        mPage = 1
        getLessonsList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // mPage moves forward before the request, and getLessonErro moves it back.
        mPage++
        getLessonsList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getLessonsList()
    }

    /**
     * Asks for page mPage with the fixed "1" argument; the answer arrives in getLessonSuccess or
     * getLessonErro.
     */
    private fun getLessonsList() {
        mPresenter.getMineLessonsList("1",mPage)
    }

    override fun getLessonSuccess(result: List<LessonsBean>?) {
        // One callback serves refresh, load-more and reloads, so both indicators are stopped.
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        if (mPage == 1) {// 首页  没有数据
            // result!! throws on a null list. An empty first page hides the list and shows the
            // no-data view instead.
            if (result!!.size <= 0) {
                mRefreshLayout.setVisible(false)
                mNoDataV.setVisible(true)
                mNoDataTV.text = getString(R.string.no_data_curriculum_hint)
                return
            }
        }
        if (result!!.size <= 0) {  //没有数据
            // mPage stays on the empty page's number here.
            mRefreshLayout.setNoMoreData(true)
            return
        }
        // Page 1 replaces the data and shows the list again after an earlier empty state; page 3,
        // for example, appends.
        if (mPage == 1) {
            mRefreshLayout.setVisible(true)
            mNoDataV.setVisible(false)
            mAdpter.setData(result)
        }else {
            mAdpter.setMoreData(result)
        }

    }

    override fun getLessonErro(message: String?) {
        // A load-more from 2 to 3 that fails returns mPage to 2, so the next load-more asks for 3
        // again; a failure on page 1 leaves it at 1.
        if (mPage > 1) {
            mPage--
        }
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteLessons(event: DeleteLessonsEvent) {
        // Only "down" is handled; any other deleteOrUp value is ignored.
        if (event.deleteOrUp == "down") {
            mPresenter.groundingLessons(event.lessons.id,"0")
        }
    }

    override fun deleteLessonSuccess() {
        // This list reloads from page 1, and the posted event tells the other lesson list to
        // refresh as well.
        mPage = 1
        getLessonsList()
        EventBus.getDefault().post(RefreshRightLessonsEvent())
    }

    /**
     * A failed change leaves the list as it is.
     */
    override fun deleteLessonErro(message: String?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLessons(event: RefreshLeftLessonsEvent){
        // Lets other screens force a reload from page 1.
        mPage = 1
        getLessonsList()
    }


    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the isRegistered check, since the subscription outlives any view
        // recreation until the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
