/*
 * Shows a lesson's detail page and drives everything from viewing the lesson to playing it.
 * Loading is chained: initView requests the user's balance, and only when that succeeds is the
 * lesson detail requested. The detail's success callback fills the header and builds the tab
 * pages. The lock button then branches on purchase state and on liveSet. Free lessons fetch the
 * video URL at once, password lessons wait for a password dialog, and paid lessons check the
 * purchase and may open a pay dialog. Dialogs report back through a BuyLessonsEvent on the
 * EventBus, and a fetched URL opens the player.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.video.yx.APP
import com.video.yx.Constant
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.BalanceBean
import com.video.yx.bean.LessonsDetailBean
import com.video.yx.bean.LiveBackUrlBean
import com.video.yx.study.event.BuyLessonsEvent
import com.video.yx.study.presenter.BalancePresenter
import com.video.yx.study.presenter.LessonsDetailPresenter
import com.video.yx.study.ui.fragment.LessonsFragment
import com.video.yx.study.ui.fragment.LessonsInfoFragment
import com.video.yx.study.ui.fragment.UserEvaluateFragment
import com.video.yx.study.view.BalanceView
import com.video.yx.study.view.LessonsDetailView
import com.video.yx.util.NoFastClickUtils
import com.video.yx.util.ToastUtils
import com.video.yx.video.bean.VideoInfoBean
import com.video.yx.view.ShareHuiKanDialog
import com.video.yx.view.StudyPwdDialog
import com.video.yx.view.VideoPayDialog
import com.yizhipin.base.ext.loadUrl
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LessonsDetailActivity : BaseKotlinActivity(), View.OnClickListener, LessonsDetailView,
    BalanceView {

    /**
     * Created once in initView, and showPop gives it fresh content on each call.
     */
    private lateinit var mPopupWindow: PopupWindow
    /**
     * Default titles for the two-page public layout; getLessonsDetailSuccess switches to
     * str_curri_ for paid courses. Resolved through the application context when the activity is
     * constructed.
     */
    private var mTabsTitle: Array<String> = APP.getContext().resources.getStringArray(R.array.str_curri)
    /**
     * Pages served by MyPagerAdapter; they are added only in getLessonsDetailSuccess, so the pager
     * is empty until the detail arrives.
     */
    private var mFragments = ArrayList<Fragment>()
    private lateinit var mPagerAdapter: LessonsDetailActivity.MyPagerAdapter
    private lateinit var mPresenter: LessonsDetailPresenter
    /**
     * Null until the detail request succeeds; until then the lock button matches no branch in
     * onClick and does nothing.
     */
    private var mLessonsDetailBean: LessonsDetailBean? = null
    private var mStudyPwdDialog: StudyPwdDialog? = null
    private var mVideoPayDialog: VideoPayDialog? = null
    /**
     * Set by getBalanceSuccess before the detail is requested, so it is ready when the paid-course
     * fragment and the pay dialog read it.
     */
    private lateinit var mBalanceBean: BalanceBean
    /**
     * Taken from the latest BuyLessonsEvent; getVideoUrl sends it only when liveSet is "1".
     */
    private var mChapterPassword = ""
    private lateinit var mBuyLessonsEvent: BuyLessonsEvent


    override fun getLayoutId(): Int {
        return R.layout.activity_lessons_details
    }

    override fun initView() {
        setTitle(getString(R.string.lessons_detail))
        setTitleBarRightImgVisible(true)

        // Needed so buyLessons receives the events the dialogs post; onDestroy unregisters.
        EventBus.getDefault().register(this)
        mPopupWindow = PopupWindow(this)
        mPagerAdapter = MyPagerAdapter(supportFragmentManager)

        // Starts the load chain; the lesson detail is only requested from getBalanceSuccess, so a
        // failed balance call leaves the page without detail content.
        BalancePresenter().getBalance(this, this)
        mPresenter = LessonsDetailPresenter(this, this)

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back)?.onClick { finish() }
        findViewById<TextView>(R.id.mLockTv)?.onClick(this)
        findViewById<ImageView>(R.id.right_img)?.onClick(this)
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.mLockTv -> {
                // Drops repeated taps so one tap cannot start two purchase checks or URL requests.
                if (NoFastClickUtils.isFastDoubleClick()) {
                    return
                }
                // A null ifself (detail not loaded) or any value other than 0 or 1 matches no
                // branch.
                when (mLessonsDetailBean?.ifself) {
                    //未购买
                    0 -> {
                        initBuy()
                    }
                    //已购买
                    1 -> {
                        getVideoUrl()
                    }
                }
            }
            //弹出对话框
            R.id.right_img -> showPop()

            //举报
            R.id.mReportTv -> startActivity(
                Intent(this@LessonsDetailActivity, ReportActivity::class.java)
                    .putExtra(Extra.LESSONS_ID, mLessonsDetailBean?.id)
            )

            //评论
            R.id.mEvaluateTv -> startActivity(
                Intent(this@LessonsDetailActivity, EvaluateActivity::class.java).putExtra(
                    Extra.LESSONS_ID,
                    mLessonsDetailBean?.id
                )
            )
            //分享
            R.id.mShareTv -> {
                var bean = VideoInfoBean()
                bean.nickName = mLessonsDetailBean?.nickname
                bean.videoDescribe = mLessonsDetailBean?.lessonName
                bean.videoId = "videoId"
                bean.id = mLessonsDetailBean?.id
                ShareHuiKanDialog(this@LessonsDetailActivity, Constant.huiKanUrl, bean)
                    .showDialog()
            }
        }
    }

    /**
     * liveSet is compared as a string here, while the header uses the integer tfSet; values other
     * than "0", "1" and "2" are ignored.
     */
    private fun initBuy() {
        when (mLessonsDetailBean?.liveSet) {
            //免费
            "0" -> {
                getVideoUrl()
            }
            //加密
            "1" -> {
                // A new dialog is made on each tap; its password comes back later through
                // buyLessons as a BuyLessonsEvent.
                mStudyPwdDialog = StudyPwdDialog(this)
                mStudyPwdDialog?.setTitle(getString(R.string.lessons_set_live_back_has))
                mStudyPwdDialog?.show()
            }
            //付费
            "2" -> {
                // Asks whether this chapter is already bought; the answer arrives in
                // isBuyLessonsSuccess.
                mPresenter.isBuyLessons(
                    mLessonsDetailBean?.id!!,
                    "2",
                    mLessonsDetailBean?.liveChapterId!!
                )
            }
        }
    }

    override fun getBalanceSuccess(bean: BalanceBean) {
        mBalanceBean = bean
        // The lesson id comes from the launching intent under Extra.LESSONS_ID.
        val lessonsId = intent.getStringExtra(Extra.LESSONS_ID)
        mPresenter.getLessonsDetail(lessonsId)
    }

    override fun getBalanceErro(erro: String?) {
        ToastUtils.showShort(erro)
    }

    /**
     * The only place pages are built; fragments are appended to mFragments and the adapter is
     * attached at the end, once the list is complete.
     */
    override fun getLessonsDetailSuccess(bean: LessonsDetailBean) {
        mLessonsDetailBean = bean

        findViewById<ImageView>(R.id.mIV).loadUrl(bean.lessonPhoto!!)
        findViewById<TextView>(R.id.mNameTv).text = bean.lessonName
        //课程一共多少课时
        findViewById<TextView>(R.id.mNumTv).text = bean.chapterNum

        // Both course types share the info page, which receives the whole detail bean as a
        // Parcelable argument.
        val infoFragment = LessonsInfoFragment()
        val bundle = Bundle()
        bundle.putParcelable(Extra.LESSONS, bean)
        infoFragment.arguments = bundle

        /*课程视频列表的Fragment*/
        when (bean.lessonType) {


            //公开课
            0 -> {
                /*解密的点击事件*/
                if (bean.tfLiveChapter == "1") {
                    // Public lessons show the lock button only when tfLiveChapter is "1";
                    // otherwise it stays hidden and playback cannot start from here.
                    findViewById<TextView>(R.id.mLockTv).setVisible(true)
                }

                findViewById<TextView>(R.id.mLiveTv).text = getString(R.string.love_broadcast)
                mTabsTitle = APP.getContext().resources.getStringArray(R.array.str_curri)
                mFragments.add(infoFragment)
                mFragments.add(UserEvaluateFragment())
                //类型 0 免费  1 加密 2 付费
                when (bean.tfSet) {
                    //免费
                    0 -> {
                        // tfSet picks the label's colour and text; a value other than 0, 1 or 2
                        // leaves mTypeTv unchanged.
                        findViewById<TextView>(R.id.mTypeTv).setTextColor(
                            ContextCompat.getColor(
                                this@LessonsDetailActivity,
                                R.color.color_00E096
                            )
                        )
                        findViewById<TextView>(R.id.mTypeTv).text = getString(R.string.str_gda_free)

                    }
                    //加密
                    1 -> {
                        findViewById<TextView>(R.id.mTypeTv).setTextColor(
                            ContextCompat.getColor(
                                this@LessonsDetailActivity,
                                R.color.color_FF8F62
                            )
                        )
                        findViewById<TextView>(R.id.mTypeTv).text = getString(R.string.jm_im)
                    }
                    //付费
                    2 -> {
                        findViewById<TextView>(R.id.mTypeTv).setTextColor(
                            ContextCompat.getColor(
                                this@LessonsDetailActivity,
                                R.color.color_FF6969
                            )
                        )
                        findViewById<TextView>(R.id.mTypeTv).text = getString(R.string.jfufei)
                    }
                }
            }

            //付费课
            1 -> {
                findViewById<TextView>(R.id.mLiveTv).text = getString(R.string.str_maf_video)
                findViewById<TextView>(R.id.mTypeTv).setTextColor(
                    ContextCompat.getColor(
                        this@LessonsDetailActivity,
                        R.color.color_FF6969
                    )
                )
                // The label is the amount followed by a unit string; for example, totalMoney "30"
                // shows "30" followed by the str_rda_ge_huo_dou text.
                findViewById<TextView>(R.id.mTypeTv).text =
                    "${bean.totalMoney}${getString(R.string.str_rda_ge_huo_dou)}"

                // Three-page layout; getPageTitle indexes this array by position, so it needs at
                // least three entries.
                mTabsTitle = APP.getContext().resources.getStringArray(R.array.str_curri_)
                val lessonsFragment =
                    LessonsFragment()
                val bundle = Bundle()
                bundle.putParcelable(Extra.LESSONS, bean)
                // The balance goes along with the lesson, so the chapter list gets it without a
                // new request.
                bundle.putParcelable(Extra.BALANCE, mBalanceBean)
                lessonsFragment.arguments = bundle

                mFragments.add(infoFragment)
                mFragments.add(lessonsFragment)
                mFragments.add(UserEvaluateFragment())
            }
        }

        // Attached only after mFragments is filled, because the adapter reads the list size when
        // the pager binds.
        findViewById<ViewPager>(R.id.mViewPager).adapter = mPagerAdapter
        // Tab labels come from MyPagerAdapter.getPageTitle.
        findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.mViewPager))

    }


    override fun getLessonsDetailErro(erro: String?) {
    }

    override fun isBuyLessonsSuccess(isBuy: String) {
        // "0" opens the pay dialog, which reports back through buyLessons; "1" goes straight to
        // the URL request; other values do nothing.
        when (isBuy) {
            //未购买
            "0" -> {
                mVideoPayDialog = VideoPayDialog(this, mLessonsDetailBean!!, mBalanceBean)
                mVideoPayDialog?.show()
            }
            //购买
            "1" -> {
                getVideoUrl()
            }
        }
    }

    override fun isBuyLessonsErro(erro: String?) {
    }

    private fun getVideoUrl() {
        // Free and paid lessons send an empty password, so a type value left by a pay event is
        // never sent for them.
        mPresenter.getLiveBackVideoUrl(
            mLessonsDetailBean?.id!!,
            if (mLessonsDetailBean?.liveSet == "1") mChapterPassword else ""
        )
    }

    override fun getVideoUrlSuccess(result: LiveBackUrlBean) {
        // The dialog exists only for password lessons, so it is dismissed only when it was created
        // and is still showing.
        if(mStudyPwdDialog!=null){
            if(mStudyPwdDialog?.isShowing!!){
                mStudyPwdDialog?.dismiss()
            }
        }
        startPlayerVideo(result)
    }

    override fun getVideoUrlErro(erro: String?) {
        ToastUtils.showShort(erro)
        // For password lessons the input is cleared so the user can retry in the same dialog.
        if (mLessonsDetailBean?.liveSet == "1") {
            mStudyPwdDialog?.clearEt()
        }
    }

    private fun startPlayerVideo(result: LiveBackUrlBean) {
        // The player receives the lesson id plus the duration and address returned by the server.
        startActivity(
            Intent(
                this@LessonsDetailActivity,
                VideoPlayerActivity::class.java
            ).putExtra(Extra.LESSONS_ID, mLessonsDetailBean?.id)
                .putExtra(Extra.LESSONS_VIDEO_DURATION, result.duration)
                .putExtra(Extra.LESSONS_VIDEO_URL, result.address)
        )
    }

    /**
     * Delivered on the main thread, so the dialog and request calls below run where UI work is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun buyLessons(event: BuyLessonsEvent) {
        // Each event overwrites both fields: type is kept as the password, and map is passed to
        // buyLessons for paid lessons.
        mBuyLessonsEvent = event
        mChapterPassword = event.type
        // "1" retries the URL with the new password, "2" submits the purchase, and any other
        // liveSet ignores the event.
        when (mLessonsDetailBean?.liveSet) {
            //加密
            "1" -> {
                getVideoUrl()
            }
            //付费
            "2" -> {
                mPresenter.buyLessons(mBuyLessonsEvent.map)
            }
        }
    }

    /**
     * The URL is requested right after the purchase, so playback starts without another tap.
     */
    override fun buyVideoSuccess() {
        mVideoPayDialog?.dismiss()
        ToastUtils.showShort(getString(R.string.str_fca_buy_success))
        getVideoUrl()
    }

    override fun buyVideoErro(erro: String?) {
        ToastUtils.showShort(erro)
        // Keeps the pay dialog open and clears its input for another attempt.
        mVideoPayDialog?.clearEt()
    }

    private fun showPop() {
        // Inflated anew on every call, so the menu item listeners below are attached again each
        // time.
        val dView = LayoutInflater.from(this@LessonsDetailActivity).inflate(
            R.layout
                .layout_menu_curri_detail, null
        );
        mPopupWindow.contentView = dView;
        mPopupWindow.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        mPopupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.animationStyle = R.style.menuStyle;
        mPopupWindow.isFocusable = true;
        mPopupWindow.isTouchable = true;
        // 设置点击弹框外部，弹框消失
        mPopupWindow.isOutsideTouchable = true;
        //设置菜单显示的位置
        mPopupWindow.showAsDropDown(findViewById<ImageView>(R.id.right_img), -200, -5);
        // Closing the menu has no side effect, because the shared listener's onDismiss is empty.
        mPopupWindow.setOnDismissListener(ShowPopDismissListener)

        // Menu items reuse the activity's onClick, which opens report, evaluate or share.
        dView.findViewById<View>(R.id.mReportTv).onClick(this)
        dView.findViewById<View>(R.id.mEvaluateTv).onClick(this)
        dView.findViewById<View>(R.id.mShareTv).onClick(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Returns the instances already built in mFragments rather than creating pages on demand; each
     * position maps to the same index in mFragments and mTabsTitle.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {

            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Each page needs a title at the same index.
            return mTabsTitle[position]
        }
    }
}
