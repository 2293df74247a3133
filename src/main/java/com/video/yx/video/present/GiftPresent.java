/*
 * Requests the gift list with a parameter map and a Context.
 */
package com.video.yx.video.present;

import android.content.Context;
import java.util.Map;

public interface GiftPresent {
    void getGiftList(Map<String, Object> map, Context context);
}
