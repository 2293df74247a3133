/*
 * Views of one evaluation row, each looked up in the receiver view and its children by
 * findViewById at every read. mContentTV, mScoreTV and mTimeTV end in upper-case TV, unlike
 * mNameTv, and a name with the wrong case does not resolve.
 */
package kotlinx.android.synthetic.main.item_mine_evaluate.view

import com.video.yx.R

// Views of R.layout.item_mine_evaluate, as the retired kotlin-android-extensions plugin gave them.

val android.view.View.mContentTV: android.widget.TextView get() = findViewById(R.id.mContentTV)
val android.view.View.mIv: android.widget.ImageView get() = findViewById(R.id.mIv)
val android.view.View.mLiveTv: android.widget.TextView get() = findViewById(R.id.mLiveTv)
val android.view.View.mNameTv: android.widget.TextView get() = findViewById(R.id.mNameTv)
val android.view.View.mNumTv: android.widget.TextView get() = findViewById(R.id.mNumTv)
val android.view.View.mScoreTV: android.widget.TextView get() = findViewById(R.id.mScoreTV)
val android.view.View.mTimeTV: android.widget.TextView get() = findViewById(R.id.mTimeTV)
val android.view.View.mTypeTv: android.widget.TextView get() = findViewById(R.id.mTypeTv)
