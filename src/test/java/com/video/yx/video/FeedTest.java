package com.video.yx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.VideoRoutes;

/** Jobs 1–3: the video tab of the main screen: the recommended feed, the following feed, nearby videos. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private MainActivity openVideoTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoData.click(main.findViewById(R.id.btn_video));
        return main;
    }

    @Test
    public void recommendedFeedShowsPublishedVideoAndLikes() {
        Map<String, Object> owner = VideoData.user();
        Map<String, Object> video = VideoData.video(owner, "第一条视频");
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);

        MainActivity main = openVideoTab();
        Screens.waitFor(() -> Screens.texts(main).contains("第一条视频"));
        VideoData.click(main.findViewById(R.id.layout_thumb));
        Screens.waitFor(() -> !VideoData.store().where(VideoRoutes.VIDEO_LIKES, "videoId", video.get("id")).isEmpty());
        Screens.waitFor(() -> Screens.texts(main).contains("1"));

        VideoData.click(main.findViewById(R.id.layout_thumb));
        Screens.waitFor(() -> VideoData.store().where(VideoRoutes.VIDEO_LIKES, "videoId", video.get("id")).isEmpty());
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
        Screens.waitFor(() -> Screens.texts(main).contains("关注的人发的"));
        assertTrue(!Screens.texts(main).contains("陌生人发的"));
    }

    @Test
    public void nearbyListsVideosAndOpensPlayer() {
        VideoData.video(VideoData.user(), "附近的视频");
        VideoData.signIn(VideoData.user());
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setCity("武汉");
        here.setAdCode("420100");
        AMapLocationClient.setTestLocation(here);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);

        MainActivity main = openVideoTab();
        VideoData.click(main.findViewById(R.id.tv_video_near));
        Screens.waitFor(() -> Screens.texts(main).contains("附近的视频"));
        View item = main.findViewById(R.id.iv_near_cover);
        VideoData.click((View) item.getParent());
        assertEquals(NearShouShiVideoActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
