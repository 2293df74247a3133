/*
 * Robolectric tests of the collection screens and the personal works list. Each test starts the
 * backend and makes users. It writes the rows a screen will read straight into the store:
 * collects, study orders, lessons and dynamics. It then opens the screen from the Mine tab, or
 * builds the profile directly. Lists are judged by their adapter counts; waitForFrames conditions
 * that also ask for a view holder make sure a row is laid out before it is tapped.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.mine.activity.MyCollectionActivity;
import com.video.yx.mine.activity.PersonalInfoActivity;
import com.video.yx.mine.activity.PersonalVideoDetailActivity;
import com.video.yx.mine.fragment.CollectionAdapter;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.video.activity.CollectionVidoeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.VideoRoutes;
import backend.Store;

/** My collections, my works opened in the video detail (a video's ad page: video.FeedTest). */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /**
     * String.valueOf gives "null" for a map without an id, so a missing id shows up as a failed
     * lookup rather than an exception.
     */
    private static String id(Map<String, Object> u) {
        return String.valueOf(u.get("id"));
    }

    /**
     * Publishes a video owned by owner through VideoRoutes.publish, with a name made unique by the
     * store's next id, and returns the published row. Callers use its id to collect it, or its
     * videoUrl for a dynamic.
     */
    private static Map<String, Object> video(Map<String, Object> owner, String describe) {
        return VideoRoutes.publish(MineData.store(), id(owner), "v" + MineData.store().newId(), "127.0.0.1", Store.row("videoDescribe", describe));
    }

    @Test
    public void collectedVideosAndMicroLessons() {
        TestBackend.get();
        Map<String, Object> me = MineData.user(), author = MineData.user();
        Map<String, Object> collected = video(author, "海边日落");
        // Only this one video is collected, so the video list below must count exactly 1.
        MineData.store().insert(VideoRoutes.COLLECTS, Store.row("videoId", collected.get("id"), "userId", id(me)));
        // This study order is the row the micro-lesson list is expected to show, under its own
        // lessonName.
        MineData.store().insert("study_orders", Store.row("id", MineData.store().newId(), "userId", id(me), "lessonId", "1",
                "lessonName", "三分钟学剪辑", "lessonPhoto", "", "orderNo", "EDU1", "createDatetime", "2026-12-01 10:00:00", "payDatetime", 1L));
        MainActivity main = MineData.mineTab(me);
        Screens.tap(main.findViewById(R.id.ll_my_collection));
        MyCollectionActivity collection = Screens.next(main);
        RecyclerView videos = collection.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> videos.getAdapter().getItemCount() == 1);
        RecyclerView lessons = collection.findViewById(R.id.mRv);
        Screens.waitFor(() -> lessons.getAdapter().getItemCount() == 1);
        Screens.tapText(collection.getString(R.string.mine_collection_micro));
        Screens.waitFor(() -> Screens.texts(collection).contains("三分钟学剪辑")); // the lesson's own name
    }

    /** A lesson of the 微课 tab, tapped, opens its own detail. */
    @Test
    public void tappedMicroLessonOpensItsDetail() {
        TestBackend.get();
        Map<String, Object> me = MineData.user(), author = MineData.user();
        // The lesson id is made unique from the store and reused as the order's lessonId, which
        // links the tapped row to this lesson's detail.
        String lesson = "L" + MineData.store().newId();
        MineData.store().insert("edu_lessons", Store.row("id", lesson, "userId", id(author), "lessonName", "三分钟学剪辑",
                "lessonIntroduction", "十个镜头学会剪辑", "lessonType", 1));
        MineData.store().insert("study_orders", Store.row("id", MineData.store().newId(), "userId", id(me), "lessonId", lesson,
                "lessonName", "三分钟学剪辑", "lessonPhoto", "", "orderNo", "EDU2", "createDatetime", "2026-12-01 10:00:00", "payDatetime", 1L));
        MainActivity main = MineData.mineTab(me);
        Screens.tap(main.findViewById(R.id.ll_my_collection));
        MyCollectionActivity collection = Screens.next(main);
        Screens.tapText(collection.getString(R.string.mine_collection_micro));
        RecyclerView lessons = collection.findViewById(R.id.mRv);
        // Needing a view holder at position 0 as well as the count makes sure the row is laid out
        // before tapRow taps it.
        Screens.waitForFrames(() -> lessons.getAdapter().getItemCount() == 1 && lessons.findViewHolderForAdapterPosition(0) != null);
        Screens.tapRow(lessons, 0);
        com.video.yx.study.ui.activity.LessonsInfoActivity detail = Screens.next(collection);
        Screens.waitFor(() -> Screens.texts(detail).contains("十个镜头学会剪辑"));
    }

    /** The collection's player: a like on the video swiped to marks that video in the list, not the one opened. */
    @Test
    public void likeAfterASwipeMarksTheLikedVideo() {
        TestBackend.get();
        Map<String, Object> me = MineData.user(), author = MineData.user();
        // Three collected videos in insertion order; the player opened from row 0 can then be
        // swiped to the second.
        for (String words : new String[]{"收藏的山", "收藏的海", "收藏的湖"}) {
            MineData.store().insert(VideoRoutes.COLLECTS, Store.row("videoId", video(author, words).get("id"), "userId", id(me)));
        }
        MainActivity main = MineData.mineTab(me);
        Screens.tap(main.findViewById(R.id.ll_my_collection));
        MyCollectionActivity collection = Screens.next(main);
        RecyclerView videos = collection.findViewById(R.id.recyclerView);
        Screens.waitForFrames(() -> videos.getAdapter().getItemCount() == 3 && videos.findViewHolderForAdapterPosition(0) != null);
        Screens.tapRow(videos, 0);
        CollectionVidoeActivity player = Screens.next(collection);
        RecyclerView pages = player.findViewById(R.id.recyclerView);
        Screens.waitForFrames(() -> pages.getAdapter().getItemCount() == 3 && pages.getChildCount() > 0);
        pages.smoothScrollToPosition(1);
        Screens.waitForFrames(() -> pages.findViewHolderForAdapterPosition(1) != null);
        // The layout_thumb of the page at position 1 is tapped here, so the like belongs to the
        // second video.
        Screens.tap(pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_thumb));
        Screens.waitFor(() -> !MineData.store().where(VideoRoutes.VIDEO_LIKES, "userId", id(me)).isEmpty());
        // The deadline is half a second of real time ahead; frames keep running until it passes.
        long answered = System.currentTimeMillis() + 500; // the server's answer to the like has come back
        Screens.waitForFrames(() -> System.currentTimeMillis() > answered);
        CollectionAdapter list = (CollectionAdapter) videos.getAdapter();
        // The isLike values of the three rows are joined into one string. Only the swiped-to video
        // at index 1 may be liked, which gives "010"; a like applied to the opened video at index
        // 0 would give "100".
        assertEquals("010", "" + list.getItem(0).getIsLike() + list.getItem(1).getIsLike() + list.getItem(2).getIsLike());
    }

    @Test
    public void myWorkOpensInTheVideoDetail() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        Map<String, Object> work = video(me, "第一支作品");
        // The dynamic row reuses the work's id and videoUrl, so the works list gets this video;
        // the list is expected to hold 2 items, with the work at position 1.
        MineData.store().insert(VideoRoutes.DYNAMICS, Store.row("id", MineData.store().newId(), "userId", id(me), "videoId", work.get("id"),
                "videoUrl", work.get("videoUrl"), "content", "第一支作品", "createTimeLong", System.currentTimeMillis()));
        MineData.signIn(me);
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        RecyclerView works = profile.findViewById(R.id.works_recyclerView);
        Screens.waitForFrames(() -> works.getAdapter().getItemCount() == 2 && works.findViewHolderForAdapterPosition(1) != null);
        Screens.tap(works.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_playNum)); // not the words (their links take the tap) nor the video (it pauses)
        PersonalVideoDetailActivity detail = Screens.next(profile);
        RecyclerView rv = detail.findViewById(R.id.rv);
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        // The author's nickname after "@ " shows that the detail loaded this work's owner.
        assertTrue(Screens.texts(detail).contains("@ " + me.get("nickName")));
        assertFalse("the heart covers the video", Screens.texts(detail).contains("\u2665")); // it shows on a double-tap like
    }
}
