/*
 * Kotlin helpers for toasts, starting activities with extras, loading images with Glide, posting
 * EventHandler events and checking for a debuggable build. Each receiver extension has a plain
 * top-level twin that simply delegates to it. The twins carry a @JvmName because both versions
 * would otherwise compile to the same static signature, such as toast(Context, String), and clash.
 */
package com.video.yx.xb_part.common

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.Toast
import com.bridenia.kt_test.MyEventHandle.EventHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.video.yx.APP
import com.video.yx.R
import java.io.Serializable

/** Shows a short toast. */
fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Java callers use this as toastOn(context, msg).
 */
@JvmName("toastOn")
fun toast(context: Context, msg: String) = context.toast(msg)

/** Opens [clazz] with the pairs as intent extras. */
fun Context.startActivityByClass(clazz: Class<*>, vararg extras: Pair<String, Any?>) {
    val intent = Intent(this, clazz)
    val bundle = Bundle()
    for ((key, value) in extras) {
        // Branch order matters: Int, Long, Boolean and String are all Serializable, so they must
        // be matched before the Serializable branch. A value that is both Parcelable and
        // Serializable is stored as Parcelable.
        when (value) {
            // A null value still puts the key into the bundle, holding a null string.
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
    intent.putExtras(bundle)
    startActivity(intent)
}

@JvmName("startActivityOn")
fun startActivityByClass(context: Context, clazz: Class<*>, vararg extras: Pair<String, Any?>) =
    context.startActivityByClass(clazz, *extras)

/** Loads [url] into the image view (the default head while loading or on failure). */
fun ImageView.inTo(url: String?) {
    // The same user head drawable is used as both placeholder and error image, so a null or
    // failing url shows it too.
    Glide.with(context).load(url)
        .apply(RequestOptions().centerCrop().placeholder(R.mipmap.user).error(R.mipmap.user))
        .into(this)
}

@JvmName("inToView")
fun inTo(imageView: ImageView, url: String?) = imageView.inTo(url)

/** Loads [url] into the image view with rounded corners. */
fun inToRoundCorner(imageView: ImageView, url: String?, radius: Int = 6) {
    // Converts the radius from dp to px. For example, 6 dp at density 3.0 gives 18 px. The floor
    // of 1 keeps the radius above zero, which Glide's RoundedCorners requires.
    val px = (radius * imageView.context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
    Glide.with(imageView.context).load(url)
        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
        .into(imageView)
}

/** Posts [data] to the subscribers registered under [tag] (EventHandlerSubscribe). */
fun posEventData(tag: String, data: Any) = EventHandler.default.post(data, tag)

/** true when the app is built debuggable. */
fun isApkInDebug(): Boolean = try {
    // Kotlin's infix and binds tighter than !=, so this reads as (flags and FLAG_DEBUGGABLE) != 0.
    // If the app context can't be read, the result is false.
    APP.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
} catch (e: Exception) {
    false
}
