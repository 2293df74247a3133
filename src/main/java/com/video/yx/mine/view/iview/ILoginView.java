/*
 * Exposes account, password and client id as Strings and receives the login result as a String.
 */
package com.video.yx.mine.view.iview;

/**
 * 登录页面
 */
public interface ILoginView {

    String getAccountName();

    String getAccountPassword();

    String getClientId();

    void loginResult(String result);
}
