/*
 * Gives the search screen its back and delete icons, search field, two RecyclerViews, two panel
 * views and a TabLayout with ViewPager. Every property searches the activity window with
 * findViewById on each read, so panels toggled often are cheaper read once into a local val.
 */
package kotlinx.android.synthetic.main.activity_qu_study_search

import com.video.yx.R

// Views of R.layout.activity_qu_study_search, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.mBackIv: android.widget.ImageView get() = findViewById(R.id.mBackIv)
val android.app.Activity.mDeleteIv: android.widget.ImageView get() = findViewById(R.id.mDeleteIv)
val android.app.Activity.mDeleteSearchiIv: android.widget.ImageView get() = findViewById(R.id.mDeleteSearchiIv)
val android.app.Activity.mEt: android.widget.EditText get() = findViewById(R.id.mEt)
val android.app.Activity.mHistoryHot: android.support.v7.widget.RecyclerView get() = findViewById(R.id.mHistoryHot)
val android.app.Activity.mHistoryRv: android.support.v7.widget.RecyclerView get() = findViewById(R.id.mHistoryRv)
val android.app.Activity.mRecommendTv: android.widget.TextView get() = findViewById(R.id.mRecommendTv)
/**
 * mSearchHisV and mSearchListV are plain Views; switching which one shows goes through visibility,
 * and setVisible(false) uses GONE, so the hidden one takes no space.
 */
val android.app.Activity.mSearchHisV: android.view.View get() = findViewById(R.id.mSearchHisV)
val android.app.Activity.mSearchListV: android.view.View get() = findViewById(R.id.mSearchListV)
val android.app.Activity.mTabLayout: android.support.design.widget.TabLayout get() = findViewById(R.id.mTabLayout)
val android.app.Activity.mViewPager: android.support.v4.view.ViewPager get() = findViewById(R.id.mViewPager)
