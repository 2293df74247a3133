/*
 * Hosts one LiveFragment in the fragmentContainer of the activity_live layout, and uses
 * ImmersionBar to give the status bar dark icons.
 */
package com.video.yx.xb_part.ui.activity

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.video.yx.R
import com.video.yx.trtc.fragment.LiveFragment
import com.video.yx.xb_part.base.BaseActivityXb

class LiveActivity:BaseActivityXb() {
    override fun initView() {
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer,LiveFragment()).commit()
    }

    override  fun getLayoutId(): Int {
        return R.layout.activity_live
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyboard handling stays off in ImmersionBar, and statusBarDarkFont(true) draws the
        // status bar icons dark for a light background.
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .init()
    }
}
