/*
 * A Robolectric test that hands ContributionListFragment a four-row board through its list
 * argument, hosts it in a bare AppCompatActivity and checks how the rows are split and tapped.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.video.yx.R;
import com.video.yx.live.fragment.ContributionListFragment;
import com.video.yx.live.mode.BangDanZBJZList;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older rooms' contribution board (nothing in the first commit hosts it: a bare test host gives it
 * the board): the first three in the slots, the rest in the list, a row opens that user's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ContributionListTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void topThreeInSlotsTheRestListed() {
        TestBackend.get();
        LiveData.signIn(LiveData.user(0));
        List<BangDanZBJZList.ListBean> rows = new ArrayList<>();
        // Rows are built in order: ranks 1 to 4, ids u0 to u3, totals 100, 99, 98 and 97, each
        // taken from the list size before the add.
        for (String name : new String[]{"金主甲", "金主乙", "金主丙", "金主丁"}) {
            BangDanZBJZList.ListBean b = new BangDanZBJZList.ListBean();
            b.setNum(rows.size() + 1);
            b.setUserId("u" + rows.size());
            b.setNickname(name);
            b.setTotalMoney(100 - rows.size());
            rows.add(b);
        }
        BangDanZBJZList board = new BangDanZBJZList();
        board.setList(rows);
        ContributionListFragment page = new ContributionListFragment();
        Bundle args = new Bundle();
        // The board goes in as a Serializable under the list key, where the fragment is expected
        // to read it.
        args.putSerializable("list", board);
        page.setArguments(args);
        AppCompatActivity host = LiveData.build(AppCompatActivity.class, null).get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_live_bang);
        // Only one row in the list, since the first three fill the slots.
        Screens.waitForFrames(() -> list.getChildCount() == 1);
        // The fourth total, 97, is shown with two decimals and the 火豆 unit.
        assertTrue(Screens.texts(host).containsAll(Arrays.asList("金主甲", "金主乙", "金主丙", "金主丁", "97.00  火豆")));

        Screens.tap(list.getChildAt(0));
        // The only list row is the fourth contributor, so the started page must carry u3 as its
        // user_id.
        assertEquals("u3", shadowOf(host).getNextStartedActivity().getStringExtra("user_id"));
    }
}
