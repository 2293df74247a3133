package com.video.yx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.AttentionDetailActivity;
import com.video.yx.video.activity.NearShouShiVideoActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.VideoRoutes;

/** Jobs 1–3: the video tab of the main screen: the recommended feed, the following feed, nearby videos. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private org.robolectric.android.controller.ActivityController<MainActivity> screen;

    /** The tab fragments are shared instances: the main screen goes away as it would on leaving. */
    @org.junit.After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    private MainActivity openVideoTab() {
        screen = VideoData.videoTab();
        return screen.get();
    }

    @Test
    public void recommendedFeedShowsPublishedVideoAndLikes() {
        Map<String, Object> owner = VideoData.user();
        Map<String, Object> video = VideoData.video(owner, "第一条视频");
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);

        MainActivity main = openVideoTab();
        VideoData.waitFor(() -> Screens.texts(main).contains("第一条视频"));
        VideoData.click(main.findViewById(R.id.layout_thumb));
        VideoData.waitFor(() -> !VideoData.store().where(VideoRoutes.VIDEO_LIKES, "videoId", video.get("id")).isEmpty());

        VideoData.click(main.findViewById(R.id.layout_thumb));
        VideoData.waitFor(() -> VideoData.store().where(VideoRoutes.VIDEO_LIKES, "videoId", video.get("id")).isEmpty());
    }

    /** Job 10: the author's head in the feed opens the author's profile with the works. */
    @Test
    public void authorHeadOpensProfile() {
        Map<String, Object> owner = VideoData.user();
        VideoData.video(owner, "作者的作品");
        VideoData.signIn(VideoData.user());
        MainActivity main = openVideoTab();
        VideoData.waitFor(() -> Screens.texts(main).contains("作者的作品") && main.findViewById(R.id.info) != null);
        VideoData.click(main.findViewById(R.id.info));
        android.app.Activity profile = Screens.next(main);
        assertEquals(com.video.yx.mine.activity.PersonalHomePageActivity.class, profile.getClass());
        VideoData.waitFor(() -> Screens.texts(profile).contains(String.valueOf(owner.get("nickName"))));
    }

    @Test
    public void followingFeedListsFollowedAuthorsAndOpensDetail() {
        Map<String, Object> followed = VideoData.user();
        VideoData.video(followed, "关注的人发的");
        VideoData.video(VideoData.user(), "陌生人发的");
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);
        VideoData.store().insert(VideoRoutes.FOLLOWS, VideoRoutesRow.follow(me, followed));

        MainActivity main = openVideoTab();
        VideoData.click(main.findViewById(R.id.tv_video_attention));
        VideoData.waitFor(() -> main.findViewById(R.id.rv_fa_recyclerView) != null // the feed behind shows the text too: wait for the row
                && ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.rv_fa_recyclerView)).getChildCount() > 0);
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.rv_fa_recyclerView);
        assertTrue(Screens.texts(main).contains("关注的人发的"));
        assertEquals(1, list.getAdapter().getItemCount());
        VideoData.click(list.getChildAt(0).findViewById(R.id.rl_pause_state));
        AttentionDetailActivity detail = Screens.next(main);
        VideoData.waitFor(() -> Screens.texts(detail).contains("关注的人发的"));
    }

    @Test
    public void nearbyListsVideosAndOpensPlayer() throws Exception {
        VideoData.video(VideoData.user(), "附近的视频");
        VideoData.signIn(VideoData.user());
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setCity("武汉");
        here.setAdCode("420100");
        AMapLocationClient.setTestLocation(here);

        MainActivity main = openVideoTab();
        Screens.tap(main.findViewById(R.id.tv_video_near));
        VideoData.waitFor(() -> Screens.texts(main).contains("附近的视频") && main.findViewById(R.id.iv_near_cover) != null); // the feed behind shows the text too
        View cell = (View) main.findViewById(R.id.iv_near_cover).getParent();
        String describe = ((TextView) cell.findViewById(R.id.tv_near_describe)).getText().toString();
        Screens.tap(cell.findViewById(R.id.iv_near_cover));
        NearShouShiVideoActivity player = Screens.next(main);
        VideoData.waitFor(() -> Screens.texts(player).contains(describe));
        Screens.savePng(player, new java.io.File("target/screens/nearby-player.png"));
    }
}
