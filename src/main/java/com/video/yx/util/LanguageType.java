package com.video.yx.util;

/**
 * The languages the app can be switched to, by their locale language code.
 */
public enum LanguageType {
    CHINESE("zh"),
    ENGLISH("en");

    private final String language;

    LanguageType(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
