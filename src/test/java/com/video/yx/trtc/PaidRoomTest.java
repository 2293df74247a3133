/*
 * A viewer with 30 coins opens a room that has a password and a 50-coin ticket. The password panel
 * is retried three times, and each refusal is read from the latest toast. Then the viewer's
 * balance is raised in its map and the panel is tried again.
 */
package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.video.yx.R;
import com.video.yx.testing.Screens;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A password room with a ticket: wrong password and too few coins are refused; then the viewer pays and is in. */
@RunWith(RobolectricTestRunner.class)
public class PaidRoomTest {

    @Test
    public void passwordAndTicketAreChecked() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900000301", 0);
        Trtc.goLive(anchor, 3, 50, "123456");
        Map<String, Object> viewer = Trtc.user("13900000302", 30);
        ScrollSingleLiveActivity act = Trtc.openRoom(anchor, viewer);
        // The pay panel must be on screen before its fields are used.
        Screens.waitFor(() -> act.findViewById(R.id.rl_all_ffPayInfo) != null && act.findViewById(R.id.rl_all_ffPayInfo).isShown());
        Screens.waitFor(() -> Screens.texts(act).contains("进入该直播间需支付：50书币"));
        Screens.savePng(act, new java.io.File("target/screens/paid-room.png"));
        EditText psd = act.findViewById(R.id.et_all_ffInputPsd);
        View ok = act.findViewById(R.id.tv_all_ffOK);

        psd.setText("111111");
        Screens.tap(ok);
        Screens.waitFor(() -> "房间密码错误".equals(ShadowToast.getTextOfLatestToast()));
        psd.setText("123456");
        Screens.tap(ok);
        Screens.waitFor(() -> "书币余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));

        // With 80 coins the 50-coin ticket fits: 80 − 50 leaves 30 for the viewer, and the anchor
        // goes from 0 to 50.
        viewer.put("peas", 80.0);
        Screens.tap(ok);
        Screens.waitFor(() -> !act.findViewById(R.id.rl_all_ffPayInfo).isShown());
        assertEquals(30.0, ((Number) viewer.get("peas")).doubleValue(), 0.001);
        assertEquals(50.0, ((Number) anchor.get("peas")).doubleValue(), 0.001);
        // Entry is confirmed when the room shows the anchor's nickname.
        Screens.waitFor(() -> Screens.texts(act).contains(anchor.get("nickName")));
    }
}
