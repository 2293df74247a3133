/*
 * Gives an activity typed access to the edit form's fields, radio groups and buttons. Each
 * property runs findViewById on every read and keeps nothing, so a view used several times in one
 * method is better read once into a local val. The search covers the activity window, which holds
 * these views only after setContentView has shown a layout with these ids. The declared type acts
 * as a cast: another view class under the same id throws ClassCastException, and a missing id
 * gives null where a non-null view is promised.
 */
package kotlinx.android.synthetic.main.activity_edit_video

import com.video.yx.R

// Views of R.layout.activity_edit_video, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById(R.id.iv_back)
val android.app.Activity.mAddIv: android.widget.ImageView get() = findViewById(R.id.mAddIv)
val android.app.Activity.mCodeEt: android.widget.EditText get() = findViewById(R.id.mCodeEt)
val android.app.Activity.mCodeTv: android.widget.TextView get() = findViewById(R.id.mCodeTv)
val android.app.Activity.mCodeV: android.view.View get() = findViewById(R.id.mCodeV)
val android.app.Activity.mConcealSetRg: android.widget.RadioGroup get() = findViewById(R.id.mConcealSetRg)
val android.app.Activity.mCopyTv: android.widget.TextView get() = findViewById(R.id.mCopyTv)
val android.app.Activity.mExpenseRb: android.widget.RadioButton get() = findViewById(R.id.mExpenseRb)
val android.app.Activity.mFreeRb: android.widget.RadioButton get() = findViewById(R.id.mFreeRb)
val android.app.Activity.mMobileRb: android.widget.RadioButton get() = findViewById(R.id.mMobileRb)
val android.app.Activity.mNameEt: android.widget.EditText get() = findViewById(R.id.mNameEt)
val android.app.Activity.mNetUrlTv: android.widget.TextView get() = findViewById(R.id.mNetUrlTv)
val android.app.Activity.mPriceEt: android.widget.EditText get() = findViewById(R.id.mPriceEt)
val android.app.Activity.mPriceV: android.view.View get() = findViewById(R.id.mPriceV)
val android.app.Activity.mPwdRb: android.widget.RadioButton get() = findViewById(R.id.mPwdRb)
val android.app.Activity.mPwdSetEt: android.widget.EditText get() = findViewById(R.id.mPwdSetEt)
val android.app.Activity.mPwdSetV: android.view.View get() = findViewById(R.id.mPwdSetV)
/**
 * disableRadioGroup from the common extensions turns off each direct child of this group, not the
 * group itself, so its buttons stop taking input.
 */
val android.app.Activity.mUploadWayRg: android.widget.RadioGroup get() = findViewById(R.id.mUploadWayRg)
val android.app.Activity.mUrlTv: android.widget.TextView get() = findViewById(R.id.mUrlTv)
val android.app.Activity.mVideoHintTv: android.widget.TextView get() = findViewById(R.id.mVideoHintTv)
val android.app.Activity.mWebPageRb: android.widget.RadioButton get() = findViewById(R.id.mWebPageRb)
val android.app.Activity.mZhuTUTv: android.widget.TextView get() = findViewById(R.id.mZhuTUTv)
val android.app.Activity.tv_income_details: android.widget.TextView get() = findViewById(R.id.tv_income_details)
