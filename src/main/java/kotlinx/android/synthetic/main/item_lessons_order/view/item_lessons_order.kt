package kotlinx.android.synthetic.main.item_lessons_order.view

import com.video.yx.R

// Views of R.layout.item_lessons_order, as the retired kotlin-android-extensions plugin gave them.

val android.view.View.mIv: android.widget.ImageView get() = findViewById(R.id.mIv)
val android.view.View.mNameTv: android.widget.TextView get() = findViewById(R.id.mNameTv)
val android.view.View.mNumberTv: android.widget.TextView get() = findViewById(R.id.mNumberTv)
val android.view.View.mTimeTV: android.widget.TextView get() = findViewById(R.id.mTimeTV)
