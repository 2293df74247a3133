package kotlinx.android.synthetic.main.item_classify_list.view

import com.video.yx.R

// Views of R.layout.item_classify_list, as the retired kotlin-android-extensions plugin gave them.

val android.view.View.mNameTv: android.widget.TextView get() = findViewById(R.id.mNameTv)
