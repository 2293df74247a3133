/*
 * Reads the views of an order detail screen: an image, many text fields and a submit button. Each
 * property searches the activity window with findViewById on every read, so filling many fields
 * costs one search per field and nothing is stored between reads. The lookups work only after
 * setContentView with a layout holding these ids, and a view of another class under an id fails
 * the cast.
 */
package kotlinx.android.synthetic.main.activity_lessons_order_detail

import com.video.yx.R

// Views of R.layout.activity_lessons_order_detail, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById(R.id.iv_back)
val android.app.Activity.live: android.widget.TextView get() = findViewById(R.id.live)
val android.app.Activity.mBuyIdTv: android.widget.TextView get() = findViewById(R.id.mBuyIdTv)
val android.app.Activity.mBuyNicknameTv: android.widget.TextView get() = findViewById(R.id.mBuyNicknameTv)
val android.app.Activity.mBuyWayTv: android.widget.TextView get() = findViewById(R.id.mBuyWayTv)
val android.app.Activity.mIv: android.widget.ImageView get() = findViewById(R.id.mIv)
val android.app.Activity.mNameTv: android.widget.TextView get() = findViewById(R.id.mNameTv)
val android.app.Activity.mNickNameTv: android.widget.TextView get() = findViewById(R.id.mNickNameTv)
val android.app.Activity.mNumTv: android.widget.TextView get() = findViewById(R.id.mNumTv)
val android.app.Activity.mNumberTv: android.widget.TextView get() = findViewById(R.id.mNumberTv)
val android.app.Activity.mOrderNumberTv: android.widget.TextView get() = findViewById(R.id.mOrderNumberTv)
val android.app.Activity.mOrderTimeTv: android.widget.TextView get() = findViewById(R.id.mOrderTimeTv)
val android.app.Activity.mPayMoneyTv: android.widget.TextView get() = findViewById(R.id.mPayMoneyTv)
/**
 * The only Button here; the common onClick extension sets its listener and returns the button, so
 * further calls can be chained.
 */
val android.app.Activity.mSubmitBtn: android.widget.Button get() = findViewById(R.id.mSubmitBtn)
val android.app.Activity.mTeacherIdTv: android.widget.TextView get() = findViewById(R.id.mTeacherIdTv)
val android.app.Activity.mTeacherNameTv: android.widget.TextView get() = findViewById(R.id.mTeacherNameTv)
