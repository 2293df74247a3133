/*
 * Registration management callbacks: a RegistrationManagementBean, a failure string, and a
 * String-to-String dictionary map.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.RegistrationManagementBean;

import java.util.Map;

public interface IRegistrationManagerView {

    void registrationResult(RegistrationManagementBean bean);

    void fail(String errorStr);

    void queryDataDictionary(Map<String, String> map);
}
