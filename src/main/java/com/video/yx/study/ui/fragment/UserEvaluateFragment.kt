/*
 * Shows the evaluations for the lesson whose id the host activity's intent carries under
 * Extra.LESSONS_ID. When the view is created, a header is attached to the adapter and two requests
 * start: getEvaluate, whose result is written into the header as a score, and page 1 of the list.
 * List pages return through getEvaluateListSuccess or getEvaluateListErro; refresh resets mPage to
 * 1 and load-more advances it, with a rollback on failure.
 */
package com.video.yx.study.ui.fragment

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
import com.video.yx.bean.EvaluateListBean
import com.video.yx.study.presenter.EvaluatePresenter
import com.video.yx.study.ui.adapter.UserEvaluateAdapter
import com.video.yx.study.view.EvaluateView

class UserEvaluateFragment : Fragment(), EvaluateView,OnLoadMoreListener,OnRefreshListener {

    private var mPage=1
    private lateinit var mPresenter:EvaluatePresenter
    private lateinit var mAdpter:UserEvaluateAdapter
    /**
     * The header is kept as a field because getTeacherInfoSuccess fills in its score after the
     * request returns.
     */
    private lateinit var mHeaderView:View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_evaluate,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    fun initView(){
        mPresenter= EvaluatePresenter(this)
        view!!.findViewById<RecyclerView>(R.id.mRv).layoutManager= LinearLayoutManager(activity!!)
        mAdpter= UserEvaluateAdapter(activity!!)
        view!!.findViewById<RecyclerView>(R.id.mRv).adapter=mAdpter

        // Passing the RecyclerView as parent with attachToRoot false applies the header's layout
        // params without attaching it; the adapter places it instead.
        mHeaderView= LayoutInflater.from(activity).inflate(R.layout.layout_header_evaluate,view!!.findViewById<RecyclerView>(R.id.mRv),false)
        mAdpter.setHeaderView(mHeaderView)

        // getStringExtra gives null when the extra is absent, and that value is passed to the
        // presenter unchanged.
        val lesonsID=activity!!.intent.getStringExtra(Extra.LESSONS_ID)
        mPresenter.getEvaluate(lesonsID)

        getTeacherList()
    }

    fun initListener(){
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener(this)
    }

    override fun getTeacherInfoSuccess(result: String) {
        // The score text is the result followed by a fixed suffix character.
        mHeaderView.findViewById<TextView>(R.id.mScoreTV).text="${result}\u5206"
    }

    override fun getTeacherInfoErro(s: String?) {
    }

    /**
     * Despite its name, this requests the evaluation list page given by mPage.
     */
    private fun getTeacherList(){
        val lesonsID=activity!!.intent.getStringExtra(Extra.LESSONS_ID)
        mPresenter.getEvaluateList(lesonsID,mPage)
    }

    override fun getEvaluateListSuccess(result: List<EvaluateListBean>) {
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()

        // An empty result on any page only disables load-more; unlike the lesson list, there is no
        // empty placeholder, so an empty page 1 leaves the previous rows in place.
        if (result.size<=0){
            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setNoMoreData(true)
            return
        }

        if (mPage==1){
            // toMutableList builds a new mutable list from the result before handing it to the
            // adapter.
            mAdpter.setData(result.toMutableList())
        }else{
            mAdpter.setMoreData(result.toMutableList())
        }
    }

    override fun getEvaluateListErro(s: String?) {
        // A failed load-more steps mPage back so the same page is requested next time.
        if (mPage>1) mPage--
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request; getEvaluateListErro undoes this if the request
        // fails.
        mPage++
        getTeacherList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage=1
        getTeacherList()
    }



}
