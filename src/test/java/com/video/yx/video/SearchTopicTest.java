package com.video.yx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.OldOtherVideoActivity;
import com.video.yx.video.activity.TopicParticipationActivity;
import com.video.yx.video.activity.VideoSearchActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search page shows the hot topics made by published videos and the hot videos;
 * tapping a topic opens its page with the topic's videos.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTopicTest {

    private org.robolectric.android.controller.ActivityController<com.video.yx.MainActivity> main;
    private org.robolectric.android.controller.ActivityController<VideoSearchActivity> screen;

    /** The search page and the tabs are shared instances: the screens go away as they would on leaving. */
    @org.junit.After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
    }

    /** The search icon of the video tab. */
    private VideoSearchActivity openSearch() {
        if (main == null) main = VideoData.videoTab();
        Screens.tap(main.get().findViewById(R.id.iv_video_search));
        android.content.Intent open = org.robolectric.Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VideoSearchActivity.class.getName(), open.getComponent().getClassName());
        screen = Robolectric.buildActivity(VideoSearchActivity.class, open).setup();
        return screen.get();
    }

    @Test
    public void hotTopicOpensItsPage() {
        Map<String, Object> owner = VideoData.user();
        VideoData.video(owner, "周末去爬山 #户外 ");
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);

        VideoSearchActivity search = openSearch();
        Screens.waitForFrames(() -> Screens.texts(search).contains("#户外"));
        ViewGroup labels = search.findViewById(R.id.rm_labels);
        int i = 0;
        while (!"#户外".equals(((android.widget.TextView) labels.getChildAt(i)).getText().toString())) i++;
        Screens.tap(labels.getChildAt(i));

        TopicParticipationActivity topic = Screens.next(search);
        Screens.waitForFrames(() -> Screens.texts(topic).contains("#户外"));
        Screens.waitForFrames(() -> Screens.texts(topic).contains("周末去爬山 #户外"));
        assertTrue(Screens.texts(topic).contains("#户外"));
        Screens.tapRow(topic.findViewById(R.id.rv_atp_recyclerView), 0); // the topic's video plays; one like counts once
        VideoData.likeCountsOnce(Screens.next(topic), me);
    }

    /** A topic's videos: a load-more that failed loads the same page on the next pull, so none of its videos is skipped. */
    @Test
    public void topicLoadsTheNextPageAfterALoadMoreThatFailed() {
        String tag = "分页" + VideoData.store().newId();
        Map<String, Object> owner = VideoData.user();
        for (int n = 1; n <= 20; n++) VideoData.video(owner, "第" + n + "条 #" + tag + " ");
        VideoData.signIn(VideoData.user());
        Object topicId = VideoData.store().find(backend.VideoRoutes.TOPICS, "topicName", tag).get("id");
        TopicParticipationActivity topic = Robolectric.buildActivity(TopicParticipationActivity.class,
                new android.content.Intent().putExtra("topicid", String.valueOf(topicId))).setup().get();
        android.support.v7.widget.RecyclerView grid = topic.findViewById(R.id.rv_atp_recyclerView);
        Screens.waitForFrames(() -> grid.getAdapter().getItemCount() == 10);

        backend.Backend server = com.video.yx.testing.TestBackend.get();
        backend.Backend.Route pages = server.route("base/app/getTopicVidepList");
        org.robolectric.shadows.ShadowToast.reset();
        server.on("base/app/getTopicVidepList", r -> null); // the second page can't be had once (404)
        try {
            Screens.pullUpAtTheEnd(grid);
            Screens.waitForFrames(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0);
        } finally {
            server.on("base/app/getTopicVidepList", pages);
        }
        Screens.pullUpAtTheEnd(grid);
        Screens.waitForFrames(() -> grid.getAdapter().getItemCount() == 20);
        grid.scrollToPosition(19);
        Screens.waitForFrames(() -> Screens.texts(topic).contains("第1条 #" + tag));
    }

    /** The search page's results: a video found by its words plays in the list player, and one like counts once there. */
    @Test
    public void foundVideoLikeCountsOnce() {
        VideoData.video(VideoData.user(), "搜得到的溜冰视频");
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);
        VideoSearchActivity search = openSearch();
        android.widget.EditText words = search.findViewById(R.id.search_content);
        Screens.tap(words);
        words.setText("溜冰");
        words.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        android.app.Activity results = Screens.next(search);
        Screens.tapText("视频");
        android.support.v7.widget.RecyclerView found = results.findViewById(R.id.recyclerView);
        Screens.waitForFrames(() -> found.getAdapter().getItemCount() == 1);
        Screens.tapRow(found, 0);
        VideoData.likeCountsOnce(Screens.next(results), me);
    }

    /** 更多 under the search history lists more of it than was shown before. */
    @Test
    public void moreListsMoreOfTheHistory() {
        VideoData.signIn(VideoData.user());
        VideoSearchActivity search = openSearch();
        android.widget.EditText words = search.findViewById(R.id.search_content);
        Screens.tap(words);
        for (int n = 1; n <= 12; n++) {
            words.setText("历史" + n);
            words.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        }
        android.widget.ListAdapter history = ((android.widget.ListView) search.findViewById(R.id.search_lv)).getAdapter();
        int shown = history.getCount();
        Screens.tap(search.findViewById(R.id.more_tv));
        assertTrue(shown + " then " + history.getCount(), history.getCount() > shown);
    }

    /** Each visit of the search page lists the hot topics and live rooms once (the third as the first). */
    @Test
    public void thirdVisitListsHotTopicsAndRoomsOnce() {
        VideoData.video(VideoData.user(), "湖边跑步 #晨跑 ");
        VideoData.store().insert("eduLiveRooms", new java.util.HashMap<>(Map.of("userId", "0", "roomNo", "9" + VideoData.store().newId(), "liveStatus", 1, "title", "热门直播间")));
        VideoData.signIn(VideoData.user());
        int[] first = null;
        for (int visit = 1; visit <= 3; visit++) {
            if (screen != null) screen.pause().stop().destroy(); // back to the video tab
            VideoSearchActivity search = openSearch();
            ViewGroup labels = search.findViewById(R.id.rm_labels);
            android.support.v7.widget.RecyclerView rooms = search.findViewById(R.id.rmzb_recycler);
            Screens.waitForFrames(() -> labels.getChildCount() > 0 && rooms.getAdapter().getItemCount() > 0);
            long answered = System.currentTimeMillis() + 500; // both lists' answers are in
            Screens.waitForFrames(() -> System.currentTimeMillis() > answered);
            int[] shown = {labels.getChildCount(), rooms.getAdapter().getItemCount()};
            if (first == null) first = shown;
            assertEquals(first[0] + "/" + first[1], shown[0] + "/" + shown[1]);
        }
    }

    /** A hot video of the search page plays full-screen in the list player. */
    @Test
    public void hotVideoPlaysInTheListPlayer() throws Exception {
        Map<String, Object> video = VideoData.video(VideoData.user(), "热门第一");
        // the hot list ranks by likes, then the newest: three fans' likes put it ahead of the other tests' videos (two at most)
        for (int fan = 0; fan < 3; fan++) {
            assertEquals("200", VideoData.asUser(VideoData.user(), "base/app/thumbVideo", "{\"data\":{\"videoId\":\"" + video.get("id") + "\"}}"));
        }
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);
        VideoSearchActivity search = openSearch();
        Screens.waitForFrames(() -> Screens.texts(search).contains("热门第一"));
        android.support.v7.widget.RecyclerView hot = search.findViewById(R.id.rmsp_recycler);
        int i = 0;
        while (!"热门第一".equals(((android.widget.TextView) hot.getChildAt(i).findViewById(R.id.tv_hot_video_title)).getText().toString())) i++;
        Screens.seeWhole(hot.getChildAt(i).findViewById(R.id.tv_hot_video_title)); // under its cover
        Screens.savePng(search, new java.io.File("target/screens/video-search.png"));
        Screens.tap(hot.getChildAt(i));
        OldOtherVideoActivity player = Screens.next(search);
        Screens.waitForFrames(() -> Screens.texts(player).contains("热门第一"));
        assertTrue("the heart covers the video", !Screens.texts(player).contains("\u2665")); // it shows on a double-tap like
        VideoData.likeCountsOnce(player, me);
    }
}
