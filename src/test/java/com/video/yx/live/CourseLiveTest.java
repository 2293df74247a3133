package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.newlive.activity.CourseLiveActivity;
import com.video.yx.newlive.activity.EducationVideoStartActivity;
import com.video.yx.newlive.module.VideoIntentBean;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.xb_part.ui.activity.LiveActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import backend.Store;

/**
 * From the live square's banner: the course list shows the replays that are up; a free one plays at once, a paid one asks
 * for the coins first (refused without enough, paid to the author with enough) and then plays.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseLiveTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void paidReplayTakesCoinsBeforePlaying() {
        TestBackend.get();
        Map<String, Object> teacher = LiveData.user(0);
        Map<String, Object> viewer = LiveData.user(3);
        LiveData.replay(teacher, "识字第一课", "0", 0, true);
        Map<String, Object> paid = LiveData.replay(teacher, "看图说话", "1", 5, true);
        LiveData.replay(teacher, "还没上架", "0", 0, false);
        Map<String, Object> ad = LiveData.store().insert("trtc_ads", Store.row("place", "live", "adveType", 11, "adveIcon", "", "backgroundPictureUrl", ""));
        LiveData.signIn(viewer);

        // the live square's banner of type 11 ("course lives")
        LiveActivity square = LiveData.build(LiveActivity.class, null).get();
        ViewPager banner = (ViewPager) ((ViewGroup) square.findViewById(R.id.loop_layout)).getChildAt(0);
        Screens.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        int last = banner.getAdapter().getCount() - 1;
        for (int i = 0; i < last && banner.getCurrentItem() != last; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)); // the banner turns every 5 s
        }
        android.view.View page = banner.getChildAt(0); // the last page lies rightmost
        for (int i = 1; i < banner.getChildCount(); i++) if (banner.getChildAt(i).getLeft() > page.getLeft()) page = banner.getChildAt(i);
        Screens.tap(page);
        CourseLiveActivity list = LiveData.opened(square, CourseLiveActivity.class).get();
        LiveData.store().delete("trtc_ads", "id", ad.get("id")); // the squares of later tests in this JVM show no banner
        RecyclerView rv = list.findViewById(R.id.rv_alcA_recyclerView);
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() >= 2 && rv.getChildCount() >= 2);
        assertTrue(Screens.texts(list).contains("看图说话"));

        // newest first: the paid replay is the first replay, after any live course
        int at = firstReplay(rv);
        tap(rv, at);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        Screens.tap(pay.findViewById(R.id.tv_dlpP_ffOK));
        Screens.waitFor(() -> "豆余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3.0, LiveData.peas(viewer), 0.001);

        viewer.put("peas", 10.0);
        tap(rv, at);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != pay);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlpP_ffOK));
        Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(EducationVideoStartActivity.class.getName(), play.getComponent().getClassName());
        VideoIntentBean video = (VideoIntentBean) play.getSerializableExtra("videoInfo");
        assertEquals(paid.get("chapterAddress"), video.getVideoUrl());
        assertEquals(5.0, LiveData.peas(viewer), 0.001);
        assertEquals(5.0, LiveData.peas(teacher), 0.001);

        // free replay: straight to the player
        tap(rv, at + 1);
        Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertNotNull(((VideoIntentBean) shadowOf(list).getNextStartedActivity().getSerializableExtra("videoInfo")).getVideoUrl());
    }

    /** The list's first replay row (live courses, such as earlier tests' rooms, come before the replays). */
    static int firstReplay(RecyclerView rv) {
        int at = 0;
        while (rv.getAdapter().getItemViewType(at) != 1) at++;
        return at;
    }

    /** Scrolls the list to a replay and taps it. */
    static void tap(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        Screens.waitForFrames(() -> rv.findViewHolderForAdapterPosition(position) != null);
        Screens.tap(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_llVI_huiKanTopAll));
    }
}
