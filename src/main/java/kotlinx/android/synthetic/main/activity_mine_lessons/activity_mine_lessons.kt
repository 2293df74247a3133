/*
 * Back icon, TabLayout, ViewPager and tv_income_details for a tabbed screen; each read searches
 * the activity window with findViewById again and casts to the declared type.
 */
package kotlinx.android.synthetic.main.activity_mine_lessons

import com.video.yx.R

// Views of R.layout.activity_mine_lessons, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById(R.id.iv_back)
val android.app.Activity.mTabLayout: android.support.design.widget.TabLayout get() = findViewById(R.id.mTabLayout)
val android.app.Activity.mViewPager: android.support.v4.view.ViewPager get() = findViewById(R.id.mViewPager)
val android.app.Activity.tv_income_details: android.widget.TextView get() = findViewById(R.id.tv_income_details)
