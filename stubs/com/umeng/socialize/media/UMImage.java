// Stand-in for Umeng Share (not served; a server service): only what this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** A share thumbnail: a drawable resource id or an image URL/path, kept as given. */
public class UMImage {
    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }
}
