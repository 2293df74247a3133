// Stand-in for the youth Banner library (not served for the support library): only what this app calls.
package com.youth.banner;

/** Values the app passes as plain ints to setBannerStyle / setIndicatorGravity. */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
