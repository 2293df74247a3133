/*
 * Adds nothing to BaseKotlinActivity, and its onCreate only delegates to the base setup.
 */
package com.video.yx.base

import android.os.Bundle

abstract class BaseMvpActivity : BaseKotlinActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
