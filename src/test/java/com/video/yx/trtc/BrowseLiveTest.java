package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.xb_part.ui.activity.LiveActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live square shows the category tabs, its banner and the rooms on air; a tap opens the room. */
@RunWith(RobolectricTestRunner.class)
public class BrowseLiveTest {

    @Test
    public void tabsAndRoomsShowAndARoomOpens() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900000101", 0);
        Trtc.goLive(anchor, 0, 0, "");
        Trtc.onlyOnAir(anchor);
        Trtc.signIn(Trtc.user("13900000102", 0));
        LiveActivity square = Robolectric.buildActivity(LiveActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(square).containsAll(java.util.Arrays.asList("颜值", "才艺", "户外"))
                && Trtc.onFirstScreen(square, String.valueOf(anchor.get("nickName"))) > 0); // the room on the tab in sight
        // the banner's picture and its background, from the server
        ViewGroup banner = (ViewGroup) ((ViewGroup) square.findViewById(R.id.loop_layout)).getChildAt(0);
        ViewGroup background = square.findViewById(R.id.banner_bg_container);
        Screens.waitForFrames(() -> banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() != null
                && background.getChildCount() > 0 && ((ImageView) background.getChildAt(0)).getDrawable() != null);

        Screens.tapText(String.valueOf(anchor.get("nickName")));
        Intent open = shadowOf(square).getNextStartedActivity();
        // a list of one room opens the single room (a longer one the swipeable rooms)
        assertEquals(ScrollSingleLiveActivity.class.getName(), open.getComponent().getClassName());
        RoomListInfo.ObjBean room = (RoomListInfo.ObjBean) open.getSerializableExtra("infor");
        assertEquals(String.valueOf(anchor.get("id")), room.getUserId());
    }

    /** A tapped live notification: the system delivers it to the receiver the manifest registers, which opens the anchor's room. */
    @Test
    public void liveNotificationOpensTheRoom() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900000103", 0);
        Trtc.goLive(anchor, 0, 0, "");
        Trtc.onlyOnAir(anchor);
        Map<String, Object> viewer = Trtc.user("13900000104", 0);
        Trtc.signIn(viewer);
        RoomListInfo.ObjBean room = new com.google.gson.Gson().fromJson(Trtc.call(viewer, "fang/yuexiang/live/room/getLiveRoomList?roomType=&page=1", null)
                .get("obj"), RoomListInfo.ObjBean[].class)[0];
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("live_clicked").setPackage(app.getPackageName()).putExtra("roomInfo", room).putExtra("type", 3));
        Trtc.idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ScrollSingleLiveActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(anchor.get("id")), ((RoomListInfo.ObjBean) open.getSerializableExtra("infor")).getUserId());
    }
}
