// Stand-in for ImmersionBar (com.gyf.immersionbar, not served for the support library): only what this app calls.
package com.gyf.immersionbar;

/** Which system bars {@link ImmersionBar#hideBar} hides. */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR
}
