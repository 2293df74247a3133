/*
 * Drives the buyer's order screens under Robolectric against the test backend's store.
 * shippedOrder seeds an express order, paid and shipped, and tests change its map (status, times,
 * postage) before opening anything. myOrders signs in and reaches MyOrderActivity from the pay
 * result page, waiting until the first row shows the expected shop. refundForm and askForARefund
 * walk the after-sale kind, form and success pages, and afterSales finds the list of the 退款/售后
 * tab. Each test then checks the screen or the store after one action: receipt, search, paging
 * after a cancel, paying, cancelling, refunds, late requests and UnionPay.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.activity.ApplyForAfterSaleActivity;
import com.video.yx.mine.activity.ApplyShouhouActivity;
import com.video.yx.mine.activity.ApplySuccessActivity;
import com.video.yx.mine.activity.MyOrderActivity;
import com.video.yx.mine.activity.OrderDetailActivity;
import com.video.yx.shoping.activity.PayResultActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import backend.Store;

/** My orders (reached from the pay result page), searching them, the order detail, receipt, cancelling, after-sale. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** A shipped express order as the shop checkout and the seller's shipping leave it. */
    private static Map<String, Object> shippedOrder(Map<String, Object> buyer, String seller) {
        // Two cups at 19.90, matching goodsNum 2 and orderPrice 39.80.
        List<Map<String, Object>> goods = new ArrayList<>();
        goods.add(Store.row("goodsId", "g1", "goodsName", "茶杯", "goodsSpeName", "白色", "goodsSpeNum", 2, "goodsPrice", "19.90"));
        String no = MineData.store().newId();
        // The order's T and S numbers and its parcel number ZT all share one fresh id, e.g. 8
        // gives T8, S8 and ZT8.
        return MineData.store().insert("mineOrders", Store.row("totalOrderNum", "T" + no, "sellerOrderNum", "S" + no,
                "buyerId", buyer.get("id"), "sellerName", seller, "orderStatus", "3", "sendType", "1", "goodsType", "1",
                "goodsNum", 2, "orderPrice", "39.80", "goodsList", goods, "orderTime", System.currentTimeMillis(),
                "logisticsName", "中通快递", "logisticsCode", "ZTO", "logisticsNum", "ZT" + no, "sendTime", System.currentTimeMillis(),
                "payType", "2", "payTime", System.currentTimeMillis(), "buyerName", "王芳", "address", "人民路1号")); // paid (Alipay), as the pay server records it
    }

    /** The pay result page (the billing stand-in leaves the order unpaid) opens my orders. */
    private static RecyclerView myOrders(Map<String, Object> me, String seller) throws Exception {
        // Signing in each call lets a test call myOrders again to get a fresh list with current
        // store data.
        MineData.signIn(me);
        Intent result = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("payType", 0);
        PayResultActivity pay = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        // The result page's order link is the way in to my orders; Screens.next returns the
        // MyOrderActivity it started.
        Screens.tap(pay.findViewById(R.id.tv_pay_result_order));
        MyOrderActivity orders = Screens.next(pay);
        RecyclerView rv = orders.findViewById(R.id.recyclerView);
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        // The caller passes the shop whose order must head the list; tests seeding several orders
        // move the others' orderTime back so this one is newest.
        assertEquals(seller, ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Screens.texts(orders).containsAll(java.util.Arrays.asList("全部", "待付款", "退款/售后")));
        Screens.savePng(orders, new java.io.File("target/screens/my-orders.png"));
        return rv;
    }

    @Test
    public void orderListDetailAndConfirmReceipt() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        Map<String, Object> order = shippedOrder(me, "茶具小店");
        RecyclerView rv = myOrders(me, "茶具小店");
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        Screens.tap(row);
        // The list's context is the MyOrderActivity that started the detail.
        OrderDetailActivity detail = Screens.next((android.app.Activity) rv.getContext());
        Screens.waitFor(() -> Screens.texts(detail).contains(String.valueOf(order.get("sellerOrderNum"))));
        Screens.savePng(detail, new java.io.File("target/screens/order-detail.png"));
        // no refund asked: none of its progress shows
        assertTrue(java.util.Collections.disjoint(Screens.texts(detail), java.util.Arrays.asList("退款信息", "撤销申请", "申请退款", "退款进度", "退款金额")));
        // the parcel's trace reads its time as a time
        String sent = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date((long) order.get("sendTime")));
        // The parcel trace arrives after the detail, so the wait needs both the carrier line and
        // the formatted time.
        Screens.waitFor(() -> Screens.texts(detail).contains("【中通快递】已揽收") && Screens.texts(detail).contains(sent));
        Screens.seeWhole(detail.findViewById(R.id.tk_kdydh));
        // shipped: sent at, paid at and how, 确认收货 below; not received yet
        assertEquals(sent, ((TextView) detail.findViewById(R.id.tv_fahuotime)).getText().toString());
        assertTrue(Screens.texts(detail).containsAll(java.util.Arrays.asList("王芳", "人民路1号", "发货时间：", "付款时间：", "支付宝支付")) && !Screens.texts(detail).contains("签收时间"));
        Screens.seeWhole(detail.findViewById(R.id.tv_fahuotime));
        assertTrue(Screens.showsWhole(detail, "确认收货"));

        // The confirm goes through the list row's button and its confirm dialog, not the detail
        // page.
        Screens.tap(row.findViewById(R.id.tv_shouhuo));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Confirming changes the same order map in the store from "3" to "4".
        Screens.waitFor(() -> "4".equals(String.valueOf(order.get("orderStatus"))));
        // received just now: the done order's detail still offers after-sale on its goods
        String done = detail.getString(R.string.str_oda_order_complete);
        // The list row refreshes to the completed label once the status changes.
        Screens.waitForFrames(() -> rv.findViewHolderForAdapterPosition(0) != null && done.contentEquals(
                ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type_name)).getText()));
        Screens.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        OrderDetailActivity received = Screens.next((android.app.Activity) rv.getContext());
        // the detail and, after it, the parcel's trace
        Screens.waitFor(() -> Screens.texts(received).contains("申请售后") && ((TextView) received.findViewById(R.id.tk_qsr)).length() > 0);
        // A received order shows neither 确认收货 nor 发货时间： any longer, and no after-sale is in
        // progress or expired.
        assertTrue(java.util.Collections.disjoint(Screens.texts(received), java.util.Arrays.asList("已过售后期", "售后中", "确认收货", "发货时间：")));
        Screens.seeWhole(received.findViewById(R.id.tv_shoutime)); // received at, under 签收时间
        assertTrue(Screens.texts(received).contains("签收时间"));
        Screens.seeWhole(received.findViewById(R.id.no_sq));
        Screens.savePng(received, new java.io.File("target/screens/order-detail-received.png"));
    }

    /** A keyword in the search box, searched from the keyboard, leaves only the orders that match it. */
    @Test
    public void searchingOrdersByKeyword() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        // 花店 is one minute older, so 茶具小店 heads the list as myOrders expects.
        shippedOrder(me, "花店").put("orderTime", System.currentTimeMillis() - 60000);
        shippedOrder(me, "茶具小店");
        RecyclerView rv = myOrders(me, "茶具小店");
        android.widget.EditText box = ((android.app.Activity) rv.getContext()).findViewById(R.id.ed_order_search);
        Screens.tap(box);
        box.setText("花店");
        // Fires the keyboard's search action directly, as pressing search on the keyboard would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Only 花店 matches the keyword, so the list shrinks to that single row.
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null
                && "花店".equals(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString()));
    }

    /** Three pages loaded, an order cancelled from its row reloads the first; pulling up then brings the second page. */
    @Test
    public void loadMoreAfterACancelGoesOnFromTheFirstPage() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        long now = System.currentTimeMillis();
        // 24 shipped orders one to 24 minutes old, plus the unpaid one below at now: 25 orders,
        // newest first.
        for (int i = 1; i <= 24; i++) shippedOrder(me, "店" + i).put("orderTime", now - i * 60000L);
        Map<String, Object> unpaid = shippedOrder(me, "花店");
        unpaid.put("orderStatus", "0");
        unpaid.put("orderTime", now);
        RecyclerView rv = myOrders(me, "花店");
        // Pages hold 10 rows: 10 on opening, 20 after the first pull, 25 after the second, whose
        // page has only 5.
        Screens.pullUpAtTheEnd(rv);
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 20);
        Screens.pullUpAtTheEnd(rv);
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 25);
        rv.scrollToPosition(0);
        Screens.waitForFrames(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is the unpaid 花店 order, the only one with a cancel button.
        Screens.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel));
        Screens.waitFor(() -> "1".equals(String.valueOf(unpaid.get("orderStatus"))));
        // The cancel reloads the first page only, so 10 rows.
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 10);
        Screens.pullUpAtTheEnd(rv);
        // Pulling up after the reload must bring page 2 (20 rows), not page 4 counted from the 25
        // loaded before.
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 20);
    }

    /** An unpaid order's goods offer no after-sale entry yet. */
    @Test
    public void unpaidOrderDetailShowsNoAfterSaleEntry() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        // Status "0" marks the order unpaid while keeping all its shipped fields, so only the
        // status decides what the detail hides.
        shippedOrder(me, "果园").put("orderStatus", "0");
        RecyclerView rv = myOrders(me, "果园");
        Screens.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        OrderDetailActivity detail = Screens.next((android.app.Activity) rv.getContext());
        Screens.waitFor(() -> Screens.texts(detail).contains("茶杯"));
        // nor a paid order's rows: no pay, send or receipt time, no parcel; 取消订单 and 付款 below
        assertTrue(java.util.Collections.disjoint(Screens.texts(detail), java.util.Arrays.asList("申请售后", "售后中", "已过售后期",
                "付款时间：", "支付方式：", "发货时间：", "签收时间", "物流详情", "确认收货", "删除订单")));
        // Unpaid details offer 取消订单 and 付款, and still show the address.
        assertTrue(Screens.showsWhole(detail, "取消订单") && Screens.showsWhole(detail, "付款") && Screens.texts(detail).contains("人民路1号"));
        Screens.seeWhole(detail.findViewById(R.id.tv_num));
        Screens.savePng(detail, new java.io.File("target/screens/order-detail-unpaid.png"));
    }

    @Test
    public void payingAnUnpaidOrderShowsItsTotalAndLeavesItUnpaid() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        Map<String, Object> order = shippedOrder(me, "书店");
        order.put("orderStatus", "0");
        RecyclerView rv = myOrders(me, "书店");
        Screens.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_pay));
        // Paying first sets unitNo on the order, then shows the pay dialog; both are awaited.
        Screens.waitFor(() -> order.get("unitNo") != null && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView price = ShadowDialog.getLatestDialog().findViewById(R.id.tv_price);
        // The total 39.80 is shown as "¥39.8", with the trailing zero dropped.
        assertEquals("¥39.8", price.getText().toString());
        // Opening the pay dialog does not change the status.
        assertEquals("0", order.get("orderStatus"));
    }

    @Test
    public void cancellingAnUnpaidOrderFromItsRow() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        Map<String, Object> order = shippedOrder(me, "花店");
        order.put("orderStatus", "0");
        RecyclerView rv = myOrders(me, "花店");
        Screens.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel));
        // Cancelling sets the stored status from "0" to "1"; the row label then follows.
        Screens.waitFor(() -> "1".equals(String.valueOf(order.get("orderStatus"))));
        Screens.waitForFrames(() -> rv.findViewHolderForAdapterPosition(0) != null
                && "订单已取消".equals(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type_name)).getText().toString()));
    }

    @Test
    public void refundRequestFromTheOrderRow() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        Map<String, Object> order = shippedOrder(me, "鞋店");
        // an earlier exchange of another order, finished
        Map<String, Object> earlier = shippedOrder(me, "伞店");
        // Two days older, so this order is listed after 鞋店 and myOrders finds 鞋店 first.
        earlier.put("orderTime", System.currentTimeMillis() - 2 * 86400000L); // ordered before the shoes, so listed after them
        // A finished earlier request with its own afterNumber; the tab is expected to show these
        // codes as 换货 and 已同意.
        MineData.store().insert("mineAfterSales", Store.row("orderNum", earlier.get("sellerOrderNum"), "buyerId", me.get("id"),
                "afterNumber", "SH" + MineData.store().newId(), "returnStatus", "2", "returnAudit", "2", "returnPrice", "39.80", "returnNum", 2,
                "returnMsg", "尺码不对", "createTime", System.currentTimeMillis() - 86400000L, "auditTime", System.currentTimeMillis() - 3600000L,
                "goods", earlier.get("goodsList")));
        RecyclerView rv = myOrders(me, "鞋店");
        askForARefund(rv);
        // Exactly one request was stored for the shoe order.
        assertEquals(1, MineData.store().where("mineAfterSales", "orderNum", order.get("sellerOrderNum")).size());
        // my orders again: the row no longer offers 申请售后
        RecyclerView again = myOrders(me, "鞋店");
        TextView state = again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ds_shouhou);
        // Reopened, the row's after-sale entry reads 售后处理中 instead of 申请售后.
        assertEquals("售后处理中", state.getText().toString());
        // its 退款/售后 tab: this request and the earlier, finished exchange, each row whole with its shop, number, kind and state
        MyOrderActivity orders = (MyOrderActivity) again.getContext();
        Screens.tapText("退款/售后");
        RecyclerView sales = afterSales(orders);
        Screens.waitForFrames(() -> sales.getAdapter().getItemCount() == 2 && sales.findViewHolderForAdapterPosition(0) != null);
        // The new request's afterNumber is read from the store, since it was assigned when the
        // request was taken.
        String[][] rows = {{"鞋店", "售后编号：" + MineData.store().find("mineAfterSales", "orderNum", order.get("sellerOrderNum")).get("afterNumber"), "仅退款", "待处理"},
                {"伞店", "售后编号：" + MineData.store().find("mineAfterSales", "orderNum", earlier.get("sellerOrderNum")).get("afterNumber"), "换货", "已同意"}};
        for (int i = 0; i < 2; i++) {
            // A final copy of i for the lambda below.
            int at = i;
            Screens.waitForFrames(() -> sales.findViewHolderForAdapterPosition(at) != null); // both on the tab's screen
            int[] ids = {R.id.tv_title, R.id.tv_sh_num, R.id.tv_sh_type, R.id.tv_sh_state};
            // The four fields are shop, after-sale number, kind and state, in the order of rows.
            for (int k = 0; k < 4; k++) {
                TextView words = sales.findViewHolderForAdapterPosition(i).itemView.findViewById(ids[k]);
                Screens.seeWhole(words);
                assertEquals(rows[i][k], words.getText().toString());
            }
        }
        Screens.savePng(orders, new java.io.File("target/screens/my-after-sales.png"));
        // the finished exchange's page: its audit time, and no refund amount
        Screens.tapRow(sales, 1);
        com.video.yx.mine.activity.ApplyForAfterSaleStatusActivity exchange = Screens.next(orders);
        // The audit time is formatted with the app's own TimeUtils so it matches the page text.
        String audited = com.video.yx.util.TimeUtils.millis2String((long) MineData.store().find("mineAfterSales", "orderNum", earlier.get("sellerOrderNum")).get("auditTime"));
        Screens.waitFor(() -> Screens.texts(exchange).contains(audited));
        Screens.seeWhole(exchange.findViewById(R.id.tv_shenheTime));
        // An exchange shows no refund amount and not the 39.80 price.
        assertTrue(!Screens.texts(exchange).contains("退款金额") && !Screens.texts(exchange).contains("39.80"));
        // the shop (on its own app) offers a plan; the buyer refuses it on the request's page, which then names her refusal
        Map<String, Object> request = MineData.store().find("mineAfterSales", "orderNum", order.get("sellerOrderNum"));
        // The request is changed in the store as the shop's side would leave it: audit "4" and the
        // shop's message.
        request.put("returnAudit", "4");
        request.put("sellerMsg", "补偿10元，不退款");
        Screens.tapRow(sales, 0);
        com.video.yx.mine.activity.ApplyForAfterSaleStatusActivity status = Screens.next(orders);
        Screens.waitFor(() -> Screens.showsWhole(status, "商家提出了处理方案，请确认") && Screens.showsWhole(status, "补偿10元，不退款"));
        // A refund request shows its amount, and tv_shenheTime stays hidden since there is no
        // audit time.
        assertTrue(Screens.texts(status).contains("退款金额") && !status.findViewById(R.id.tv_shenheTime).isShown()); // a refund, not audited
        Screens.tap(status.findViewById(R.id.tv_ascB_refuse));
        Screens.waitFor(() -> Screens.showsWhole(status, "您已拒绝商家的处理方案"));
        Screens.savePng(status, new java.io.File("target/screens/after-sale-buyer-refused.png"));
        // she asks again from the order row of my orders, whose 退款/售后 tab she has seen: back there, it shows the new request
        RecyclerView third = myOrders(me, "鞋店");
        MyOrderActivity list = (MyOrderActivity) third.getContext();
        Screens.tapText("退款/售后");
        RecyclerView refused = afterSales(list);
        Screens.waitForFrames(() -> refused.findViewHolderForAdapterPosition(0) != null && "已拒绝".equals(
                ((TextView) refused.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sh_state)).getText().toString()));
        Screens.seeWhole(refused.findViewHolderForAdapterPosition(0).itemView);
        // Back on 全部 so row 0 of the list is the shoe order again for askForARefund.
        Screens.tapText("全部");
        askForARefund(third);
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the list stands for returning from the request pages, which should
        // refresh the 退款/售后 tab.
        system.callActivityOnPause(list); // back from the request
        system.callActivityOnResume(list);
        Screens.tapText("退款/售后");
        // The same tab list object is read again; row 0 must now show the new request as 待处理
        // instead of 已拒绝.
        Screens.waitForFrames(() -> refused.findViewHolderForAdapterPosition(0) != null && "待处理".equals(((TextView) refused.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sh_state)).getText().toString()));
        Screens.seeWhole(refused.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sh_state));
    }

    /** The order row's 申请售后, 仅退款 with a reason; the request is taken. */
    private static void askForARefund(RecyclerView orders) {
        // Waits for the form to close, then expects the success page it started.
        ApplyShouhouActivity apply = refundForm(orders, R.id.tv_ds_shouhou);
        Screens.waitFor(() -> apply.isFinishing());
        assertEquals(ApplySuccessActivity.class, Screens.next(apply).getClass());
    }

    /** The first order row's after-sale entry: 仅退款, a reason, 提交申请. */
    private static ApplyShouhouActivity refundForm(RecyclerView orders, int entry) {
        // The entry id differs by order state: tv_ds_shouhou on a shipped row, tv_fin_shouhou on a
        // received one.
        Screens.tap(orders.findViewHolderForAdapterPosition(0).itemView.findViewById(entry));
        ApplyForAfterSaleActivity kind = Screens.next((android.app.Activity) orders.getContext());
        Screens.tap(kind.findViewById(R.id.rl_jtk));
        ApplyShouhouActivity apply = Screens.next(kind);
        // The form is ready when the goods total shows; for the default order that is 39.80.
        Screens.waitFor(() -> Screens.texts(apply).contains("¥39.80"));
        assertTrue(!apply.findViewById(R.id.no_sq).isShown()); // the form's goods row: no entry, none would do anything
        // The reason picker opens from ll_jyfw; the quality-problem reason is chosen by its
        // resource text.
        Screens.tap(apply.findViewById(R.id.ll_jyfw));
        Screens.tapText(apply.getString(R.string.str_cfo_quality_problem));
        Screens.tap(apply.findViewById(R.id.bt_apply_commit));
        // Returns without waiting on the outcome, so callers check either success or a refusal.
        return apply;
    }

    private static RecyclerView afterSales(MyOrderActivity orders) {
        // The 退款/售后 tab is tapped before this is called; if no such fragment is attached, get()
        // throws NoSuchElementException.
        return orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.video.yx.mine.fragment.BuyerAfterSaleFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
    }

    /** A paid order not sent yet (待发货): its refund is the goods and the postage, 39.80 + 8.80, shown and asked as 48.6. */
    @Test
    public void refundOfAnUnsentOrderAddsThePostage() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        Map<String, Object> order = shippedOrder(me, "茶叶店");
        // Status "2" is the paid but unsent order of this test, with postage 8.80.
        order.put("orderStatus", "2");
        order.put("postage", "8.80");
        RecyclerView rv = myOrders(me, "茶叶店");
        // This state's row uses tv_shouhou for its refund entry.
        Screens.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shouhou));
        ApplyForAfterSaleActivity kind = Screens.next((android.app.Activity) rv.getContext());
        Screens.tap(kind.findViewById(R.id.rl_jtk));
        ApplyShouhouActivity apply = Screens.next(kind);
        // 39.80 + 8.80 = 48.60, shown as "¥48.6".
        Screens.waitFor(() -> Screens.texts(apply).contains("¥48.6"));
        Screens.tap(apply.findViewById(R.id.ll_jyfw));
        Screens.tapText(apply.getString(R.string.str_cfo_quality_problem));
        Screens.tap(apply.findViewById(R.id.bt_apply_commit));
        Screens.waitFor(apply::isFinishing);
        // The stored refund is the string "48.6", the same amount as shown.
        assertEquals("48.6", MineData.store().find("mineAfterSales", "orderNum", order.get("sellerOrderNum")).get("returnPrice"));
    }

    /** An order received ten days ago: its row still offers 申请售后, but the request is refused. */
    @Test
    public void lateAfterSaleIsRefused() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        Map<String, Object> order = shippedOrder(me, "灯具店");
        order.put("orderStatus", "4");
        // Received ten days ago, 10 × 86400000 ms before now.
        order.put("signTime", System.currentTimeMillis() - 10 * 86400000L);
        RecyclerView rv = myOrders(me, "灯具店");
        ApplyShouhouActivity apply = refundForm(rv, R.id.tv_fin_shouhou);
        // The refusal arrives as a toast while the form stays open.
        Screens.waitFor(() -> "已过售后期".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!apply.isFinishing());
        // No request was stored for the late order.
        assertEquals(0, MineData.store().where("mineAfterSales", "orderNum", order.get("sellerOrderNum")).size());
    }

    /** UnionPay (the pay sheet's 支付宝(银联) row) hands the order's pay request to its SDK; back from it, the order is still unpaid. */
    @Test
    public void unionPayAnswersUnpaid() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        Map<String, Object> order = shippedOrder(me, "文具店");
        order.put("orderStatus", "0");
        MineData.signIn(me);
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("payType", 0)).setup().get();
        Screens.tap(result.findViewById(R.id.tv_pay_result_order));
        // A controller is kept for MyOrderActivity so the test can pause and resume it later.
        org.robolectric.android.controller.ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class,
                org.robolectric.Shadows.shadowOf(result).getNextStartedActivity()).setup();
        RecyclerView rv = orders.get().findViewById(R.id.recyclerView);
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        Screens.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_pay));
        Screens.waitFor(() -> order.get("unitNo") != null && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The UnionPay row is chosen before the pay button.
        Screens.tap(sheet.findViewById(R.id.btn_zfb_pay_yl));
        Screens.tap(sheet.findViewById(R.id.btn_pay));
        // The payment row is found by the unitNo the pay call set on the order.
        Map<String, Object> payment = MineData.store().find("payOrders", "sysBookId", order.get("unitNo"));
        // The payment's tn is set and the sheet closes once the pay request has been handed off.
        Screens.waitFor(() -> payment.get("tn") != null && !sheet.isShowing());

        orders.pause().resume(); // back from the pay app: the order's state is asked for until the wait ends
        Screens.waitFor(() -> {
            // Each round advances the main looper by half a second so the app's repeated status
            // checks run.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return org.robolectric.Shadows.shadowOf(orders.get()).peekNextStartedActivity() != null;
        });
        Intent shown = org.robolectric.Shadows.shadowOf(orders.get()).getNextStartedActivity();
        // The final answer reopens the pay result page with payType -1, and the order stays "0".
        assertEquals(PayResultActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(-1, shown.getIntExtra("payType", 0));
        assertEquals("0", order.get("orderStatus"));
    }
}
