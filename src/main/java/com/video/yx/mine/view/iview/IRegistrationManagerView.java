package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.RegistrationManagementBean;

/**
 * 
 */
public interface IRegistrationManagerView {

    void registrationResult(RegistrationManagementBean bean);

    void fail(String errorStr);
}
