/*
 * Shows a paged list of comment items in a pull-to-refresh list and opens a video screen when an
 * item is tapped. initView wires the toolbar, list and refresh callbacks, then starts the first
 * load. getDataFromNet fetches one page through NetworkModelXB and either replaces or appends to
 * the adapter data, using the shared page field as the cursor. A tap runs getVideoInfo, which asks
 * for that item's video and starts OldOthterVidoeActivity with it. onException shows an error and
 * stops both indicators.
 */
package com.example.avproject.ui.activity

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
import com.video.yx.xb_part.common.CommentsBaseItem
import com.video.yx.xb_part.common.toast
import com.video.yx.xb_part.http.NetworkModelXB
import com.video.yx.xb_part.ui.adapter.CommentsAdapter
import com.yizhipin.base.ext.setVisible
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

class CommentsActivity : BaseActivityXb() {
    /**
     * Next page to request. Load-more raises it and failed or empty replies lower it again, so it
     * stays on the last page that actually loaded.
     */
    var page = defaultPage
    lateinit var adapter: CommentsAdapter

    override fun initView() {
        findViewById<TextView>(R.id.toolbarTittle).text = getString(R.string.pl)
        findViewById<FrameLayout>(R.id.toolbarBackIcon).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.commentsRecyclerView).layoutManager =
                LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        adapter = CommentsAdapter()
        // The tapped item is cast to CommentsBaseItem, and its videoId is what getVideoInfo looks
        // up.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val videoId = (item as CommentsBaseItem).videoId
            getVideoInfo(videoId)
        }
        findViewById<RecyclerView>(R.id.commentsRecyclerView).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.commentsRefreshLayout).setOnRefreshListener {
            getDataFromNet(true)

        }
        findViewById<SmartRefreshLayout>(R.id.commentsRefreshLayout).setOnLoadMoreListener {
            // The page number is raised before the request; an empty or failed reply steps it back again.
            ++page
            getDataFromNet(false)
        }
        // The first load runs in refresh mode, so it starts from defaultPage.
        getDataFromNet(true)

    }

    private fun getDataFromNet(isRefresh: Boolean) {
        launch(exceptionHandler) {
            if (isRefresh) {
                // A refresh restarts from the first page and drops the loaded items once the
                // reply is in, so the new results replace the list instead of being appended to it.
                page = defaultPage
            }
            // If the request throws during load-more, the earlier increment is undone before
            // rethrowing. For example, page 3 fails, page goes back to 2, and the next load-more
            // asks for 3 again.
            val data = try {
                NetworkModelXB.instance.getCommentsList(page)
            } catch (e: Exception) {
                if (!isRefresh) --page
                throw e
            }
            if (data.isSuccess) {
                // The old list is cleared only after a successful reply, so a failed refresh
                // leaves it on screen.
                if (isRefresh) adapter.data.clear()
                // An empty refresh reply skips this branch and goes to the else branch, which
                // shows the empty placeholder. An empty load-more reply shows a toast instead.
                if (data.obj.isEmpty() && !isRefresh) {
                    // nothing more to load: step back to the last loaded page
                    --page
                    toast(this@CommentsActivity, getString(R.string.error4130))
                } else {
                    for (item in data.obj) {
                        adapter.addData(item)
                    }
                    // The placeholder depends on the whole adapter list, not only on this reply.
                    if (adapter.data.isEmpty()) {
                        findViewById<LinearLayout>(R.id.commentsEmpty).setVisible(true)
                    } else {
                        findViewById<LinearLayout>(R.id.commentsEmpty).setVisible(false)
                    }
                }
            } else {
                // A non-success status gets the same page rollback as a thrown error.
                if (!isRefresh) --page
                toast(this@CommentsActivity, "${data.msg}")
            }
            // This is reached only when nothing was thrown. Errors reach onException instead.
            finishLoadMoreAndRefresh()
        }
    }

    /**
     * Stops both indicators, because callers don't track which one is running.
     */
    private fun finishLoadMoreAndRefresh() {
        findViewById<SmartRefreshLayout>(R.id.commentsRefreshLayout).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.commentsRefreshLayout).finishRefresh()
    }

    private fun getVideoInfo(id: String) {
        launch(exceptionHandler) {
            val params = HashMap<String, Any>()
            params["id"] = id
            params["type"] = "6"
            val gson = Gson()
            // The params are wrapped by RequestUtil.getRequestData and serialized to the JSON
            // body.
            val json = gson.toJson(RequestUtil.getRequestData(params))
            val requestBody =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

            val data = NetworkModelXB.oldInstance.getVideoInfo(requestBody)

            // Only status "200" opens the player. Any other status does nothing visible.
            if (data.status == "200") {
                // The player receives a one-element list, so page and position "0" point at this
                // video.
                val retVideo = ArrayList<VideoInfoBean>()
                retVideo.add(data.obj)
                var intent = Intent(this@CommentsActivity, OldOthterVidoeActivity::class.java)
                intent.putExtra("video", retVideo)
                intent.putExtra("page", "0")
                intent.putExtra("position", "0")
                intent.putExtra("from", "pinglun")
                intent.putExtra("userId", data.obj.userId)
                startActivity(intent)
            }
        }
    }

    /**
     * Stopping the indicators here keeps a failed load from leaving a spinner running.
     */
    override fun onException(exception: String) {
        toast(this, getString(R.string.net_err))
        finishLoadMoreAndRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comments
    }

    companion object {
        const val defaultPage = 1
    }
}
