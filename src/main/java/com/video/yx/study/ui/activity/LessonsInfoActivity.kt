/*
 * Shows the details of one lesson, whose bean arrives as a Parcelable under Extra.LESSONS. Each
 * onResume makes a new presenter and requests the detail by the bean's id, so coming back from the
 * edit screen reloads it. getLessonsDetailSuccess fills the views and switches rows on or off by
 * lesson type, privacy setting, group setting and status. The edit button opens
 * CreateLessonsActivity with the bean from the intent rather than the fetched detail.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.view.View
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.LessonsBean
import com.video.yx.bean.LessonsDetailBean
import com.video.yx.bean.LiveBackUrlBean
import com.video.yx.study.presenter.LessonsDetailPresenter
import com.video.yx.study.view.LessonsDetailView
import com.video.yx.util.DateUtil
import com.yizhipin.base.ext.loadUrl
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_lessons_info.*

class LessonsInfoActivity : BaseKotlinActivity(), View.OnClickListener, LessonsDetailView {

    // Bean from the intent; it must be set before onResume reads its id.
    private lateinit var mLessonsBean: LessonsBean
    // Latest detail from getLessonsDetailSuccess; null until the first success.
    private var mLessonsDetail: LessonsDetailBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_lessons_info
    }

    override fun initView() {
        setTitle(getString(R.string.curriculum_detail))
        setTitleBarLineVisible(false)
        mLessonsBean = intent.getParcelableExtra<LessonsBean>(Extra.LESSONS)
    }

    override fun onResume() {
        super.onResume()
        // A new presenter each time, so the detail is fetched again on every resume.
        val presenter = LessonsDetailPresenter(this, this)
        presenter.getLessonsDetail(mLessonsBean.id)
    }

    override fun initListener() {
        iv_back?.onClick {
            finish()
        }
        tv_income_details?.onClick(this)
    }

    override fun onClick(v: View) {
        // Only tv_income_details is registered with this listener, so only its id is checked.
        if (v.id == R.id.tv_income_details) {
            startActivity(Intent(this, CreateLessonsActivity::class.java)
                .putExtra(Extra.LESSONS, mLessonsBean))
        }
    }

    override fun getLessonsDetailSuccess(result: LessonsDetailBean) {
        mLessonsDetail = result
        // The !! throws if the detail has no photo URL.
        mIv.loadUrl(result.lessonPhoto!!)
        mNameTv.text = result.lessonName
        mTypeTv.text = result.lessonKindcName
        mSummaryTv.text = result.lessonIntroduction
        mPlayTimeTv.text = DateUtil.stringToDate(result.beginDatetime, DateUtil.FORMAT_LONG_NEW)
        // The price is the amount followed by the unit string, so totalMoney 30 shows "30" and
        // then the unit text.
        mPriceTv.text = "${result.totalMoney}${getString(R.string.str_gda_huo_dou)}"
        // Type 0 shows the play-time and privacy rows with the live label and hides the price;
        // type 1 does the reverse with the video label. Any other type leaves visibility as it
        // was.
        when (result.lessonType) {
            0 -> {
                price.setVisible(false)
                mPriceTv.setVisible(false)
                play_time.setVisible(true)
                mPlayTimeTv.setVisible(true)
                mConcealTv.setVisible(true)
                mConcealSetTv.setVisible(true)
                mCurriculumTypeTv.text = getString(R.string.love_broadcast)
            }
            1 -> {
                price.setVisible(true)
                mPriceTv.setVisible(true)
                play_time.setVisible(false)
                mPlayTimeTv.setVisible(false)
                mConcealTv.setVisible(false)
                mConcealSetTv.setVisible(false)
                mCurriculumTypeTv.text = getString(R.string.str_maf_video)
            }
        }
        // tfSet chooses the privacy text: 0 gives the free string, 1 the jpwd string and 2 the
        // jfufei string; other values leave the text unchanged.
        when (result.tfSet) {
            0 -> {
                mConcealSetTv.text = getString(R.string.str_gda_free)
            }
            1 -> {
                mConcealSetTv.text = getString(R.string.jpwd)
            }
            2 -> {
                mConcealSetTv.text = getString(R.string.jfufei)
            }
        }
        // Open groups also show the group number in brackets, so groupNo 123 gives "（群id：123）";
        // with 0 the id text is left untouched.
        when (result.tfGroup) {
            0 -> {
                mEnterGroupTv.text = getString(R.string.gb_im)
            }
            1 -> {
                mEnterGroupTv.text = getString(R.string.kaiqi)
                mEnterGroupIdTv.text = "（群id：${result.groupNo}）"
            }
        }
        // Only status 0 sets the right-hand title text and colour and toggles mSkilledDomainV by
        // the string tfReport, "1" to show and "0" to hide.
        when (result.lessonStatus) {
            0 -> {
                setRightText(getString(R.string.ayd_bj))
                setRightTextColor(R.color.color_00E096)
                when (result.tfReport) {
                    "1" -> {
                        mSkilledDomainV.setVisible(true)
                    }
                    "0" -> {
                        mSkilledDomainV.setVisible(false)
                    }
                }
            }
        }
    }

    // The error, purchase and video-URL callbacks have empty bodies, so those results change
    // nothing on screen.
    override fun getLessonsDetailErro(erroMsg: String?) {
    }

    override fun isBuyLessonsSuccess(isBuy: String) {
    }

    override fun isBuyLessonsErro(erroMsg: String?) {
    }

    override fun buyVideoSuccess() {
    }

    override fun buyVideoErro(erroMsg: String?) {
    }

    override fun getVideoUrlSuccess(result: LiveBackUrlBean) {
    }

    override fun getVideoUrlErro(erroMsg: String?) {
    }
}
