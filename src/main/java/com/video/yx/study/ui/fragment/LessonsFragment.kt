/*
 * Shows a lesson's chapter list and, when a chapter is tapped, works out how the user may watch it
 * before playing the video. initView reads the lesson from the fragment arguments and asks
 * VideoListPresenter for the chapters, which getLessonSuccess puts in the adapter. A tap stores
 * the chapter and either fetches its URL directly or goes through a password, purchase or
 * borrowing-right check. Answers come back as EventBus events and presenter callbacks, which share
 * the selected chapter, the password, the last event and the URL, and all lead to getVideoUrl.
 * getVideoUrlSuccess may then ask the user to join a group before it opens EduVideoActivity.
 */
package com.video.yx.study.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.gson.Gson
import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.bean.BalanceBean
import com.video.yx.bean.LessonsDetailBean
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.edu.user.tsg.TsgApiService
import com.video.yx.edu.user.tsg.activity.EduVideoActivity
import com.video.yx.edu.user.tsg.dialog.PayChooseDialog
import com.video.yx.edu.user.tsg.mode.WatchVideoBean
import com.video.yx.newlive.module.VideoIntentBean
import com.video.yx.study.event.BuyLessonsEvent
import com.video.yx.study.event.JoinGroupEvent
import com.video.yx.study.presenter.BalancePresenter
import com.video.yx.study.presenter.VideoListPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.LessonsListAdapter
import com.video.yx.study.view.BalanceView
import com.video.yx.study.view.VideoListView
import com.video.yx.util.NoFastClickUtils
import com.video.yx.util.RequestUtil
import com.video.yx.util.ToastUtils
import com.video.yx.view.JoinGroupDialog
import com.video.yx.view.StudyPayDialog
import com.video.yx.view.StudyPwdDialog
import com.yizhipin.base.ext.setVisible

