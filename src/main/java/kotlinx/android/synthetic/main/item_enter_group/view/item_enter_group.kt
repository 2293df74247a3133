/*
 * Row lookups for an item_enter_group row: head image, name and three count texts, each found by
 * findViewById on the receiver view and its children at every read.
 */
package kotlinx.android.synthetic.main.item_enter_group.view

import com.video.yx.R

// Views of R.layout.item_enter_group, as the retired kotlin-android-extensions plugin gave them.

val android.view.View.mAllNumTv: android.widget.TextView get() = findViewById(R.id.mAllNumTv)
val android.view.View.mHeadIv: android.widget.ImageView get() = findViewById(R.id.mHeadIv)
val android.view.View.mNameTv: android.widget.TextView get() = findViewById(R.id.mNameTv)
val android.view.View.mNumTv: android.widget.TextView get() = findViewById(R.id.mNumTv)
val android.view.View.mNumberTv: android.widget.TextView get() = findViewById(R.id.mNumberTv)
