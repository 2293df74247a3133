/*
 * Contract with one Map-based call, with a Context, that requests an invitation score.
 */
package com.video.yx.mine.present.ipresenter;

import android.content.Context;
import java.util.Map;

public interface InviteActorScorePresent {

    void inviteScore(Map map, Context context);
}
