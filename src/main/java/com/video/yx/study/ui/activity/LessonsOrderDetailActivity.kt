/*
 * Shows one lesson order, whose id arrives in the ORDER_ID extra. The presenter is created in
 * initView, and onResume requests the detail every time the screen comes to the front.
 * getLessonDetailSuccess keeps the result and its lessonId and fills the views. The submit button
 * is shown only when ORDER_EVALUATE is true. It opens EvaluateActivity with the kept lessonId
 * unless the order is already rated.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.LessonOrderDetail
import com.video.yx.study.ext.clickWithTrigger
import com.video.yx.study.presenter.LessonOrderPresenter
import com.video.yx.study.view.LessonOrderDetailView
import com.video.yx.util.GlideUtil
import com.video.yx.util.TimeUtils
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import com.yizhipin.base.ext.toastShort
import kotlinx.android.synthetic.main.activity_lessons_order_detail.*

class LessonsOrderDetailActivity : BaseKotlinActivity(),LessonOrderDetailView{

    private lateinit var presenter: LessonOrderPresenter
    private var orderId = ""
    private var lessonId = ""
    // Stays null until the first detail arrives, so submit clicks before then do nothing.
    private var mLessonOrderDetail : LessonOrderDetail ?= null

    override fun getLayoutId(): Int {
        return R.layout.activity_lessons_order_detail
    }

    override fun initView() {
        setTitle(getString(R.string.l_orderdetail))
        setTitleBarLineVisible(false)
        orderId = intent.getStringExtra(Extra.ORDER_ID)

        if (intent.getBooleanExtra(Extra.ORDER_EVALUATE, false)){
            mSubmitBtn.setVisible(true)
        }

        presenter = LessonOrderPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in initView refreshes the detail after returning from
        // EvaluateActivity, so tfScore is current.
        presenter.getOrderDetail(orderId)
    }

    override fun initListener() {
        iv_back?.onClick { finish() }
        mSubmitBtn?.clickWithTrigger {
            if (mLessonOrderDetail == null) return@clickWithTrigger
            // Only a tfScore of "1" counts as already rated. Any other value, null included, opens
            // the evaluation screen.
            if (mLessonOrderDetail?.tfScore.equals("1")){
                toastShort(getString(R.string.evaluate_already))
            }else{
                val intent1 = Intent(this@LessonsOrderDetailActivity, EvaluateActivity::class.java)
                intent1.putExtra(Extra.LESSONS_ID, lessonId)
                startActivity(intent1)
            }
        }
    }

    override fun error(msg: String?) {

    }

    override fun getLessonDetailSuccess(result: LessonOrderDetail) {

        mLessonOrderDetail = result
        // Kept for the submit button's evaluation intent.
        lessonId = result.lessonId
        GlideUtil.setImgUrl(this, result.lessonPhoto, R.mipmap.default_bg, mIv)
        mNameTv?.setText(result.lessonName)
        mNumberTv?.setText(getString(R.string.zat_houdou, "" + result.orderMoney))

        // orderType 0 is a live lesson and 1 is a video lesson. Any other value leaves the label
        // as it is.
        when(result.orderType){
            0 -> live?.text  = getString(R.string.study_live_lessson)
            1 -> live?.text  = getString(R.string.study_video_lessson)
        }

        // tfBuyAll 0 shows the single chapter bought, and 1 shows the whole-course label.
        when(result.tfBuyAll){
            0 -> mNumTv?.text = result.chapterName
            1 -> mNumTv?.text = getString(R.string.study_all_lessson)
        }

        mNickNameTv?.text = result.teacherNickName
        mTeacherIdTv?.setText(result.teacherUserNo)
        mTeacherNameTv?.setText(result.teacherName)
        mOrderNumberTv?.setText(result.orderNo)

        // createDatetime is a long timestamp, formatted as date plus hours and minutes.
        mOrderTimeTv?.setText(TimeUtils.longToString(result.createDatetime, "yyyy-MM-dd HH:mm"))

        if (result.payType != 0){
            mBuyWayTv?.setText(getString(R.string.study_pay_with_huodou))
        }else{
            mBuyWayTv?.setText(getString(R.string.study_pay_with_huodou))
        }

        mPayMoneyTv?.setText(getString(R.string.zat_houdou, "" + result.orderMoney))
        mBuyNicknameTv?.setText(result.userNickname)
        mBuyIdTv?.setText(result.userId)

    }
}
