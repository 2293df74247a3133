package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.video.yx.R;
import com.video.yx.trtc.bean.StartLiveSuccessInfo;
import com.video.yx.xb_part.TestActivity;
import com.video.yx.xb_part.ui.activity.VoiceLiveActivity;
import com.video.yx.xb_part.ui.activity.VoiceWatchActivity;
import com.video.yx.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        Screens.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        Intent live = shadowOf(test).getNextStartedActivity();
        StartLiveSuccessInfo info = (StartLiveSuccessInfo) live.getSerializableExtra(VoiceLiveActivity.Companion.getLIVE_INFO());
        String groupId = info.getObj().getGroupId();
        assertNotNull(groupId);
        VoiceLiveActivity room = Robolectric.buildActivity(VoiceLiveActivity.class, live).setup().get();
        assertEquals(1, ((Number) StudyWorld.backend().store().find("trtc_rooms", "userId", host.get("id")).get("status")).intValue());

        StudyWorld.signIn(StudyWorld.user("13500000802"));
        TestActivity listener = Robolectric.buildActivity(TestActivity.class).setup().get();
        Screens.tap(listener.findViewById(R.id.audienceText));
        ((EditText) listener.findViewById(R.id.groupIdEdit)).setText(groupId);
        Screens.tap(listener.findViewById(R.id.confirmButton));
        Screens.waitFor(() -> shadowOf(listener).peekNextStartedActivity() != null);
        VoiceWatchActivity watch = Screens.next(listener);
        assertEquals(groupId, watch.getGroupId());
    }
}
