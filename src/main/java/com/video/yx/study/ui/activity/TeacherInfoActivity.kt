/*
 * Shows the signed-in teacher's own profile under a title bar that has a right-hand text action. A
 * new TeacherInfoPresenter requests the data on every onResume, so the screen refreshes whenever
 * it comes back to the foreground. The success callback fills name, sex text, signature,
 * introduction, the wrapping category chips and the photo. The income-details view only shows a
 * placeholder toast.
 */
package com.video.yx.study.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.TeacherInfoBean
import com.video.yx.study.presenter.TeacherInfoPresenter
import com.video.yx.study.ui.adapter.TeacherKindsAdapter
import com.video.yx.study.view.TeacherInfoView
import com.video.yx.util.ToastUtils
import com.yizhipin.base.ext.loadUrl
import com.yizhipin.base.ext.onClick

import kotlinx.android.synthetic.main.activity_teacher_info.*

class TeacherInfoActivity : BaseKotlinActivity(), View.OnClickListener, TeacherInfoView {
    override fun getLayoutId(): Int {
        return R.layout.activity_teacher_info
    }

    // Created in initClassify and only filled by the success callback.
    private lateinit var mAdapter: TeacherKindsAdapter
    private var mTeacherInfoBean: TeacherInfoBean? = null
    override fun initView() {
        setTitle(getString(R.string.techer_info))
        setTitleBarLineVisible(false)
        setRightText(getString(R.string.ayd_bj))
        setRightTextColor(R.color.color_00E096)
        initClassify()
    }

    override fun initListener() {
        // Both views are looked up by id and wired only if found, since findViewById returns null
        // when the layout lacks them.
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack?.let {
            it.onClick {
                finish()
            }
        }
        val tvIncomeDetails = findViewById<TextView>(R.id.tv_income_details)
        tvIncomeDetails?.let {
            it.onClick(this)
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

    override fun onClick(v: View) {
        when (v.id) {
            // Only tv_income_details is routed here, and it just shows a fixed toast.
            R.id.tv_income_details -> {
                ToastUtils.showShort("开发中")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh presenter on every resume means a reload each time, such as after returning from
        // an edit screen.
        TeacherInfoPresenter(this).getTeacherInfo()
    }

    override fun getTeacherInfoSuccess(result: TeacherInfoBean) {
        mTeacherInfoBean = result

        mNameTv.text = result.eduTeacherDTO.name
        // Only "0" gives 男; any other value, null included, gives 女.
        mSexTv.text = if (result.eduTeacherDTO.sex == "0") {
            "男"
        } else {
            "女"
        }
        mSignTv.text = result.eduTeacherDTO.mineSign
        mSummaryTv.text = result.eduTeacherDTO.introduction
        mAdapter.setData(result.kinds)
        // A null or empty photo is skipped, leaving the image view's layout default.
        if (!TextUtils.isEmpty(result.eduTeacherDTO.photo)) {
            mUploadIv.loadUrl(result.eduTeacherDTO.photo, R.mipmap.ic_add_header)
        }
    }

    override fun getTeacherInfoErro(s: String?) {
        // A null message makes !! throw instead of showing a toast.
        ToastUtils.showShort(s!!)
    }

}
