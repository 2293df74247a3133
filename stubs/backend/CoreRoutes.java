// Part of the backend stand-in: the users every part shares (table "users", tokens in
// Store.tokens) and the helpers the parts' routes use to create, sign in and read them.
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
