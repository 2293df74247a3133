package com.yizhipin.base.ext

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Kotlin extensions shared by the screens: clicks, visibility, image loading, toasts, starting screens.
 */

/** Runs [method] when the view is clicked. */
fun <T : View> T.onClick(method: (View) -> Unit): T {
    setOnClickListener { method(it) }
    return this
}

/** Hands clicks to [listener] (e.g. an activity that implements View.OnClickListener). */
fun <T : View> T.onClick(listener: View.OnClickListener): T {
    setOnClickListener(listener)
    return this
}

/** true shows the view, false hides it (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Loads [url] into the image view; [placeholder] shows while loading and on failure. */
fun ImageView.loadUrl(url: String?, placeholder: Int = 0) {
    var options = RequestOptions().centerCrop()
    if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder)
    Glide.with(context).load(url).apply(options).into(this)
}

/** Loads [url] into the image view with rounded corners. */
fun ImageView.loadUrlRound(url: String?, radius: Int = 10) {
    val px = (radius * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
    Glide.with(context).load(url)
        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
        .into(this)
}

/** Same as [ImageView.loadUrlRound], called with the view as argument. */
fun loadUrlRound(imageView: ImageView, url: String?) = imageView.loadUrlRound(url)

/** Shows a short toast. */
fun Context.toastShort(msg: CharSequence?) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/** Shows a short toast on [context]. */
@JvmName("toastShortOn")
fun toastShort(context: Context, msg: CharSequence?) = context.toastShort(msg)

/** Starts the screen [cls]. */
fun startActivityExt(context: Context, cls: Class<*>) {
    context.startActivity(Intent(context, cls))
}

/** Makes every button of the group unselectable. */
fun RadioGroup.disableRadioGroup() {
    for (i in 0 until childCount) {
        getChildAt(i).isEnabled = false
    }
}
