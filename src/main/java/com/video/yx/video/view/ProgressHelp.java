/*
 * Forwards show and dismiss to the loading dialog of com.v8090.dev.http.ProgressHelp. This
 * singleton holds no state; every call goes through that class's own get().
 */
package com.video.yx.video.view;

import android.content.Context;

/**
 * 请求中的加载框：与 com.v8090.dev.http.ProgressHelp 是同一个框（同一实例），两边的 show/dismiss 互通。
 */
public class ProgressHelp {

    private static final ProgressHelp INSTANCE = new ProgressHelp();

    public static ProgressHelp get() {
        return INSTANCE;
    }

    public void showDialog(Context context) {
        com.v8090.dev.http.ProgressHelp.get().showDialog(context);
    }

    public void dismissDialog() {
        com.v8090.dev.http.ProgressHelp.get().dismissDialog();
    }
}
