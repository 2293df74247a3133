/*
 * Handles the pop-up menu's dismissal by doing nothing.
 */
package com.video.yx.study.ui.activity

import android.widget.PopupWindow

object ShowPopDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {

    }

}
