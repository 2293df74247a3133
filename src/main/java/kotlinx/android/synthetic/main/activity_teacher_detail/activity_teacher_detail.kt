/*
 * Views of a teacher detail screen: back icon, the images mIv, mSexIv and mCurriculumIv, text
 * fields and two lists, each found by findViewById on the activity window at every read.
 */
package kotlinx.android.synthetic.main.activity_teacher_detail

import com.video.yx.R

// Views of R.layout.activity_teacher_detail, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.mBackIv: android.widget.ImageView get() = findViewById(R.id.mBackIv)
val android.app.Activity.mContentTv: android.widget.TextView get() = findViewById(R.id.mContentTv)
val android.app.Activity.mCurriculumIv: android.widget.ImageView get() = findViewById(R.id.mCurriculumIv)
/**
 * A second RecyclerView beside mRv; each needs its own adapter and layout manager, since a
 * RecyclerView without a layout manager shows no items.
 */
val android.app.Activity.mCurriculumRv: android.support.v7.widget.RecyclerView get() = findViewById(R.id.mCurriculumRv)
val android.app.Activity.mCurriculumTv: android.widget.TextView get() = findViewById(R.id.mCurriculumTv)
val android.app.Activity.mInfoTv: android.widget.TextView get() = findViewById(R.id.mInfoTv)
val android.app.Activity.mIv: android.widget.ImageView get() = findViewById(R.id.mIv)
val android.app.Activity.mNameTv: android.widget.TextView get() = findViewById(R.id.mNameTv)
val android.app.Activity.mRv: android.support.v7.widget.RecyclerView get() = findViewById(R.id.mRv)
val android.app.Activity.mSexIv: android.widget.ImageView get() = findViewById(R.id.mSexIv)
