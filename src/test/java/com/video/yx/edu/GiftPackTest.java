/*
 * Robolectric UI tests for the gift pack, with both tests reaching its advertising detail screen
 * through giftPack, which sets a preference, opens home, waits for the popup and taps its detail
 * link. The purchase test pays, waits for the failure toast, then checks the stored pay record and
 * that no gift order was written. The redeem test seeds two paid gift orders and picks the second
 * in the choose dialog. On the redeem screen it reads a code, submits an address through three
 * region pickers, and opens the course page. All data lives in EduData.store(), so the same order
 * map is checked after the screens change it.
 */
package com.video.yx.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.edu.common.activity.AdvertisingDetailActivity;
import com.video.yx.edu.common.activity.HealthLbDhActivity;
import com.video.yx.edu.common.activity.PayOrderActivity;
import com.video.yx.testing.Screens;
import com.video.yx.util.LKPrefUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The big gift pack, bought through the home popup (billing stand-in: unpaid), and its codes redeemed (the bracelet's address sent). */
@RunWith(RobolectricTestRunner.class)
public class GiftPackTest {

    /**
     * Shared entry for both tests. The preference is written before EduData.home builds the
     * screen, so the popup's launch check reads that stored value.
     */
    private static AdvertisingDetailActivity giftPack(Map<String, Object> parent) {
        LKPrefUtil.putBoolean("DA_LI_BAO_FIRST_SHOW", false);
        MainActivity main = EduData.home(parent);
        // The popup appears after home loads, so the tap waits until a dialog exists and is
        // showing; tapping earlier would hit a null dialog.
        EduData.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_deg_seeDetail));
        // Screens.next returns the activity that main started, here the gift-pack detail screen.
        AdvertisingDetailActivity detail = Screens.next(main);
        // Both prices must be on screen before the caller acts, which also confirms the detail
        // data has loaded.
        EduData.see(detail, "399", "599"); // yuan
        return detail;
    }

    @Test
    public void buyingTheGiftPackStaysUnpaid() {
        Map<String, Object> parent = EduData.user();
        AdvertisingDetailActivity detail = giftPack(parent);
        EduData.unhurried();
        EduData.tap(detail, R.id.tv_aad_nowBuy);
        // The buy tap starts the pay screen asynchronously; Screens.next needs a pending started
        // activity, so the test waits for one first.
        EduData.until(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        PayOrderActivity pay = Screens.next(detail);
        EduData.see(pay, "¥399");
        EduData.tap(pay, R.id.tv_aepO_nowPay);
        // The only on-screen sign of the unpaid result is this toast, so the store checks below
        // wait for it.
        EduData.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The user from EduData.user() is new, so the first pay record for its id is the one this
        // purchase created.
        List<Map<String, Object>> pays = EduData.store().where("edu_pay_records", "userId", String.valueOf(parent.get("id")));
        assertEquals("7", pays.get(0).get("type"));
        assertEquals("1", pays.get(0).get("status"));
        // An unpaid purchase must leave no gift order behind for this user.
        assertTrue(EduData.store().where("edu_gift_orders", "userId", String.valueOf(parent.get("id"))).isEmpty());
    }

    @Test
    public void redeemTheGiftPackCodes() throws Exception {
        Map<String, Object> parent = EduData.user();
        // The LB0001 order only makes the choose list hold two rows; its codes must not appear
        // once LB0002 is picked.
        EduData.store().insert("edu_gift_orders", new HashMap<>(Map.of("userId", String.valueOf(parent.get("id")),
                "bgpName", "成长大礼包", "orderNum", "LB0001", "outTradeNo", "LB0001", "orderStatus", "2",
                "promotionPrice", "399", "tencentCode", "TX-111111", "gubiCode", "GB-111111")));
        // The returned map is kept because the address submitted later is read back from this same
        // map.
        Map<String, Object> order = EduData.store().insert("edu_gift_orders", new HashMap<>(Map.of("userId", String.valueOf(parent.get("id")),
                "bgpName", "成长大礼包", "orderNum", "LB0002", "outTradeNo", "LB0002", "orderStatus", "2",
                "promotionPrice", "399", "tencentCode", "TX-123456", "gubiCode", "GB-654321")));
        AdvertisingDetailActivity detail = giftPack(parent);
        assertFalse(Screens.texts(detail).contains("获取验证码")); // the phone sign-in nothing wires stays hidden
        assertFalse(detail.findViewById(R.id.et_aad_telPhone).isShown());
        EduData.unhurried();
        EduData.tap(detail, R.id.iv_aad_lbdh);
        EduData.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_deaC_list) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView list = choose.findViewById(R.id.rv_deaC_list);
        // Both rows must exist and LB0002 must be fully visible before row 1 is tapped, otherwise
        // the tap could miss.
        EduData.until(() -> list.getChildCount() == 2 && Screens.showsWhole(choose, "LB0002")); // both orders, in sight
        Screens.tapRow(list, 1);
        ImageView other = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_leaC_choose);
        ImageView picked = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_leaC_choose);
        assertTrue(Screens.whole(picked));
        // The tick is only an image, so the two choose icons are compared by their drawn pixels
        // rather than by any state.
        assertFalse(drawn(picked).sameAs(drawn(other))); // the picked order shows its tick
        Screens.savePng(choose, new File("target/screens/gift-choose.png"));
        Screens.tap(choose.findViewById(R.id.tv_deaC_dhNow));
        HealthLbDhActivity redeem = Screens.next(detail);
        // This confirms row 1 was LB0002, so the codes shown next belong to that order.
        EduData.see(redeem, "兑换订单编号：LB0002");
        // each button on the line of what it gives
        assertEquals(top(redeem.findViewById(R.id.tv_adhD_titleOne)), top(redeem.findViewById(R.id.tv_adhD_lqOne)));
        assertEquals(top(redeem.findViewById(R.id.tv_adhD_titleTwo)), top(redeem.findViewById(R.id.tv_adhD_lqTwo)));
        assertEquals(top(redeem.findViewById(R.id.tv_adhD_titleThree)), top(redeem.findViewById(R.id.tv_adhD_lqThree)));
        assertFalse(Screens.texts(redeem).contains("换一换")); // nothing handles it
        Screens.savePng(redeem, new File("target/screens/gift-redeem.png"));
        // The code dialog must show LB0002's tencentCode, TX-123456, and not TX-111111 from the
        // other order.
        EduData.tap(redeem, R.id.tv_adhD_lqOne);
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("TX-123456", ((TextView) code.findViewById(R.id.tv_deaC_codeNum)).getText().toString());
        Screens.tap(code.findViewById(R.id.tv_deaC_back));

        // the bracelet: its address, the region picked by touch
        EduData.tap(redeem, "填写地址");
        Dialog address = ShadowDialog.getLatestDialog();
        // Before any submit, the address dialog must not show the sent state.
        assertFalse(Screens.showsWhole(address, "已提交"));
        Screens.savePng(address, new File("target/screens/gift-address.png"));
        ((EditText) address.findViewById(R.id.et_deaA_inputName)).setText("小米妈妈");
        ((EditText) address.findViewById(R.id.et_deaA_inputPhone)).setText("13800000000");
        ((EditText) address.findViewById(R.id.et_deaA_mph)).setText("科技路1号");
        // Province, city and district are picked in that order, each through pickRegion on the
        // same dialog.
        pickRegion(redeem, address, R.id.tv_deaA_sheng, "选择省", "陕西省");
        pickRegion(redeem, address, R.id.tv_deaA_shi, "选择市", "西安市");
        pickRegion(redeem, address, R.id.tv_deaA_qu, "选择区", "雁塔区");
        Screens.tap(address.findViewById(R.id.tv_deaA_commit));
        EduData.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store writes the submitted address as a map under "address" on the order map kept
        // above, with the district as "area".
        assertEquals("雁塔区", ((Map<?, ?>) order.get("address")).get("area"));
        // Reopening uses the same dialog object, which must now show the submitted state.
        EduData.tap(redeem, "填写地址");
        assertTrue(Screens.showsWhole(address, "已提交"));
        Screens.savePng(address, new File("target/screens/gift-address-sent.png"));
        Screens.tap(address.findViewById(R.id.tv_deaA_back));

        EduData.tap(redeem, R.id.tv_adhD_lqTwo);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_deaC_confirm)); // 兑换课程: the course page, from this machine
        // The title is read with SitePagesTest's helper from the screen that redeem started.
        assertEquals("兑换课程", SitePagesTest.title(Screens.next(redeem)));
    }

    /** Taps the region line the dialog names by its hint, picks the region on the picker it opens, and sees it on the line. */
    private static void pickRegion(HealthLbDhActivity redeem, Dialog address, int id, String hint, String region) {
        TextView line = address.findViewById(id);
        // The hint check makes sure the intended line, still empty, is tapped.
        assertEquals(hint, String.valueOf(line.getHint()));
        Screens.seeWhole(line);
        Screens.tap(line);
        // BabyTest.pick chooses the region on the picker opened from redeem, and BabyTest.result
        // hands the choice back to redeem.
        BabyTest.result(redeem, BabyTest.pick(redeem, region));
        // The wait covers both the chosen text reaching the line and the line being fully in view.
        EduData.until(() -> region.equals(line.getText().toString()) && Screens.whole(line));
    }

    /**
     * Returns the view's on-screen y. Screens.seeWhole brings the view fully into sight first, so
     * values from different rows compare on the same screen.
     */
    private static int top(View v) {
        Screens.seeWhole(v);
        int[] at = new int[2];
        // getLocationOnScreen fills [x, y], so index 1 is the top edge.
        v.getLocationOnScreen(at);
        return at[1];
    }

    private static Bitmap drawn(View v) {
        // The view must already be laid out, because Bitmap.createBitmap throws when width or
        // height is zero.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}
