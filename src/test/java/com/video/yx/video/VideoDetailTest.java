/*
 * Robolectric tests of the video detail screen and of the shared-link entry, run against the data
 * store that VideoData seeds and reads. Each test makes users and a video through VideoData, signs
 * one user in, opens a screen and drives it with Screens taps and waits. It then checks both the
 * stored rows and what the views show. detail() is the shared start for the comment and gift
 * tests: it launches VideoInfoActivity on a bean built from the seeded video and returns only once
 * the description is among the screen's texts, so later steps never act on an empty page.
 */
package com.video.yx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.activity.VideoInfoActivity;
import com.video.yx.video.bean.VideoInfoBean;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.VideoRoutes;

/** The video detail shows the video; a comment sent is stored and listed under it; a gift is paid in peas to the author. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    /**
     * Copies the seeded video's id and url and the owner's id into the bean that the activity
     * reads from its "video" extra; commentNum starts at "0" for a video that has no comments yet.
     */
    private static VideoInfoActivity detail(Map<String, Object> owner, String describe) {
        Map<String, Object> video = VideoData.video(owner, describe);
        VideoInfoBean bean = new VideoInfoBean();
        bean.setId(String.valueOf(video.get("id")));
        bean.setUserId(String.valueOf(owner.get("id")));
        bean.setVideoDescribe(describe);
        bean.setVideoUrl(String.valueOf(video.get("videoUrl")));
        bean.setCommentNum("0");
        VideoInfoActivity detail = Robolectric.buildActivity(VideoInfoActivity.class, new Intent().putExtra("video", bean)).setup().get();
        Screens.waitForFrames(() -> Screens.texts(detail).contains(describe));
        return detail;
    }

    /** A shared video link opens the app (after its first start) on that video. */
    @Test
    public void sharedLinkOpensTheVideo() throws Exception {
        // The video the link names; its id goes into the link's videoId query below.
        Map<String, Object> shared = VideoData.video(VideoData.user(), "分享出去的视频");
        // The permissions are granted up front so the start-up screens find them already held.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The welcome screen is expected to go on to the guide; tapping the guide's start button
        // then opens the home.
        com.video.yx.GuideActivity guide = Screens.next(Robolectric.buildActivity(com.video.yx.WelcomeActivity.class).setup().get());
        Screens.tap(guide.findViewById(R.id.tv_guide_start));
        Screens.next(guide); // the home the guide opens, so the link's screens are the only ones still to open

        // a browser hands the link to the app whose manifest declares it
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("yx://app/open?type=1&videoId=" + shared.get("id")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY matches only activities whose filter also has CATEGORY_DEFAULT, as a
        // browser's launch needs; a null result fails the test with the message below.
        android.content.pm.ResolveInfo app = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        org.junit.Assert.assertNotNull("no screen opens the link", app);
        // The class named in the manifest is launched with the same link made explicit, so the
        // screen gets the link's data as it would after the system resolved it.
        Class<? extends android.app.Activity> opens = Class.forName(app.activityInfo.name).asSubclass(android.app.Activity.class);
        com.video.yx.MainActivity main = Screens.next(Robolectric.buildActivity(opens, link.setClassName(app.activityInfo.packageName, app.activityInfo.name)).setup().get());
        // Waits until the main screen starts another one; peek leaves that start in place, so
        // Screens.next can still take it.
        Screens.waitForFrames(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        com.video.yx.video.activity.OthterVidoeActivity video = Screens.next(main);
        // The screen's private list field is read through reflection to see which videos it
        // loaded.
        java.util.List<VideoInfoBean> shown = org.robolectric.util.ReflectionHelpers.getField(video, "list");
        // Exactly one entry, with the shared id and description, shows the screen loaded the video
        // named by the link.
        org.junit.Assert.assertEquals(1, shown.size());
        org.junit.Assert.assertEquals(String.valueOf(shared.get("id")), shown.get(0).getId());
        org.junit.Assert.assertEquals("分享出去的视频", shown.get(0).getVideoDescribe());
    }

    @Test
    public void commentsOnTheVideo() throws Exception {
        // The owner posts the video, me comments through the screen, and other comments straight
        // through the server, so the list holds a row this screen did not write.
        Map<String, Object> owner = VideoData.user(), me = VideoData.user(), other = VideoData.user();
        VideoData.signIn(me);
        VideoInfoActivity detail = detail(owner, "详情页的视频");
        // meanwhile another viewer says something under it
        String videoId = ((VideoInfoBean) detail.getIntent().getSerializableExtra("video")).getId();
        // The id comes from the activity's own extra, the bean that detail() built; the call's
        // result is expected to be "200".
        assertEquals("200", VideoData.asUser(other, "base/app/commendVideo", "{\"data\":{\"resourceId\":\"" + videoId + "\",\"commentContent\":\"好看\"}}"));

        ((EditText) detail.findViewById(R.id.edit)).setText("拍得真好");
        // Waits first for the stored row (exactly one, so a double send fails) and then for the
        // screen to clear the box and show the words.
        Screens.tap(detail.findViewById(R.id.send_btn));
        Screens.waitForFrames(() -> VideoData.store().where(VideoRoutes.COMMENTS, "content", "拍得真好").size() == 1);
        Screens.waitForFrames(() -> ((EditText) detail.findViewById(R.id.edit)).length() == 0 && Screens.texts(detail).contains("拍得真好"));
        // Saves a picture of the screen under target/screens.
        Screens.savePng(detail, new java.io.File("target/screens/video-comments.png"));
        // both comments, newest first, each a whole row with its name, words, time and 举报 (the other's a swipe down)
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Expected rows by adapter position: mine at 0 because it was sent last, the other's at 1.
        String[][] rows = {{String.valueOf(me.get("nickName")), "拍得真好"}, {String.valueOf(other.get("nickName")), "好看"}};
        for (int i = 0; i < 2; i++) {
            int at = i;
            // at is a final copy of i for the lambda; the wait also needs a holder at that
            // position, which a row the list has not laid out yet does not have.
            Screens.waitForFrames(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(at) != null);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            Screens.seeWhole(row);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.content)).getText().toString());
            // Each of name, words, time and report label must have text and pass Screens.whole.
            for (int id : new int[] {R.id.name, R.id.content, R.id.tv_time, R.id.tv_report}) {
                assertTrue(((TextView) row.findViewById(id)).length() > 0 && Screens.whole(row.findViewById(id)));
            }
        }
        // the heart likes my comment, takes the like back, then likes the other's: each tap stored and its count shown
        int[] hearts = {0, 0, 1}, likes = {1, 0, 1};
        // hearts holds the tapped positions and likes the expected counts. Trace: step 0 taps row
        // 0 and expects 1 like on my comment, step 1 taps row 0 again and expects 0, and step 2
        // taps row 1 and expects 1 on the other's comment.
        for (int i = 0; i < 3; i++) {
            int at = hearts[i], now = likes[i];
            // Looks up the comment's stored id by its words so that like rows can be counted by
            // commentId, matched as a string.
            Object comment = VideoData.store().where(VideoRoutes.COMMENTS, "content", rows[at][1]).get(0).get("id");
            Screens.tap(list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_thumb));
            Screens.waitForFrames(() -> VideoData.store().where(VideoRoutes.COMMENT_LIKES, "commentId", String.valueOf(comment)).size() == now);
            // The stored count can be reached before the screen has handled the reply, so the test
            // lets frames run for a further 500 ms before it reads the count on the row.
            long answered = System.currentTimeMillis() + 500; // the server's answer to the tap has come back
            Screens.waitForFrames(() -> System.currentTimeMillis() > answered);
            assertEquals(String.valueOf(now), ((TextView) list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_thumb_num)).getText().toString());
        }
    }

    @Test
    public void giftIsPaidInPeasToTheAuthor() {
        // fan starts with 10 peas and pays; the owner only receives.
        Map<String, Object> owner = VideoData.user(), fan = VideoData.user();
        fan.put("peas", 10);
        VideoData.signIn(fan);
        VideoInfoActivity detail = detail(owner, "打赏的视频");
        Screens.tap(detail.findViewById(R.id.reward));
        // The reward button opens a dialog; the latest one shown is taken as the gift sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // the sheet shows the user's peas and the gifts
        Screens.waitForFrames(() -> NumberFormatUtil.getFormatStrTwo("10").equals(((TextView) sheet.findViewById(R.id.tv_balance)).getText().toString())
                && ((ViewGroup) sheet.findViewById(R.id.viewpager)).getChildCount() > 0);
        // The first page of the sheet's pager is a grid whose items are Gift.ListBean.
        GridView grid = (GridView) ((ViewGroup) sheet.findViewById(R.id.viewpager)).getChildAt(0);
        for (int i = 0; i < grid.getCount(); i++) {
            // Taps the cell of the gift named 小太阳; the loop does not stop after a match.
            if ("小太阳".equals(((Gift.ListBean) grid.getItemAtPosition(i)).getName())) Screens.tap(grid.getChildAt(i));
        }
        // Balances are checked only after the success toast 打赏成功 appears.
        Screens.tap(sheet.findViewById(R.id.btn_send));
        Screens.waitForFrames(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The test's own user maps are read again after sending, so their peas must have been
        // changed in place: 10 minus the 1-pea gift leaves 9, and the author then holds 1. Parsing
        // through a string accepts an int or a double.
        assertEquals(9.0, Double.parseDouble(String.valueOf(fan.get("peas"))), 0.001);
        assertEquals(1.0, Double.parseDouble(String.valueOf(owner.get("peas"))), 0.001);
    }
}
