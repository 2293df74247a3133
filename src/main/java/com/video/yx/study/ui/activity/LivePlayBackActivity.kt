/*
 * Shows a paged list of recorded lessons in a pull-to-refresh layout, opens a tapped item in a
 * player screen, and turns EventBus messages about a lesson into presenter requests. The page
 * counter mPage is state shared by the load triggers and the presenter callbacks: refresh sets it
 * to 1, load-more raises it, the success callback uses it to choose between replacing and
 * appending, and the error callback steps it back. The activity registers with EventBus in
 * initView and unregisters in onDestroy. After liveBackStatusSuccess, the list reloads from page
 * 1.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.LiveBackBean
import com.video.yx.newlive.activity.EducationVideoStartActivity
import com.video.yx.newlive.module.VideoIntentBean
import com.video.yx.study.event.LiveBackEvent
import com.video.yx.study.presenter.LivePlayBackPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.LivePlayBackAdapter
import com.video.yx.study.view.LivePlayBackView
import com.video.yx.util.ToastUtils
import com.video.yx.view.LivePriceDialog
import com.video.yx.view.LivePwdDialog
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_live_playback.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 录播
 */
class LivePlayBackActivity : BaseKotlinActivity(), LivePlayBackView, View.OnClickListener,
    OnLoadMoreListener, OnRefreshListener {

    /**
     * Current page, counted from 1; on page 1 the adapter content is replaced rather than appended
     * to.
     */
    private var mPage = 1
    /**
     * These lateinit fields are assigned in initView, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: LivePlayBackPresenter
    private lateinit var mPopupWindow: PopupWindow
    private lateinit var mAdpter: LivePlayBackAdapter


    override fun initView() {
        setTitle(getString(R.string.live_playback))
        setRightText(getString(R.string.live_playback_role))
        setRightTextColor(R.color.color_333333)
        // Without this registration liveEvent never receives any LiveBackEvent; it is paired with
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        mPopupWindow = PopupWindow(this)
        mRv.layoutManager = LinearLayoutManager(this)
        mAdpter = LivePlayBackAdapter(this)
        mRv.adapter = mAdpter
        mPresenter = LivePlayBackPresenter(this, this)
        mNoDataTV.text = getString(R.string.no_data_live_back_hint)

        // The first request goes out with mPage at 1, so its result takes the replace or
        // empty-state path.
        getLiveBackList()
    }

    private fun getLiveBackList() {
        // mPage is read when the call is made, so callers set the page before calling.
        mPresenter.getLivePlayBackList("", mPage)
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        tv_income_details.onClick(this)

        // A tapped row opens the player with the item's chapterAddress as the video URL and type
        // "screen", sent as the "videoInfo" extra.
        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<LiveBackBean> {
            override fun onItemClick(item: LiveBackBean, position: Int) {
                val intent = Intent(
                    this@LivePlayBackActivity, EducationVideoStartActivity::class.java
                )
                val bean = VideoIntentBean()
                bean.videoUrl = item.chapterAddress
                bean.type = "screen"
                intent.putExtra("videoInfo", bean)
                startActivity(intent)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live_playback
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_income_details -> showPop()
        }
    }

    private fun showPop() {

        val contentView = LayoutInflater.from(this).inflate(
            R.layout.layout_pop_live_back, null
        )

        // The one PopupWindow is reused, and each call inflates a new content view that replaces
        // the previous one.
        mPopupWindow.contentView = contentView
        mPopupWindow.width = FrameLayout.LayoutParams.WRAP_CONTENT
        mPopupWindow.height = FrameLayout.LayoutParams.WRAP_CONTENT
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupWindow.animationStyle = R.style.menuStyle
        // Because the popup is focusable and touchable outside and has a transparent background, a
        // tap outside it or the back key dismisses it.
        mPopupWindow.isFocusable = true
        mPopupWindow.isTouchable = true
        mPopupWindow.isOutsideTouchable = true
        // The popup is anchored below tv_income_details and raised by 10 pixels.
        mPopupWindow.showAsDropDown(tv_income_details, 0, -10)
        mPopupWindow.setOnDismissListener { }
    }

    override fun getLivePlayBackSuccess(it: List<LiveBackBean>?) {
        // Both indicators are finished because this callback serves refresh and load-more alike.
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        if (mPage == 1) {
            if (it!!.size <= 0) {
                mRefreshLayout.setVisible(false)
                mNoDataV.setVisible(true)
                return
            }
        }
        // On a later page an empty result stops further loading. For example, if page 3 comes back
        // empty, setNoMoreData(true) is called, the adapter is left unchanged and mPage stays at
        // 3.
        if (it!!.size <= 0) {
            mRefreshLayout.setNoMoreData(true)
            return
        }

        if (mPage == 1) {
            mAdpter.setData(it)
        } else {
            mAdpter.setMoreData(it)
        }
    }

    override fun getLivePlayBackErro(it: String?) {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        // A failure on the first page hides the list and shows the empty-state view.
        if (mPage == 1) {
            mRefreshLayout.setVisible(false)
            mNoDataV.setVisible(true)
        }
        // If a load-more from page 2 to page 3 fails, mPage returns to 2, so the next load-more
        // asks for page 3 again; page 1 is never lowered.
        if (mPage > 1) mPage--
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is advanced before the request is sent, and a failure steps it back.
        mPage++
        getLiveBackList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With the page reset to 1, the success callback replaces the adapter data instead of
        // appending.
        mPage = 1
        getLiveBackList()
    }

    /**
     * Events arrive on the main thread, so dialogs can be shown and the presenter called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveEvent(event: LiveBackEvent) {
        when (event.type) {
            "delete" -> {
                val params = HashMap<String, String>()
                params["chapterId"] = event.lessons?.id!!
                params["lessonId"] = event.lessons?.lessonId!!
                mPresenter.deleteLiveBack(params)
            }
            "status" -> {
                val params = HashMap<String, String>()
                // The status is toggled: a current value of "1" sends "0", and any other value,
                // null included, sends "1".
                params["chapterStatus"] = if (event.lessons?.chapterStatus != "1") "1" else "0"
                params["id"] = event.lessons?.id!!
                params["lessonId"] = event.lessons?.lessonId!!
                mPresenter.liveBackStatus(params)
            }
            "pwd" -> {
                // If chapterSet is "0", a dialog opens to set a password; if it is "1",
                // cancelLiveBackPwd is called; any other value does nothing.
                if (event.lessons?.chapterSet == "0") {
                    LivePwdDialog(this, event.lessons!!).show()
                } else if (event.lessons?.chapterSet == "1") {
                    val params = HashMap<String, String>()
                    params["chapterId"] = event.lessons?.id!!
                    params["lessonId"] = event.lessons?.lessonId!!
                    mPresenter.cancelLiveBackPwd(params)
                }
            }
            "price" -> {
                // If chapterSet is "0", a price dialog opens; if it is "2", the same
                // cancelLiveBackPwd request as for a password is sent; any other value does
                // nothing.
                if (event.lessons?.chapterSet == "0") {
                    LivePriceDialog(this, event.lessons!!).show()
                } else if (event.lessons?.chapterSet == "2") {
                    val params = HashMap<String, String>()
                    params["chapterId"] = event.lessons?.id!!
                    params["lessonId"] = event.lessons?.lessonId!!
                    mPresenter.cancelLiveBackPwd(params)
                }
            }
            "inputPwd" -> {
                val params = HashMap<String, String>()
                // event.pwd carries the text that was entered, which is the password here and the
                // price in the inputPrice branch.
                params["password"] = event.pwd
                params["chapterId"] = event.lessons?.id!!
                params["lessonId"] = event.lessons?.lessonId!!
                mPresenter.setLiveBackPwd(params)
            }
            "inputPrice" -> {
                val params = HashMap<String, String>()
                params["price"] = event.pwd
                params["chapterId"] = event.lessons?.id!!
                params["lessonId"] = event.lessons?.lessonId!!
                mPresenter.setLiveBackPrice(params)
            }
        }
    }

    override fun liveBackStatusSuccess() {
        ToastUtils.showShort(getString(R.string.success_im))
        // The list reloads from page 1 so that it shows the changed state.
        mPage = 1
        getLiveBackList()
    }

    override fun liveBackStatusErro(it: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from keeping a reference to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }

}
