/*
 * Receives the loaded AliLicence, or an error message.
 */
package com.video.yx.video.present;

import com.video.yx.video.bean.AliLicence;

public interface STSView {
    void loadData(AliLicence aliLicence);

    void onError(String msg);
}
