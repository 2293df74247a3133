/*
 * Shows a paged, pull-to-refresh list of ZanBean records, and opens a video player for a tapped
 * record after fetching its video details. initView sets up the toolbar, the list and the refresh
 * and load-more listeners, then starts the first load. The mutable page counter is shared between
 * the load-more listener and getDataFromNet: load-more advances it before the request, and a
 * refresh resets it. Each finished request closes the spinners, and onException (the base class's
 * error hook) also shows a network error and closes them.
 */
package com.example.avproject.ui.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.video.yx.R
import com.video.yx.util.RequestUtil
import com.video.yx.video.activity.OldOthterVidoeActivity
import com.video.yx.video.bean.VideoInfoBean
import com.video.yx.xb_part.base.BaseActivityXb
import com.video.yx.xb_part.common.ZanBean
import com.video.yx.xb_part.common.startActivityByClass
import com.video.yx.xb_part.common.toast
import com.video.yx.xb_part.http.NetworkModelXB
import com.video.yx.xb_part.ui.adapter.ZanAdapter
import com.yizhipin.base.ext.setVisible

import java.io.Serializable
import java.util.HashMap

import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.RequestBody

class ZanActivity : BaseActivityXb() {

    /**
     * Number of the last page requested, starting at defaultPage.
     */
    var page = defaultPage
    lateinit var adapter:ZanAdapter

    override fun initView() {
        findViewById<FrameLayout>(R.id.toolbarBackIcon)
            .setOnClickListener {
                finish()
            }
        val title = findViewById<TextView>(R.id.toolbarTittle)
        title.text=getString(R.string.ayd_dz)

        val rv = findViewById<RecyclerView>(R.id.zanRecyclerView)

        val layoutManager= LinearLayoutManager(this)
        layoutManager.orientation= LinearLayoutManager.VERTICAL
        rv.layoutManager=layoutManager
        adapter= ZanAdapter()
        // The clicked row's resourceId is used as the video id to look up.
        adapter.setOnItemClickListener { adapter, view, position ->
            getVideoInfo(
                (adapter.data[position] as ZanBean)
                    .resourceId
            )


        }
        rv.adapter=adapter

        findViewById<SmartRefreshLayout>(R.id.zanRefreshLayout)
            .setOnRefreshListener {
                getDataFromNet(true)
            }

        findViewById<SmartRefreshLayout>(R.id.zanRefreshLayout)
            .setOnLoadMoreListener {
                // Advanced before the request so the next page is fetched. For example, after page
                // 1, load-more asks for page 2, and if that call throws, page goes back to 1.
                page++
                getDataFromNet(false)
            }

        launch {
            getDataFromNet(true)
        }


    }
    private fun  getDataFromNet(isRefresh:Boolean){
        launch(exceptionHandler) {

            // A refresh always starts again from the first page, dropping any load-more position.
            if (isRefresh){
                page= defaultPage
            }

            val res = try {
                NetworkModelXB.instance.getZanList(page)
            } catch (e: Exception) {
                // Undo the load-more increment so a retry asks for the same page, then rethrow so
                // exceptionHandler still sees the error.
                if (!isRefresh) page--
                throw e
            }
            if (res.isSuccess){
                // A refresh replaces all rows, while load-more appends the new rows after the
                // existing ones.
                if (isRefresh){
                    adapter.data.clear()
                    adapter.setNewData(res.obj)
                }else{
                    res.obj.forEach {
                        adapter.addData(it)
                    }
                }
                // An empty page on load-more means there is nothing further to load.
                if (!isRefresh&&res.obj.isEmpty()){
                    toast(this@ZanActivity, getString(R.string.error4130))
                }
                // The empty view shows only when the list still has no rows after the merge.
                findViewById<LinearLayout>(R.id.zanEmpty)
                    .setVisible(adapter.data.isEmpty())

            }else{
                toast(this@ZanActivity, res.msg.toString())
            }
            // Runs whether or not the response succeeded, so no spinner is left running.
            finishLoadMoreAndRefresh()

        }
    }
    /**
     * Stops both indicators because callers do not track which gesture started the request.
     */
    private fun finishLoadMoreAndRefresh(){
        findViewById<SmartRefreshLayout>(R.id.zanRefreshLayout)
            .finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.zanRefreshLayout)
            .finishRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zan
    }

    override fun onException(exception: String) {
        toast(this, getString(R.string.net_err))
        finishLoadMoreAndRefresh()
    }

    /**
     * Posts a JSON body of id and type "6", built by RequestUtil.getRequestData, to the older API.
     * Only status "200" opens the player; any other status does nothing.
     */
    private fun getVideoInfo(id: String) {
        launch(exceptionHandler) {
            val requestData = HashMap<String, Any>()
            requestData["id"] = id
            requestData["type"]="6"
            val json = Gson().toJson(RequestUtil.getRequestData(requestData))
            val r = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
            )
            val res =NetworkModelXB.oldInstance.getVideoInfo(r)

            if (res.status == "200") {
                val list = arrayListOf<VideoInfoBean>()
                list.add(res.obj)
                // The player gets a one-item list, page and position as the strings "0", the
                // source tag "dianzan" and the video owner's userId.
                val intent = Intent(this@ZanActivity, OldOthterVidoeActivity::class.java)
                intent.putExtra("video", list as Serializable)
                intent.putExtra("page", "0")
                intent.putExtra("position", "0")
                intent.putExtra("from", "dianzan")
                intent.putExtra("userId", res.obj.userId)
                startActivity(intent)
            }
        }
    }

    companion object {
        const val defaultPage = 1
        /**
         * Lets Java callers use ZanActivity.start(context) directly.
         */
        @JvmStatic
        fun start(context:Context){
            startActivityByClass(context, ZanActivity::class.java)
        }

    }
}
