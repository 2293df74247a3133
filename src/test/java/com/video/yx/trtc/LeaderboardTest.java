/*
 * Seeds gifts through the backend so anchors have received amounts, then opens the boards two
 * ways. From the live square's banner, the first anchor must hold first place and rows from rank 4
 * must use light text; from the anchor's own room, the hourly sheet must show three spenders
 * wholly and the anchor's own row. The static helpers walk the view tree for these checks.
 */
package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.activity.LiveBangActivity;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;
import com.video.yx.xb_part.ui.activity.LiveActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The live square's rank banner opens the leaderboards; the anchors' board ranks by gifts received; a room's hourly board. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Test
    public void bannerOpensBoardsWithTheTopAnchor() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001201", 0);
        String room = Trtc.goLive(anchor, 0, 0, "").get("roomId").getAsString();
        Map<String, Object> fan = Trtc.user("13900001202", 2000);
        // The anchor's room gets one g4 from the fan; each of the three other rooms below gets one
        // g2.
        Trtc.call(fan, "fang/yuexiang/livelg/groupmember/rewardGift", "{\"giftId\":\"g4\",\"giftNum\":\"1\",\"roomId\":\"" + room + "\",\"tfKnapsackGift\":\"0\"}");
        for (String phone : new String[] {"13900001203", "13900001204", "13900001205"}) { // three more anchors: the board has a rank 4
            String other = Trtc.goLive(Trtc.user(phone, 0), 0, 0, "").get("roomId").getAsString();
            Trtc.call(fan, "fang/yuexiang/livelg/groupmember/rewardGift", "{\"giftId\":\"g2\",\"giftNum\":\"1\",\"roomId\":\"" + other + "\",\"tfKnapsackGift\":\"0\"}");
        }
        Trtc.signIn(fan);
        LiveActivity square = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // The banner sits in the square's first fragment; pager is called again on each poll
        // because its ViewPager may not be added yet.
        ViewGroup banner = square.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.loop_layout);
        Screens.waitFor(() -> pager(banner) != null && pager(banner).getChildCount() > 0);
        Screens.tap(pager(banner).getChildAt(0));
        LiveBangActivity boards = Screens.next(square);
        assertEquals(8, boards.getIntent().getIntExtra("flag", 0));
        Screens.waitFor(() -> Screens.texts(boards).contains(anchor.get("nickName")) && Screens.texts(boards).contains("1314火豆"));
        // the top three (the anchor first; places free or other tests' anchors) on the board's first screen
        assertEquals(1, Trtc.onFirstScreen(boards, String.valueOf(anchor.get("nickName"))));
        // Each top-three name slot must show exactly once, with text, within the screen: 1 rules
        // out both an empty slot and a duplicate.
        for (int slot : new int[] {R.id.tv_nickname1, R.id.tv_nickname2, R.id.tv_nickname3}) {
            assertEquals(1, onFirstScreen(boards.getWindow().getDecorView(), slot));
        }
        // from rank 4 the names are light on the dark board, as its top three
        RecyclerView rest = shown(boards.getWindow().getDecorView(), R.id.rv_live_bang);
        Screens.waitForFrames(() -> rest.getChildCount() > 0);
        Screens.savePng(boards, new java.io.File("target/screens/boards.png"));
        // Color.luminance runs from 0 for black to 1 for white, so above 0.5 means the first row
        // below the top three uses a light colour.
        assertTrue(Color.luminance(((TextView) rest.getChildAt(0).findViewById(R.id.nickname)).getCurrentTextColor()) > 0.5f);
    }

    /** The hourly board from the anchor's room: three spenders above, the anchor's own row still on the sheet. */
    @Test
    public void hourlyBoardKeepsTheAnchorsOwnRow() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001206", 0);
        AnchorPushStreamActivity push = Trtc.anchorLive(anchor);
        String room = String.valueOf(Trtc.row("trtc_rooms", "userId", anchor.get("id")).get("id"));
        for (String phone : new String[] {"13900001207", "13900001208", "13900001209"}) {
            // Each of three new users with 100 peas sends one g2 to the anchor's room, giving the
            // hourly board three spenders.
            Trtc.call(Trtc.user(phone, 100), "fang/yuexiang/livelg/groupmember/rewardGift", "{\"giftId\":\"g2\",\"giftNum\":\"1\",\"roomId\":\"" + room
                    + "\",\"tfKnapsackGift\":\"0\"}");
        }
        Screens.tap(push.findViewById(R.id.rl_anl_imgHourList));
        RecyclerView spenders = Screens.dialogView(R.id.recycle_bang);
        // Waits for at least three rows and for the anchor's name shown wholly in the newest
        // dialog, the hourly sheet.
        Screens.waitForFrames(() -> spenders.getChildCount() >= 3 && Screens.showsWhole(ShadowDialog.getLatestDialog(), String.valueOf(anchor.get("nickName"))));
        Screens.savePng(ShadowDialog.getLatestDialog(), new java.io.File("target/screens/hourly-board.png"));
        for (int i = 0; i < 3; i++) assertTrue(Screens.whole(spenders.getChildAt(i)));
        Trtc.close(push);
    }

    /** The view with this id under v that shows. */
    @SuppressWarnings("unchecked")
    static <T extends android.view.View> T shown(android.view.View v, int id) {
        // Depth-first, the view itself before its children; isShown also requires every ancestor
        // to be visible, so a match inside a hidden page is skipped, and null comes back when
        // nothing matches.
        if (v.getId() == id && v.isShown()) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** How many views with this id, under v, show their words within the screen, unscrolled. */
    static long onFirstScreen(android.view.View v, int id) {
        // Any view carrying id is cast to TextView, so id must belong to text views;
        // getGlobalVisibleRect is false when no part lies on screen. Counts add up over the whole
        // subtree, so two visible copies give 2.
        long n = v.getId() == id && v.isShown() && ((android.widget.TextView) v).length() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect()) ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += onFirstScreen(((ViewGroup) v).getChildAt(i), id);
        return n;
    }

    static ViewPager pager(ViewGroup g) {
        // Only direct children are checked and the first ViewPager wins; null while there is none.
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof ViewPager) return (ViewPager) g.getChildAt(i);
        }
        return null;
    }
}
