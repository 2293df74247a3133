// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer), written for this app.
// Parses nothing: every request completes on the main thread with an entity that only
// remembers its source, so the calling code carries on as after a real parse.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Loads an animation from the app's assets. */
    public void parse(String assetsName, ParseCompletion callback) {
        deliver(assetsName, callback);
    }

    /** Loads an animation from a remote address. */
    public void parse(URL url, ParseCompletion callback) {
        deliver(url == null ? null : url.toString(), callback);
    }

    private void deliver(final String source, final ParseCompletion callback) {
        if (callback == null) return;
        MAIN.post(() -> {
            if (source == null || source.isEmpty()) callback.onError();
            else callback.onComplete(new SVGAVideoEntity(source));
        });
    }
}
