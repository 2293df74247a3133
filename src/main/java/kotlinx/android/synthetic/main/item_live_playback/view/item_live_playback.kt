/*
 * Row lookups for a playback list item: image, name, number, price, password, time and back texts
 * plus a delete icon. Each read searches the receiver view with findViewById, so the row's root
 * must be the receiver and the view classes must match.
 */
package kotlinx.android.synthetic.main.item_live_playback.view

import com.video.yx.R

// Views of R.layout.item_live_playback, as the retired kotlin-android-extensions plugin gave them.

val android.view.View.mBackTv: android.widget.TextView get() = findViewById(R.id.mBackTv)
val android.view.View.mDeleteIv: android.widget.ImageView get() = findViewById(R.id.mDeleteIv)
val android.view.View.mIv: android.widget.ImageView get() = findViewById(R.id.mIv)
val android.view.View.mNameTv: android.widget.TextView get() = findViewById(R.id.mNameTv)
val android.view.View.mNumberTv: android.widget.TextView get() = findViewById(R.id.mNumberTv)
val android.view.View.mPriceTv: android.widget.TextView get() = findViewById(R.id.mPriceTv)
val android.view.View.mPwdTv: android.widget.TextView get() = findViewById(R.id.mPwdTv)
val android.view.View.mTimeTV: android.widget.TextView get() = findViewById(R.id.mTimeTV)
