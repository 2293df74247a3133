package com.video.yx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.Shadows;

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

    /** The feed opens again after a swipe in the same process (the main screen restarts after a language switch or a login). */
    @Test
    public void feedOpensAgainAfterASwipe() {
        VideoData.video(VideoData.user(), "划走的视频");
        VideoData.video(VideoData.user(), "划到的视频");
        VideoData.signIn(VideoData.user());
        MainActivity main = openVideoTab();
        android.support.v7.widget.RecyclerView feed = main.findViewById(R.id.rv);
        VideoData.waitFor(() -> feed.getAdapter().getItemCount() > 1 && feed.getChildCount() > 0);
        feed.smoothScrollToPosition(1);
        VideoData.waitFor(() -> feed.getChildCount() > 0 && feed.getLayoutManager().getPosition(feed.getChildAt(0)) == 1);
        close();

        MainActivity again = openVideoTab();
        android.support.v7.widget.RecyclerView shown = again.findViewById(R.id.rv);
        VideoData.waitFor(() -> shown.getAdapter().getItemCount() > 1 && shown.getChildCount() > 0);
        assertEquals(0, shown.getLayoutManager().getPosition(shown.getChildAt(0)));
    }

    /** Comments (view/CommendNewDialog) from the feed's comment button: one sent is stored, listed first and counted. */
    @Test
    public void commentFromTheFeed() {
        Map<String, Object> video = VideoData.video(VideoData.user(), "评论的视频");
        VideoData.signIn(VideoData.user());
        MainActivity main = openVideoTab();
        VideoData.waitFor(() -> Screens.texts(main).contains("评论的视频"));
        VideoData.click(main.findViewById(R.id.layout_commend));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText input = sheet.findViewById(R.id.et_content);
        input.setText("第一条评论");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        VideoData.waitFor(() -> VideoData.store().where(VideoRoutes.COMMENTS, "videoId", video.get("id")).size() == 1);
        assertEquals("第一条评论", VideoData.store().where(VideoRoutes.COMMENTS, "videoId", video.get("id")).get(0).get("content"));
        android.support.v7.widget.RecyclerView list = sheet.findViewById(R.id.commend_list);
        android.widget.TextView count = sheet.findViewById(R.id.tv_title);
        VideoData.waitFor(() -> list.getChildCount() == 1 && input.length() == 0 && "(1）".equals(count.getText().toString()));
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
    public void nearbyListsVideosAndOpensPlayer() {
        VideoData.video(VideoData.user(), "附近的视频");
        VideoData.signIn(VideoData.user());
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setCity("武汉");
        here.setAdCode("420100");
        AMapLocationClient.setTestLocation(here);

        MainActivity main = openVideoTab();
        VideoData.click(main.findViewById(R.id.tv_video_near));
        VideoData.waitFor(() -> Screens.texts(main).contains("附近的视频") && main.findViewById(R.id.iv_near_cover) != null); // the feed behind shows the text too
        View item = main.findViewById(R.id.iv_near_cover);
        VideoData.click((View) item.getParent());
        assertEquals(NearShouShiVideoActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
