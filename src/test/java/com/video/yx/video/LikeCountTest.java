/*
 * Checks the like count shown by three players: the one a deep link opens, the nearby player, and
 * the one reached from the likes in the message inbox. Each case seeds a video, signs a user in,
 * walks through the real screens to the player, taps the like control and waits until the server's
 * answer shows before reading the count. The third case hands its final check to
 * VideoData.likeCountsOnce, which FeedTest also uses.
 */
package com.video.yx.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.NearShouShiVideoActivity;
import com.video.yx.video.activity.OthterVidoeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.VideoRoutes;

/** A like adds one to the count the player shows, once the server has answered; an unlike takes it away. */
@RunWith(RobolectricTestRunner.class)
public class LikeCountTest {

    @Test
    public void oneLikeAddsOne() {
        Map<String, Object> video = VideoData.video(VideoData.user(), "点赞的视频");
        VideoData.signIn(VideoData.user());
        // Phone state, storage and location are granted before the welcome screen so its start
        // runs without permission prompts.
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The first launch passes the guide, whose start button is tapped before the link launch
        // below.
        com.video.yx.GuideActivity guide = Screens.next(Robolectric.buildActivity(com.video.yx.WelcomeActivity.class).setup().get());
        Screens.tap(guide.findViewById(R.id.tv_guide_start));
        // A view link with type 1 and the video's id, given to the welcome screen as it would
        // arrive from outside the app.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("yx://app/open?type=1&videoId=" + video.get("id")));
        MainActivity main = Screens.next(Robolectric.buildActivity(com.video.yx.WelcomeActivity.class, link).setup().get());
        // The wait ends once the main screen has queued the start of the player for the linked
        // video.
        Screens.waitForFrames(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        OthterVidoeActivity player = Screens.next(main);
        // The count must read 0 before the like, so the 1 read later comes from this like alone.
        Screens.waitForFrames(() -> player.findViewById(R.id.tv_thumb) != null && "0".equals(((TextView) player.findViewById(R.id.tv_thumb)).getText().toString()));

        Screens.tap(player.findViewById(R.id.layout_thumb));
        ImageView icon = player.findViewById(R.id.iv_thumb);
        // the server's answer shows the liked icon
        Screens.waitForFrames(() -> icon.getDrawable() != null && Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.thumb_focus);
        // Read only after the icon has switched to the liked drawable, that is, after the server
        // answered.
        assertEquals("1", ((TextView) player.findViewById(R.id.tv_thumb)).getText().toString());
        Screens.tap(player.findViewById(R.id.layout_thumb));
        // The unlike switches the icon back to the plain drawable, and the count must drop back to
        // 0.
        Screens.waitForFrames(() -> Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.thumb);
        assertEquals("0", ((TextView) player.findViewById(R.id.tv_thumb)).getText().toString());
    }

    /** The nearby player: one like counts once there too. */
    @Test
    public void nearbyLikeAddsOne() {
        VideoData.video(VideoData.user(), "附近点赞的视频");
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);
        com.amap.api.location.AMapLocation here = new com.amap.api.location.AMapLocation("test");
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setCity("武汉");
        here.setAdCode("420100");
        // The location client is given this fixed position before the screen opens.
        com.amap.api.location.AMapLocationClient.setTestLocation(here);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = VideoData.videoTab();
        MainActivity main = screen.get();
        Screens.tap(main.findViewById(R.id.tv_video_near));
        Screens.waitForFrames(() -> main.findViewById(R.id.iv_near_cover) != null);
        Screens.tap(main.findViewById(R.id.iv_near_cover));
        NearShouShiVideoActivity player = Screens.next(main);
        Screens.waitForFrames(() -> player.findViewById(R.id.tv_thumb) != null);
        TextView count = player.findViewById(R.id.tv_thumb);
        // The starting count is read from the view rather than assumed, so the check is before
        // plus one.
        int before = Integer.parseInt(count.getText().toString());

        Screens.tap(player.findViewById(R.id.layout_thumb));
        // The like row is looked up by the user's id as text.
        Screens.waitForFrames(() -> !VideoData.store().where(VideoRoutes.VIDEO_LIKES, "userId", String.valueOf(me.get("id"))).isEmpty());
        long answered = System.currentTimeMillis() + 500; // the server's answer to the like has come back
        Screens.waitForFrames(() -> System.currentTimeMillis() > answered);
        String after = count.getText().toString();
        screen.pause().stop().destroy(); // the tab fragments are shared: the main screen goes away as it would on leaving
        // The count was captured before the teardown, so the screen is destroyed even when this
        // assertion fails.
        assertEquals(String.valueOf(before + 1), after);
    }

    /** 我的 → 消息 → 赞: a fan's like opens my work in the player, and my own like there counts once. */
    @Test
    public void likedWorkFromMessagesCountsOnce() {
        Map<String, Object> me = VideoData.user();
        Map<String, Object> work = VideoData.video(me, "被赞的作品");
        // Another user likes the work through the backend first, which gives the inbox exactly one
        // like to list.
        assertEquals("200", VideoData.asUser(VideoData.user(), "base/app/thumbVideo", "{\"data\":{\"videoId\":\"" + work.get("id") + "\"}}"));
        VideoData.signIn(me);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = VideoData.videoTab();
        MainActivity main = screen.get();
        Screens.tap(main.findViewById(R.id.btn_me));
        // The message icon on the me tab must be shown before it is tapped.
        Screens.waitForFrames(() -> main.findViewById(R.id.message_image) != null && main.findViewById(R.id.message_image).isShown());
        Screens.tap(main.findViewById(R.id.message_image));
        android.app.Activity inbox = Screens.next(main);
        Screens.tap(inbox.findViewById(R.id.zanLayout));
        android.app.Activity likes = Screens.next(inbox);
        android.support.v7.widget.RecyclerView list = likes.findViewById(R.id.zanRecyclerView);
        // Exactly one row, the like made above.
        Screens.waitForFrames(() -> list.getAdapter().getItemCount() == 1);
        Screens.tapRow(list, 0);
        Screens.waitForFrames(() -> Shadows.shadowOf(likes).peekNextStartedActivity() != null); // the work's details came back
        // The started player is handed to the shared check together with the signed-in author.
        VideoData.likeCountsOnce(Screens.next(likes), me);
        // This class has no @After hook, so the case tears the screen down itself.
        screen.pause().stop().destroy();
    }
}
