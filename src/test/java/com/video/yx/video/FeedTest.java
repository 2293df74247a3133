/*
 * Exercises the main screen's video tab under Robolectric against the in-process test backend and
 * the store behind it. Each case seeds users and videos through VideoData, signs one in, opens the
 * tab and then polls with Screens.waitForFrames until the screen or the store reaches the expected
 * state, because requests answer asynchronously. The screen field holds the open main screen so
 * the @After hook can tear it down, and cases that reopen it call close() themselves first. The
 * three cases that replace the nearby-list route on the backend keep the original and put it back
 * in a finally block.
 */
package com.video.yx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.Shadows;

import backend.VideoRoutes;

/** The video tab of the main screen: the recommended feed (its share sheet, its ad link), the following feed, nearby videos. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Controller of the main screen a case opened; null when nothing is left to tear down, which
     * close() checks before running the lifecycle.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> screen;

    /** The main screen goes away as it would on leaving. */
    @org.junit.After
    public void close() {
        // Taking the screen all the way to destroy matches leaving it; the null check covers cases
        // that never opened it and the one that clears the field itself.
        if (screen != null) screen.pause().stop().destroy();
    }

    private MainActivity openVideoTab() {
        // Overwrites the field on every call, so after a mid-case close() the @After hook tears
        // down only the newest screen.
        screen = VideoData.videoTab();
        return screen.get();
    }

    @Test
    public void recommendedFeedShowsPublishedVideoAndLikes() throws Exception {
        Map<String, Object> owner = VideoData.user();
        Map<String, Object> video = VideoData.video(owner, "第一条视频");
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);

        MainActivity main = openVideoTab();
        // The seeded title showing anywhere on the screen marks that the recommended feed has
        // loaded this video.
        Screens.waitForFrames(() -> Screens.texts(main).contains("第一条视频"));
        Screens.savePng(main, new java.io.File("target/screens/feed.png"));
        // The like is first confirmed in the store, by a like row for this video, before the count
        // on screen is read.
        Screens.tap(main.findViewById(R.id.layout_thumb));
        Screens.waitForFrames(() -> !VideoData.store().where(VideoRoutes.VIDEO_LIKES, "videoId", video.get("id")).isEmpty());
        // The count view is captured once and read again after the unlike below.
        android.widget.TextView count = main.findViewById(R.id.tv_thumb);
        long answered = System.currentTimeMillis() + 500; // the server's answer to the like has come back
        Screens.waitForFrames(() -> System.currentTimeMillis() > answered);
        assertEquals("1", count.getText().toString()); // one like shows one more

        Screens.tap(main.findViewById(R.id.layout_thumb));
        // Unliking must delete the like row and bring the count back to 0; contentEquals compares
        // the CharSequence the view returns without converting it.
        Screens.waitForFrames(() -> VideoData.store().where(VideoRoutes.VIDEO_LIKES, "videoId", video.get("id")).isEmpty());
        Screens.waitForFrames(() -> "0".contentEquals(count.getText()));
    }

    /** The feed opens again after a swipe in the same process (the main screen restarts after a language switch or a login). */
    @Test
    public void feedOpensAgainAfterASwipe() {
        VideoData.video(VideoData.user(), "划走的视频");
        VideoData.video(VideoData.user(), "划到的视频");
        VideoData.signIn(VideoData.user());
        MainActivity main = openVideoTab();
        android.support.v7.widget.RecyclerView feed = main.findViewById(R.id.rv);
        // Both videos must be in the adapter and a child laid out before scrolling, or position 1
        // would not exist yet.
        Screens.waitForFrames(() -> feed.getAdapter().getItemCount() > 1 && feed.getChildCount() > 0);
        feed.smoothScrollToPosition(1);
        // The first visible child having adapter position 1 shows the swipe came to rest on the
        // second video.
        Screens.waitForFrames(() -> feed.getChildCount() > 0 && feed.getLayoutManager().getPosition(feed.getChildAt(0)) == 1);
        // Destroying here and opening a new main screen in the same process is the restart this
        // case checks.
        close();

        MainActivity again = openVideoTab();
        android.support.v7.widget.RecyclerView shown = again.findViewById(R.id.rv);
        Screens.waitForFrames(() -> shown.getAdapter().getItemCount() > 1 && shown.getChildCount() > 0);
        // The new screen must start on position 0, not on the position the earlier screen was
        // swiped to.
        assertEquals(0, shown.getLayoutManager().getPosition(shown.getChildAt(0)));
    }

    /** Comments (view/CommendNewDialog) from the feed's comment button: one sent is stored, listed first and counted. */
    @Test
    public void commentFromTheFeed() throws Exception {
        Map<String, Object> video = VideoData.video(VideoData.user(), "评论的视频");
        VideoData.signIn(VideoData.user());
        MainActivity main = openVideoTab();
        Screens.waitForFrames(() -> Screens.texts(main).contains("评论的视频"));
        Screens.tap(main.findViewById(R.id.layout_commend));
        // getLatestDialog returns the most recently shown dialog, which here is the comment sheet
        // the tap opened.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText input = sheet.findViewById(R.id.et_content);
        Screens.waitForFrames(() -> sheet.findViewById(R.id.nohave).isShown()); // the list has loaded: no comment yet
        long settled = System.currentTimeMillis() + 1000; // the sheet asks for its list twice (showDialog): the second answer too
        Screens.waitForFrames(() -> System.currentTimeMillis() > settled);
        input.setText("第一条评论");
        // The comment is sent through the input's IME send action, not through a button.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        Screens.waitForFrames(() -> VideoData.store().where(VideoRoutes.COMMENTS, "videoId", video.get("id")).size() == 1);
        assertEquals("第一条评论", VideoData.store().where(VideoRoutes.COMMENTS, "videoId", video.get("id")).get(0).get("content"));
        android.support.v7.widget.RecyclerView list = sheet.findViewById(R.id.commend_list);
        android.widget.TextView count = sheet.findViewById(R.id.tv_title);
        // The list row, the cleared input and the title count must all update before the next
        // comment is typed; the expected title pairs an ASCII opening parenthesis with a
        // full-width closing one, exactly as the sheet writes it.
        Screens.waitForFrames(() -> list.getChildCount() == 1 && input.length() == 0 && "(1）".equals(count.getText().toString()));
        // a second one: each row as high as its words, the first right below the second, both whole on the sheet
        input.setText("第二条评论");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        Screens.waitForFrames(() -> list.getChildCount() == 2 && input.length() == 0 && "(2）".equals(count.getText().toString()));
        // Expected content by adapter position: the newer comment is at 0, the older at 1.
        String[] said = {"第二条评论", "第一条评论"};
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(said[i], ((TextView) row.findViewById(R.id.content)).getText().toString());
            // Every listed child of each row, from the avatar to the report label, must pass
            // Screens.whole.
            for (int id : new int[] {R.id.img, R.id.name, R.id.content, R.id.iv_thumb, R.id.tv_thumb_num, R.id.tv_time, R.id.tv_report}) {
                assertTrue(Screens.whole(row.findViewById(id)));
            }
        }
        // The bottom of row 0 equal to the top of row 1 means the rows touch with no gap and no
        // overlap.
        assertEquals(list.findViewHolderForAdapterPosition(0).itemView.getBottom(), list.findViewHolderForAdapterPosition(1).itemView.getTop());
        // Written under target/screens, a path relative to the directory the test runs in.
        Screens.savePng(sheet, new java.io.File("target/screens/feed-comment-sheet.png"));
    }

    /** A #topic in a feed video's title (a tap on its words) opens that topic's page. */
    @Test
    public void topicInTheTitleOpensItsPage() {
        // The title is the topic and nothing else, so the text tapped below and the text the topic
        // page must show are the same string.
        VideoData.video(VideoData.user(), "#周末一起去爬山看日出的好去处");
        VideoData.signIn(VideoData.user());
        MainActivity main = openVideoTab();
        Screens.waitForFrames(() -> Screens.texts(main).contains("#周末一起去爬山看日出的好去处"));
        Screens.tapText("#周末一起去爬山看日出的好去处");
        // The screen the main screen starts next has to be the topic page, and it must go on to
        // show the same topic text.
        com.video.yx.video.activity.TopicParticipationActivity topic = Screens.next(main);
        Screens.waitForFrames(() -> Screens.texts(topic).contains("#周末一起去爬山看日出的好去处"));
    }

    /** The plus under the author's head in the feed follows the author; the head opens the author's profile with the works. */
    @Test
    public void followAndOpenTheAuthorsProfile() {
        Map<String, Object> owner = VideoData.user(), me = VideoData.user();
        VideoData.video(owner, "作者的作品");
        VideoData.signIn(me);
        MainActivity main = openVideoTab();
        // Waiting for the info view as well keeps the taps below from reaching for a view the
        // author row has not built yet.
        Screens.waitForFrames(() -> Screens.texts(main).contains("作者的作品") && main.findViewById(R.id.info) != null);
        Screens.tap(main.findViewById(R.id.menu_add));
        // The follow is read from the store: a row for me whose followId, compared as text, equals
        // the owner's id.
        Screens.waitForFrames(() -> VideoData.store().where(VideoRoutes.FOLLOWS, "userId", me.get("id")).stream()
                .anyMatch(f -> String.valueOf(owner.get("id")).equals(f.get("followId"))));
        Screens.tap(main.findViewById(R.id.info));
        android.app.Activity profile = Screens.next(main);
        // The class check shows the head opened the profile screen; the owner's nickname appearing
        // on it shows whose profile was loaded.
        assertEquals(com.video.yx.mine.activity.PersonalHomePageActivity.class, profile.getClass());
        Screens.waitForFrames(() -> Screens.texts(profile).contains(String.valueOf(owner.get("nickName"))));
    }

    /** A live author's video shows the live head (opening the room), the goods link (the author's goods) and the shop. */
    @Test
    public void liveAuthorsGoodsAndShop() {
        Map<String, Object> author = VideoData.user();
        VideoData.video(author, "直播中的作者");
        // The author goes live, adds a goods item and applies for a shop through backend calls
        // made as that author; each call must return 200.
        assertEquals("200", VideoData.asUser(author, "fang/yuexiang/live/record/startLive",
                "{\"liveKindId\":\"k1\",\"roomDescribe\":\"开播了\",\"roomType\":\"0\",\"tfTeach\":\"0\"}"));
        assertEquals("200", VideoData.asUser(author, "base/mine/saveUserGoods",
                "{\"data\":{\"goodsName\":\"同款帽子\",\"goodsPriceMin\":\"9.9\",\"goodsPriceMax\":\"19.9\"}}"));
        assertEquals("200", VideoData.asUser(author, "base/shop/applyStore",
                "{\"data\":{\"shopName\":\"帽子店\",\"contact\":\"王\",\"phone\":\"13800000000\"}}"));
        // The shop application is read back from the store so its status can be set by hand and
        // its id compared with the shop intent below.
        Map<String, Object> shop = VideoData.store().find("storeApplies", "userId", author.get("id"));
        shop.put("status", "200"); // the operators pass the application
        VideoData.signIn(VideoData.user());

        MainActivity main = openVideoTab();
        // The live head is waited for first; the goods link and the shop icon must then be shown
        // alongside it.
        Screens.waitForFrames(() -> Screens.texts(main).contains("直播中的作者") && main.findViewById(R.id.rl_dy).isShown());
        assertTrue(main.findViewById(R.id.ll_tiL_link).isShown() && main.findViewById(R.id.ic_shop).isShown());
        Screens.tap(main.findViewById(R.id.rl_dy));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it and removes it from the queue.
        Screens.waitForFrames(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(com.video.yx.trtc.ScrollSingleLiveActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Screens.tap(main.findViewById(R.id.ll_tiL_link));
        Screens.waitForFrames(() -> { // the sheet of the author's goods
            // The goods sheet is its own window, outside the activity's view tree, so each window
            // root is searched for a shown view with the goods name.
            for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
                java.util.ArrayList<View> found = new java.util.ArrayList<>();
                window.findViewsWithText(found, "同款帽子", View.FIND_VIEWS_WITH_TEXT);
                if (found.stream().anyMatch(View::isShown)) return true;
            }
            return false;
        });

        Screens.tap(main.findViewById(R.id.ic_shop));
        // No wait is needed here: the shop tap starts the activity at once, and the live-room
        // intent was already taken off the queue above.
        android.content.Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.video.yx.shoping.activity.ShopDetailActivity.class.getName(), open.getComponent().getClassName());
        // sellerid must carry the shop application's id as text.
        assertEquals(String.valueOf(shop.get("id")), open.getStringExtra("sellerid"));
    }

    @Test
    public void followingFeedListsFollowedAuthorsAndOpensDetail() {
        Map<String, Object> followed = VideoData.user();
        VideoData.video(followed, "关注的人发的");
        VideoData.video(VideoData.user(), "陌生人发的");
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);
        // The follow is inserted straight into the store rather than made through the screen.
        VideoData.store().insert(VideoRoutes.FOLLOWS, VideoRoutesRow.follow(me, followed));

        MainActivity main = openVideoTab();
        Screens.tap(main.findViewById(R.id.tv_video_attention));
        // Waiting for a laid-out row in the following list, not for the text alone, since the
        // recommended feed behind it shows the same title.
        Screens.waitForFrames(() -> main.findViewById(R.id.rv_fa_recyclerView) != null // the feed behind shows the text too: wait for the row
                && ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.rv_fa_recyclerView)).getChildCount() > 0);
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.rv_fa_recyclerView);
        assertTrue(Screens.texts(main).contains("关注的人发的"));
        // Exactly one item: the stranger's video seeded above must not be listed.
        assertEquals(1, list.getAdapter().getItemCount());
        Screens.tap(list.getChildAt(0).findViewById(R.id.rl_pause_state));
        AttentionDetailActivity detail = Screens.next(main);
        Screens.waitForFrames(() -> Screens.texts(detail).contains("关注的人发的"));
        // The like check on the detail screen is the same shared helper the messages case in
        // LikeCountTest uses.
        VideoData.likeCountsOnce(detail, me);
    }

    /** The following feed lists its videos again when the main screen opens anew in the same process (after a language switch or a login). */
    @Test
    public void followingFeedListsAgainOnReopening() {
        Map<String, Object> followed = VideoData.user(), me = VideoData.user();
        VideoData.video(followed, "再次打开的关注");
        VideoData.signIn(me);
        VideoData.store().insert(VideoRoutes.FOLLOWS, VideoRoutesRow.follow(me, followed));
        // The first pass opens the screen; the second closes it and opens a new one, and both must
        // lay out a row in the following list.
        for (int open = 0; open < 2; open++) {
            if (open == 1) close();
            MainActivity main = openVideoTab();
            Screens.tap(main.findViewById(R.id.tv_video_attention));
            Screens.waitForFrames(() -> main.findViewById(R.id.rv_fa_recyclerView) != null
                    && ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.rv_fa_recyclerView)).getChildCount() > 0);
        }
    }

    /** Duet from the share sheet: the author's uploaded file is downloaded and the recorder opens on it. */
    @Test
    public void duetDownloadsTheVideoFile() throws Exception {
        Map<String, Object> video = VideoData.video(VideoData.user(), "来合拍");
        // The file bytes are made from the video id so the downloaded copy can be compared byte
        // for byte.
        byte[] file = ("mp4 " + video.get("id")).getBytes("UTF-8");
        Map<String, Object> upload = new java.util.LinkedHashMap<>(); // what the upload SDK put in the video store
        upload.put("videoId", video.get("vodId"));
        upload.put("uploadAddress", "vod/" + video.get("vodId") + ".mp4");
        upload.put("file", file);
        // The upload row pairs the video's vodId with the address and the bytes that the duet
        // download is expected to fetch.
        VideoData.store().insert(VideoRoutes.LICENCES, upload);
        // Camera and storage are granted up front so no permission request stands between the duet
        // tap and the download.
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoData.signIn(VideoData.user());

        MainActivity main = openVideoTab();
        Screens.waitForFrames(() -> Screens.texts(main).contains("来合拍") && main.findViewById(R.id.layout_share) != null);
        Screens.tap(main.findViewById(R.id.layout_share));
        // The duet entry is tapped inside the share dialog that the share tap just opened.
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layout_hepai));
        Screens.waitForFrames(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        android.content.Intent record = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.tencent.liteav.demo.videorecord.TCVideoRecordActivity.class.getName(), record.getComponent().getClassName());
        // The recorder intent's path extra must name a file whose bytes equal the seeded upload.
        org.junit.Assert.assertArrayEquals(file, java.nio.file.Files.readAllBytes(new java.io.File(record.getStringExtra("key_video_editer_path")).toPath()));
    }

    @Test
    public void nearbyListsVideosAndOpensPlayer() throws Exception {
        VideoData.video(VideoData.user(), "附近的视频");
        VideoData.signIn(VideoData.user());
        // The location client is given this fixed position before the screen opens, so the nearby
        // page has one to search around.
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setCity("武汉");
        here.setAdCode("420100");
        AMapLocationClient.setTestLocation(here);

        MainActivity main = openVideoTab();
        Screens.tap(main.findViewById(R.id.tv_video_near));
        Screens.waitForFrames(() -> Screens.texts(main).contains("附近的视频") && main.findViewById(R.id.iv_near_cover) != null); // the feed behind shows the text too
        // The parent of the add icon serves as the top bar that the area must sit below.
        View area = main.findViewById(R.id.near_add_view), bar = (View) main.findViewById(R.id.iv_video_add).getParent();
        Screens.seeWhole(area);
        int[] areaAt = new int[2], barAt = new int[2];
        area.getLocationInWindow(areaAt);
        bar.getLocationInWindow(barAt);
        // Both positions are in window coordinates; for example, a bar at y 50 with a height of
        // 100 needs the area's top at y 150 or lower.
        assertTrue("选择区域 lies under the top bar", areaAt[1] >= barAt[1] + bar.getHeight());
        Screens.savePng(main, new java.io.File("target/screens/nearby.png"));
        View cell = (View) main.findViewById(R.id.iv_near_cover).getParent();
        // The description is read from the cell that is tapped, so the player check does not
        // depend on which video the grid shows first.
        String describe = ((TextView) cell.findViewById(R.id.tv_near_describe)).getText().toString().trim();
        Screens.tap(cell.findViewById(R.id.iv_near_cover));
        NearShouShiVideoActivity player = Screens.next(main);
        Screens.waitForFrames(() -> Screens.texts(player).contains(describe));
        assertFalse("the heart covers the video", Screens.texts(player).contains("\u2665")); // it shows on a double-tap like
        Screens.savePng(player, new java.io.File("target/screens/nearby-player.png"));
        Screens.tap(area);
        assertTrue(Screens.dialogView(R.id.ok).isShown()); // the district picker
    }

    /** The video tab's 附近 page, tapped open, once its first ten videos show. */
    private static android.support.v7.widget.RecyclerView nearbyGridOfTen(MainActivity main) {
        Screens.tap(main.findViewById(R.id.tv_video_near));
        // Looking the grid up from the nearby area's parent keeps findViewById within the nearby
        // page.
        android.support.v7.widget.RecyclerView grid = ((View) main.findViewById(R.id.near_add_view).getParent())
                .findViewById(R.id.recyclerView);
        // Ten items is the first page; both callers seed more than ten videos so a later page can
        // follow.
        Screens.waitForFrames(() -> main.findViewById(R.id.iv_near_cover) != null && grid.getAdapter().getItemCount() == 10);
        Screens.seeWhole(main.findViewById(R.id.near_add_view)); // the pager has come to the nearby page
        return grid;
    }

    /** Back from a video after loading more nearby ones, the main screen locates again: the list starts again at its first page. */
    @Test
    public void nearbyStartsAgainAtTheTopWhenLocatedAgain() {
        Map<String, Object> owner = VideoData.user();
        // Twelve videos at one spot, two more than the first page of ten.
        for (int i = 0; i < 12; i++) VideoData.video(owner, "海角的视频" + i, -54.8, -68.3);
        VideoData.signIn(VideoData.user());
        VideoData.standAt(-54.8, -68.3);
        countingNearbyAsks(asked -> {
            MainActivity main = openVideoTab();
            android.support.v7.widget.RecyclerView grid = nearbyGridOfTen(main);
            // At most 30 drags, stopping as soon as all 12 are listed.
            for (int drag = 0; drag < 30 && grid.getAdapter().getItemCount() < 12; drag++) {
                Screens.pullUp(grid); // down the list to its end, where the next page loads
                Screens.waitForFrames(() -> true);
            }
            Screens.waitForFrames(() -> grid.getAdapter().getItemCount() >= 12);
            Screens.tapRow(grid, 0);
            NearShouShiVideoActivity player = Screens.next(main);
            player.onBackPressed();
            // The count is taken before the result is delivered, so the wait below only ends on a
            // request made after the return.
            int before = asked.get();
            // Robolectric does not pass results back on its own; receiveResult hands the player's
            // result code and intent to the main screen.
            Shadows.shadowOf(main).receiveResult(player.getIntent(), Shadows.shadowOf(player).getResultCode(), Shadows.shadowOf(player).getResultIntent());
            Screens.waitForFrames(() -> asked.get() > before);
            long answered = System.currentTimeMillis() + 1000;
            Screens.waitForFrames(() -> System.currentTimeMillis() > answered);
            // Back to 10 after 12 shows the list was replaced by a fresh first page, not appended
            // to.
            assertEquals(10, grid.getAdapter().getItemCount());
            grid.scrollToPosition(0);
            Screens.waitForFrames(() -> grid.findViewHolderForAdapterPosition(0) != null);
            // Scrolled to the top, the first row must again be the first video seeded; its text is
            // trimmed before the comparison.
            assertEquals("海角的视频0", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_near_describe)).getText().toString().trim());
        });
    }

    /** The first start finds no position; the nearby list's own first fix comes later and the list loads. */
    @Test
    public void nearbyLoadsWhenItsFirstFixComes() {
        VideoData.video(VideoData.user(), "初次定位后的视频", -41.3, 174.8);
        VideoData.signIn(VideoData.user());
        AMapLocationClient.setTestLocation(null); // the main screen's first try finds no position
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
        // Built directly rather than through openVideoTab, so the first location attempt runs with
        // no position; the field still holds it for teardown.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        VideoData.standAt(-41.3, 174.8); // a position from now on
        // The video tab and then its nearby page are reached only after the position becomes
        // available.
        Screens.tap(main.findViewById(R.id.btn_video));
        Screens.tap(main.findViewById(R.id.tv_video_near));
        Screens.waitForFrames(() -> main.findViewById(R.id.iv_near_cover) != null && Screens.texts(main).contains("初次定位后的视频"));
    }

    /** In the nearby player, pulling up at the last video brings the next nearest ones after it, not the first ones again. */
    @Test
    @SuppressWarnings("unchecked")
    public void nearbyPlayerLoadsTheNextNearest() {
        Map<String, Object> owner = VideoData.user();
        for (int i = 0; i < 10; i++) { // published in another order than their distance
            VideoData.video(owner, "岛上的视频" + i, 64.1, -21.9);
            // After the fifth near video, two farther ones at a higher latitude are published, so
            // by order they sit in the middle but by distance they come last: ten near, then two
            // far.
            if (i == 4) for (int j = 0; j < 2; j++) VideoData.video(owner, "远一点的视频" + j, 64.6, -21.9);
        }
        VideoData.signIn(VideoData.user());
        VideoData.standAt(64.1, -21.9);
        backend.Backend server = com.video.yx.testing.TestBackend.get();
        String path = "base/app/getNearVideoList";
        backend.Backend.Route near = server.route(path);
        // A thread-safe list, since answers are added by the route handler and read by the test.
        java.util.List<Map<String, Object>> answers = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Wraps the original route to record each answer of the nearby list in order, so the one a
        // pull brings can be found by index.
        server.on(path, r -> {
            Map<String, Object> answer = (Map<String, Object>) near.handle(r);
            answers.add(answer);
            return answer;
        });
        try {
            MainActivity main = openVideoTab();
            android.support.v7.widget.RecyclerView grid = nearbyGridOfTen(main);
            Screens.tapRow(grid, 9); // the last one loaded
            NearShouShiVideoActivity player = Screens.next(main);
            android.support.v7.widget.RecyclerView pages = player.findViewById(R.id.recyclerView);
            Screens.waitForFrames(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
            // The number of answers before the pull is the index of the answer the pull will
            // bring.
            int asked = answers.size();
            Screens.pullUp(pages);
            Screens.waitForFrames(() -> pages.getAdapter().getItemCount() > 10);
            java.util.List<Map<String, Object>> brought = (java.util.List<Map<String, Object>>) answers.get(asked).get("data");
            // The next page must begin with the two farther videos, not repeat the nearest ones.
            assertEquals("远一点的视频0", brought.get(0).get("videoDescribe"));
            assertEquals("远一点的视频1", brought.get(1).get("videoDescribe"));
            assertEquals(10 + brought.size(), pages.getAdapter().getItemCount()); // the player added what came
        } finally {
            // Puts the original route back even when an assertion above fails.
            server.on(path, near);
        }
    }

    /** Runs a case with the nearby list's requests counted; the server's own route is back after it. */
    private static void countingNearbyAsks(java.util.function.Consumer<java.util.concurrent.atomic.AtomicInteger> body) {
        backend.Backend server = com.video.yx.testing.TestBackend.get();
        String path = "base/app/getNearVideoList";
        // The original route is kept both for the wrapper to delegate to and for the finally block
        // to restore.
        backend.Backend.Route near = server.route(path);
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // Each request is counted before the original route answers it.
        server.on(path, r -> {
            asked.incrementAndGet();
            return near.handle(r);
        });
        try {
            // The body receives the counter so it can compare counts before and after an action.
            body.accept(asked);
        } finally {
            server.on(path, near);
        }
    }

    /** Opening the nearby list asks the server for it once. */
    @Test
    public void nearbyAsksForItsListOnce() {
        VideoData.video(VideoData.user(), "只问一次的附近视频");
        VideoData.signIn(VideoData.user());
        VideoData.standAt(30.5, 114.3);
        countingNearbyAsks(asked -> {
            MainActivity main = openVideoTab();
            Screens.tap(main.findViewById(R.id.tv_video_near));
            Screens.waitForFrames(() -> main.findViewById(R.id.iv_near_cover) != null);
            long settled = System.currentTimeMillis() + 1000;
            Screens.waitForFrames(() -> System.currentTimeMillis() > settled);
            // One request in total; a second one within the settling second would make this 2.
            assertEquals(1, asked.get());
        });
    }

    /** The nearby list's failure that answers only after the main screen went away (a slow network) leaves the app running. */
    @Test
    public void nearbyFailureAfterLeavingDoesNotCrash() {
        VideoData.signIn(VideoData.user());
        VideoData.standAt(30.5, 114.3);
        backend.Backend server = com.video.yx.testing.TestBackend.get();
        String path = "base/app/getNearVideoList";
        backend.Backend.Route near = server.route(path);
        java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        server.on(path, r -> { // the list fails (404) once the screen is gone
            asked.incrementAndGet();
            // Holds the request until the latch is released after the screen is destroyed, or for
            // at most ten seconds.
            left.await(10, java.util.concurrent.TimeUnit.SECONDS);
            return null;
        });
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // The thread's current handler is kept so it can be put back in the finally block.
        Thread.UncaughtExceptionHandler device = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e)); // what would end the app
        try {
            openVideoTab();
            // The request must have reached the backend, and be held there, before the screen is
            // taken away.
            Screens.waitFor(() -> asked.get() > 0);
            close();
            // Cleared so the @After hook does not tear the same screen down a second time.
            screen = null;
            // Only now is the held request released, so its failure arrives after the screen is
            // gone.
            left.countDown();
            long answered = System.currentTimeMillis() + 1000;
            Screens.waitFor(() -> System.currentTimeMillis() > answered);
            // Comparing with an empty list prints any caught throwables in the failure message.
            assertEquals(new java.util.ArrayList<Throwable>(), crashes);
        } finally {
            // Counting down a latch already at zero does nothing; this one frees the held handler
            // if the try block failed before the first countdown.
            left.countDown();
            Thread.currentThread().setUncaughtExceptionHandler(device);
            server.on(path, near);
        }
    }

    /** The share sheet's 热度推广 opens the hot power page for the video. */
    @Test
    public void shareSheetOpensHotPower() {
        Map<String, Object> video = VideoData.video(VideoData.user(), "想上热门");
        VideoData.signIn(VideoData.user());
        MainActivity main = openVideoTab();
        Screens.waitForFrames(() -> Screens.texts(main).contains("想上热门") && main.findViewById(R.id.layout_share) != null);
        Screens.tap(main.findViewById(R.id.layout_share));
        assertTrue("热度推广 sits under 取消", Screens.dialogView(R.id.weibo).getTop() < Screens.dialogView(R.id.tv_cancel).getTop());
        Screens.tapText("热度推广");
        // The tap starts the hot power screen at once, so its intent is read without waiting.
        android.content.Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.video.yx.hotpower.activity.HotPowerActivity.class.getName(), open.getComponent().getClassName());
        // pushDataId must carry the video's id as text.
        assertEquals(String.valueOf(video.get("id")), open.getStringExtra("pushDataId"));
    }

    /** A video's ad link (查看详情) opens its landing page, which counts the click. */
    @Test
    public void videoAdLinkOpensTheLandingPage() {
        Map<String, Object> video = VideoData.video(VideoData.user(), "广告视频");
        video.put("advertUrl", "shop.example.com/ad"); // the ad the operators put on the video
        VideoData.signIn(VideoData.user());
        MainActivity main = openVideoTab();
        Screens.waitForFrames(() -> Screens.texts(main).contains("广告视频") && main.findViewById(R.id.tuijian_gg).isShown());
        Screens.tap(main.findViewById(R.id.tuijian_gg));
        com.video.yx.mine.activity.FireWebActivity web = Screens.next(main);
        assertEquals("http://shop.example.com/ad", Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // The click must come back as adClicks of 1 on the video's row.
        Screens.waitForFrames(() -> "1".equals(String.valueOf(video.get("adClicks"))));
    }
}
