/*
 * Lets the user pay for one chapter, or switch to the whole lesson, from their balance, and sends
 * the purchase request through the EventBus default bus. The constructor fills in the price and
 * balance labels. The buy-all controls set isBuyAll and change the shown price. Confirm builds a
 * request map from the lesson, the chapter and the typed code. Confirm does not dismiss the
 * dialog, so the host calls clearEt and setPeas, for example after a recharge started from
 * mRechargeTv.
 */
package com.video.yx.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.video.yx.R
import com.video.yx.bean.BalanceBean
import com.video.yx.bean.LessonsDetailBean
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.live.activity.AlieRechargeActivity
import com.video.yx.study.event.BuyLessonsEvent
import com.video.yx.util.ToastUtils
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.layout_dialog_study_pay.*
import org.greenrobot.eventbus.EventBus

class StudyPayDialog(context: Context, var mLessonsDetailBean: LessonsDetailBean,
                     var item: StudyAddVideoBean, var balanceBean: BalanceBean) : Dialog(context, R.style.HB_Dialog) {
    init {
        window!!.setWindowAnimations(R.style.animinandout)
        initView(context)
    }

    private fun initView(context: Context) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dialog_study_pay, null))
        setCanceledOnTouchOutside(true)
        val p = window!!.attributes
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.CENTER
        window!!.attributes = p

        mNumberTv.text = "购买课程需支付" + item.chapterPrice + "书币"
        mBalanceTv.text = balanceBean.peas
        mCancelTv.onClick {
            dismiss()
        }
        // Either buy-all control switches to whole-lesson mode, and nothing in this dialog
        // switches back.
        mBuyAllTv.onClick {
            isBuyAll = true
            buyAll()
        }
        mBuyAllIv.onClick {
            isBuyAll = true
            buyAll()
        }
        mRechargeTv.onClick {
            context.startActivity(Intent(context, AlieRechargeActivity::class.java)
                    .putExtra("peas", balanceBean.peas)
                    .putExtra("restmoney", balanceBean.restMoney.toDouble()))
        }
        mConfirmTv.onClick {
            val psd = mPwdEt.text.toString()
            if (psd.isEmpty()) {
                ToastUtils.showShort(context.getString(R.string.not_null_lessons_count))
                return@onClick
            }

            // Balance and chapterPrice are compared as doubles. For example, peas "5" against "8"
            // gives 5.0 < 8.0, so a toast shows and nothing is posted. A non-numeric string throws
            // NumberFormatException.
            if (balanceBean.peas.toDouble() < item.chapterPrice.toDouble()) {
                ToastUtils.showShort(context.getString(R.string.huodou_balance_not))
                return@onClick
            }

            val map = mutableMapOf<String, String>()
            map["lessonId"] = mLessonsDetailBean.id!!
            map["cipher"] = mPwdEt.text.toString().trim()
            // In whole-lesson mode chapterId is empty and type is "1". For a single chapter,
            // chapterId is item.id and type is "2".
            map["chapterId"] = if (isBuyAll) "" else item.id
            map["type"] = if (isBuyAll) "1" else "2"
            EventBus.getDefault().post(BuyLessonsEvent(map, if (isBuyAll) "true" else "false"))
        }
    }

    /**
     * This is declared after the init block, so false is assigned after initView has already run.
     * That order only holds up because the click lambdas read the field later.
     */
    private var isBuyAll = false
    private fun buyAll() {
        mNumberTv.text = mLessonsDetailBean.totalMoney + "书币"
        mAllTv.setVisible(true)
        mBuyAllTv.setVisible(false)
        mBuyAllIv.setVisible(false)
    }

    fun clearEt() {
        mPwdEt.text.clear()
    }

    fun setPeas(balance: BalanceBean) {
        this.balanceBean = balance
        Log.d("PayDebug", "balanceBean.peas222=" + balanceBean.peas)
        mBalanceTv.text = balanceBean.peas
    }
}
