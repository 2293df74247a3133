/*
 * Robolectric tests that sign a buyer in through ImData, seed the shared store with rows, build
 * the real shopping screens and drive them with the Screens helpers, asserting on the texts they
 * render. browseMall only waits for a category name and a goods title to appear. cartToCheckout
 * seeds a cart row and an address, then goes from the cart to the order confirmation screen.
 */
package com.video.yx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.video.yx.R;
import com.video.yx.shoping.activity.AffirmCartOrderActivity;
import com.video.yx.shoping.activity.ShopCartTwoActivity;
import com.video.yx.shoping.activity.ShopMallActivity;
import com.video.yx.testing.Screens;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import backend.Store;

/** The mall lists its classes and goods; the cart shows what was put in it and checks out the chosen goods to the kept address. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Test
    public void browseMall() {
        ImData.signIn(ImData.user("买家"));
        ShopMallActivity mall = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(mall).contains("图书"));
        Screens.waitFor(() -> Screens.texts(mall).contains("儿童绘本套装（10册）"));
    }

    @Test
    public void cartToCheckout() throws Exception {
        Map<String, Object> me = ImData.user("买家");
        ImData.signIn(me);
        // One cart row for goods g102 with quantity 2; the wait below expects exactly this one row
        // in the adapter.
        ImData.store().insert("mineCart", Store.row("userId", me.get("id"), "goodsId", "g102", "num", 2));
        // The address is keyed by the buyer id, as a string, under regUserId; with it, the order
        // screen is expected to show this consignee and the full address instead of the prompt to
        // add one.
        ImData.store().insert("addresses", Store.row("id", ImData.store().newId(), "regUserId", String.valueOf(me.get("id")), "consignee", "王小明",
                "phone", "13800000000", "province", "浙江省", "city", "杭州市", "town", "西湖区", "street", "文三路1号", "state", 1));
        ShopCartTwoActivity cart = Robolectric.buildActivity(ShopCartTwoActivity.class).setup().get();
        RecyclerView rv = cart.findViewById(R.id.rv_shop_cart);
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        assertTrue(Screens.texts(cart).contains("小学生字典"));
        // Settling with nothing selected is expected to raise the choose-goods toast.
        Screens.tap(cart.findViewById(R.id.tv_cart_settle));
        assertEquals(cart.getString(R.string.str_cart_choose_goods), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Screens.tap(cart.findViewById(R.id.cb_cart_all));
        // After select-all, the ¥59.80 total for the two units appears.
        assertTrue(Screens.texts(cart).contains("¥59.80"));
        Screens.tap(cart.findViewById(R.id.tv_cart_settle));
        AffirmCartOrderActivity order = Screens.next(cart);
        Screens.waitFor(() -> Screens.texts(order).contains("¥59.80") && Screens.texts(order).contains("王小明"));
        // the kept address, without the call to add one
        assertTrue(Screens.showsWhole(order, "浙江省杭州市西湖区文三路1号") && Screens.showsWhole(order, "¥59.80"));
        assertFalse(Screens.texts(order).contains("请添加收货地址"));
        Screens.savePng(order, new java.io.File("target/screens/checkout.png"));
    }
}
