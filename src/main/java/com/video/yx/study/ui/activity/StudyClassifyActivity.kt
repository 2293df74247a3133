/*
 * Shows a two-pane category picker: top-level categories in a list on the left and a three-column
 * grid of the chosen category's kinds on the right, both filled by one StudyClassifyPresenter
 * request. The launch extra CREATE_LESSONS_CLASSIFY chooses the title and decides what a tapped
 * kind does. When it is true, the kind is handed back to the caller with result code
 * CODE_CLASSIFY; otherwise HighLessonsActivity opens with the kind's id.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.StudyClassifyBean
import com.video.yx.bean.StudyClassifyTwoBean
import com.video.yx.study.presenter.StudyClassifyPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.StufyClassifyLeftAdapter
import com.video.yx.study.ui.adapter.StufyClassifyRightAdapter
import com.video.yx.study.view.StudyClassifyView
import com.yizhipin.base.ext.onClick

class StudyClassifyActivity : BaseKotlinActivity(), StudyClassifyView {
    private lateinit var mLeftAdapter: StufyClassifyLeftAdapter
    private lateinit var mRightAdapter: StufyClassifyRightAdapter

    override fun initView() {
        if (intent.getBooleanExtra(Extra.CREATE_LESSONS_CLASSIFY, false)) {
            setTitle(getString(R.string.curriculum_type_))
        } else {
            setTitle(getString(R.string.all_classify))

        }
        setTitleBarLineVisible(false)
        initLeft()
        initRight()
        // The data request runs last because success writes into both lateinit adapters, which
        // initLeft and initRight create first.
        initData()
    }

    private fun initData() {
        // The presenter lives only in this local; nothing else in the activity calls it again.
        val presenter = StudyClassifyPresenter(this)
        presenter.getClassify()

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back)?.onClick {
            finish()

        }


    }

    private fun initLeft() {
        findViewById<RecyclerView>(R.id.mLeftRv).layoutManager = LinearLayoutManager(this)
        mLeftAdapter = StufyClassifyLeftAdapter(this)
        findViewById<RecyclerView>(R.id.mLeftRv).adapter = mLeftAdapter

    }

    private fun initRight() {
        findViewById<RecyclerView>(R.id.mRightRv).layoutManager = GridLayoutManager(this, 3)
        mRightAdapter = StufyClassifyRightAdapter(this)
        findViewById<RecyclerView>(R.id.mRightRv).adapter = mRightAdapter
        mRightAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<StudyClassifyTwoBean> {
            override fun onItemClick(item: StudyClassifyTwoBean, position: Int) {
                // Here intent still means the activity's launch intent; the local declared below
                // shadows it only for building the reply.
                if (intent.getBooleanExtra(Extra.CREATE_LESSONS_CLASSIFY, false)) {
                    val intent = Intent()
                    intent.putExtra(Extra.CLASSIFY, item)
                    setResult(Extra.CODE_CLASSIFY, intent)
                    finish()
                    // Returning here keeps a picked kind from also opening HighLessonsActivity
                    // after the result is set.
                    return
                }
                startActivity(Intent(this@StudyClassifyActivity, HighLessonsActivity::class.java).putExtra(Extra.CLASSIFY_ID, item.id))


            }
        })
    }

    override fun success(result: MutableList<StudyClassifyBean>?) {
        // Expects a non-null list: when it is not empty, the first category is preselected and its
        // kinds fill the right grid.
        mLeftAdapter.setData(result!!)
        if (result.isEmpty()) return
        result[0].selected = true
        mRightAdapter.setData(result[0].kindDTOS)
        // Left taps are handled only once data has arrived, and each later success call replaces
        // this listener along with the list it captured.
        mLeftAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<StudyClassifyBean> {
            override fun onItemClick(item: StudyClassifyBean, position: Int) {
                mRightAdapter.setData(item.kindDTOS)
                // Every flag is rewritten so only the tapped row stays selected; with four
                // categories and a tap at position 2, the flags become false, false, true, false.
                for (i in 0 until result.size) {
                    if (position == i) {
                        result[i].selected = true
                    } else {
                        result[i].selected = false
                    }
                }
                // All rows are redrawn because the previously selected row also changed.
                mLeftAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Request errors are dropped here, so both panes stay as they were.
     */
    override fun erro(s: String?) {

    }

    override fun getLayoutId() = R.layout.activity_study_classify
}
