/*
 * Registration page contract that exposes account, password, code, referrer and a Context through
 * getters, and receives the registration StatusBean and the code-request result.
 */
package com.video.yx.mine.view.iview;

import android.content.Context;

import com.video.yx.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.yx.mine.model.bean.respond.StatusBean;

public interface IRegisterView {

    String getRegisterAccount();

    String getRegisterPassword();

    String getIdentifyingCode();

    String getReferrerStr();

    Context getContext();

    void registerResult(StatusBean statusBean);

    void getCheckNum(GetIdentifyingCodeResultBean getIdentifyingCodeResultBean);
}
