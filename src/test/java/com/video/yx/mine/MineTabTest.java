/*
 * Drives the user-centre screens under Robolectric against the test backend's store. Each test
 * seeds rows through MineData, signs a user in and opens a screen, then taps through Screens.
 * Checks are waits on the screen or on store rows, so they pass only once the app's calls have
 * landed. The tests cover the Mine tab's profile, balance, notice and follower badge, own and
 * another user's home page with follow and her works in the player, like counts on her page, and
 * liking, replying to and deleting one's own post.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.activity.PersonalInfoActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.video.activity.NearShouShiVideoActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.VideoRoutes;
import backend.Store;

/** The Mine tab, a user's home page, my posts (like, reply, delete). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsProfileBalanceNoticeAndBadge() throws Exception {
        // Fetched before any MineData call; every later store access goes through
        // TestBackend.get().store().
        TestBackend.get();
        // Two fresh users with unique phones; fan exists only to follow me, so the badge has
        // exactly one follow to count.
        Map<String, Object> me = MineData.user(), fan = MineData.user();
        // These edits go into the map createUser returned, and the test expects the Mine tab to
        // show them, with 12.5 rendered with two decimals as "12.50".
        me.put("nickName", "小林");
        me.put("balance", 12.5);
        long now = System.currentTimeMillis();
        MineData.store().insert("mineNotices", Store.row("title", "端午放假通知", "createDate", now));
        // fan follows me (userId is the follower, followId the one followed); with this single row
        // the badge unReadCountText is expected to read "1".
        MineData.store().insert(VideoRoutes.FOLLOWS, Store.row("userId", String.valueOf(fan.get("id")),
                "followId", String.valueOf(me.get("id")), "createTime", now));
        MainActivity main = MineData.mineTab(me);
        // One wait covers all four things: nickname, balance, notice title and badge, because they
        // may arrive from separate calls in any order.
        Screens.waitFor(() -> Screens.texts(main).containsAll(java.util.Arrays.asList("小林", "12.50", "端午放假通知"))
                && "1".equals(((TextView) main.findViewById(R.id.unReadCountText)).getText().toString()));
        Screens.savePng(main, new java.io.File("target/screens/mine-tab.png"));
    }

    @Test
    public void homePageOwnThenFollowAnother() throws Exception {
        TestBackend.get();
        // me is the viewer and other the page owner; other must have one published work for the
        // works list further down.
        Map<String, Object> me = MineData.user(), other = MineData.user();
        me.put("nickName", "小林");
        other.put("nickName", "阿美");
        // The video id is "v" plus a fresh store id, so repeated runs never collide, e.g. id 57
        // gives "v57".
        VideoRoutes.publish(MineData.store(), String.valueOf(other.get("id")), "v" + MineData.store().newId(), "127.0.0.1", Store.row("videoDescribe", "阿美的作品"));
        MainActivity main = MineData.mineTab(me);
        // Storage permissions are granted again after the main screen is up and before the home
        // pages open.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The avatar on the Mine tab opens the signed-in user's own page; Screens.next returns the
        // activity that tap started.
        Screens.tap(main.findViewById(R.id.head_icon));
        PersonalHomePageActivity own = Screens.next(main);
        Screens.waitFor(() -> Screens.texts(own).contains("小林"));

        // the author avatar of the video feed opens another user's page with user_id
        Intent intent = new Intent(main, PersonalHomePageActivity.class).putExtra("user_id", String.valueOf(other.get("id")));
        // Built straight from an Intent with user_id, the same extra the feed's author avatar
        // passes.
        PersonalHomePageActivity page = Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.texts(page).contains("阿美"));
        Screens.savePng(page, new java.io.File("target/screens/user-page.png"));
        // A freshly created user is expected to show level "1".
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_dengji)).getText().toString()); // her level
        Screens.tap(page.findViewById(R.id.tv_guanzhu));
        Screens.waitFor(() -> !MineData.store().where(VideoRoutes.FOLLOWS, "followId", String.valueOf(other.get("id"))).isEmpty());
        Screens.waitFor(() -> "已关注".equals(((TextView) page.findViewById(R.id.tv_guanzhu)).getText().toString()));

        // her works, under the profile: the first opens in the player
        RecyclerView works = page.findViewById(R.id.news_main_pager).findViewById(R.id.recyclerView);
        Screens.waitFor(() -> works.getAdapter() != null && works.getAdapter().getItemCount() == 1);
        Screens.tapRow(works, 0);
        NearShouShiVideoActivity player = Screens.next(page);
        // the player plays her work
        com.dueeeke.videoplayer.player.IjkVideoView video = org.robolectric.util.ReflectionHelpers.getField(
                player.getSupportFragmentManager().findFragmentById(R.id.fl_video_host), "mIjkVideoView");
        // The player view is read by reflection from the fragment in fl_video_host, and the wait
        // needs both real playback and her description on screen.
        Screens.waitForFrames(() -> video.isPlaying() && Screens.texts(player).contains("阿美的作品"));
        Screens.savePng(player, new java.io.File("target/screens/user-work-player.png"));
        // one like there counts once, when the server has answered
        Screens.tap(player.findViewById(R.id.layout_thumb));
        // Waits until the like is stored for me, then half a second more so the app has handled
        // the server's answer before the player closes.
        Screens.waitForFrames(() -> !MineData.store().where(VideoRoutes.VIDEO_LIKES, "userId", String.valueOf(me.get("id"))).isEmpty());
        long answered = System.currentTimeMillis() + 500;
        Screens.waitFor(() -> System.currentTimeMillis() > answered);
        // Finishing the player returns to her page; tapping the same row reopens the work from the
        // list already loaded, not from a fresh fetch.
        player.finish(); // back on her page, the work opens again from the kept works
        Screens.tapRow(works, 0);
        NearShouShiVideoActivity again = Screens.next(page);
        Screens.waitForFrames(() -> again.findViewById(R.id.tv_thumb) != null);
        // A single like must read "1" in the reopened player, not "2".
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_thumb)).getText().toString());
    }

    /** Her page: 获赞 counts the likes on her works; in her 喜欢, the viewer's own like counts once. */
    @Test
    public void herPageCountsLikes() {
        TestBackend.get();
        // Three users: me views, other owns the page, and author both likes her work and owns the
        // video she likes.
        Map<String, Object> me = MineData.user(), other = MineData.user(), author = MineData.user();
        Map<String, Object> work = VideoRoutes.publish(MineData.store(), String.valueOf(other.get("id")), "v" + MineData.store().newId(), "127.0.0.1",
                Store.row("videoDescribe", "她的作品"));
        // author's like on her work is the only like on her works, so 获赞 is expected to be "1".
        MineData.store().insert(VideoRoutes.VIDEO_LIKES, Store.row("videoId", work.get("id"), "userId", String.valueOf(author.get("id"))));
        // what she likes is another's video: one video in both her lists is kept under one key, typed by whichever list answered last
        Map<String, Object> likedVideo = VideoRoutes.publish(MineData.store(), String.valueOf(author.get("id")), "v" + MineData.store().newId(), "127.0.0.1",
                Store.row("videoDescribe", "她喜欢的作品"));
        // Her like on author's video puts exactly one entry into her 喜欢 list.
        MineData.store().insert(VideoRoutes.VIDEO_LIKES, Store.row("videoId", likedVideo.get("id"), "userId", String.valueOf(other.get("id"))));
        // Only signed in; no main screen is needed because the page is opened directly.
        MineData.signIn(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class).putExtra("user_id", String.valueOf(other.get("id")));
        PersonalHomePageActivity page = Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
        Screens.waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.tv_thumb)).getText().toString())); // 获赞
        Screens.tap(page.findViewById(R.id.tv_like));
        // The 喜欢 list is the second child of news_main_pager, so getChildAt(1) picks it after the
        // tap on tv_like.
        RecyclerView liked = ((ViewGroup) page.findViewById(R.id.news_main_pager)).getChildAt(1).findViewById(R.id.recyclerView);
        Screens.waitFor(() -> liked.getAdapter() != null && liked.getAdapter().getItemCount() == 1);
        Screens.tapRow(liked, 0);
        NearShouShiVideoActivity player = Screens.next(page);
        // The player's like row must be laid out before its thumb button can be tapped.
        Screens.waitForFrames(() -> player.findViewById(R.id.tv_thumb) != null); // its list laid out
        Screens.tap(player.findViewById(R.id.layout_thumb));
        Screens.waitForFrames(() -> !MineData.store().where(VideoRoutes.VIDEO_LIKES, "userId", String.valueOf(me.get("id"))).isEmpty());
        long answered = System.currentTimeMillis() + 500;
        Screens.waitFor(() -> System.currentTimeMillis() > answered);
        // Her like plus mine: 1 + 1 = 2, so my like is counted once on top of the existing one.
        assertEquals("2", ((TextView) player.findViewById(R.id.tv_thumb)).getText().toString());
    }

    @Test
    public void myPostsLikeAndDelete() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        MineData.signIn(me);
        // A post of mine with empty pics, as the release page leaves a text-only post.
        Map<String, Object> post = MineData.store().insert(VideoRoutes.DYNAMICS, Store.row("userId", String.valueOf(me.get("id")),
                "content", "片场花絮", "pics", "", "createTimeLong", System.currentTimeMillis()));
        // the screen the release page opens after a post
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        RecyclerView rv = info.findViewById(R.id.works_recyclerView);
        // The post sits at adapter position 1, with one other item before it, so the list must
        // hold 2 items and have row 1 laid out.
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null);
        assertTrue(Screens.texts(info).contains("片场花絮"));
        // Tapping the row's like is checked through the mineCircleLikes row keyed by the post's
        // id.
        Screens.tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_hai_dz));
        Screens.waitFor(() -> !MineData.store().where("mineCircleLikes", "circleId", post.get("id")).isEmpty());
        Screens.tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_hai_pinLun));
        Dialog reply = ShadowDialog.getLatestDialog();
        // The reply bar is found by position: the dialog content's first child, its third child;
        // inside it the text box is child 0 and the send button child 1, so a layout reorder
        // breaks this.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) reply.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        ((EditText) bar.getChildAt(0)).setText("花絮真好看");
        Screens.tap(bar.getChildAt(1));
        // The dialog closing is the sign the reply was sent; only then is the stored reply read.
        Screens.waitFor(() -> !reply.isShowing());
        assertEquals("花絮真好看", MineData.store().find("mineCircleReplies", "circleId", post.get("id")).get("content"));
        Screens.tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_delete));
        // In this confirm dialog the negative button is the one that goes ahead with the delete.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        Screens.waitFor(() -> MineData.store().where(VideoRoutes.DYNAMICS, "id", post.get("id")).isEmpty());
        // Deleting the post also removes its likes, checked right after the post row is gone.
        assertTrue(MineData.store().where("mineCircleLikes", "circleId", post.get("id")).isEmpty());
    }
}
