/*
 * Holds one shared stack of activities; finishing a page through it calls finish only if the page
 * is not already finishing.
 */
package com.video.yx;

import android.app.Activity;

import java.util.Stack;

/**
 * Kotlin 页面的 Activity 栈
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check, so adding a page twice keeps two entries, and remove drops
        // only the first of them.
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
