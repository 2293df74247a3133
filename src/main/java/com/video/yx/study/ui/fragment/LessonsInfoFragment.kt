/*
 * Shows one lesson's details: a photo, a nickname, a kind name and an introduction. All of them
 * are read from the LessonsDetailBean parcelable stored in the fragment's arguments under
 * Extra.LESSONS. The caller must set those arguments before the view is created, and nothing
 * updates the fields after initView runs.
 */
package com.video.yx.study.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.bean.LessonsDetailBean
import com.yizhipin.base.ext.loadUrl
import kotlinx.android.synthetic.main.fragment_leesons_info.*

class LessonsInfoFragment: Fragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_leesons_info, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()

    }

    fun initView(){
        // arguments!! throws if no bundle was set, and a missing key makes the first property
        // access on lessonDetail fail.
        val lessonDetail = arguments!!.getParcelable<LessonsDetailBean>(Extra.LESSONS)
        mIv.loadUrl(lessonDetail.photo,R.mipmap.ic_add_header)
        mNameTv.text = lessonDetail.nickname
        mTypeTv.text = lessonDetail.lessonKindcName
        mInfoTv.text = lessonDetail.lessonIntroduction
    }

    // Registers nothing; the screen has no interactive parts yet.
    fun initListener(){

    }
}
