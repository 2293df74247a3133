package kotlinx.android.synthetic.main.activity_video_player

import com.video.yx.R

// Views of R.layout.activity_video_player, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.mAliyunVodPlayerView: com.video.yx.newlive.weight.player.widget.AliyunVodPlayerView get() = findViewById(R.id.mAliyunVodPlayerView)
