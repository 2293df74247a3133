/*
 * Refreshable list with an empty state and the tv_income_details text, looked up on the activity
 * window by findViewById at every read; mNoDataV is a plain View, so show or hide it through
 * visibility.
 */
package kotlinx.android.synthetic.main.activity_live_playback

import com.video.yx.R

// Views of R.layout.activity_live_playback, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.mNoDataTV: android.widget.TextView get() = findViewById(R.id.mNoDataTV)
val android.app.Activity.mNoDataV: android.view.View get() = findViewById(R.id.mNoDataV)
val android.app.Activity.mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById(R.id.mRefreshLayout)
val android.app.Activity.mRv: android.support.v7.widget.RecyclerView get() = findViewById(R.id.mRv)
val android.app.Activity.tv_income_details: android.widget.TextView get() = findViewById(R.id.tv_income_details)
