/*
 * Mutable item for a language picker, pairing a language value with its display name and a
 * selected flag that the list can toggle.
 */
package com.video.yx.mine.model;

/**
 * 语言选项
 */
public class ChangeLanguageBean {
    private String language;
    private String languageName;
    /**
     * Defaults to false, so a freshly built item starts unselected until setSelect(true) is
     * called.
     */
    private boolean select;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
