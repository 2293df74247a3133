/*
 * Lets the user report a lesson: report types are fetched through LessonReportPresenter into a
 * three-column grid, and the typed text, the lesson id and the ticked types go back through the
 * same presenter. The presenter answers through the LessonReportView callbacks: getReportType
 * fills the grid, submitReport shows a message and closes the screen, and erro shows the given
 * text as a toast.
 */
package com.video.yx.study.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.ReportType
import com.video.yx.study.ext.clickWithTrigger
import com.video.yx.study.presenter.LessonReportPresenter
import com.video.yx.study.ui.adapter.ReportAdapter
import com.video.yx.study.view.LessonReportView
import com.video.yx.xb_part.common.toast
import com.yizhipin.base.ext.onClick

class ReportActivity : BaseKotlinActivity(), LessonReportView {

    private lateinit var presenter: LessonReportPresenter
    /**
     * Each non-null batch of report types is appended here; the grid is fed separately through the
     * adapter.
     */
    private var list = ArrayList<ReportType>()
    private lateinit var mAdpter: ReportAdapter
    private var lessonId: String? = ""


    override fun initView() {
        setTitle(getString(R.string.str_ju_bao))
        lessonId = intent.getStringExtra(Extra.LESSONS_ID)
        findViewById<RecyclerView>(R.id.mRv).layoutManager = GridLayoutManager(this, 3)
        mAdpter = ReportAdapter(this)
        findViewById<RecyclerView>(R.id.mRv).adapter = mAdpter
        // The adapter is created before getReportList is called, because the getReportType
        // callback writes the fetched types into mAdpter.
        presenter = LessonReportPresenter(this)
        //获取举报类型
        presenter.getReportList()
    }


    override fun initListener() {

        findViewById<ImageView>(R.id.iv_back)?.onClick {
            finish()
        }


        findViewById<Button>(R.id.mSubmitBtn)?.clickWithTrigger {
            val s = findViewById<EditText>(R.id.etContent).text.toString()
            // Text made only of spaces is not empty, so it passes this check and is submitted.
            if (s.isEmpty()) {
                toast(this, getString(R.string.input_report_content))
                return@clickWithTrigger
            }
            // lessonId comes straight from the launch intent and is null if that extra was absent;
            // kindIds carries the ticked report types' ids, each followed by a comma.
            val map = mutableMapOf("content" to s, "lessonId" to lessonId, "kindIds" to mAdpter.getMultiSelected())
            presenter.submitReport(map)
        }

    }


    override fun getReportType(result: MutableList<ReportType>?) {  //获取举报类型
        // A null result leaves the grid as it was; the adapter receives only this batch, while
        // list keeps every batch received.
        result?.let {
            list.addAll(it)
            mAdpter.setData(it)

        }
    }

    override fun submitReport(result: String?) {    //提交举报
        // The reply text is not read; reaching this callback is enough to show the success
        // message.
        toast(this, getString(R.string.error2009))
        finish()   //提交成功后退出页面
    }

    override fun erro(s: String?) {
        toast(this, s!!)
    }

    override fun getLayoutId() = R.layout.activity_report_study
}
