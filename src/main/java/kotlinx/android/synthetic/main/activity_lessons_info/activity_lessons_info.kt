/*
 * Gives the lesson info screen typed access to its back icon, image, text fields and the
 * mSkilledDomainV container. Each property repeats findViewById on the activity window at every
 * read, so the views are found only after setContentView with a layout holding these ids, and a
 * view of another class under an id fails the cast. mSkilledDomainV is typed as a plain View, so
 * only View members such as visibility are reachable without a further cast.
 */
package kotlinx.android.synthetic.main.activity_lessons_info

import com.video.yx.R

// Views of R.layout.activity_lessons_info, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById(R.id.iv_back)
val android.app.Activity.mConcealSetTv: android.widget.TextView get() = findViewById(R.id.mConcealSetTv)
val android.app.Activity.mConcealTv: android.widget.TextView get() = findViewById(R.id.mConcealTv)
val android.app.Activity.mCurriculumTypeTv: android.widget.TextView get() = findViewById(R.id.mCurriculumTypeTv)
val android.app.Activity.mEnterGroupIdTv: android.widget.TextView get() = findViewById(R.id.mEnterGroupIdTv)
val android.app.Activity.mEnterGroupTv: android.widget.TextView get() = findViewById(R.id.mEnterGroupTv)
val android.app.Activity.mIv: android.widget.ImageView get() = findViewById(R.id.mIv)
val android.app.Activity.mNameTv: android.widget.TextView get() = findViewById(R.id.mNameTv)
val android.app.Activity.mPlayTimeTv: android.widget.TextView get() = findViewById(R.id.mPlayTimeTv)
val android.app.Activity.mPriceTv: android.widget.TextView get() = findViewById(R.id.mPriceTv)
val android.app.Activity.mSkilledDomainV: android.view.View get() = findViewById(R.id.mSkilledDomainV)
val android.app.Activity.mSummaryTv: android.widget.TextView get() = findViewById(R.id.mSummaryTv)
val android.app.Activity.mTypeTv: android.widget.TextView get() = findViewById(R.id.mTypeTv)
/**
 * play_time is an id of its own, apart from mPlayTimeTv; text set on one leaves the other as it
 * was.
 */
val android.app.Activity.play_time: android.widget.TextView get() = findViewById(R.id.play_time)
val android.app.Activity.price: android.widget.TextView get() = findViewById(R.id.price)
val android.app.Activity.tv_income_details: android.widget.TextView get() = findViewById(R.id.tv_income_details)
