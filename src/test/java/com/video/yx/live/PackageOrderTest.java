/*
 * Signs a user in with one address whose state is 1, then opens the detail sheet for goods "g102"
 * over a bare activity. On the sheet it picks the third of four packages, raises the quantity with
 * two plus taps and buys. The order screen must then show ¥119.70 (3 × 39.90) and the consignee
 * line. Confirming the order must store a goods order whose totalMoney reads 119.7.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.video.yx.R;
import com.video.yx.mark.activity.MarkOrderActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.view.SqDetailDialog;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import backend.Store;

/** A goods' detail sheet (SqDetailDialog, as MainActivity.showSpDetailDialog opens it): three of a 39.90 package are ordered for the 119.70 the order screen shows. */
@RunWith(RobolectricTestRunner.class)
public class PackageOrderTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void threeOfAPackageAreTotalledInCents() {
        TestBackend.get();
        Map<String, Object> me = LiveData.user(0);
        LiveData.signIn(me);
        LiveData.store().insert("addresses", Store.row("regUserId", me.get("id"), "consignee", "赵六", "phone", "13900139001",
                "province", "上海市", "city", "上海市", "town", "徐汇区", "townId", "310104", "street", "漕溪路3号", "state", 1));
        AppCompatActivity host = LiveData.build(AppCompatActivity.class, null).get();
        new SqDetailDialog(host, "g102", false, "fromsq").showDialog();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView packages = sheet.findViewById(R.id.rv_sq_guige);
        // The packages load asynchronously, and the row views bind on later frames, so the frames
        // are pumped until all four are in the adapter.
        Screens.waitForFrames(() -> packages.getAdapter().getItemCount() == 4);
        Screens.tapRow(packages, 2); // 加大 蓝色, 39.90
        // Each plus raises the count by one; two taps take it from one to three, which gives 3 ×
        // 39.90 = 119.70.
        Screens.tap(sheet.findViewById(R.id.tv_sq_plus));
        Screens.tap(sheet.findViewById(R.id.tv_sq_plus));
        Screens.tap(sheet.findViewById(R.id.tv_sq_buy));
        MarkOrderActivity order = Screens.next(host);
        // The address line joins consignee and phone with two spaces, and that is the exact text
        // looked for.
        Screens.waitFor(() -> Screens.texts(order).containsAll(java.util.Arrays.asList("¥119.70", "赵六  13900139001")));
        Screens.tap(order.findViewById(R.id.input));
        Screens.waitFor(order::isFinishing);
        // The total is compared as text, so the stored value must print as 119.7, not 119.70.
        assertEquals("119.7", String.valueOf(LiveData.store().find("goodsOrders", "buyerId", me.get("id")).get("totalMoney")));
    }
}
