package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.activity.LiveBangActivity;
import com.video.yx.xb_part.ui.activity.LiveActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the live square's rank banner opens the leaderboards; the anchors' board ranks by gifts received. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Test
    public void bannerOpensBoardsWithTheTopAnchor() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001201", 0);
        String room = Trtc.goLive(anchor, 0, 0, "").get("roomId").getAsString();
        Map<String, Object> fan = Trtc.user("13900001202", 2000);
        Trtc.call(fan, "fang/yuexiang/livelg/groupmember/rewardGift", "{\"giftId\":\"g4\",\"giftNum\":\"1\",\"roomId\":\"" + room + "\",\"tfKnapsackGift\":\"0\"}");
        Trtc.signIn(fan);
        LiveActivity square = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewGroup banner = square.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.loop_layout);
        Screens.waitFor(() -> pager(banner) != null && pager(banner).getChildCount() > 0);
        Screens.tap(pager(banner).getChildAt(0));
        LiveBangActivity boards = Screens.next(square);
        assertEquals(8, boards.getIntent().getIntExtra("flag", 0));
        Screens.waitFor(() -> Screens.texts(boards).contains(anchor.get("nickName")) && Screens.texts(boards).contains("1314火豆"));
        // the top three (the anchor first; places free or other tests' anchors) on the board's first screen
        assertEquals(1, Trtc.onFirstScreen(boards, String.valueOf(anchor.get("nickName"))));
        for (int slot : new int[] {R.id.tv_nickname1, R.id.tv_nickname2, R.id.tv_nickname3}) {
            assertEquals(1, onFirstScreen(boards.getWindow().getDecorView(), slot));
        }
    }

    /** How many views with this id, under v, show their words within the screen, unscrolled. */
    static long onFirstScreen(android.view.View v, int id) {
        long n = v.getId() == id && v.isShown() && ((android.widget.TextView) v).length() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect()) ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += onFirstScreen(((ViewGroup) v).getChildAt(i), id);
        return n;
    }

    static ViewPager pager(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof ViewPager) return (ViewPager) g.getChildAt(i);
        }
        return null;
    }
}
