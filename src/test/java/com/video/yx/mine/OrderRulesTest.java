/*
 * Calls the mine and shop service interfaces directly, without screens, through HttpManager at
 * Constant.baseUrlF. Each request is built by body() the way the order screens build theirs, and
 * answers carry "200" when taken and "300" when refused. One test walks the sequence: deleting a
 * shipped order is refused, confirming it succeeds and sets the stored status to "4", a second
 * confirm is refused, a first after-sale request is taken and a second refused, the request then
 * shows in the list and detail, and sending goods back is refused while its audit is "0".
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;

import com.v8090.dev.http.HttpManager;
import com.video.yx.Constant;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.ShouhouDetailinfo;
import com.video.yx.mine.model.ShouhouInfo;
import com.video.yx.shoping.http.ShopServiceApi;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Order rules: only a shipped order can be confirmed; an order takes one after-sale request at a time. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    private static RequestBody body(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // buyerId is read from the signed-in account, so signIn must run before the first body()
        // call; a later pair with the same key overwrites it.
        m.put("buyerId", com.video.yx.util.AccountUtils.getUerId()); // as the order screens send it
        // Takes arguments in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // and a non-String key a ClassCastException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        // The map goes through the app's request wrapping before JSON encoding, so the backend
        // sees the same envelope the app sends.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(m)));
    }

    /** An order as the shop checkout leaves it, already shipped ("3"). */
    private static Map<String, Object> shippedOrder(Object buyerId) {
        List<Map<String, Object>> goods = new ArrayList<>();
        Map<String, Object> item = new HashMap<>();
        item.put("goodsId", "g1");
        item.put("goodsName", "茶杯");
        item.put("goodsSpeName", "白色");
        item.put("goodsSpeNum", 2);
        item.put("goodsPrice", "19.90");
        goods.add(item);
        Map<String, Object> order = new HashMap<>();
        String no = MineData.store().newId();
        order.put("totalOrderNum", "T" + no);
        order.put("sellerOrderNum", "S" + no);
        order.put("buyerId", buyerId);
        order.put("sellerName", "小店");
        order.put("orderStatus", "3");
        order.put("goodsList", goods);
        order.put("orderTime", System.currentTimeMillis());
        return MineData.store().insert("mineOrders", order);
    }

    @Test
    public void confirmThenOneAfterSale() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        MineData.signIn(me);
        Map<String, Object> order = shippedOrder(me.get("id"));
        Object seller = order.get("sellerOrderNum");
        MineServiceApi mine = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class);
        ShopServiceApi shop = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ShopServiceApi.class);

        // A shipped order ("3") cannot be deleted: "300".
        assertEquals("300", mine.newDeleteOrder(body("sellerOrderNum", seller)).blockingFirst().getStatus());
        assertEquals("200", mine.queRenOrder(body("sellerOrderNum", seller)).blockingFirst().getStatus());
        // Confirming moved the same order map from "3" to "4".
        assertEquals("4", order.get("orderStatus"));
        // Only a shipped order can be confirmed, so the now "4" order is refused.
        assertEquals("300", mine.queRenOrder(body("sellerOrderNum", seller)).blockingFirst().getStatus());

        String first = shop.afterSalesReturn(body("orderNum", seller, "returnStatus", "1", "returnPrice", "39.80",
                "returnNum", 2, "returnMsg", "质量问题")).blockingFirst();
        assertEquals("200", new org.json.JSONObject(first).getString("status"));
        // A refund request on the same order while the first return is open is refused.
        String again = shop.afterSalesRefund(body("orderNum", seller, "returnStatus", "3", "returnMsg", "质量问题")).blockingFirst();
        assertEquals("300", new org.json.JSONObject(again).getString("status"));

        // An empty body still carries buyerId, so the list is this buyer's requests.
        ShouhouInfo list = mine.getBuyerAfterSaleList(body()).blockingFirst();
        assertEquals(seller, list.getObj().get(0).getSellerOrderNum());
        ShouhouDetailinfo detail = mine.afterSalesDetail(body("orderNum", seller)).blockingFirst();
        // The new request is still at audit "0" and its detail lists the order's goods.
        assertEquals("0", detail.getObj().getReturnAudit());
        assertEquals("茶杯", detail.getObj().getOrderGoodsListVOList().get(0).getGoodsName());
        // With audit still at "0", sending the goods back is answered "300".
        assertEquals("300", mine.afterSalesSendBack(body("orderNum", seller, "logisticsName", "顺丰速运", "logisticsNum", "SF1"))
                .blockingFirst().getStatus());
    }
}
