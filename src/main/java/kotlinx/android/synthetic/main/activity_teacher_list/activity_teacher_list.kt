/*
 * Search field, clear icon, refreshable list, empty state and tv_income_details for a teacher
 * list. The names match those of the live list package with the same ids and types, so either
 * import finds the same views; importing both whole makes these names ambiguous.
 */
package kotlinx.android.synthetic.main.activity_teacher_list

import com.video.yx.R

// Views of R.layout.activity_teacher_list, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.mDeleteSearchiIv: android.widget.ImageView get() = findViewById(R.id.mDeleteSearchiIv)
val android.app.Activity.mEt: android.widget.EditText get() = findViewById(R.id.mEt)
val android.app.Activity.mNoDataTV: android.widget.TextView get() = findViewById(R.id.mNoDataTV)
val android.app.Activity.mNoDataV: android.view.View get() = findViewById(R.id.mNoDataV)
val android.app.Activity.mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById(R.id.mRefreshLayout)
val android.app.Activity.mRv: android.support.v7.widget.RecyclerView get() = findViewById(R.id.mRv)
val android.app.Activity.tv_income_details: android.widget.TextView get() = findViewById(R.id.tv_income_details)
