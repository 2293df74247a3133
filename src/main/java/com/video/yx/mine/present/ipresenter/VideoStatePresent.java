/*
 * Contract that changes a video's state using a Map and a Context.
 */
package com.video.yx.mine.present.ipresenter;

import android.content.Context;
import java.util.Map;

public interface VideoStatePresent {

    void modifyVideoState(Map map, Context context);
}
