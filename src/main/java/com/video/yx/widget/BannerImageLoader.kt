/*
 * Lets the banner library show each slide by loading its path, as a string, into the image view.
 */
package com.video.yx.widget

import android.content.Context
import android.widget.ImageView
import com.yizhipin.base.ext.loadUrl
import com.youth.banner.loader.ImageLoader

class BannerImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        imageView.loadUrl(path.toString())
    }
}
