package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.video.yx.R;
import com.video.yx.testing.Screens;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A viewer shares the room; with no app to share to (stand-in) the sheet says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareWithoutAnAppFails() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001501", 0);
        Trtc.goLive(anchor, 0, 0, "");
        ScrollSingleLiveActivity act = Trtc.openRoom(anchor, Trtc.user("13900001502", 0));
        Screens.waitFor(() -> Screens.texts(act).contains(anchor.get("nickName")));
        Screens.tap(act.findViewById(R.id.iv_all_share));
        assertFalse(Trtc.shows(R.id.copy) || Trtc.shows(R.id.tv_cancel)); // the room's sheet has no copy, nor a 取消 (a touch outside closes it)
        Screens.tap(Screens.dialogView(R.id.weibo));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(Trtc.shows(R.id.weibo));
    }
}
