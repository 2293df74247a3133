/*
 * Cancel, confirm and password views of the live price dialog, each declared for three receivers,
 * so the same names work on an activity, a dialog or an inflated view.
 */
package kotlinx.android.synthetic.main.layout_dialog_live_price

import com.video.yx.R

// Views of R.layout.layout_dialog_live_price, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.mCancelTv: android.widget.TextView get() = findViewById(R.id.mCancelTv)
/**
 * The Dialog versions search the dialog's window and find views only once its content view is this
 * layout; the View versions search just the receiver and its children.
 */
val android.app.Dialog.mCancelTv: android.widget.TextView get() = findViewById(R.id.mCancelTv)
val android.view.View.mCancelTv: android.widget.TextView get() = findViewById(R.id.mCancelTv)
val android.app.Activity.mConfirmTv: android.widget.TextView get() = findViewById(R.id.mConfirmTv)
val android.app.Dialog.mConfirmTv: android.widget.TextView get() = findViewById(R.id.mConfirmTv)
val android.view.View.mConfirmTv: android.widget.TextView get() = findViewById(R.id.mConfirmTv)
val android.app.Activity.mPwdEt: android.widget.EditText get() = findViewById(R.id.mPwdEt)
val android.app.Dialog.mPwdEt: android.widget.EditText get() = findViewById(R.id.mPwdEt)
val android.view.View.mPwdEt: android.widget.EditText get() = findViewById(R.id.mPwdEt)
