/*
 * Robolectric UI tests for the children's library payment and service screens. The tests seed rows
 * in EduData.store(), open screens from home, and check what each screen shows. They cover three
 * cases: an unpaid lending-service order and its detail, the my-library service hub (shelf, pickup
 * code, hours, borrow ranking, loss fee), and a late-year loss deduction. A further test covers
 * paging that recovers after a failed load-more. The paging test swaps a backend route and
 * restores it in a finally block, so later tests get the normal answer.
 */
package com.video.yx.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.activity.BookRackActivity;
import com.video.yx.edu.user.tsg.activity.LendingServicesActivity;
import com.video.yx.edu.user.tsg.activity.MyTSGOrderActivity;
import com.video.yx.edu.user.tsg.activity.MyTSGOrderDetailActivity;
import com.video.yx.edu.user.tsg.activity.TSGDetailActivity;
import com.video.yx.edu.user.tsg.mine.BaoSunDetailActivity;
import com.video.yx.edu.user.tsg.mine.BaoSunYuQiErDuActivity;
import com.video.yx.edu.user.tsg.mine.BookServiceActivity;
import com.video.yx.edu.user.tsg.mine.JieYuePaiHangBangActivity;
import com.video.yx.edu.user.tsg.mine.OpenTimeActivity;
import com.video.yx.edu.user.tsg.mine.QvShuActivity;
import com.video.yx.testing.Screens;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying for the lending service or a loss fee (billing stand-in: unpaid), and my library service. */
@RunWith(RobolectricTestRunner.class)
public class LendingTest {

    @Test
    public void reservingWithoutServiceLeadsToAnUnpaidLendingOrder() throws Exception {
        Map<String, Object> parent = EduData.user();
        // The false flag gives a baby without the lending service, which is why reserving opens
        // the lending screen instead of adding a reservation.
        EduData.baby(parent, "安安", false);
        TSGDetailActivity detail = EduData.book(parent, "小种子");
        EduData.tap(detail, R.id.tv_letD_yuYue);
        EduData.until(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        LendingServicesActivity lending = Screens.next(detail);
        EduData.see(lending, "宝宝姓名：安安");
        EduData.see(lending, "开通借阅服务");
        // With the box tapped once, pay is refused with the disclaimer toast; the second tap below
        // lets payment go ahead.
        EduData.tap(lending, R.id.iv_aelS_choose);
        EduData.tap(lending, R.id.tv_aelS_nowPay);
        assertEquals("同意免责声明后可支付", ShadowToast.getTextOfLatestToast());
        EduData.tap(lending, R.id.iv_aelS_choose);
        // The ll_aelS_zfb row is tapped before paying.
        EduData.tap(lending, R.id.ll_aelS_zfb);
        EduData.tap(lending, R.id.tv_aelS_nowPay);
        EduData.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> pays = EduData.store().where("edu_pay_records", "userId", String.valueOf(parent.get("id")));
        assertEquals("1", pays.get(0).get("status"));
        // A failed payment leaves the lending screen open.
        assertTrue(!lending.isFinishing());

        // the order shows, unpaid, under my library orders
        MainActivity main = EduData.home(parent);
        EduData.tap(main, R.id.btn_me);
        // The me tab builds its entries after the tap, so the test waits for the orders entry to
        // exist.
        EduData.until(() -> main.findViewById(R.id.tongshuguan_alldingdan) != null);
        EduData.tap(main, R.id.tongshuguan_alldingdan);
        MyTSGOrderActivity orders = Screens.next(main);
        EduData.see(orders, "商品说明：借阅服务");
        EduData.tap(orders, "商品说明：借阅服务");
        MyTSGOrderDetailActivity order = Screens.next(orders);
        // The order time is formatted from the record's createTime with the same pattern and the
        // default time zone, so it must match the detail text.
        EduData.see(order, String.valueOf(pays.get(0).get("outTradeNo")),
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(((Number) pays.get(0).get("createTime")).longValue())),
                "订单号", "下单时间", "商品名称", "借阅服务", "实付款", "订单状态", "未支付");
        EduData.seeWhole(order, "订单状态");
        assertTrue(!Screens.texts(order).contains("复制")); // no logistics rows on a service order
        Screens.savePng(order, new java.io.File("target/screens/library-order-detail.png"));
    }

