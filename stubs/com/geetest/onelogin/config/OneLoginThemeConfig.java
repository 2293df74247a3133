// Stand-in for Geetest OneLogin (not served; a sign-in service): only what this app calls.
package com.geetest.onelogin.config;

/** Look of the carrier auth page. No page is ever shown here, so the builder only accepts the values. */
public class OneLoginThemeConfig {
    public static class Builder {
        /**
         * Every setter here ignores its arguments and only returns the builder, and build gives an
         * empty config, unlike Geetest OneLogin, whose builder keeps these values to style its
         * carrier auth page.
         */
        public Builder setDialogTheme(boolean isDialog, int width, int height, int x, int y, boolean isBottom, boolean isWebViewDialog) { return this; }
        public Builder setAuthNavLayout(int color, int height, boolean textBold, boolean hidden) { return this; }
        public Builder setAuthNavTextView(String text, int color, int size, boolean bold, String webText, int webColor, int webSize) { return this; }
        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setStatusBar(int color, int navColor, boolean lightColor) { return this; }
        public Builder setAuthNavReturnImgView(String path, int width, int height, boolean hidden, int offsetX) { return this; }
        public Builder setLogBtnLayout(String bgPath, int width, int height, int offsetY, int bottomOffsetY, int offsetX) { return this; }
        public Builder setLogBtnTextView(String text, int color, int size) { return this; }
        public Builder setLogoImgView(String path, int width, int height, boolean hidden, int offsetY, int bottomOffsetY, int offsetX) { return this; }
        public Builder setLogBtnLoadingView(String path, int width, int height, int offsetRightX) { return this; }
        public Builder setNumberView(int color, int size, int offsetY, int bottomOffsetY, int offsetX) { return this; }
        public Builder setSloganView(int color, int size, int offsetY, int bottomOffsetY, int offsetX) { return this; }
        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int bottomOffsetY, int offsetX) { return this; }
        public Builder setPrivacyCheckBox(String uncheckedPath, String checkedPath, boolean checked, int width, int height) { return this; }
        public Builder setPrivacyClauseText(String name1, String url1, String name2, String url2, String name3, String url3) { return this; }
        public Builder setPrivacyLayout(int width, int offsetY, int bottomOffsetY, int offsetX, boolean isTextCenter) { return this; }
        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) { return this; }
        public Builder setPrivacyTextView(String text1, String text2, String text3, String text4) { return this; }

        public OneLoginThemeConfig build() { return new OneLoginThemeConfig(); }
    }
}
