package kotlinx.android.synthetic.main.activity_add_video

import com.video.yx.R

// Views of R.layout.activity_add_video, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById(R.id.iv_back)
val android.app.Activity.mRv: android.support.v7.widget.RecyclerView get() = findViewById(R.id.mRv)
val android.app.Activity.tv_income_details: android.widget.TextView get() = findViewById(R.id.tv_income_details)
