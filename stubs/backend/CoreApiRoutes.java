// Part of the backend stand-in: the core's calls of com.video.yx.http.ApiService (paths "app/<method>"
// under the base URL the caller uses) that no other part answers, plus the SMS codes the code login reads.
// Uses CoreRoutes' users and tokens.
package backend;

import static backend.Store.row;

import com.video.yx.util.AESUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class CoreApiRoutes {

    /** SMS codes sent: phone, type, code, time. */
    public static final String SMS_CODES = "smsCodes";
    /** Score (coin) entries: userId, scoreCode, score, time. */
    public static final String SCORES = "scoreLog";
    /** Pay orders of the payment stand-ins: sysBookId, state ("paid" only when a payment came back). */
    public static final String PAY_ORDERS = "payOrders";
    /** Uploaded pictures: key (the OSS object key), file. */
    public static final String IMAGES = "images";
    /** Settings: key, val. */
    public static final String CONFIG = "sysConfig";

    /** Coins given for one share (scoreCode 1007), at most SHARE_TIMES_A_DAY times a day. */
    static final int SHARE_SCORE = 10;
    static final int SHARE_TIMES_A_DAY = 3;

    private static final Random RANDOM = new Random();

    /** The address where the picture store (img/) serves an upload's key, as the request reached this server. */
    static String imageAddress(Backend.Req req, Object key) {
        return "http://" + req.headers.getOrDefault("host", "127.0.0.1") + "/img/" + key;
    }

    public static void register(Backend b) {
        Store store = b.store();
        synchronized (store.table(CONFIG)) {
            if (store.find(CONFIG, "key", "ossAccessKeyId") == null) {
                store.insert(CONFIG, row("key", "ossAccessKeyId", "val", "LTAI" + UUID.randomUUID().toString().replace("-", "").substring(0, 12)));
                store.insert(CONFIG, row("key", "ossAccessKeySecret", "val", UUID.randomUUID().toString().replace("-", "")));
                store.insert(CONFIG, row("key", "miniProgram", "val", "gh_yx_mini"));
            }
        }

        // The OSS keys, AES-encrypted in obj (MainActivity / TeacherMainActivity decrypt them with AESUtil).
        b.on("base/app/getAliKey", req -> {
            Map<String, Object> keys = new LinkedHashMap<>();
            keys.put("accessKeyId", config(store, "ossAccessKeyId"));
            keys.put("accessKeySecret", config(store, "ossAccessKeySecret"));
            return Backend.ok(AESUtil.Encrypt(Backend.GSON.toJson(keys)));
        });

        // The picture store (what the OSS upload puts, under its key, and Constant.IMGURL + key names): PUT keeps the file, GET gives it back.
        b.on("img/*", req -> {
            String key = req.path.substring("img/".length());
            if ("PUT".equals(req.method)) {
                synchronized (store.table(IMAGES)) {
                    store.delete(IMAGES, "key", key);
                    store.insert(IMAGES, row("key", key, "file", req.bytes));
                }
                return Backend.ok(null);
            }
            Map<String, Object> image = store.find(IMAGES, "key", key);
            return image == null ? null : image.get("file");
        });

        // Coins for a task; 1007 is sharing: SHARE_SCORE a time, SHARE_TIMES_A_DAY times a day.
        b.on("base/app/getCoin", req -> {
            String userId = req.param("userId", req.userId());
            Map<String, Object> user = userId == null ? null : store.find(CoreRoutes.USERS, "id", userId);
            if (user == null) return Backend.fail("401", "未登录");
            String code = req.param("scoreCode", "");
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            int times = 0;
            for (Map<String, Object> r : store.where(SCORES, "userId", userId)) {
                if (code.equals(r.get("scoreCode")) && today.equals(r.get("day"))) times++;
            }
            if (!"1007".equals(code)) return Backend.fail("300", "无此任务");
            if (times >= SHARE_TIMES_A_DAY) return Backend.fail("300", "今日分享奖励已领完");
            store.insert(SCORES, row("userId", userId, "scoreCode", code, "score", SHARE_SCORE, "day", today));
            synchronized (user) {
                Object s = user.get("score");
                user.put("score", (s instanceof Number ? ((Number) s).intValue() : 0) + SHARE_SCORE);
            }
            Map<String, Object> m = Backend.ok(null);
            m.put("score", String.valueOf(SHARE_SCORE));
            return m;
        });

        // The WeChat mini-program that takes shop payments: obj.val is its id.
        b.on("base/app/miniConfigList", req -> Backend.ok(row("key", "miniProgram", "val", config(store, "miniProgram"))));

        // Payment state of an order: 200 paid, 300 not (yet) paid. The payment stand-ins never pay.
        b.on("f/app/getOrderStatus", req -> {
            Map<String, Object> order = store.find(PAY_ORDERS, "sysBookId", req.param("sysBookId"));
            if (order != null && "paid".equals(order.get("state"))) return Backend.ok(order);
            return Backend.fail("300", "未支付");
        });

        // UnionPay's pay request (tn) for an unpaid pay order, handed to its SDK by util/PayUtils; the
        // order stays unpaid until a payment comes back (the UnionPay stand-in never pays).
        b.on("new/app/getAliPayYin", req -> {
            Map<String, Object> order = store.find(PAY_ORDERS, "sysBookId", req.param("unitNo"));
            if (order == null) return Backend.fail("300", "订单不存在");
            if ("paid".equals(order.get("state"))) return Backend.fail("300", "订单已支付");
            order.put("tn", System.currentTimeMillis() + String.format("%06d", RANDOM.nextInt(1_000_000)));
            Map<String, Object> m = Backend.ok(null);
            m.put("data", row("appPayRequest", row("tn", order.get("tn"), "qrCode", "", "orderNo", order.get("sysBookId"))));
            return m;
        });

        // One-tap carrier login / phone check: the carrier sign-in stand-in gives no phone for a token.
        b.on("base/app/noSenseLogin", req -> Backend.fail("401", "一键登录不可用，请使用验证码登录"));
        b.on("base/app/checkPhone", req -> Backend.fail("401", "一键登录不可用，请使用验证码登录"));

        // An SMS code for phone and type (4 = login, 1 = register, 2 = forgotten password ...).
        b.on("base/mine/getVerifyCode", req -> {
            String phone = req.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return Backend.fail("300", "手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            store.delete(SMS_CODES, "phone", phone);
            store.insert(SMS_CODES, row("phone", phone, "type", req.param("type", ""), "code", code,
                    "time", System.currentTimeMillis()));
            return Backend.ok(null);
        });

        // Login with phone + SMS code (type 4): the LoginIfoResult shape, token and user.
        b.on("base/app/codeLogin", req -> {
            String phone = req.param("phone");
            String code = req.param("checkNum");
            if (!checkCode(store, phone, code)) return Backend.fail("300", "验证码错误");
            Map<String, Object> user = store.find(CoreRoutes.USERS, "phone", phone);
            if (user == null) return Backend.fail("300", "该手机号未注册");
            store.delete(SMS_CODES, "phone", phone);
            String token = CoreRoutes.signIn(store, user);
            Map<String, Object> m = Backend.ok(null);
            m.put("token", token);
            Map<String, Object> u = CoreRoutes.publicView(user);
            u.put("token", token);
            m.put("user", u);
            return m;
        });
    }

    /** true when the last code sent to phone (within 10 minutes) is code. */
    static boolean checkCode(Store store, String phone, String code) {
        if (phone == null || code == null) return false;
        Map<String, Object> r = store.find(SMS_CODES, "phone", phone);
        return r != null && code.equals(r.get("code"))
                && System.currentTimeMillis() - ((Number) r.get("time")).longValue() < 10 * 60 * 1000L;
    }

    static String config(Store store, String key) {
        Map<String, Object> r = store.find(CONFIG, "key", key);
        return r == null ? "" : String.valueOf(r.get("val"));
    }
}