    @Test
    public void myLibraryServiceShelfCodeHoursRankingAndLossFee() throws Exception {
        Map<String, Object> parent = EduData.user();
        // The true flag gives a baby with the lending service, which the service screens need.
        Map<String, Object> baby = EduData.baby(parent, "朵朵", true);
        // A reservation with status "1", which the rack's 我的预约 tab is expected to list.
        EduData.store().insert("edu_makes", new HashMap<>(Map.of("userId", String.valueOf(parent.get("id")), "babyId", baby.get("babyId"),
                "bookId", "bk3", "kindergartenId", "k1", "status", "1", "createTime", System.currentTimeMillis())));
        // deduMoney is in hundredths: 2000 shows as 20 on the loss screen.
        EduData.store().insert("edu_report_loss", new HashMap<>(Map.of("babyId", baby.get("babyId"), "bookName", "丑小鸭",
                "deduMoney", 2000, "paid", "0", "createTime", System.currentTimeMillis())));
        // Two open loans (borrowStatus "1") for the same baby.
        for (String book : new String[]{"bk5", "bk6"}) {
            EduData.store().insert("edu_loans", new HashMap<>(Map.of("userId", String.valueOf(parent.get("id")), "babyId", baby.get("babyId"),
                    "bookId", book, "kindergartenId", "k1", "borrowStatus", "1", "createTime", System.currentTimeMillis())));
        }
        MainActivity main = EduData.home(parent);
        EduData.tap(main, R.id.btn_me);
        EduData.until(() -> main.findViewById(R.id.alltongshuguan) != null);
        EduData.tap(main, R.id.alltongshuguan);
        BookServiceActivity service = Screens.next(main);

        EduData.tap(service, R.id.allshujia);
        BookRackActivity rack = Screens.next(service);
        EduData.tap(rack, "我的预约");
        EduData.see(rack, "我的情绪小怪兽");

        // tapUntilAScreenStarts repeats the tap until a screen starts, and the code screen is then
        // taken with Screens.next.
        EduData.tapUntilAScreenStarts(service, R.id.allqvshuma);
        QvShuActivity code = Screens.next(service);
        EduData.see(code, "朵朵");
        android.widget.ImageView qr = code.findViewById(R.id.qvshuma);
        EduData.until(() -> qr.getDrawable() != null);
        Screens.seeWhole(qr);
        assertTrue(qr.getWidth() >= 200 && qr.getHeight() >= 200); // big enough to scan
        Screens.savePng(code, new java.io.File("target/screens/pickup-code.png"));

        EduData.tap(service, R.id.alltime);
        OpenTimeActivity hours = Screens.next(service);
        EduData.see(hours, "小太阳幼儿园", "图书角,上午08:30-11:30(开放)        下午14:30-17:00(开放)", "不开放");
        // Only texts starting with 星期 are kept, and they must run Monday to Sunday in that order.
        assertEquals(List.of("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"),
                Screens.texts(hours).stream().filter(t -> t.startsWith("星期")).collect(java.util.stream.Collectors.toList()));
        EduData.seeWhole(hours, "星期日");
        Screens.savePng(hours, new java.io.File("target/screens/opening-hours.png"));

        // more children on the ranking (20 … 16 loans); those ranked 4th and 5th, in the list below the top three, have a 300x300 head photo
        String[] kids = {"一一", "二二", "三三", "四四", "五五"};
        // Each child k gets 20 - k loans, so 一一 has 20 and 五五 16; 朵朵, with 2, ranks below them.
        for (int k = 0; k < kids.length; k++) {
            Map<String, Object> mum = EduData.user();
            Map<String, Object> kid = EduData.baby(mum, kids[k], true);
            // Only k = 3 and 4 (四四, 五五) get a photo; they fall outside the top three.
            if (k >= 3) {
                android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
                photo.eraseColor(0xFF1565C0);
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
                // The PNG bytes go into the images table under head/<babyId>.png, and headUrl
                // points at the test backend's img path for the same key, so the app fetches them
                // from there.
                EduData.store().insert(backend.CoreApiRoutes.IMAGES, new HashMap<>(Map.of("key", "head/" + kid.get("babyId") + ".png", "file", png.toByteArray())));
                kid.put("headUrl", backend.Backend.address() + "img/head/" + kid.get("babyId") + ".png");
            }
            // These loans carry borrowStatus "2" and are counted for the ranking.
            for (int n = 0; n < 20 - k; n++) {
                EduData.store().insert("edu_loans", new HashMap<>(Map.of("userId", String.valueOf(mum.get("id")), "babyId", kid.get("babyId"),
                        "bookId", "bk5", "kindergartenId", "k1", "borrowStatus", "2", "createTime", System.currentTimeMillis())));
            }
        }
        EduData.tap(service, R.id.ll_asb_jypH);
        JieYuePaiHangBangActivity ranking = Screens.next(service);
        EduData.see(ranking, "朵朵", "四四", "五五");
        android.widget.ListView rows = ranking.findViewById(R.id.rv_aejY_recyclerView);
        for (String kid : new String[]{"四四", "五五"}) { // each row (rank, photo, name, count) shows whole, its photo loaded
            // The row is found among the list's current child views by name; get() throws if the
            // child is not among them.
            android.view.View row = java.util.stream.IntStream.range(0, rows.getChildCount()).mapToObj(rows::getChildAt)
                    .filter(r -> r.findViewById(R.id.cv_iejB_useName) != null && kid.contentEquals(((android.widget.TextView) r.findViewById(R.id.cv_iejB_useName)).getText()))
                    .findFirst().get();
            // The head photo loads asynchronously, so the row is checked only after its image has
            // a drawable.
            EduData.until(() -> ((android.widget.ImageView) row.findViewById(R.id.cv_iejB_useImg)).getDrawable() != null);
            Screens.seeWhole(row);
        }
        Screens.savePng(ranking, new java.io.File("target/screens/borrow-ranking.png"));

        EduData.tap(service, R.id.ll_asb_bsYq);
        BaoSunYuQiErDuActivity loss = Screens.next(service);
        // 2000 hundredths may be shown as "20.0" or "20", so either text passes.
        EduData.until(() -> Screens.texts(loss).contains("20.0") || Screens.texts(loss).contains("20"));
        EduData.tap(loss, R.id.ll_aebS_jiaoFei);
        // The pay-fee button leads to the lending screen, now titled 缴费.
        LendingServicesActivity fee = Screens.next(loss);
        EduData.see(fee, "缴费");
    }

