/*
 * Shows the current user's fans in a pull-to-refresh list and lets the user follow or unfollow
 * each one. initView wires up the toolbar, the RecyclerView, the adapter and the refresh layout,
 * then starts a first refresh. getListData posts the user id and a cursor taken from the last
 * loaded item, then either replaces or appends the adapter rows and toggles the empty view. Child
 * clicks go to subscribe or ubSubscribe based on each item's isFocusFan flag, and these flip the
 * flag and redraw on success. Every listener and coroutine shares the adapter field.
 */
package com.example.avproject.ui.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.Constant
import com.video.yx.R
import com.video.yx.mine.activity.PersonalHomePageActivity
import com.video.yx.mine.model.bean.MyFansBean
import com.video.yx.util.AccountUtils
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil
import com.video.yx.xb_part.base.BaseActivityXb
import com.video.yx.xb_part.common.startActivityByClass
import com.video.yx.xb_part.common.toast
import com.video.yx.xb_part.http.NetworkModelXB
import com.video.yx.xb_part.ui.adapter.FansAdapter
import com.yizhipin.base.ext.setVisible
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

class FansActivity : BaseActivityXb() {

    /**
     * Assigned in initView, and the listeners and request coroutines all read it, so none of them
     * may run before initView.
     */
    lateinit var adapter: FansAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_fans
    }

    override fun initView() {

        findViewById<TextView>(R.id.toolbarTittle).text = getString(R.string.hot_fs)
        findViewById<FrameLayout>(R.id.toolbarBackIcon).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.fansRecyclerView).layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = FansAdapter()
        // Toggles the follow state: an isFocusFan of 0 means not followed, so the tap follows, and
        // any other value unfollows. The request sends the current user as firstRelatePerson and
        // the tapped fan's firstRelatePerson as relatedPerson.
        adapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter1: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
                val params = HashMap<String, Any>()
                params["firstRelatePerson"] = AccountUtils.getUerId()
                params["relatedPerson"] = (adapter.data[position] as MyFansBean.ListBean).firstRelatePerson
                if ((adapter.data[position] as MyFansBean.ListBean).isFocusFan == 0) {
                    subscribe(params, position)
                } else {
                    ubSubscribe(params, position)
                }
            }

        // Opens the tapped fan's home page with isSubscribed set to true only when isFocusFan
        // equals 1.
        adapter.setOnItemClickListener { adapter, view, position ->
            val isGz = adapter.data[position] as MyFansBean.ListBean
            val isGz1 = adapter.data[position] as MyFansBean.ListBean
            startActivityByClass(PersonalHomePageActivity::class.java, "user_id" to isGz.isFocusFan, "isSubscribed" to (isGz1.isFocusFan == 1))
        }

        findViewById<RecyclerView>(R.id.fansRecyclerView).adapter = adapter

        findViewById<SmartRefreshLayout>(R.id.fansRefreshLayout).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                getListData(true)
            }
        })
        findViewById<SmartRefreshLayout>(R.id.fansRefreshLayout).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The paging cursor is the firstRelatePerson of the last loaded fan. With no rows
                // it falls back to an empty string, which is the same lastId a refresh sends.
                val lastId = if (!adapter.data.isEmpty()) {
                    (adapter.data[adapter.data.size - 1] as MyFansBean.ListBean).firstRelatePerson
                } else {
                    ""
                }
                getListData(false, lastId)

            }
        })
        // The first load runs as a refresh, so the empty view is set from the very first response.
        getListData(true)
    }

    /**
     * Builds the JSON body from userId and lastUserId through RequestUtil, then fetches in a
     * coroutine whose failures go to the base activity's exceptionHandler.
     */
    private fun getListData(isRefresh: Boolean, lastId: String = "") {
        val params = HashMap<String, Any>()
        params["userId"] = AccountUtils.getUerId()
        params["lastUserId"] = lastId
        val rData = RequestUtil.getRequestData(params)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(
                rData
            )
        )
        launch(exceptionHandler) {
            var rr = NetworkModelXB.oldInstance.getFansList(requestBody)
            // The spinners are closed before the data is touched, so both refresh and load-more
            // end whatever the response holds.
            finishLoadMoreAndRefresh()
            // A refresh clears the old rows so the response replaces them, while a load-more keeps
            // them and appends.
            if (isRefresh) {
                adapter.data.clear()
            }
            rr.list?.forEach {
                adapter.addData(it)
            }
            // The placeholder shows only when no rows remain after this response, for example a
            // refresh that returns zero fans.
            if (adapter.data.isEmpty()) {
                findViewById<LinearLayout>(R.id.fansEmpty).setVisible(true)
            } else {
                findViewById<LinearLayout>(R.id.fansEmpty).setVisible(false)
            }
            // An empty page on load-more means there are no more fans and is reported with a
            // toast. An empty refresh is shown by the placeholder instead.
            if (rr.list.isEmpty() && !isRefresh) {
                toast(getString(R.string.error4130))
            }
        }
    }

    companion object {
        /**
         * Lets Java callers write FansActivity.start(context) without going through Companion.
         */
        @JvmStatic
        fun start(context: Context) =
            context.startActivityByClass(FansActivity::class.java)
    }

    /**
     * Follows the fan at position p, which is captured at click time and read again after the
     * request returns. On success it sets isFocusFan to 1 and redraws the list so the button
     * updates.
     */
    private fun subscribe(params: HashMap<String, Any>, p: Int) {
        val json = Gson().toJson(RequestUtil.getRequestData(params, Constant.default_page))
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            json
        )
        launch(exceptionHandler) {

            val result = NetworkModelXB.oldInstance.subScribe(requestBody)
            if (result.isSuccess) {
                (adapter.data[p] as MyFansBean.ListBean).isFocusFan = 1
                adapter.notifyDataSetChanged()
                toast(getString(R.string.str_gma_already_gz))
            } else {
                toast(result.msg!!)
            }
        }
    }

    /**
     * Mirrors subscribe but calls unSubScribe, sets isFocusFan back to 0 on success, and shows the
     * server message as text on failure.
     */
    private fun ubSubscribe(params: HashMap<String, Any>, p: Int) {
        val json = Gson().toJson(RequestUtil.getRequestData(params, Constant.default_page))
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            json
        )
        launch(exceptionHandler) {

            val result = NetworkModelXB.oldInstance.unSubScribe(requestBody)
            if (result.isSuccess) {
                (adapter.data[p] as MyFansBean.ListBean).isFocusFan = 0
                adapter.notifyDataSetChanged()
                toast(getString(R.string.already_un_subsrcibe))
            } else {
                toast(result.msg.toString())
            }
        }
    }

    /**
     * A network failure shows a generic error and still stops both spinners, because the success
     * path that would close them never ran.
     */
    override fun onException(exception: String) {
        toast(getString(R.string.net_err))
        finishLoadMoreAndRefresh()
    }

    /**
     * Both are finished because getListData and onException call this without knowing whether a
     * refresh or a load-more is pending.
     */
    private fun finishLoadMoreAndRefresh() {
        findViewById<SmartRefreshLayout>(R.id.fansRefreshLayout).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.fansRefreshLayout).finishRefresh()
    }
}
