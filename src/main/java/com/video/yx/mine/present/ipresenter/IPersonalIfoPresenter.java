/*
 * Profile contract: set fields passed as separate Strings, fetch a profile by token and user id,
 * submit identity data, or modify fields through a Map.
 */
package com.video.yx.mine.present.ipresenter;

import android.content.Context;
import java.util.Map;

public interface IPersonalIfoPresenter {

    void setPersonalInfo(String height, String weight, String ideal, String personType, String ideaExtra, String photoExtra);

    void getPersonalInfo(String token, String userId);


    void Indentification(String name, String certNumber, String obverse, String reverse);


    void modifyPresonInfo(Map map, Context context);
}