    @Test
    public void ordersLoadTheNextPageAfterALoadMoreThatFailed() throws Exception {
        Map<String, Object> parent = EduData.user();
        String uid = String.valueOf(parent.get("id"));
        // Twenty paid records, 绘本1 to 绘本20, with money 100 to 2000.
        for (int n = 1; n <= 20; n++) {
            EduData.store().insert("edu_pay_records", new HashMap<>(Map.of("userId", uid, "outTradeNo", "T" + uid + "-" + n, "type", "1",
                    "remark", "绘本" + n, "status", "2", "payChannel", "2", "money", 100 * n, "createTime", System.currentTimeMillis())));
        }
        MainActivity main = EduData.home(parent);
        EduData.tap(main, R.id.btn_me);
        EduData.until(() -> main.findViewById(R.id.tongshuguan_alldingdan) != null);
        EduData.tap(main, R.id.tongshuguan_alldingdan);
        MyTSGOrderActivity orders = Screens.next(main);
        EduData.see(orders, "商品说明：绘本1");
        android.support.v7.widget.RecyclerView list = orders.findViewById(R.id.rcv_fecE_list);
        // The first page holds ten orders.
        EduData.until(() -> list.getAdapter().getItemCount() == 10);

        // the second page can't be had once (the server answers 404), then it can again
        backend.Backend server = com.video.yx.testing.TestBackend.get();
        String path = "fang/yuexiang/order/orderDetail/getOrderList";
        // The original route is kept so it can be put back.
        backend.Backend.Route pages = server.route(path);
        // Toasts are reset so that a positive count below can only come from the failed load-more.
        ShadowToast.reset();
        // A handler returning null gives the failing answer for the next page.
        server.on(path, r -> null);
        try {
            Screens.pullUpAtTheEnd(list);
            EduData.until(() -> ShadowToast.shownToastCount() > 0); // the failure is told
        } finally {
            server.on(path, pages);
        }
        // A second pull after the failure must load the next page, taking the list from 10 to 20.
        Screens.pullUpAtTheEnd(list);
        EduData.until(() -> list.getAdapter().getItemCount() == 20);
        EduData.scrollToLast(list);
        EduData.see(orders, "商品说明：绘本20");
    }

    @Test
    public void lossDetailShowsTheYearOfALateDecemberDeduction() throws Exception {
        Map<String, Object> parent = EduData.user();
        Map<String, Object> baby = EduData.baby(parent, "月月", true);
        // A time a few days before the year turns, in the default time zone, used for both the
        // deduction and its creation.
        long dec30 = new java.util.GregorianCalendar(2025, java.util.Calendar.DECEMBER, 30, 10, 0).getTimeInMillis();
        EduData.store().insert("edu_report_loss", new HashMap<>(Map.of("babyId", baby.get("babyId"), "bookName", "雪人",
                "deduMoney", 1250, "deduTime", dec30, "deduNo", "BS20251230", "paid", "0", "createTime", dec30)));
        MainActivity main = EduData.home(parent);
        EduData.tap(main, R.id.btn_me);
        EduData.until(() -> main.findViewById(R.id.alltongshuguan) != null);
        EduData.tap(main, R.id.alltongshuguan);
        BookServiceActivity service = Screens.next(main);
        EduData.tapUntilAScreenStarts(service, R.id.ll_asb_bsYq);
        BaoSunYuQiErDuActivity loss = Screens.next(service);
        // 1250 hundredths is 12.5, shown as "12.5" or "12.50".
        EduData.until(() -> Screens.texts(loss).contains("12.5") || Screens.texts(loss).contains("12.50"));
        EduData.tap(loss, R.id.ll_aebS_seeDetail);
        BaoSunDetailActivity detail = Screens.next(loss);
        // The detail shows the amount with its unit and the deduction's own year in a dotted date.
        EduData.see(detail, "BS20251230", "12.5（元）", "2025.12.30");
    }
}
