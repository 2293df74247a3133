/*
 * Gives one row of an editable video list typed access to its form: text fields, two radio groups,
 * their buttons, and add, delete and copy controls. Every property searches the receiver view and
 * its children with findViewById on each read, nothing is cached, and a view of another class
 * under an id fails the cast.
 */
package kotlinx.android.synthetic.main.item_edit_video.view

import com.video.yx.R

// Views of R.layout.item_edit_video, as the retired kotlin-android-extensions plugin gave them.

val android.view.View.mAddIv: android.widget.ImageView get() = findViewById(R.id.mAddIv)
val android.view.View.mAddMoreV: android.view.View get() = findViewById(R.id.mAddMoreV)
/**
 * These ids are the ones the activity form uses too; an activity lookup returns the first match in
 * the window, so rows reached that way would all share one view, while these View-receiver
 * properties on a row reach that row's own fields.
 */
val android.view.View.mCodeEt: android.widget.EditText get() = findViewById(R.id.mCodeEt)
val android.view.View.mCodeTv: android.widget.TextView get() = findViewById(R.id.mCodeTv)
val android.view.View.mCodeV: android.view.View get() = findViewById(R.id.mCodeV)
val android.view.View.mConcealSetRg: android.widget.RadioGroup get() = findViewById(R.id.mConcealSetRg)
val android.view.View.mCopyTv: android.widget.TextView get() = findViewById(R.id.mCopyTv)
val android.view.View.mDeleteIv: android.widget.ImageView get() = findViewById(R.id.mDeleteIv)
val android.view.View.mExpenseRb: android.widget.RadioButton get() = findViewById(R.id.mExpenseRb)
val android.view.View.mFreeRb: android.widget.RadioButton get() = findViewById(R.id.mFreeRb)
val android.view.View.mMobileRb: android.widget.RadioButton get() = findViewById(R.id.mMobileRb)
val android.view.View.mNameEt: android.widget.EditText get() = findViewById(R.id.mNameEt)
val android.view.View.mNetUrlTv: android.widget.TextView get() = findViewById(R.id.mNetUrlTv)
val android.view.View.mPwdRb: android.widget.RadioButton get() = findViewById(R.id.mPwdRb)
val android.view.View.mPwdSetEt: android.widget.EditText get() = findViewById(R.id.mPwdSetEt)
val android.view.View.mPwdSetTv: android.widget.TextView get() = findViewById(R.id.mPwdSetTv)
val android.view.View.mPwdSetV: android.view.View get() = findViewById(R.id.mPwdSetV)
val android.view.View.mUploadWayRg: android.widget.RadioGroup get() = findViewById(R.id.mUploadWayRg)
val android.view.View.mUrlTv: android.widget.TextView get() = findViewById(R.id.mUrlTv)
val android.view.View.mVideoHintTv: android.widget.TextView get() = findViewById(R.id.mVideoHintTv)
val android.view.View.mWebPageRb: android.widget.RadioButton get() = findViewById(R.id.mWebPageRb)
val android.view.View.mZhuTUTv: android.widget.TextView get() = findViewById(R.id.mZhuTUTv)
