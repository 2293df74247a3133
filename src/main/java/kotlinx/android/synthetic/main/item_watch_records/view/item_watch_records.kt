/*
 * Row lookups for a watch record item: the live text, delete icon, image, name, number and type,
 * searched in the receiver view by findViewById each time a property is read.
 */
package kotlinx.android.synthetic.main.item_watch_records.view

import com.video.yx.R

// Views of R.layout.item_watch_records, as the retired kotlin-android-extensions plugin gave them.

val android.view.View.live: android.widget.TextView get() = findViewById(R.id.live)
val android.view.View.mDeleteIv: android.widget.ImageView get() = findViewById(R.id.mDeleteIv)
val android.view.View.mIv: android.widget.ImageView get() = findViewById(R.id.mIv)
val android.view.View.mNameTv: android.widget.TextView get() = findViewById(R.id.mNameTv)
val android.view.View.mNumTv: android.widget.TextView get() = findViewById(R.id.mNumTv)
val android.view.View.mTypeTv: android.widget.TextView get() = findViewById(R.id.mTypeTv)
