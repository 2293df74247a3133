// Part of the backend stand-in: the users every part shares (table "users", tokens in
// Store.tokens) and the helpers the parts' routes use to create, sign in and read them; the site's plain pages.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CoreRoutes {

    public static final String USERS = "users";

    public static void register(Backend b) {
        // The user behind the token: every part's "who am I" reads this.
        b.on("base/user/current", req -> {
            Map<String, Object> u = currentUser(req);
            return u == null ? Backend.fail("401", "未登录") : Backend.ok(publicView(u));
        });
        // 服务协议 (Constant.PROTOCAL_USER, PROTOCAL_YINSI)
        page(b, "h5/protocol/user.html", "用户服务协议", "注册或使用本应用即表示您同意本协议：请文明发言，遵守法律法规，保管好账号与密码。");
        page(b, "h5/protocol/privacy.html", "隐私政策", "我们只为提供服务收集必要的信息（手机号、设备信息），不会向第三方出售您的个人信息。");
    }

    /** A plain web page of the app's site that the app or its data link to (an answer starting with <!DOCTYPE html> goes out as HTML). */
    public static void page(Backend b, String path, String title, String text) {
        b.on(path, req -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>");
    }

    /** A new user with this phone, or null when the phone is taken. */
    public static Map<String, Object> createUser(Store store, String phone, String password) {
        synchronized (store.table(USERS)) {
            if (store.find(USERS, "phone", phone) != null) return null;
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("id", store.newId());
            u.put("phone", phone);
            u.put("password", password);
            u.put("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.put("photo", "");
            u.put("sex", "0");
            u.put("signature", "");
            u.put("balance", 0);
            u.put("moneyGrade", "0");
            u.put("experLevel", "1"); // a new user's level (the level badge of the user's pages)
            return store.insert(USERS, u);
        }
    }

    /** Signs the user in: a new token that maps to the user id. */
    public static String signIn(Store store, Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, String.valueOf(user.get("id")));
        return token;
    }

    /** The user with this phone and password, or null. */
    public static Map<String, Object> check(Store store, String phone, String password) {
        Map<String, Object> u = store.find(USERS, "phone", phone);
        return u != null && String.valueOf(u.get("password")).equals(password) ? u : null;
    }

    public static Map<String, Object> currentUser(Backend.Req req) {
        String id = req.userId();
        return id == null ? null : req.store.find(USERS, "id", id);
    }

    /** The user without the password. */
    public static Map<String, Object> publicView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("password");
        v.put("userId", u.get("id"));
        return v;
    }
}
