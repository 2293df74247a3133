/*
 * Robolectric tests of the goods, team, mentor and noble screens, reached from the Mine tab,
 * VipActivity and ProfitActivity. Each test starts the backend, makes users through MineData and
 * seeds rows in the store where a screen needs them. It then taps through screens with
 * Screens.next and checks visible texts or what the tap wrote into the store. The off-shelf test
 * also drives the activity's lifecycle through its controller, and the rotation test keeps its
 * controller so it can recreate the screen.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.mine.activity.CreateRangerActivity;
import com.video.yx.mine.activity.GiftActivity;
import com.video.yx.mine.activity.MyGoodsActivity;
import com.video.yx.mine.activity.MyTeamActivity;
import com.video.yx.mine.activity.NobleActivity;
import com.video.yx.mine.activity.OpenVipActivity;
import com.video.yx.mine.activity.ProfitActivity;
import com.video.yx.mine.activity.VipActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import backend.Store;

/** My goods and their rewards, my team and its ranking, noble levels. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    private static String id(Map<String, Object> u) {
        return String.valueOf(u.get("id"));
    }

    @Test
    public void myGoodsMoveToTopAndRewards() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        me.put("upgradeLevel", "1");
        // Two goods on sale (delFlag "0") with ranks 0 and 1; the second is kept so its rank can
        // be watched after it is moved to the top.
        MineData.store().insert("mineUserGoods", Store.row("userId", id(me), "goodsName", "绘本", "goodsPriceMin", 20, "delFlag", "0", "rank", 0, "sold", 1));
        Map<String, Object> second = MineData.store().insert("mineUserGoods",
                Store.row("userId", id(me), "goodsName", "拼图", "goodsPriceMin", 50, "delFlag", "0", "rank", 1, "sold", 2));
        MainActivity main = MineData.mineTab(me);
        // The tap is repeated inside the wait until the next started intent names MyGoodsActivity,
        // so a single tap is not relied on to start it.
        Screens.waitFor(() -> {
            Screens.tap(main.findViewById(R.id.allshangpin));
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && MyGoodsActivity.class.getName().equals(next.getComponent().getClassName());
        });
        MyGoodsActivity goods = Screens.next(main);
        RecyclerView onSale = goods.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> onSale.getAdapter().getItemCount() == 2);
        Screens.tapRow(onSale, 0);
        // Moving row 1 to the top must rewrite the second goods' rank from 1 to 0; comparing
        // through String.valueOf accepts the rank whether it is stored as a number or as text.
        Screens.tap(onSale.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_goods_top));
        Screens.waitFor(() -> "0".equals(String.valueOf(second.get("rank"))));

        Screens.tap(goods.findViewById(R.id.tv_goods_reward));
        GiftActivity rewards = Screens.next(goods);
        ListView list = rewards.findViewById(R.id.listview);
        Screens.waitFor(() -> list.getCount() == 2);
    }

    @Test
    public void offShelfGoodsShowOnceAfterComingBack() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        // i runs from 0 to 100, giving 101 off-shelf rows (delFlag "1"): the first load shows 100,
        // and scrolling to the end fetches the 101st.
        for (int i = 0; i <= 100; i++) { // a page and one more
            MineData.store().insert("mineUserGoods", Store.row("userId", id(me), "goodsName", "旧货" + i, "goodsPriceMin", 20, "delFlag", "1", "rank", i));
        }
        MineData.signIn(me);
        org.robolectric.android.controller.ActivityController<MyGoodsActivity> screen = Robolectric.buildActivity(MyGoodsActivity.class).setup();
        MyGoodsActivity goods = screen.get();
        java.util.ArrayList<android.view.View> tab = new java.util.ArrayList<>();
        // The tab is found by its text inside tabLayout only, so list rows showing the same text
        // are not matched.
        goods.findViewById(R.id.tabLayout).findViewsWithText(tab, goods.getString(R.string.str_mft_yxj), android.view.View.FIND_VIEWS_WITH_TEXT);
        Screens.tap(tab.get(0)); // the tab, not a row's own 已下架
        // The off-shelf list is the fragment whose "from" argument equals the tab's text; get()
        // throws if no fragment carries it.
        RecyclerView offShelf = goods.getSupportFragmentManager().getFragments().stream()
                .filter(f -> goods.getString(R.string.str_mft_yxj).equals(f.getArguments().getString("from")))
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        Screens.waitForFrames(() -> offShelf.getAdapter().getItemCount() == 100);
        Screens.seeWhole(offShelf); // its page has come in
        offShelf.scrollToPosition(99); // to the end, as a user scrolls
        Screens.waitForFrames(() -> !offShelf.canScrollVertically(1));
        Screens.pullUp(offShelf); // the next page loads
        Screens.waitForFrames(() -> offShelf.getAdapter().getItemCount() == 101);
        screen.pause().stop().restart().start().resume(); // the user leaves the screen and comes back: it loads again
        // First wait for the reload to change the count, then require at most 101: a reload that
        // appended page one to the 101 rows already held would give 201.
        Screens.waitFor(() -> offShelf.getAdapter().getItemCount() != 101);
        assertTrue("a goods shows twice", offShelf.getAdapter().getItemCount() <= 101);
    }

    @Test
    public void teamRankingAndCreateTeam() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        // A second user gets my id as masterId, so the team ranking has at least one member
        // besides the screen's owner.
        MineData.user().put("masterId", id(me));
        MineData.signIn(me);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        Screens.tap(vip.findViewById(R.id.btn_vip_team));
        MyTeamActivity team = Screens.next(vip);
        RecyclerView ranking = team.findViewById(R.id.inviter_recycler);
        // The adapter may still be null before the ranking loads, hence the null check before
        // counting.
        Screens.waitFor(() -> ranking.getAdapter() != null && ranking.getAdapter().getItemCount() >= 1);
        assertTrue(Screens.texts(team).contains(String.valueOf(me.get("nickName"))));

        Screens.tap(team.findViewById(R.id.tv_team_create));
        CreateRangerActivity create = Screens.next(team);
        ((EditText) create.findViewById(R.id.et_name)).setText("飞鹰战队");
        ((EditText) create.findViewById(R.id.et_info)).setText("一起拍短剧");
        Screens.tap(create.findViewById(R.id.tv_create));
        // The team row is looked up by my user id, and its teamName must be the name typed above.
        Screens.waitFor(() -> MineData.store().find("mineTeams", "userId", id(me)) != null);
        assertEquals("飞鹰战队", MineData.store().find("mineTeams", "userId", id(me)).get("teamName"));
    }

    /** From the team page: a mentor taken by number shows as the mentor once confirmed. */
    @Test
    public void takesAMentor() {
        TestBackend.get();
        Map<String, Object> me = MineData.user(), mentor = MineData.user();
        MineData.signIn(me);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        Screens.tap(vip.findViewById(R.id.btn_vip_team));
        MyTeamActivity team = Screens.next(vip);
        Screens.tap(team.findViewById(R.id.tv_team_master));
        com.video.yx.mine.activity.BaishiActivity baishi = Screens.next(team);
        Screens.waitFor(() -> baishi.findViewById(R.id.lin_input).isShown());
        ((EditText) baishi.findViewById(R.id.et_Id)).setText(id(mentor));
        Screens.tap(baishi.findViewById(R.id.btn_baishi));
        // Taking a mentor asks for confirmation in a dialog; its sure button sends the request.
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_baishi_sure));
        Screens.waitFor(() -> baishi.findViewById(R.id.rel_tishi).isShown());
        // The backend writes masterId onto my own record map, so the assertion reads the change
        // directly.
        assertEquals(id(mentor), me.get("masterId"));
        // Advances the main looper two seconds so delayed posts run before the last check, which
        // expects the info panel to replace the input and name the mentor.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.waitFor(() -> baishi.findViewById(R.id.rel_info).isShown() && !baishi.findViewById(R.id.et_Id).isShown()
                && String.valueOf(mentor.get("nickName")).equals(((android.widget.TextView) baishi.findViewById(R.id.tv_shifu_name)).getText().toString()));
    }

    @Test
    public void nobleLevelOrderStaysUnpaid() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        MineData.signIn(me);
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        Screens.tap(profit.findViewById(R.id.rl_noble));
        NobleActivity noble = Screens.next(profit);
        Screens.waitFor(() -> Screens.texts(noble).contains("骑士"));
        Screens.tap(noble.findViewById(R.id.noble_buy));
        OpenVipActivity open = Screens.next(noble);
        assertTrue(Screens.texts(open).contains("98"));
        Screens.tap(open.findViewById(R.id.btn_open_vip));
        Screens.waitFor(() -> MineData.store().find("mineNobleOrders", "userId", id(me)) != null);
        // Buying writes an order row for me whose state stays "unpaid", since no payment step is
        // run.
        assertEquals("unpaid", MineData.store().find("mineNobleOrders", "userId", id(me)).get("state"));
    }

    @Test
    public void nobleLevelsStayWhenTheScreenTurns() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        MineData.signIn(me);
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        Screens.tap(profit.findViewById(R.id.rl_noble));
        // opened as Screens.next opens it, keeping hold of it to turn the screen
        org.robolectric.android.controller.ActivityController<NobleActivity> levels =
                Robolectric.buildActivity(NobleActivity.class, shadowOf(profit).getNextStartedActivity()).setup();
        Screens.waitFor(() -> Screens.texts(levels.get()).contains("骑士"));
        NobleActivity noble = levels.recreate().get(); // the system builds the level pages anew
        // The levels must load again on the new instance before the buy button is used, and the
        // buy must still reach the 98 price.
        Screens.waitFor(() -> Screens.texts(noble).contains("骑士"));
        Screens.tap(noble.findViewById(R.id.noble_buy));
        OpenVipActivity open = Screens.next(noble);
        assertTrue(Screens.texts(open).contains("98"));
    }
}
