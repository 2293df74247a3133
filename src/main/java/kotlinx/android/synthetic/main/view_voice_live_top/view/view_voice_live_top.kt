package kotlinx.android.synthetic.main.view_voice_live_top.view

import com.video.yx.R

// Views of R.layout.view_voice_live_top, as the retired kotlin-android-extensions plugin gave them.

val android.view.View.anchorName: android.widget.TextView get() = findViewById(R.id.anchorName)
val android.view.View.avatar: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.avatar)
val android.view.View.timeCounter: android.widget.TextView get() = findViewById(R.id.timeCounter)
