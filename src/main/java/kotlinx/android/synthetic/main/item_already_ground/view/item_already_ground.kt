/*
 * Reads the views of one list row, searching the receiver and its children with findViewById on
 * every read. Call them on the row's own root, such as a holder's itemView, so each row reaches
 * its own copies; binding pays one search per read.
 */
package kotlinx.android.synthetic.main.item_already_ground.view

import com.video.yx.R

// Views of R.layout.item_already_ground, as the retired kotlin-android-extensions plugin gave them.

val android.view.View.mDelteTV: android.widget.TextView get() = findViewById(R.id.mDelteTV)
val android.view.View.mEditTv: android.widget.TextView get() = findViewById(R.id.mEditTv)
val android.view.View.mGroundTv: android.widget.TextView get() = findViewById(R.id.mGroundTv)
val android.view.View.mIv: android.widget.ImageView get() = findViewById(R.id.mIv)
val android.view.View.mNameTv: android.widget.TextView get() = findViewById(R.id.mNameTv)
val android.view.View.mNumTv: android.widget.TextView get() = findViewById(R.id.mNumTv)
val android.view.View.mTimeTV: android.widget.TextView get() = findViewById(R.id.mTimeTV)
val android.view.View.mTypeTv: android.widget.TextView get() = findViewById(R.id.mTypeTv)
