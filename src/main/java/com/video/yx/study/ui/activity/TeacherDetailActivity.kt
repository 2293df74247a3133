/*
 * Shows one teacher's profile, loaded through TeacherDetailPresenter by teacher id when that extra
 * is present and by user id otherwise. The presenter answers through the TeacherInfoView
 * callbacks: success fills the header views, the wrapping category chip list and the vertical
 * lesson list, and failure shows a toast. The last result is kept so that tapping the curriculum
 * entry can pass the teacher's id on to HisLessonsActivity. Both adapters are built in initView
 * before the request is sent, because the success callback writes into them.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.LessonsBean
import com.video.yx.bean.TeacherInfoBean
import com.video.yx.study.presenter.TeacherDetailPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.StudyLessonsAdapter
import com.video.yx.study.ui.adapter.TeacherKindsAdapter
import com.video.yx.study.view.TeacherInfoView
import com.video.yx.util.ToastUtils
import com.yizhipin.base.ext.loadUrl
import com.yizhipin.base.ext.onClick

import kotlinx.android.synthetic.main.activity_teacher_detail.*

class TeacherDetailActivity : BaseKotlinActivity(), View.OnClickListener, TeacherInfoView {
    private lateinit var mPresenter: TeacherDetailPresenter
    private lateinit var mAdapter: TeacherKindsAdapter
    private lateinit var mCurriculumAdapter: StudyLessonsAdapter
    // Null until the first successful load; onClick reads it with safe calls, so a curriculum tap
    // before data arrives sends a null teacher id extra.
    private var mTeacherInfoBean: TeacherInfoBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_teacher_detail
    }

    override fun initView() {

        // These run before the presenter call so the lateinit adapters exist by the time
        // getTeacherInfoSuccess fills them.
        initClassify()
        initCurriculum()

        mPresenter = TeacherDetailPresenter(this, this)
        // TEACHER_ID wins when both extras are present; if neither is present, getStringExtra
        // returns null and the !! throws.
        if (intent.hasExtra(Extra.TEACHER_ID)) {
            mPresenter.getTeacherDetail(intent.getStringExtra(Extra.TEACHER_ID)!!)

        } else {
            mPresenter.getTeacherDetailByUserId(intent.getStringExtra(Extra.USER_ID)!!)
        }
    }

    override fun initListener() {
        mBackIv.onClick { finish() }
        mCurriculumTv.onClick(this)
        mCurriculumIv.onClick(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The text and the icon share one action: open the teacher's full lesson list.
            R.id.mCurriculumTv, R.id.mCurriculumIv -> {
                startActivity(Intent(this, HisLessonsActivity::class.java)
                        .putExtra(Extra.TEACHER_ID, mTeacherInfoBean?.eduTeacherDTO?.id))
            }
        }
    }

    fun initClassify() {
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        //方向 主轴为水平方向，起点在左端。
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        //按正常方向换行
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        //沿主轴起点对齐
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        mRv.layoutManager = flexboxLayoutManager
        mAdapter = TeacherKindsAdapter(this)
        mRv.adapter = mAdapter
    }

    private fun initCurriculum() {
        mCurriculumRv.layoutManager = LinearLayoutManager(this)
        mCurriculumAdapter = StudyLessonsAdapter(this)
        mCurriculumRv.adapter = mCurriculumAdapter
        // Each lesson row opens LessonsDetailActivity with that lesson's id.
        mCurriculumAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<LessonsBean> {
            override fun onItemClick(item: LessonsBean, position: Int) {
                startActivity(Intent(this@TeacherDetailActivity, LessonsDetailActivity::class.java)
                        .putExtra(Extra.LESSONS_ID, item.id))
            }
        })
    }

    override fun getTeacherInfoSuccess(result: TeacherInfoBean) {
        mTeacherInfoBean = result

        // With a null or empty photo nothing is loaded, and the image view keeps whatever its
        // layout shows.
        if (!result.eduTeacherDTO.photo.isNullOrEmpty()) {
            mIv.loadUrl(result.eduTeacherDTO.photo, R.mipmap.ic_add_header)
        }

        mNameTv.text = result.eduTeacherDTO.name
        mContentTv.text = result.eduTeacherDTO.mineSign
        mInfoTv.text = result.eduTeacherDTO.introduction
        // Only "0" and "1" change the icon; any other value leaves it as the layout set it.
        when (result.eduTeacherDTO.sex) {
            "0" -> mSexIv.setImageResource(R.mipmap.ic_man)
            "1" -> mSexIv.setImageResource(R.mipmap.ic_woman)
        }
        mAdapter.setData(result.kinds)
        // A null lessons list throws here, after the text and category views have already been
        // filled.
        mCurriculumAdapter.setData(result.lessons!!)
    }

    // The presenter's error text is shown as-is in a short toast.
    override fun getTeacherInfoErro(s: String?) {
        ToastUtils.showShort(s)
    }
}
