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

/** Job 15: the big gift pack, bought through the home popup (billing stand-in: unpaid), and its codes redeemed. */
@RunWith(RobolectricTestRunner.class)
public class GiftPackTest {

    private static AdvertisingDetailActivity giftPack(Map<String, Object> parent) {
        LKPrefUtil.putBoolean("DA_LI_BAO_FIRST_SHOW", false);
        MainActivity main = EduData.home(parent);
        EduData.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_deg_seeDetail));
        AdvertisingDetailActivity detail = Screens.next(main);
        EduData.see(detail, "399", "599"); // yuan
        return detail;
    }

    @Test
    public void buyingTheGiftPackStaysUnpaid() {
        Map<String, Object> parent = EduData.user();
        AdvertisingDetailActivity detail = giftPack(parent);
        EduData.unhurried();
        EduData.tap(detail, R.id.tv_aad_nowBuy);
        EduData.until(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        PayOrderActivity pay = Screens.next(detail);
        EduData.see(pay, "¥399");
        EduData.tap(pay, R.id.tv_aepO_nowPay);
        EduData.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> pays = EduData.store().where("edu_pay_records", "userId", String.valueOf(parent.get("id")));
        assertEquals("7", pays.get(0).get("type"));
        assertEquals("1", pays.get(0).get("status"));
        assertTrue(EduData.store().where("edu_gift_orders", "userId", String.valueOf(parent.get("id"))).isEmpty());
    }

    @Test
    public void redeemTheGiftPackCodes() throws Exception {
        Map<String, Object> parent = EduData.user();
        EduData.store().insert("edu_gift_orders", new HashMap<>(Map.of("userId", String.valueOf(parent.get("id")),
                "bgpName", "成长大礼包", "orderNum", "LB0001", "outTradeNo", "LB0001", "orderStatus", "2",
                "promotionPrice", "399", "tencentCode", "TX-123456", "gubiCode", "GB-654321")));
        AdvertisingDetailActivity detail = giftPack(parent);
        EduData.unhurried();
        EduData.tap(detail, R.id.iv_aad_lbdh);
        EduData.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_deaC_list) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView list = choose.findViewById(R.id.rv_deaC_list);
        EduData.until(() -> list.getChildCount() == 1);
        Screens.tapRow(list, 0);
        Screens.tap(choose.findViewById(R.id.tv_deaC_dhNow));
        HealthLbDhActivity redeem = Screens.next(detail);
        EduData.see(redeem, "兑换订单编号：LB0001");
        EduData.tap(redeem, R.id.tv_adhD_lqOne);
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("TX-123456", ((android.widget.TextView) code.findViewById(R.id.tv_deaC_codeNum)).getText().toString());
        Screens.tap(code.findViewById(R.id.tv_deaC_back));
        EduData.tap(redeem, R.id.tv_adhD_lqTwo);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_deaC_confirm)); // 兑换课程: the course page, from this machine
        assertEquals("兑换课程", SitePagesTest.title(Screens.next(redeem)));
    }
}
