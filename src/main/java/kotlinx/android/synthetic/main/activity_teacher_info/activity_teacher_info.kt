/*
 * Text fields, the mUploadIv image and a RecyclerView of a teacher info screen. Each read searches
 * the activity window with findViewById, so use them only after setContentView with this layout.
 */
package kotlinx.android.synthetic.main.activity_teacher_info

import com.video.yx.R

// Views of R.layout.activity_teacher_info, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.mNameTv: android.widget.TextView get() = findViewById(R.id.mNameTv)
val android.app.Activity.mRv: android.support.v7.widget.RecyclerView get() = findViewById(R.id.mRv)
val android.app.Activity.mSexTv: android.widget.TextView get() = findViewById(R.id.mSexTv)
val android.app.Activity.mSignTv: android.widget.TextView get() = findViewById(R.id.mSignTv)
val android.app.Activity.mSummaryTv: android.widget.TextView get() = findViewById(R.id.mSummaryTv)
val android.app.Activity.mUploadIv: android.widget.ImageView get() = findViewById(R.id.mUploadIv)
