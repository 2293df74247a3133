/*
 * Map-based invitation contract: load activities, load recommended actors and send an invitation,
 * each call with a Context.
 */
package com.video.yx.mine.present.ipresenter;

import android.content.Context;
import java.util.Map;

public interface InviteActorPresent {

    void getActiveList(Map map, Context context);

    void queryRecomActorList(Map map, Context context);

    void Invitations(Map map, Context context);
}
