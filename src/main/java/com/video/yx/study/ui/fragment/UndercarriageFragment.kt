/*
 * Shows a paged list of the user's lessons, requested through MineLessonsPresenter with a fixed
 * first argument of "0". The list supports pull-to-refresh and load-more. Refresh, load-more,
 * resume and event handlers all set mPage and call getLessonsList. The presenter answers through
 * getLessonSuccess or getLessonErro, which stop the refresh indicators and then replace the list,
 * append to it, show the empty view or mark the end of the data. The fragment listens for
 * DeleteLessonsEvent (delete, "up" and edit actions) and RefreshRightLessonsEvent, and it is
 * registered on EventBus between onViewCreated and onDestroy.
 */
package com.video.yx.study.ui.fragment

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
import com.video.yx.bean.LessonsBean
import com.video.yx.study.event.DeleteLessonsEvent
import com.video.yx.study.event.RefreshLeftLessonsEvent
import com.video.yx.study.event.RefreshRightLessonsEvent
import com.video.yx.study.presenter.MineLessonsPresenter
import com.video.yx.study.ui.activity.LessonsInfoActivity
import com.video.yx.study.ui.activity.VideoListActivity
import com.video.yx.study.ui.adapter.AlreadyGroundAdapter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.view.HighQualityView
import com.video.yx.util.ToastUtils
import com.yizhipin.base.ext.setVisible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UndercarriageFragment : Fragment(), HighQualityView, OnLoadMoreListener, OnRefreshListener {



    /**
     * This is the 1-based page of the last request; the success callback reads it to choose
     * between replacing and appending, so it must match the page that was actually requested.
     */
    private var mPage=1
    private lateinit var mPresenter:MineLessonsPresenter
    private lateinit var mAdpter:AlreadyGroundAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recyclerview,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is only undone in onDestroy, and onViewCreated can run again on the same
        // instance when the view is recreated, so the guard prevents registering twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // initView must run first because initListener uses mAdpter, which is a lateinit field
        // assigned in initView.
        initView()
        initListener()
    }

    fun initView(){
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener(this)
        view!!.findViewById<RecyclerView>(R.id.mRv).layoutManager= LinearLayoutManager(activity!!)
        mAdpter= AlreadyGroundAdapter(activity!!)
        view!!.findViewById<RecyclerView>(R.id.mRv).adapter=mAdpter
        // The presenter is assigned here, so no request may be made before onViewCreated; onResume
        // comes later in the lifecycle, so its first load is covered.
        mPresenter= MineLessonsPresenter(activity!!,this)
    }

    fun initListener(){
        mAdpter.setOnItemClickListener(object :BaseRecyclerViewAdapter.OnItemClickListener<LessonsBean>{
            override fun onItemClick(item: LessonsBean, position: Int) {
                startActivity(
                    Intent(activity,LessonsInfoActivity::class.java)
                        .putExtra(Extra.LESSONS,item))
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume from page 1, so the adapter data is replaced.
        mPage=1
        getLessonsList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request and is rolled back if the request fails.
        mPage++
        getLessonsList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage=1
        getLessonsList()
    }

    private fun getLessonsList()=mPresenter.getMineLessonsList("0",mPage)

    override fun getLessonSuccess(result: List<LessonsBean>?) {
        // Both indicators are closed whichever gesture started the request, because the callback
        // cannot tell them apart.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()

        // An empty first page swaps the list for the no-data placeholder. result is assumed
        // non-null here, and the `!!` throws if it is null.
        if (mPage==1&&result!!.size<=0){
            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setVisible(false)
            view!!.findViewById<View>(R.id.mNoDataV).setVisible(true)
            view!!.findViewById<TextView>(R.id.mNoDataTV).text=getString(R.string.no_data_curriculum_hint)
            return
        }
        // An empty later page keeps the items already loaded and only disables further load-more,
        // for example when page 3 comes back empty after pages 1 and 2.
        if (result!!.size<=0){
            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setNoMoreData(true)
            return
        }

        // Page 1 with data undoes any earlier empty state before the adapter contents are
        // replaced.
        if (mPage==1){
            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setVisible(true)
            view!!.findViewById<View>(R.id.mNoDataV).setVisible(false)
            mAdpter.setData(result)
        }else{
            mAdpter.setMoreData(result)
        }
    }

    override fun getLessonErro(s: String?) {
        // For example, if a load-more from page 2 to 3 fails, mPage goes back to 2, so the next
        // load-more asks for page 3 again; page 1 is never decremented.
        if (mPage>1) mPage--
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
    }

    /**
     * After a delete, this list reloads from page 1 and RefreshLeftLessonsEvent is posted for
     * other subscribers.
     */
    override fun deleteLessonSuccess() {
        mPage=1
        getLessonsList()
        EventBus.getDefault().post(RefreshLeftLessonsEvent())
    }

    override fun deleteLessonErro(s: String?) {
        ToastUtils.showShort(s)
    }

    /**
     * This handler runs on the main thread. It branches on the action string: "delete" sends the
     * lesson id in a map, "up" calls groundingLessons with the id and "1", and "edit" opens
     * VideoListActivity. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteLessons(event: DeleteLessonsEvent){
        if (event.deleteOrUp=="delete"){
            val map= mutableMapOf<String,String>()
            map.put("id",event.lessons.id)

            mPresenter.detelteLessons(map)
        }else if (event.deleteOrUp=="up"){
            mPresenter.groundingLessons(event.lessons.id,"1")
        }else if (event.deleteOrUp=="edit"){
            startActivity(Intent(activity!!,VideoListActivity::class.java)
                .putExtra(Extra.LESSONS_ID,event.lessons.id)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLessons(event: RefreshRightLessonsEvent){
        mPage=1
        getLessonsList()
    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
