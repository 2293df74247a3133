// Stand-in for ImmersionBar (com.gyf.immersionbar, not served for the support library): only what this app calls.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Collects the chained settings and applies them to the activity's window in {@link #init()}:
 * the layout is drawn behind a (by default transparent) status bar, title bars are padded by the
 * status-bar height, and the dark-font / colour / hide flags become window system-UI flags.
 */
public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private Integer navigationBarColor;
    private boolean darkFont, fitsSystemWindows, fullScreen, keyboardEnable;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private View titleBar;

    private ImmersionBar(Activity activity) { this.activity = activity; }

    public static ImmersionBar with(Activity activity) { return new ImmersionBar(activity); }

    public ImmersionBar keyboardEnable(boolean enable) { keyboardEnable = enable; return this; }
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) { darkFont = isDarkFont; return this; }
    /** The alpha only matters on devices without dark status-bar icons; it is not used here. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) { return statusBarDarkFont(isDarkFont); }
    public ImmersionBar fitsSystemWindows(boolean fits) { fitsSystemWindows = fits; return this; }
    public ImmersionBar statusBarColor(@ColorRes int colorRes) { statusBarColor = ContextCompat.getColor(activity, colorRes); return this; }
    public ImmersionBar navigationBarColor(@ColorRes int colorRes) { navigationBarColor = ContextCompat.getColor(activity, colorRes); return this; }
    public ImmersionBar transparentStatusBar() { statusBarColor = Color.TRANSPARENT; return this; }
    public ImmersionBar transparentBar() { statusBarColor = Color.TRANSPARENT; navigationBarColor = Color.TRANSPARENT; return this; }
    public ImmersionBar fullScreen(boolean isFullScreen) { fullScreen = isFullScreen; return this; }
    public ImmersionBar hideBar(BarHide hide) { barHide = hide == null ? BarHide.FLAG_SHOW_BAR : hide; return this; }
    /** The view (usually a toolbar) is pushed below the status bar; the flag is not used here. */
    public ImmersionBar titleBar(View view, boolean statusBarColorTransform) { titleBar = view; return this; }

    public void init() {
        Window window = activity.getWindow();
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        if (navigationBarColor != null) window.setNavigationBarColor(navigationBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!fitsSystemWindows) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (fullScreen) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (darkFont && Build.VERSION.SDK_INT >= 23) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        switch (barHide) {
            case FLAG_HIDE_STATUS_BAR: flags |= View.SYSTEM_UI_FLAG_FULLSCREEN; break;
            case FLAG_HIDE_NAVIGATION_BAR: flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION; break;
            case FLAG_HIDE_BAR: flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION; break;
            default: break;
        }
        if (barHide != BarHide.FLAG_SHOW_BAR) flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        window.getDecorView().setSystemUiVisibility(flags);
        if (fitsSystemWindows) {
            View content = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            if (content != null) content.setFitsSystemWindows(true);
        }
        if (keyboardEnable) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (titleBar != null) padTitleBar(activity, titleBar);
    }

    /** Pads each view by the status-bar height so it is not covered (done once per view). */
    public static void setTitleBar(Fragment fragment, View... views) {
        if (fragment == null || fragment.getActivity() == null || views == null) return;
        for (View v : views) if (v != null) padTitleBar(fragment.getActivity(), v);
    }

    /** Makes each (placeholder) view exactly as tall as the status bar. */
    public static void setStatusBarView(Fragment fragment, View... views) {
        if (fragment == null || fragment.getActivity() == null || views == null) return;
        int h = getStatusBarHeight(fragment.getActivity());
        for (View v : views) {
            if (v == null) continue;
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp == null) lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            lp.height = h;
            v.setLayoutParams(lp);
        }
    }

    private static void padTitleBar(Activity activity, View v) {
        if (!PADDED.add(v)) return;
        int h = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && lp.height > 0) { lp.height += h; v.setLayoutParams(lp); }
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + h, v.getPaddingRight(), v.getPaddingBottom());
    }

    private static final java.util.Set<View> PADDED = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<View, Boolean>());

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
