/*
 * Decides from the stored account data whether a user counts as logged in, and opens the login
 * screen.
 */
package com.video.yx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.video.yx.edu.user.login.activity.EduLoginActivity;

/**
 * 登录状态与登录页
 */
public class LoginUtils {

    /** 已登录：保存过 token 与用户 id */
    public static boolean isLogin() {
        // Both the token and the user id must be non-empty; if either is missing, the user counts
        // as logged out.
        return !TextUtils.isEmpty(AccountUtils.getToken()) && !TextUtils.isEmpty(AccountUtils.getUerId());
    }

    public static void showLogin(Context context) {
        Intent intent = new Intent(context, EduLoginActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
