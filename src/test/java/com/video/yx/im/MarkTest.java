/*
 * Robolectric tests of the business-circle fragment, hosted in a bare AppCompatActivity and fed
 * goods rows from the shared store. The fragment reports a tapped card's goods id through the
 * listener set with setShowDialog before the fragment is added. The first test records those ids;
 * the second opens the detail sheet with them and follows the chosen combo to the order page.
 * Choreographer frames are paused in the Before method, so frame-driven work runs only as the
 * looper clock advances.
 */
package com.video.yx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.video.yx.R;
import com.video.yx.mark.fragment.MarkFarment;
import com.video.yx.testing.Screens;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import backend.Store;

/** The business circle lists the goods videos and hands a card's goods to its host's detail sheet. */
@RunWith(RobolectricTestRunner.class)
public class MarkTest {

    /** Frames run as the clock moves: the page's loading line animates for as long as a card has no video to play. */
    @org.junit.Before
    public void framesFollowTheClock() {
        // With the choreographer paused, frame callbacks fire only when the clock reaches them, 16
        // ms apart.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
    }

    @Test
    public void businessCircle() {
        ImData.signIn(ImData.user("逛商圈"));
        // the sellers' goods videos (a card without one loads forever, and its loading line never lets the screen rest)
        for (Map<String, Object> g : ImData.store().where("goods", null, null)) g.putIfAbsent("videoUrl", "http://127.0.0.1/goods/" + g.get("goodsId") + ".mp4");
        // Nothing in the shipped tabs adds MarkFarment; it is hosted here as MainActivity would (ShowDialog -> showSpDetailDialog).
        android.support.v7.app.AppCompatActivity host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        MarkFarment mark = new MarkFarment();
        List<String> details = new ArrayList<>();
        // The listener keeps only the goods id and ignores the second argument, so the test sees
        // exactly what a tap hands over.
        mark.setShowDialog((goodsId, show) -> details.add(goodsId));
        // commitNow runs the transaction at once, so the fragment's views exist for the lookup
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mark).commitNow();
        RecyclerView rv = host.findViewById(R.id.recyclerView);
        List<Map<String, Object>> goods = ImData.store().where("goods", null, null);
        // Waits until the adapter holds one card per goods row and at least one card is laid out,
        // so child 0 can be tapped.
        Screens.waitForFrames(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == goods.size() && rv.getChildCount() > 0);
        Screens.tap(rv.getChildAt(0).findViewById(R.id.rl_ckxq));
        // The first card is expected to carry the first goods row's id.
        assertEquals(goods.get(0).get("goodsId"), details.get(0));
    }

    /** A card's "查看详情" opens its detail sheet (as MainActivity's showSpDetailDialog does): pictures, parameters, combos; the chosen one is ordered. */
    @Test
    public void detailSheetOrdersTheChosenCombo() {
        ImData.signIn(ImData.user("看详情"));
        // A fresh id keeps this goods apart from the seeded ones and prefixes both picture names
        // and both combo ids.
        String id = "sq" + ImData.store().newId();
        // Two picture addresses joined by a bar, under the server base from the yx.server property
        // or its default; the sheet is expected to show them as two pictures.
        String pics = System.getProperty("yx.server", "http://127.0.0.1:8090/") + "sq/" + id + "-1.png|" + System.getProperty("yx.server", "http://127.0.0.1:8090/") + "sq/" + id + "-2.png";
        java.util.List<Map<String, Object>> combos = java.util.Arrays.asList(
                Store.row("id", id + "-1", "colour", "白色", "goodsSum", "5", "price", 30.0),
                Store.row("id", id + "-2", "colour", "黑色", "goodsSum", "5", "price", 32.0));
        // the shop's catalog: a goods with two pictures and two colours
        ImData.store().insert("goods", Store.row("goodsId", id, "classId", "c2", "title", "商圈台灯", "shopRoastingPic", pics, "minPrice", "30.00",
                "goodsSum", "10", "value", "1", "details", "三档调光", "commbo", java.util.Arrays.asList(Store.row("size", "标准", "type", 0, "commodityComboList", combos))));
        android.support.v7.app.AppCompatActivity host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        MarkFarment mark = new MarkFarment();
        mark.setShowDialog((goodsId, show) -> new com.video.yx.view.SqDetailDialog(host, goodsId, show, "fromsq").showDialog());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mark).commitNow();
        RecyclerView rv = host.findViewById(R.id.recyclerView);
        Screens.waitForFrames(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == ImData.store().where("goods", null, null).size());
        // The inserted goods is expected to be the last card, so the test scrolls to it and waits
        // until its holder is bound.
        int last = rv.getAdapter().getItemCount() - 1;
        rv.scrollToPosition(last);
        Screens.waitForFrames(() -> rv.findViewHolderForAdapterPosition(last) != null);
        android.view.View detail = rv.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.rl_ckxq);
        assertTrue(detail.isShown() && detail.getHeight() > 0);
        Screens.tap(detail);

        // The sheet is taken as the latest dialog shown, the one the listener opened.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView guige = sheet.findViewById(R.id.rv_sq_guige);
        Screens.waitForFrames(() -> "商圈台灯".equals(((android.widget.TextView) sheet.findViewById(R.id.tv_sq_title)).getText().toString()) && guige.getChildCount() == 2);
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.rv_sq_pics)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) sheet.findViewById(R.id.rv_sq_params)).getAdapter().getItemCount());
        // Choosing the second combo, priced 32.0, sets the price line to ¥32.0.
        Screens.tap(guige.getChildAt(1));
        Screens.waitForFrames(() -> guige.getChildAt(1).isSelected());
        assertEquals("¥32.0", ((android.widget.TextView) sheet.findViewById(R.id.tv_sq_price)).getText().toString());
        // One tap on plus makes the quantity 2, so the order page shows X2 and 2 × 32.0 = ¥64.00.
        Screens.tap(sheet.findViewById(R.id.tv_sq_plus));
        Screens.tap(sheet.findViewById(R.id.tv_sq_buy));
        // Peeking leaves the started intent in place for the following Screens.next; its comboId
        // must be the second combo's id.
        android.content.Intent order = org.robolectric.Shadows.shadowOf(host).peekNextStartedActivity();
        assertEquals(id + "-2", order.getStringExtra("comboId"));
        com.video.yx.mark.activity.MarkOrderActivity page = com.video.yx.testing.Screens.next(host);
        Screens.waitForFrames(() -> com.video.yx.testing.Screens.texts(page).containsAll(java.util.Arrays.asList("商圈台灯", "X2", "¥64.00")));
    }
}
