/*
 * Switches the locale of the context's resources to a language code. It then writes the updated
 * configuration back, so later resource lookups through those resources use it.
 */
package com.video.yx.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a language code ("zh", "en") to the app's resources.
 */
public final class LanguageUtil {

    private LanguageUtil() {
    }

    public static void changeAppLanguage(Context context, String language) {
        if (context == null || language == null || language.isEmpty()) return;
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // "zh" maps to Locale.SIMPLIFIED_CHINESE, which carries a region. Any other code, such as
        // "en", becomes a locale with no region.
        Locale locale = LanguageType.CHINESE.getLanguage().equals(language) ? Locale.SIMPLIFIED_CHINESE : new Locale(language);
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
