/*
 * Loads an AliLicence from a parameter map and passes back the result or an error.
 */
package com.video.yx.video.present;

import java.util.Map;
import com.video.yx.video.bean.AliLicence;

public interface STSPresent {
    void loadData(Map<String, Object> map);

    void success(AliLicence aliLicence);

    void error(String msg);
}
