/*
 * Extension properties that fetch views of the study-pay dialog layout by id, with one set for
 * each of an Activity, a Dialog and a View receiver. Each getter runs findViewById again on every
 * read, so nothing is cached. R.id values are shared across layouts, so a property also finds a
 * view with that id in any other layout.
 */
package kotlinx.android.synthetic.main.layout_dialog_study_pay

import com.video.yx.R

// Views of R.layout.layout_dialog_study_pay, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.mAllTv: android.widget.TextView get() = findViewById(R.id.mAllTv)
/**
 * Dialog receiver: the search goes through the dialog's window, so its content must be set first.
 * The getter is non-null, so a missing view makes it throw rather than yield null.
 */
val android.app.Dialog.mAllTv: android.widget.TextView get() = findViewById(R.id.mAllTv)
/**
 * View receiver: searches that view and its descendants, so read it from the inflated dialog root.
 */
val android.view.View.mAllTv: android.widget.TextView get() = findViewById(R.id.mAllTv)
val android.app.Activity.mBalanceTv: android.widget.TextView get() = findViewById(R.id.mBalanceTv)
val android.app.Dialog.mBalanceTv: android.widget.TextView get() = findViewById(R.id.mBalanceTv)
val android.view.View.mBalanceTv: android.widget.TextView get() = findViewById(R.id.mBalanceTv)
val android.app.Activity.mBuyAllIv: android.widget.ImageView get() = findViewById(R.id.mBuyAllIv)
val android.app.Dialog.mBuyAllIv: android.widget.ImageView get() = findViewById(R.id.mBuyAllIv)
val android.view.View.mBuyAllIv: android.widget.ImageView get() = findViewById(R.id.mBuyAllIv)
val android.app.Activity.mBuyAllTv: android.widget.TextView get() = findViewById(R.id.mBuyAllTv)
val android.app.Dialog.mBuyAllTv: android.widget.TextView get() = findViewById(R.id.mBuyAllTv)
val android.view.View.mBuyAllTv: android.widget.TextView get() = findViewById(R.id.mBuyAllTv)
val android.app.Activity.mCancelTv: android.widget.TextView get() = findViewById(R.id.mCancelTv)
val android.app.Dialog.mCancelTv: android.widget.TextView get() = findViewById(R.id.mCancelTv)
val android.view.View.mCancelTv: android.widget.TextView get() = findViewById(R.id.mCancelTv)
val android.app.Activity.mConfirmTv: android.widget.TextView get() = findViewById(R.id.mConfirmTv)
val android.app.Dialog.mConfirmTv: android.widget.TextView get() = findViewById(R.id.mConfirmTv)
val android.view.View.mConfirmTv: android.widget.TextView get() = findViewById(R.id.mConfirmTv)
val android.app.Activity.mNumberTv: android.widget.TextView get() = findViewById(R.id.mNumberTv)
val android.app.Dialog.mNumberTv: android.widget.TextView get() = findViewById(R.id.mNumberTv)
val android.view.View.mNumberTv: android.widget.TextView get() = findViewById(R.id.mNumberTv)
/**
 * The cast to EditText happens at the read, so a view with this id of another type fails with
 * ClassCastException.
 */
val android.app.Activity.mPwdEt: android.widget.EditText get() = findViewById(R.id.mPwdEt)
val android.app.Dialog.mPwdEt: android.widget.EditText get() = findViewById(R.id.mPwdEt)
val android.view.View.mPwdEt: android.widget.EditText get() = findViewById(R.id.mPwdEt)
val android.app.Activity.mRechargeTv: android.widget.TextView get() = findViewById(R.id.mRechargeTv)
val android.app.Dialog.mRechargeTv: android.widget.TextView get() = findViewById(R.id.mRechargeTv)
val android.view.View.mRechargeTv: android.widget.TextView get() = findViewById(R.id.mRechargeTv)
