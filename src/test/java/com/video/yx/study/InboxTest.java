/*
 * Follows an unread fan through the message centre. The fan follows the user through the backend
 * before the user signs in, so MyMessageActivity's fans badge reads 1. In FansActivity the user
 * taps the row's follow button, and the label must turn to mutual follow. After a pause and resume
 * of the inbox the badge must be hidden, and the backend's fansNum must read 0.
 */
package com.video.yx.study;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.avproject.ui.activity.FansActivity;
import com.example.avproject.ui.activity.MyMessageActivity;
import com.video.yx.R;
import com.video.yx.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** A new fan shows as unread in the message centre; in the fans list the user follows back, and the badge clears. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Test
    public void newFanIsUnreadThenFollowedBack() {
        Map<String, Object> me = StudyWorld.user("13500000901");
        Map<String, Object> fan = StudyWorld.user("13500000902");
        // firstRelatePerson is the follower and relatedPerson the followed user, so this makes fan
        // follow me.
        StudyWorld.call(fan, "base/api/relate-person/insertTbRelatePerson",
                "{\"data\":{\"firstRelatePerson\":\"" + fan.get("id") + "\",\"relatedPerson\":\"" + me.get("id") + "\"}}");
        StudyWorld.signIn(me);

        // MineFragment's message icon: MyMessageActivity.start(context, fans, zan, callMe)
        ActivityController<MyMessageActivity> inbox = Robolectric.buildActivity(MyMessageActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class)).setup();
        TextView badge = inbox.get().findViewById(R.id.fansCount);
        // Both text and visibility are checked: a shown "0" or a hidden "1" would not pass.
        Screens.waitFor(() -> "1".equals(badge.getText().toString()) && badge.isShown());

        Screens.tap(inbox.get().findViewById(R.id.fansLayout));
        FansActivity fans = Screens.next(inbox.get());
        Screens.waitFor(() -> Screens.texts(fans).contains(String.valueOf(fan.get("nickName"))) && Screens.texts(fans).contains("关注"));
        // The follow button on the only row, which is the fan's.
        Screens.tap(((RecyclerView) fans.findViewById(R.id.fansRecyclerView)).getChildAt(0).findViewById(R.id.subscribeText));
        Screens.waitFor(() -> Screens.texts(fans).contains("互相关注"));

        // A pause and resume round trip, after which the badge must be gone.
        inbox.pause().resume();
        Screens.waitFor(() -> !badge.isShown());
        // Pulls the digits of fansNum out of the message JSON; if the field is absent the regex
        // does not match, the whole JSON stays, and the assert fails.
        assertEquals("0", StudyWorld.call(me, "fang/huoqu/uc/msg/getUserMessage", null).replaceAll(".*\"fansNum\":\"(\\d+)\".*", "$1"));
    }
}
