package com.video.yx.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.edu.common.activity.AdvertisingDetailActivity;
import com.video.yx.edu.common.activity.HealthLbDhActivity;
import com.video.yx.edu.common.activity.PayOrderActivity;
import com.video.yx.edu.user.tsg.activity.MyTSGOrderActivity;
import com.video.yx.edu.user.tsg.activity.MyTSGOrderDetailActivity;
import com.video.yx.testing.Screens;
import com.video.yx.util.LKPrefUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 and 13: the big gift pack (bought through the home popup, billing stand-in unpaid; codes redeemed) and my orders. */
@RunWith(RobolectricTestRunner.class)
public class GiftPackTest {

    private static AdvertisingDetailActivity giftPack(Map<String, Object> parent) {
        LKPrefUtil.putBoolean("DA_LI_BAO_FIRST_SHOW", false);
        MainActivity main = LibraryTest.home(parent);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_deg_seeDetail).performClick();
        AdvertisingDetailActivity detail = Screens.next(main);
        assertTrue(Screens.texts(detail).contains("39900"));
        return detail;
    }

    @Test
    public void buyTheGiftPackThenSeeTheUnpaidOrder() throws Exception {
        Map<String, Object> parent = EduData.user();
        AdvertisingDetailActivity detail = giftPack(parent);
        EduData.click(detail, R.id.tv_aad_nowBuy);
        Screens.waitFor(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        PayOrderActivity pay = Screens.next(detail);
        assertTrue(Screens.texts(pay).contains("¥39900"));
        EduData.click(pay, R.id.tv_aepO_nowPay);
        Screens.waitFor(() -> pay.getString(R.string.str_pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> pays = EduData.store().where("edu_pay_records", "userId", String.valueOf(parent.get("id")));
        assertEquals("1", pays.get(0).get("status"));

        MyTSGOrderActivity orders = org.robolectric.Robolectric.buildActivity(MyTSGOrderActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(orders).contains("成长大礼包"));
        EduData.tap(orders, "成长大礼包");
        MyTSGOrderDetailActivity order = Screens.next(orders);
        Screens.waitFor(() -> Screens.texts(order).contains(String.valueOf(pays.get(0).get("outTradeNo"))));
    }

    @Test
    public void redeemTheGiftPackCodes() {
        Map<String, Object> parent = EduData.user();
        EduData.store().insert("edu_gift_orders", new HashMap<>(Map.of("userId", String.valueOf(parent.get("id")),
                "bgpName", "成长大礼包", "orderNum", "LB0001", "outTradeNo", "LB0001", "orderStatus", "2",
                "promotionPrice", "39900", "tencentCode", "TX-123456", "gubiCode", "GB-654321")));
        AdvertisingDetailActivity detail = giftPack(parent);
        EduData.click(detail, R.id.iv_aad_lbdh);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_deaC_list) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView list = choose.findViewById(R.id.rv_deaC_list);
        Screens.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        choose.findViewById(R.id.tv_deaC_dhNow).performClick();
        HealthLbDhActivity redeem = Screens.next(detail);
        assertTrue(Screens.texts(redeem).contains("兑换订单编号：LB0001"));
        EduData.click(redeem, R.id.tv_adhD_lqOne);
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("TX-123456", ((android.widget.TextView) code.findViewById(R.id.tv_deaC_codeNum)).getText().toString());
    }
}
