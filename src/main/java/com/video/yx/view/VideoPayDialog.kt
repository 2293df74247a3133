/*
 * Shows a centred purchase dialog for one lesson chapter, with the chapter price and the user's
 * balance filled in once when it is built. Confirm checks that the password field is filled and
 * that the balance covers the price. It then posts a BuyLessonsEvent on the default EventBus
 * rather than buying directly, and the dialog stays open. Whoever handles that event can call
 * clearEt to reset the field.
 */
package com.video.yx.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.video.yx.R
import com.video.yx.bean.BalanceBean
import com.video.yx.bean.LessonsDetailBean
import com.video.yx.live.activity.AlieRechargeActivity
import com.video.yx.study.event.BuyLessonsEvent
import com.video.yx.util.ToastUtils
import com.yizhipin.base.ext.onClick
import kotlinx.android.synthetic.main.layout_dialog_video_pay.*
import org.greenrobot.eventbus.EventBus

class VideoPayDialog(context: Context, var item: LessonsDetailBean, var balanceBean: BalanceBean) : Dialog(context, R.style.HB_Dialog) {
    init {
        window!!.setWindowAnimations(R.style.animinandout)
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflated with no parent, so the width, height and gravity set below decide the window's
        // size and placement.
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dialog_video_pay, null))
        setCanceledOnTouchOutside(true)
        val mWidow = window!!.attributes
        mWidow.width = WindowManager.LayoutParams.MATCH_PARENT
        mWidow.height = WindowManager.LayoutParams.WRAP_CONTENT
        mWidow.gravity = Gravity.CENTER
        window!!.attributes = mWidow

        mNumberTv.text = "${item.chapterPeas}书币"
        mBalanceTv.text = balanceBean.peas

        mCancelTv.onClick {
            dismiss()
        }
        // The balance strings are passed on as extras, and this dialog's balance text is not
        // refreshed afterwards.
        mRechargeTv.onClick {
            context.startActivity(Intent(context, AlieRechargeActivity::class.java).putExtra("peas", balanceBean.peas).putExtra("restmoney", balanceBean.restMoney))
        }
        mConfirmTv.onClick {
            if (mPwdEt.text.toString().isEmpty()) {
                ToastUtils.showShort(context.getString(R.string.not_null_lessons_count))
                return@onClick
            }
            //剩余书币不足无法购买
            if (balanceBean.peas.toDouble() < item.chapterPeas!!.toDouble()) {
                ToastUtils.showShort(context.getString(R.string.huodou_balance_not))
                return@onClick
            }
            // Insertion-ordered map. The trimmed password goes in as cipher and is also the
            // event's second argument.
            val attrs = LinkedHashMap<String, String>()
            attrs["lessonId"] = item.id!!
            attrs["cipher"] = mPwdEt.text.toString().trim()
            attrs["chapterId"] = item.liveChapterId!!
            attrs["type"] = "0"
            EventBus.getDefault().post(BuyLessonsEvent(attrs, mPwdEt.text.toString().trim()))
        }
    }


    fun clearEt() {
        mPwdEt.text.clear()
    }
}
