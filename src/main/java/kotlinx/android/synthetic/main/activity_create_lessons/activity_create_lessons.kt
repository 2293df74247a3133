package kotlinx.android.synthetic.main.activity_create_lessons

import com.video.yx.R

// Views of R.layout.activity_create_lessons, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById(R.id.iv_back)
val android.app.Activity.mCategoryV: android.view.View get() = findViewById(R.id.mCategoryV)
val android.app.Activity.mClassifyTv: android.widget.TextView get() = findViewById(R.id.mClassifyTv)
val android.app.Activity.mCloseRb: android.widget.RadioButton get() = findViewById(R.id.mCloseRb)
val android.app.Activity.mConcealSetRg: android.widget.RadioGroup get() = findViewById(R.id.mConcealSetRg)
val android.app.Activity.mConcealSetTv: android.widget.TextView get() = findViewById(R.id.mConcealSetTv)
val android.app.Activity.mContentEt: android.widget.EditText get() = findViewById(R.id.mContentEt)
val android.app.Activity.mCountTv: android.widget.TextView get() = findViewById(R.id.mCountTv)
val android.app.Activity.mCurriculumPriceV: android.view.View get() = findViewById(R.id.mCurriculumPriceV)
val android.app.Activity.mCurriculumTypeRg: android.widget.RadioGroup get() = findViewById(R.id.mCurriculumTypeRg)
val android.app.Activity.mEnterGroupV: android.view.View get() = findViewById(R.id.mEnterGroupV)
val android.app.Activity.mEnterRg: android.widget.RadioGroup get() = findViewById(R.id.mEnterRg)
val android.app.Activity.mExpenseRb: android.widget.RadioButton get() = findViewById(R.id.mExpenseRb)
val android.app.Activity.mFreeRb: android.widget.RadioButton get() = findViewById(R.id.mFreeRb)
val android.app.Activity.mGroupTv: android.widget.TextView get() = findViewById(R.id.mGroupTv)
val android.app.Activity.mLessonsEt: android.widget.EditText get() = findViewById(R.id.mLessonsEt)
val android.app.Activity.mLiveRb: android.widget.RadioButton get() = findViewById(R.id.mLiveRb)
val android.app.Activity.mOpenRb: android.widget.RadioButton get() = findViewById(R.id.mOpenRb)
val android.app.Activity.mPlayTimeTV: android.widget.TextView get() = findViewById(R.id.mPlayTimeTV)
val android.app.Activity.mPlayTimeV: android.view.View get() = findViewById(R.id.mPlayTimeV)
val android.app.Activity.mPriceEt: android.widget.EditText get() = findViewById(R.id.mPriceEt)
val android.app.Activity.mPriceTv: android.widget.TextView get() = findViewById(R.id.mPriceTv)
val android.app.Activity.mPwdRb: android.widget.RadioButton get() = findViewById(R.id.mPwdRb)
val android.app.Activity.mPwdSetEt: android.widget.EditText get() = findViewById(R.id.mPwdSetEt)
val android.app.Activity.mStartPlayTimeTv: android.widget.TextView get() = findViewById(R.id.mStartPlayTimeTv)
val android.app.Activity.mSubmitBtn: android.widget.Button get() = findViewById(R.id.mSubmitBtn)
val android.app.Activity.mUploadIv: android.widget.ImageView get() = findViewById(R.id.mUploadIv)
val android.app.Activity.mVideoRb: android.widget.RadioButton get() = findViewById(R.id.mVideoRb)
