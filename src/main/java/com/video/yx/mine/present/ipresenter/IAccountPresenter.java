/*
 * Account contract: login with an Activity and login type, register, a boolean third-party login,
 * and requesting a verification code.
 */
package com.video.yx.mine.present.ipresenter;

import android.app.Activity;

public interface IAccountPresenter {

    void login(Activity activity, String loginType);

    void register();

    boolean thirdPartyLogin();

    void getIdentifyingCode(Activity activity, String phone, String type);
}
