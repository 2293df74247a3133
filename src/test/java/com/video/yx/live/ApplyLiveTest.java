package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.live.activity.ApplyAcivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the home screen's video tab: a user without a live room applies for one (real-name details) and goes on to start a live. */
@RunWith(RobolectricTestRunner.class)
public class ApplyLiveTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void applyCreatesTheRoom() {
        TestBackend.get();
        Map<String, Object> me = LiveData.user(0);
        // the video tab's "+" sheet: "go live" finds no room of this user
        MainActivity main = LiveData.main(me);
        Screens.tap(main.findViewById(R.id.btn_video));
        Screens.tap(main.findViewById(R.id.iv_video_add));
        Screens.tap(Screens.dialogView(R.id.btn_sure)); // the sheet (the feed may also show a notice an earlier test left)
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ApplyAcivity apply = LiveData.opened(main, ApplyAcivity.class).get();
        ((EditText) apply.findViewById(R.id.et_apply_name)).setText("赵六");
        ((EditText) apply.findViewById(R.id.et_apply_idcard)).setText("12345");
        ((EditText) apply.findViewById(R.id.et_apply_phone)).setText("13700137000");
        Screens.tap(apply.findViewById(R.id.btn_apply_submit));
        assertEquals(apply.getString(R.string.str_apply_input_idcard), ShadowToast.getTextOfLatestToast());
        assertNull(LiveData.store().find("trtc_rooms", "userId", me.get("id")));

        ((EditText) apply.findViewById(R.id.et_apply_idcard)).setText("11010519491231002X");
        Screens.tap(apply.findViewById(R.id.btn_apply_submit));
        Screens.waitFor(apply::isFinishing);
        assertNotNull(LiveData.store().find("trtc_rooms", "userId", me.get("id")));
        assertEquals(AnchorPushStreamActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }
}
