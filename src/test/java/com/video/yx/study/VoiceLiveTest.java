/*
 * Two tests drive a voice room through its screens against the test backend, with Screens.waitFor
 * running the main looper between steps because answers arrive asynchronously. In the first, a
 * host taps confirm on TestActivity and the test reads the started intent's live info for the
 * group id. It opens VoiceLiveActivity from that intent and checks the host's trtc_rooms row has
 * status 1. A second user then switches to listener mode, types the id and must land on a
 * VoiceWatchActivity holding it. In the second test the host locks a seat, then a hand-built entry
 * message is pushed into the group.
 */
package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.video.yx.R;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.StartLiveSuccessInfo;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.xb_part.TestActivity;
import com.video.yx.xb_part.ui.activity.VoiceLiveActivity;
import com.video.yx.xb_part.ui.activity.VoiceWatchActivity;
import com.video.yx.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The host opens a voice room (startLive, joins its IM group) and a listener joins it by group id. */
@RunWith(RobolectricTestRunner.class)
public class VoiceLiveTest {

    @Test
    public void hostOpensRoomAndListenerJoins() {
        Map<String, Object> host = StudyWorld.user("13500000801");
        StudyWorld.signIn(host);

        // the "testVoiceLive" item of MainActivity's bottom sheet
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        Screens.tap(test.findViewById(R.id.confirmButton));
        // peekNextStartedActivity leaves the intent queued, so waiting on it lets the startLive
        // answer arrive before the next line takes the intent off the queue.
        Screens.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        Intent live = shadowOf(test).getNextStartedActivity();
        // The live info rides as a Serializable extra under the key VoiceLiveActivity exposes, the
        // same object the host screen reads.
        StartLiveSuccessInfo info = (StartLiveSuccessInfo) live.getSerializableExtra(VoiceLiveActivity.Companion.getLIVE_INFO());
        String groupId = info.getObj().getGroupId();
        assertNotNull(groupId);
        // Building from the captured intent hands the host screen the same extra the system would.
        VoiceLiveActivity room = Robolectric.buildActivity(VoiceLiveActivity.class, live).setup().get();
        // The row is looked up by the host's user id; status 1 is the value this test takes as an
        // open room.
        assertEquals(1, ((Number) StudyWorld.backend().store().find("trtc_rooms", "userId", host.get("id")).get("status")).intValue());

        // Signing in the second user before building its TestActivity makes the listener's
        // requests go out under the new account.
        StudyWorld.signIn(StudyWorld.user("13500000802"));
        TestActivity listener = Robolectric.buildActivity(TestActivity.class).setup().get();
        Screens.tap(listener.findViewById(R.id.audienceText));
        ((EditText) listener.findViewById(R.id.groupIdEdit)).setText(groupId);
        Screens.tap(listener.findViewById(R.id.confirmButton));
        Screens.waitFor(() -> shadowOf(listener).peekNextStartedActivity() != null);
        // Screens.next builds the started screen from its intent, so watch reads the group id that
        // was typed.
        VoiceWatchActivity watch = Screens.next(listener);
        assertEquals(groupId, watch.getGroupId());
    }

    @Test
    public void aLockedSeatTakesNoListener() {
        StudyWorld.signIn(StudyWorld.user("13500000803"));
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        Screens.tap(test.findViewById(R.id.confirmButton));
        Screens.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        Intent live = shadowOf(test).getNextStartedActivity();
        String groupId = ((StartLiveSuccessInfo) live.getSerializableExtra(VoiceLiveActivity.Companion.getLIVE_INFO())).getObj().getGroupId();
        VoiceLiveActivity room = Robolectric.buildActivity(VoiceLiveActivity.class, live).setup().get();
        // the host locks seat 1 from its menu
        Screens.tap(room.findViewById(R.id.audienceIcon0));
        // tapText searches the topmost window first, so it reaches the menu item and not a label
        // beneath the menu.
        Screens.tapText("锁麦");

        // a listener enters the room (the IM server hands the host the group message)
        Map<String, Object> listener = StudyWorld.user("13500000804");
        // The entry message is built by hand: its type marks an entry, groupID ties it to this
        // room, and the user bean names who came.
        ChatMesInfo enter = new ChatMesInfo();
        enter.setLiveMsgType(MsgType.ENUM_ENTER_LIVE_ROOM.getValue());
        enter.setGroupID(groupId);
        enter.setContent("进入直播间");
        ChatMesInfo.UserBean user = new ChatMesInfo.UserBean();
        user.setUserId(String.valueOf(listener.get("id")));
        user.setNickname("听众甲");
        enter.setUser(user);
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // Gson turns the info into JSON, and the custom element carries its UTF-8 bytes.
        elem.setData(new Gson().toJson(enter).getBytes(StandardCharsets.UTF_8));
        msg.addElement(elem);
        // pushMessage hands the host the message as a group message, with the listener's id as
        // sender.
        TIMManager.getInstance().pushMessage(TIMConversationType.Group, groupId, String.valueOf(listener.get("id")), msg);
        // the listener takes seat 2, the first one not locked
        Screens.waitFor(() -> "听众甲".contentEquals(((TextView) room.findViewById(R.id.audienceName1)).getText()));
    }
}
