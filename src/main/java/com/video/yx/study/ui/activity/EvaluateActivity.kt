/*
 * Collects a four-part star rating and a written comment for one lesson, then submits them through
 * LessonCommentPresenter. initView reads the lesson id from the launching intent, creates the
 * presenter and links each StarView to one score field, refreshing the shown total on every tap.
 * initListener handles the back icon and the submit button, which recomputes the total, rejects
 * empty text and sends every value as a string map. Results return through the LessonCommentView
 * callbacks, where success closes the screen.
 */
package com.video.yx.study.ui.activity

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.listener.StoreItemOnClickListener
import com.video.yx.study.ext.clickWithTrigger
import com.video.yx.study.presenter.LessonCommentPresenter
import com.video.yx.study.view.LessonCommentView
import com.video.yx.view.StarView
import com.video.yx.xb_part.common.toast
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.toastShort

class EvaluateActivity : BaseKotlinActivity(), LessonCommentView {
    /**
     * Each score stays 0 until its star row is tapped, so unrated rows add nothing to the total.
     */
    private var logicScore = 0
    private var majorScore = 0
    private lateinit var presenter: LessonCommentPresenter

    private var serveScore = 0

    private var sorce = 0
    private var voiceScore = 0
    override fun initListener() {

        findViewById<ImageView>(R.id.iv_back)?.onClick {
            finish()
        }

        findViewById<Button>(R.id.mSubmitBtn)?.clickWithTrigger {
            val content = findViewById<EditText>(R.id.edContent).text.toString()
            // The total is the sum of the four scores times five. For example, if every row is set
            // to 5, the total is (5+5+5+5)*5 = 100.
            sorce = (majorScore + logicScore + voiceScore + serveScore) * 5

            if (content.isEmpty()) {
                toast(this@EvaluateActivity, "请输入内容")
                return@clickWithTrigger
            }

            // Every value is sent as a string. lessonId can be null if the intent carried no
            // extra.
            presenter.submitComment(mapOf(
                    "logicScore" to "$logicScore",
                    "majorScore" to "$majorScore",
                    "serveScore" to "$serveScore",
                    "voiceScore" to "$voiceScore",
                    "sorce" to "$sorce",
                    "lessonId" to lessonId,
                    "content" to content
            ))
        }
    }

    /**
     * Starts as an empty string but is replaced in initView by getStringExtra, which returns null
     * when the extra is missing.
     */
    private var lessonId: String? = ""

    override fun initView() {
        setTitle(getString(R.string.mine_evaluate))
        // presenter is lateinit, so a submit tap that runs before this assignment would throw
        // UninitializedPropertyAccessException.
        presenter = LessonCommentPresenter(this)
        lessonId = intent.getStringExtra(Extra.LESSONS_ID)
        findViewById<StarView>(R.id.mStarView1).refreshView()
        findViewById<StarView>(R.id.mStarView2).refreshView()
        findViewById<StarView>(R.id.mStarView3).refreshView()
        findViewById<StarView>(R.id.mStarView4).refreshView()

        findViewById<StarView>(R.id.mStarView1).setStoreItemOnClickListener(object : StoreItemOnClickListener {
            override fun onClick(score: Int) {
                // The listener's score is shifted up by one before storing, and the total label is
                // refreshed on every tap.
                majorScore = score + 1
                sorce = (majorScore + logicScore + voiceScore + serveScore) * 5
                findViewById<TextView>(R.id.tvTotalScore).text = sorce.toString() + "分"
            }

        })
        findViewById<StarView>(R.id.mStarView2).setStoreItemOnClickListener(object : StoreItemOnClickListener {
            override fun onClick(score: Int) {
                logicScore = score + 1
                sorce = (majorScore + logicScore + voiceScore + serveScore) * 5
                findViewById<TextView>(R.id.tvTotalScore).text = sorce.toString() + "分"
            }

        })
        findViewById<StarView>(R.id.mStarView3).setStoreItemOnClickListener(object : StoreItemOnClickListener {
            override fun onClick(score: Int) {
                voiceScore = score + 1
                sorce = (majorScore + logicScore + voiceScore + serveScore) * 5
                findViewById<TextView>(R.id.tvTotalScore).text = sorce.toString() + "分"
            }

        })
        findViewById<StarView>(R.id.mStarView4).setStoreItemOnClickListener(object : StoreItemOnClickListener {
            override fun onClick(score: Int) {
                serveScore = score + 1
                sorce = (majorScore + logicScore + voiceScore + serveScore) * 5
                findViewById<TextView>(R.id.tvTotalScore).text = sorce.toString() + "分"
            }

        })
    }

    override fun getLayoutId() = R.layout.activity_evaluate

    /**
     * Success callback from the presenter: it shows a success toast and then closes the screen.
     */
    override fun submitComment(result: String) {
        toastShort(this, getString(R.string.str_ta_success))
        finish()
    }

    override fun erro(s: String) {
    }
}