import java.util.LinkedHashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//课程章节
class LessonsFragment : Fragment(), VideoListView, BalanceView {
    /**
     * Created in initView, so initListener must run after initView.
     */
    private lateinit var mAdpter: LessonsListAdapter
    private var mStudyPwdDialog: StudyPwdDialog? = null
    /**
     * Stays null until a purchase check reports the chapter as not bought, which is why every call
     * on it uses a safe call.
     */
    private var mStudyPayDialog: StudyPayDialog? = null
    internal lateinit var mPresenter: VideoListPresenter
    /**
     * Filled from BuyLessonsEvent.type and sent as chapterPassword by getVideoUrl; it keeps the
     * last event's value when another chapter is tapped.
     */
    private var mChapterPassword = "";//访问密码
    /**
     * Kept so the group-join callbacks can start playback after getVideoUrlSuccess has returned.
     */
    private var mUrl = ""
    /**
     * Set to null by chooseOnlyBuyOnce so that isBuyLessonsSuccess shows the pay dialog instead of
     * buying straight away.
     */
    private var mBuyLessonsEvent: BuyLessonsEvent? = null
    /**
     * Set only by an item tap; the event and error handlers read it, so they assume a chapter was
     * tapped first.
     */
    internal lateinit var mStudyAddVideoBean: StudyAddVideoBean
    internal lateinit var mLessonsDetailBean: LessonsDetailBean//课程信息
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lessons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroy, so events reach this fragment only while
        // it is between those two calls.
        EventBus.getDefault().register(this)
        initView()
        initListener()
    }

    fun initView() {
        // The lesson comes from the fragment arguments, while the lesson id used below comes from
        // the host activity's intent.
        mLessonsDetailBean = arguments!!.getParcelable<LessonsDetailBean>(Extra.LESSONS)
        mStudyPwdDialog =
            StudyPwdDialog(
                activity!!
            )
        view!!.findViewById<RecyclerView>(R.id.mRv).layoutManager =
            LinearLayoutManager(activity!!)
        mAdpter = LessonsListAdapter(activity!!, true)
        view!!.findViewById<RecyclerView>(R.id.mRv).adapter = mAdpter
        view!!.findViewById<TextView>(R.id.mNoDataTV).text =
            getString(R.string.no_data_video)
        mPresenter = VideoListPresenter(activity!!, this)
        mPresenter.getVideoListNoPwdUrl(activity!!.intent.getStringExtra(Extra.LESSONS_ID))
    }

    fun initListener() {
        mAdpter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<StudyAddVideoBean> {
            override fun onItemClick(item: StudyAddVideoBean, position: Int) {
                // A second tap that comes too soon is dropped, so the access flow does not start
                // twice.
                if (NoFastClickUtils.isFastDoubleClick()) {
                    return
                }
                mStudyAddVideoBean = item
                // The code treats ifself 1 as the user's own course, which plays with no checks;
                // any value other than 0 or 1 does nothing.
                when (mLessonsDetailBean.ifself) {
                    0 -> initBuy()
                    1 -> getVideoUrl()
                }
            }

        })
    }

    private fun initBuy() {
        // "0" fetches the URL at once, "1" waits for a password from the dialog, and "2" checks
        // the borrowing right; any other value does nothing.
        when (mStudyAddVideoBean.chapterSet) {
            "0" -> getVideoUrl()
            "1" -> {
                mStudyPwdDialog?.show()
            }
            "2" -> {//借阅权
                getJieYueState()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyLessons(event: BuyLessonsEvent) {
        // For a password chapter the event type is the password text, and it is sent with the next
        // URL request.
        mBuyLessonsEvent = event
        mChapterPassword = event.type
        when (mStudyAddVideoBean.chapterSet) {
            "2" -> {
                // For a borrowing chapter, "false" buys at once with the event's map, and "true"
                // first checks the purchase with type "1".
                when (event.type) {
                    "false" -> {//购买
                        mPresenter.buyLessons(mBuyLessonsEvent?.map!!)
                    }
                    "true" -> {
                        mPresenter.isBuyLessons(mLessonsDetailBean.id, "1", mStudyAddVideoBean.id)
                    }
                }
            }
            "1" -> {
                getVideoUrl()
            }
        }
    }

    override fun buyLessonsSuccess() {
        // A purchase that succeeds goes on to fetch the URL, so the stored password is sent again.
        mStudyPayDialog?.dismiss()
        ToastUtils.showShort(getString(R.string.str_fca_buy_success))
        getVideoUrl()
    }

    override fun buyLessonsErro(s: String?) {
        ToastUtils.showShort(s)
        // The pay dialog stays open with its input cleared, so the user can retry.
        mStudyPayDialog?.clearEt()
    }

    override fun isBuyLessonsSuccess(s: String) {
        when (s) {
            "0" -> {//未购买
                // Example: after chooseOnlyBuyOnce the event is null, so a result of "0" opens the
                // pay dialog; a "true" event buys straight away instead.
                if (mBuyLessonsEvent != null && mBuyLessonsEvent?.type == "true") {
                    mPresenter.buyLessons(mBuyLessonsEvent?.map!!)
                    return
                }
                mStudyPayDialog = StudyPayDialog(
                    activity!!,
                    mLessonsDetailBean,
                    mStudyAddVideoBean,
                    arguments!!.getParcelable(Extra.BALANCE)
                )
                mStudyPayDialog?.show()
            }
            "1" -> {
                getVideoUrl()
            }
        }
    }

    override fun isBuyLessonsErro(s: String?) {
    }

    internal fun getVideoUrl() {
        // A LinkedHashMap keeps the insertion order of id and chapterPassword.
        var map: MutableMap<String, String> = LinkedHashMap()
        map["id"] = mStudyAddVideoBean.id
        map["chapterPassword"] = mChapterPassword
        mPresenter.getVideoUrl(map)
    }

    override fun getVideoUrlSuccess(url: String) {
        mUrl = url
        // Both the password and pay dialogs close once a URL arrives, whichever one led here.
        if (mStudyPwdDialog != null && mStudyPwdDialog!!.isShowing) {
            mStudyPwdDialog!!.dismiss()
        }
        if (mStudyPayDialog != null && mStudyPayDialog!!.isShowing) {
            mStudyPayDialog!!.dismiss()
        }
        //是否用户自己的课程
        when (mLessonsDetailBean.ifself) {
            0 -> {//不是
                //是否有群
                when (mLessonsDetailBean.tfGroup) {
                    0 -> {//否
                        startPlayerVideo(mUrl)
                    }
                    1 -> {//是
                        //用户是否在群内
                        when (mLessonsDetailBean.ifImGroup) {
                            0 -> {//不在
                                //弹窗询问是否加入群
                                JoinGroupDialog(activity!!).show()
                            }
                            1 -> {//在
                                startPlayerVideo(mUrl)
                            }
                        }
                    }
                }
            }
            1 -> {//是
                startPlayerVideo(mUrl)
            }
        }
    }

    override fun getVideoUrlErro(s: String?) {
        ToastUtils.showShort(s)
        // Only password chapters clear their input, so the user can type the password again.
        if (mStudyAddVideoBean.chapterSet == "1") {
            mStudyPwdDialog?.clearEt()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinGroup(event: JoinGroupEvent) {
        // "confirm" asks to join the lesson's group with statue "7"; "cancel" plays the stored URL
        // without joining.
        when (event.type) {
            "confirm" -> {
                var map: MutableMap<String, String> = LinkedHashMap()
                map["imGroupId"] = mLessonsDetailBean.imGroupId!!
                map["statue"] = "7"
                mPresenter.joinGroup(map)
            }
            "cancel" -> {
                startPlayerVideo(mUrl)
            }
        }
    }

    override fun joinGroupSuccess() {
        // The user is marked as a member locally, so later chapters of this lesson skip the join
        // prompt.
        mLessonsDetailBean.ifImGroup = 1
        startPlayerVideo(mUrl)
    }

    override fun joinGroupErro(s: String?) {

    }

    override fun getLessonSuccess(result: MutableList<StudyAddVideoBean>?) {
        // A null or empty list hides the RecyclerView and shows the no-data view instead.
        if (result != null && result.size > 0) {
            mAdpter.setData(result)
        } else {
            view!!.findViewById<RecyclerView>(R.id.mRv).setVisible(false)
            view!!.findViewById<View>(R.id.mNoDataV).setVisible(true)
        }
    }

    override fun getLessonErro(s: String?) {
        ToastUtils.showShort(s)
    }

    private fun startPlayerVideo(url: String) {
        val intent = Intent()
        intent.setClass(activity, EduVideoActivity::class.java)
        val videoIntentBean = VideoIntentBean()
        videoIntentBean.videoUrl = url
        // The lesson id comes from the chapter and the chapter id is the chapter's own id;
        // EduVideoActivity reads both from the "videoInfo" extra.
        videoIntentBean.lessonId = mStudyAddVideoBean.lessonId
        videoIntentBean.lessonChapterId = mStudyAddVideoBean.id
        intent.putExtra("videoInfo", videoIntentBean)
        startActivity(intent)
    }

    override fun deleteVideoSuccess() {

    }

    override fun onResume() {
        super.onResume()
        // The balance is fetched on each resume, but getBalanceSuccess uses it only while the pay
        // dialog is showing.
        BalancePresenter().getBalance(activity, this)
    }

    override fun getBalanceSuccess(result: BalanceBean) {
        if (mStudyPayDialog?.isShowing == true) {
            mStudyPayDialog?.setPeas(result)
        }
    }

    override fun getBalanceErro(s: String?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 查询课程章节借阅权接口
     *
     */
    private fun getJieYueState() {
        // Asks whether the user has the borrowing service, using the newbaseUrl base and the
        // shared request headers.
        val watchObservable = HttpManager.get()
            .localBaseUrl(Constant.newbaseUrl)
            .getApiService(TsgApiService::class.java)
            .isWatchVideo(RequestUtil.getHeaders())
        HttpManager.get().subscriber(watchObservable, object : SimpleObserver<String>() {
            override fun onSuccess(result: String?) {
                Log.e("dev_tag", "result==是否开通借阅服务${result}")
                try {
                    val noticeTeacherBean = Gson().fromJson(result, WatchVideoBean::class.java)
                    // Only status 200 is handled; isObj true fetches the URL, false lets the user
                    // buy this chapter once.
                    if (noticeTeacherBean != null && 200 == noticeTeacherBean.status) {
                        if (noticeTeacherBean.isObj) {//可以直接观看
                            getVideoUrl()
                        } else {
                            PayChooseDialog(
                                activity,
                                object : OnlyGoBuyInterface {
                                    override fun chooseOnlyBuyOnce() {
                                        // Clearing the event makes a "0" purchase status open the
                                        // pay dialog, and type "2" marks this check as a single
                                        // purchase.
                                        mBuyLessonsEvent = null
                                        if (mPresenter != null) {
                                            mPresenter.isBuyLessons(
                                                mLessonsDetailBean?.id,
                                                "2",
                                                mStudyAddVideoBean?.id
                                            )
                                        }
                                    }
                                }).showDialog()
                        }

                    }
                } catch (e: Exception) {
                    // A reply that cannot be parsed is only logged, so the user sees no message.
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
                ToastUtils.showShort(msg)
            }
        })
    }

    /**
     * Callback that PayChooseDialog calls when the user picks the single-purchase option.
     */
    interface OnlyGoBuyInterface {
        fun chooseOnlyBuyOnce()
    }
}
