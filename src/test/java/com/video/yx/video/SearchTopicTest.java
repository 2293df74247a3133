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
 * Jobs 5 and 6: the search page shows the hot topics made by published videos and the hot videos;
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
        main = VideoData.videoTab();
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
        VideoData.signIn(VideoData.user());

        VideoSearchActivity search = openSearch();
        VideoData.waitFor(() -> Screens.texts(search).contains("#户外"));
        ViewGroup labels = search.findViewById(R.id.rm_labels);
        int i = 0;
        while (!"#户外".equals(((android.widget.TextView) labels.getChildAt(i)).getText().toString())) i++;
        Screens.tap(labels.getChildAt(i));

        TopicParticipationActivity topic = Screens.next(search);
        VideoData.waitFor(() -> Screens.texts(topic).contains("#户外"));
        VideoData.waitFor(() -> Screens.texts(topic).contains("周末去爬山 #户外"));
        assertTrue(Screens.texts(topic).contains("#户外"));
    }

    /** Job 4: a hot video of the search page plays full-screen in the list player. */
    @Test
    public void hotVideoPlaysInTheListPlayer() throws Exception {
        Map<String, Object> video = VideoData.video(VideoData.user(), "热门第一");
        // the hot list ranks by likes, then the newest: a fan's like puts it ahead of the other tests' videos
        assertEquals("200", VideoData.asUser(VideoData.user(), "base/app/thumbVideo", "{\"data\":{\"videoId\":\"" + video.get("id") + "\"}}"));
        VideoData.signIn(VideoData.user());
        VideoSearchActivity search = openSearch();
        VideoData.waitFor(() -> Screens.texts(search).contains("热门第一"));
        android.support.v7.widget.RecyclerView hot = search.findViewById(R.id.rmsp_recycler);
        int i = 0;
        while (!"热门第一".equals(((android.widget.TextView) hot.getChildAt(i).findViewById(R.id.tv_hot_video_title)).getText().toString())) i++;
        Screens.seeWhole(hot.getChildAt(i).findViewById(R.id.tv_hot_video_title)); // under its cover
        Screens.savePng(search, new java.io.File("target/screens/video-search.png"));
        Screens.tap(hot.getChildAt(i));
        OldOtherVideoActivity player = Screens.next(search);
        VideoData.waitFor(() -> Screens.texts(player).contains("热门第一"));
        assertTrue("the heart covers the video", !Screens.texts(player).contains("\u2665")); // it shows on a double-tap like
    }
}
