/*
 * Signs a user in with a default address and opens the sign-in page. It calls the page's
 * JavaScript bridge method to open the special offers, and picks the first of two offers. It
 * confirms the spec dialog and confirms the order. It checks that one unpaid order of 99.0 was
 * stored for the buyer, and that the order screen showed the chosen spec and the address.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.video.yx.R;
import com.video.yx.live.activity.shoping.GoodsDetailActivity;
import com.video.yx.live.activity.shoping.OrderActivity;
import com.video.yx.live.activity.shoping.SpecialActivity;
import com.video.yx.testing.Screens;
import com.video.yx.news.activity.TosigninActivity;
import com.video.yx.testing.TestBackend;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import backend.Store;

/** From the sign-in page's bridge: special offers, a goods detail, a spec and an order to the default address (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class SpecialGoodsTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void buyFromSpecialOffers() {
        TestBackend.get();
        Map<String, Object> me = LiveData.user(0);
        LiveData.signIn(me);
        // The address has state 1, the one the order screen is expected to fill in.
        LiveData.store().insert("addresses", Store.row("regUserId", me.get("id"), "consignee", "王五", "phone", "13900139000",
                "province", "上海市", "city", "上海市", "town", "徐汇区", "townId", "310104", "street", "漕溪路2号", "state", 1));

        // the sign-in page's "buy goods" (its page calls the app's JS bridge)
        TosigninActivity web = LiveData.build(TosigninActivity.class, null).get();
        WebView page = web.findViewById(R.id.webView);
        ((TosigninActivity.JsInteration) shadowOf(page).getJavascriptInterface("android")).buyGoods();
        SpecialActivity special = LiveData.opened(web, SpecialActivity.class).get();
        ListView lv = special.findViewById(R.id.listview);
        Screens.waitFor(() -> lv.getAdapter().getCount() == 2);
        // The offers arrive asynchronously and the list children are laid out on later frames, so
        // both counts are awaited before the tap.
        Screens.waitForFrames(() -> lv.getChildCount() == 2);
        Screens.tap(lv.getChildAt(0));
        GoodsDetailActivity detail = Screens.next(special);
        Screens.waitFor(() -> Screens.texts(detail).contains("护眼台灯（特价）"));

        Screens.tap(detail.findViewById(R.id.tv_gda_buy));
        // The buy button opens the spec dialog; its ok button confirms the default spec and opens
        // the order screen.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        OrderActivity order = Screens.next(detail);
        Screens.waitFor(() -> Screens.texts(order).contains("王五  13900139000"));
        Screens.tap(order.findViewById(R.id.input));
        // Confirming the order finishes the order screen, and that is what the wait detects.
        Screens.waitFor(order::isFinishing);

        List<Map<String, Object>> orders = LiveData.store().where("goodsOrders", "buyerId", me.get("id"));
        assertEquals(1, orders.size());
        assertEquals("待付款", orders.get(0).get("state"));
        // totalMoney is cast to double, so the store must hold it as a Double here.
        assertEquals(99.0, (double) orders.get(0).get("totalMoney"), 0.001);
        // The chosen spec shows as size and colour joined by a hyphen.
        assertTrue(Screens.texts(order).contains("标准-蓝色"));
    }
}
