/*
 * Contract for requesting a code, checking a phone, setting a password and changing it. Three
 * calls take raw Maps, and all four take a Context.
 */
package com.video.yx.mine.present.ipresenter;

import android.content.Context;
import java.util.Map;

/**
 * 改密码、验证手机
 */
public interface ChangePwdPresent {

    void getCode(Map map, Context context);

    void checkPhone(String code, String mobile, String password, Context context);

    void setPwd(Map map, Context context);

    void xiugai(Map map, Context context);
}
