/*
 * WeChat login contract, taking the request parameters as a Map with a Context.
 */
package com.video.yx.mine.present.ipresenter;

import android.content.Context;
import java.util.Map;

public interface WeChatPresent {

    void weChatLogin(Map paramsMap, Context context);
}
