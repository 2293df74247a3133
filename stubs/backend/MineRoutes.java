// Part of the backend stand-in: the user centre's calls of com.video.yx.mine.http.MineServiceApi and
// com.video.yx.shoping.http.ShopServiceApi (paths "mine/<method>" and "shop/<method>" under whichever
// base URL the caller uses). Users, tokens and SMS codes are CoreRoutes' / CoreApiRoutes'; follows and
// posts are the tables VideoRoutes keeps; everything else lives in the tables named below.
package backend;

import static backend.Store.row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MineRoutes {

    /** Messages: type 1 private, 2 work notice, 3 system; senderId, receiverId, title, content, status 0 unread / 1 read. */
    static final String MESSAGES = "mineMessages";
    /** Notices shown on the Mine tab: title, content, author, createDate. */
    static final String NOTICES = "mineNotices";
    /** Album photos: userId, photoName, photoUrl. */
    static final String ALBUM = "mineAlbum";
    /** Likes and replies on posts (VideoRoutes' friendCircle): circleId, userId, (content). */
    static final String CIRCLE_LIKES = "mineCircleLikes";
    static final String CIRCLE_REPLIES = "mineCircleReplies";
    /** A user's own goods for sale: userId, goodsName, goodsPhoto, goodsLink, prices, delFlag "0" on sale / "1" off, rank. */
    static final String USER_GOODS = "mineUserGoods";
    /** Buyer orders, one per seller: totalOrderNum, sellerOrderNum, buyerId, sellerName, orderStatus, goodsList, ... */
    static final String ORDERS = "mineOrders";
    /** After-sale requests: orderNum (seller order), buyerId, returnStatus 1/2/3, returnAudit 0..5 (3 the shop refused, 5 the buyer refused its plan), ... */
    static final String AFTER_SALES = "mineAfterSales";
    /** Points (integral) log and fire-seed log: userId, content, score / fireType, addFire, createTime. */
    static final String POINTS = "minePoints";
    static final String FIRE_LOG = "mineFireLog";
    /** Income log: userId, title, money, rest ("1" withdrawable), share ("1" share income), createTime. */
    static final String INCOME = "mineIncome";
    /** Snatch rounds and purchases. */
    static final String SNATCH = "mineSnatch";
    static final String SNATCH_BUYS = "mineSnatchBuys";
    /** Work orders: userId, typeName, workCon, isOk, createTime. */
    static final String WORK_ORDERS = "mineWorkOrders";
    /** Web logins authorised: userId, type, name, typeId. */
    static final String WEB_AUTH = "mineWebAuth";
    /** Published events and sign-ups. */
    static final String EVENTS = "mineEvents";
    static final String SIGN_UPS = "mineSignUps";
    /** Teams (rangers), noble levels and noble orders. */
    static final String TEAMS = "mineTeams";
    static final String NOBLES = "mineNobles";
    static final String NOBLE_ORDERS = "mineNobleOrders";
    /** Data dictionary rows: type, value, label. */
    static final String DICT = "mineDict";
    /** Business school banners and articles. */
    static final String ARTICLES = "mineArticles";
    static final String BANNERS = "mineBanners";

    private static final String[] BASES = {"base", "f", "dynamic", "othershop", "new", "video", "liveuser", "bang"};

    public static void register(Backend b) {
        Store s = b.store();
        seed(s);
        account(b, s);
        profile(b, s);
        social(b, s);
        messages(b, s);
        goodsAndOrders(b, s);
        wallet(b, s);
        service(b, s);
        events(b, s);
        collections(b, s);
    }

    // ---------------------------------------------------------------- helpers

    /** Registers the route under every base URL the app uses, unless another part already answers there. */
    static void on(Backend b, String path, Backend.Route route) {
        for (String base : BASES) b.on(base + "/" + path, route);
    }

    /** The envelope the beans read ({"status","msg"}) plus the given fields. */
    static Map<String, Object> res(String status, String msg, Object... kv) {
        Map<String, Object> m = row(kv);
        m.put("status", status);
        m.put("state", status);
        m.put("code", status);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> okRes(Object... kv) {
        return res("200", "success", kv);
    }

    /** The signed-in user's id, or the userId the request names. */
    static String uid(Backend.Req req) {
        String id = req.userId();
        return id != null ? id : req.param("userId", req.param("buyerId"));
    }

    static Map<String, Object> user(Store s, String id) {
        return id == null ? null : s.find(CoreRoutes.USERS, "id", id);
    }

    static Map<String, Object> me(Backend.Req req) {
        return user(req.store, uid(req));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** After-sale ends seven days after receipt (the shop's goods promise 七天无理由退换). */
    static boolean afterSaleOver(Map<String, Object> order) {
        return "4".equals(str(order.get("orderStatus"))) && now() - dbl(order.get("signTime")) > 7 * 86400000L;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return Integer.parseInt(String.valueOf(o));
        } catch (Exception e) {
            return 0;
        }
    }

    static double dbl(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (Exception e) {
            return 0;
        }
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** Newest first. */
    static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String timeField) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, c) -> Long.compare((long) dbl(c.get(timeField)), (long) dbl(a.get(timeField))));
        return out;
    }

    /** Videos as PresonalVideoIndfo reads them (isLike a boolean, for the viewer: the app's selfUserId). */
    static List<Map<String, Object>> homeVideos(Backend.Req req, List<Map<String, Object>> vs) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : vs) {
            Map<String, Object> d = VideoRoutes.videoInfo(req, v);
            d.put("isLike", VideoRoutes.has(req.store, VideoRoutes.VIDEO_LIKES, "videoId", v.get("id"), req.param("selfUserId", "")));
            out.add(d);
        }
        return out;
    }

    static boolean follows(Store s, String uid, String other) {
        for (Map<String, Object> f : s.where(VideoRoutes.FOLLOWS, "userId", uid)) {
            if (str(other).equals(str(f.get("followId")))) return true;
        }
        return false;
    }

    /** A user in the UserInfo bean's shape (nickname, photo, counts...). */
    static Map<String, Object> userView(Store s, Map<String, Object> u, String viewer) {
        String id = str(u.get("id"));
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("password");
        v.put("userId", id);
        v.put("userNo", str(u.getOrDefault("userNo", id)));
        v.put("nickname", str(u.getOrDefault("nickName", "")));
        v.put("hobbyLabel", str(u.getOrDefault("signature", "")));
        v.put("numberFans", s.where(VideoRoutes.FOLLOWS, "followId", id).size());
        v.put("attention", s.where(VideoRoutes.FOLLOWS, "userId", id).size());
        int likes = 0;
        for (Map<String, Object> p : s.where(VideoRoutes.DYNAMICS, "userId", id)) {
            likes += s.where(CIRCLE_LIKES, "circleId", p.get("id")).size();
        }
        for (Map<String, Object> w : s.where(VideoRoutes.VIDEOS, "userId", id)) likes += VideoRoutes.likeCount(s, w);
        v.put("likeNum", likes);
        v.put("relate", viewer != null && follows(s, viewer, id));
        v.putIfAbsent("sex", 0);
        v.putIfAbsent("birthday", 0);
        v.putIfAbsent("birthdayStr", "");
        v.putIfAbsent("actorType", "");
        v.putIfAbsent("attribute2", "");
        v.putIfAbsent("isVip", "0");
        v.putIfAbsent("vipType", "0");
        v.putIfAbsent("vipLevel", 0);
        v.putIfAbsent("nobleLevel", 0);
        v.putIfAbsent("upgradeLevel", "0");
        v.put("peas", str(u.getOrDefault("peas", "0")));
        v.put("restMoney", dbl(u.get("balance")));
        v.putIfAbsent("countScore", num(u.get("score")));
        v.putIfAbsent("fireSeed", "0");
        v.putIfAbsent("energyValue", "0");
        Map<String, Object> rn = s.find(ImRoutes.REAL_NAME, "userId", id);
        v.put("authenticateState", rn == null ? "0" : str(rn.get("isAuth")));
        return v;
    }

    /** The user as a login answers it: with the session token, which the IM stand-in also takes as the user's signature. */
    static Map<String, Object> signedIn(Store s, Map<String, Object> u, String token) {
        Map<String, Object> view = userView(s, u, null);
        view.put("token", token);
        view.put("userImSig", token);
        return view;
    }

    static void seed(Store s) {
        synchronized (s.table(DICT)) {
            if (!s.table(DICT).isEmpty()) return;
            String[][] actors = {{"1", "主演"}, {"2", "配角"}, {"3", "群演"}, {"4", "模特"}, {"5", "主持"}};
            for (String[] a : actors) s.insert(DICT, row("type", "actor_type", "value", a[0], "label", a[1]));
            String[][] states = {{"1", "报名中"}, {"2", "进行中"}, {"3", "已结束"}, {"4", "已取消"}};
            for (String[] a : states) s.insert(DICT, row("type", "app_activity_state", "value", a[0], "label", a[1]));
        }
        String[] nobles = {"骑士", "子爵", "伯爵", "侯爵", "公爵"};
        for (int i = 0; i < nobles.length; i++) {
            s.insert(NOBLES, row("nobleLevel", i + 1, "nobleName", nobles[i], "price", String.valueOf((i + 1) * 98),
                    "remarks", nobles[i] + "：享有前 " + (4 + i * 3) + " 项特权"));
        }
        String[][] provinces = {{"110000", "北京市"}, {"310000", "上海市"}, {"440000", "广东省"}};
        for (String[] p : provinces) s.insert("mineDistricts", row("districtNumber", p[0], "districtName", p[1], "parent", ""));
        String[][] cities = {{"110100", "北京市", "110000"}, {"310100", "上海市", "310000"}, {"440100", "广州市", "440000"}, {"440300", "深圳市", "440000"}};
        for (String[] c : cities) s.insert("mineDistricts", row("districtNumber", c[0], "districtName", c[1], "parent", c[2]));
    }

    // ---------------------------------------------------------------- account: register, login, codes, passwords

    static void account(Backend b, Store s) {
        // SMS code for register ("1"), forgotten password ("2"), WeChat bind... (kept in CoreApiRoutes' table).
        on(b, "mine/getIdentifyingCode", req -> {
            String phone = req.param("phone", req.param("userPhone"));
            if (phone == null || !phone.matches("1\\d{10}")) return res("300", "手机号格式不正确");
            String type = req.param("type", "1");
            if ("1".equals(type) && s.find(CoreRoutes.USERS, "phone", phone) != null) return res("201", "该手机号已注册");
            String code = String.format("%06d", (int) (Math.random() * 1_000_000));
            s.delete(CoreApiRoutes.SMS_CODES, "phone", phone);
            s.insert(CoreApiRoutes.SMS_CODES, row("phone", phone, "type", type, "code", code, "time", now()));
            return okRes();
        });
        // Checks a code; type "3" (BindPhoneActivity) binds the phone to the signed-in account.
        on(b, "mine/identifyingResult", req -> {
            String phone = req.param("phone");
            String code = req.param("checkNum");
            if (!CoreApiRoutes.checkCode(s, phone, code)) return res("300", "验证码错误");
            if (!"3".equals(req.param("type"))) return okRes();
            Map<String, Object> u = me(req), owner = s.find(CoreRoutes.USERS, "phone", phone);
            if (u == null) return res("5003", "请先登录");
            if (owner != null && owner != u) return res("300", "该手机号已绑定");
            u.put("phone", phone);
            s.delete(CoreApiRoutes.SMS_CODES, "phone", phone);
            return okRes();
        });
        on(b, "mine/register", req -> {
            String phone = req.param("phone", req.param("userPhone"));
            String pwd = req.param("password", req.param("userPassword"));
            String code = req.param("identifyingCode", req.param("checkNum"));
            if (phone == null || pwd == null || pwd.length() < 6) return res("300", "请填写手机号和至少6位密码");
            if (!CoreApiRoutes.checkCode(s, phone, code)) return res("300", "验证码错误");
            Map<String, Object> u = CoreRoutes.createUser(s, phone, pwd);
            if (u == null) return res("201", "该手机号已注册");
            String nick = req.param("nickName");
            if (nick != null && !nick.isEmpty()) u.put("nickName", nick);
            u.put("inviteCode", req.param("recommendedInvitationCode", ""));
            s.delete(CoreApiRoutes.SMS_CODES, "phone", phone);
            return okRes();
        });
        Backend.Route login = req -> {
            String phone = req.param("phone", req.param("userPhone"));
            String pwd = req.param("password", req.param("userPassword"));
            Map<String, Object> u = CoreRoutes.check(s, phone, pwd);
            if (u == null) return res("300", "手机号或密码错误");
            String token = CoreRoutes.signIn(s, u);
            return okRes("token", token, "user", signedIn(s, u, token));
        };
        on(b, "mine/loginV", login);
        on(b, "mine/loginV1", login);
        on(b, "mine/forgetPwd", req -> {
            String phone = req.param("phone");
            if (!CoreApiRoutes.checkCode(s, phone, req.param("checkNum"))) return res("300", "验证码错误");
            Map<String, Object> u = s.find(CoreRoutes.USERS, "phone", phone);
            if (u == null) return res("300", "该手机号未注册");
            u.put("password", req.param("userPassword", req.param("password")));
            s.delete(CoreApiRoutes.SMS_CODES, "phone", phone);
            return okRes();
        });
        on(b, "mine/changePwd", req -> {
            Map<String, Object> u = me(req);
            if (u == null) return res("5003", "请先登录");
            if (!CoreApiRoutes.checkCode(s, str(u.get("phone")), req.param("checkNum"))) return res("300", "验证码错误");
            u.put("password", req.param("userPassword", req.param("password")));
            return okRes();
        });
        on(b, "mine/exit", req -> {
            String token = req.headers.get("token");
            if (token != null) s.tokens.remove(token);
            // The settings screen names the user only: all of that user's sessions end.
            else if (req.param("userId") != null) s.tokens.values().removeIf(id -> id.equals(req.param("userId")));
            return okRes();
        });
        // WeChat sign-in: the sign-in stand-in never yields an openid, so there is no account to log into.
        on(b, "mine/weChatLogin", req -> res("300", "未获取到微信授权"));
        on(b, "mine/getUserWeChatBind", req -> {
            String phone = req.param("phone");
            if (!CoreApiRoutes.checkCode(s, phone, req.param("checkNum"))) return res("300", "验证码错误");
            Map<String, Object> u = s.find(CoreRoutes.USERS, "phone", phone);
            if (u == null) return res("300", "该手机号未注册");
            u.put("openId", req.param("wechatOpenId", req.param("openId", "")));
            String token = CoreRoutes.signIn(s, u);
            return okRes("token", token, "user", signedIn(s, u, token));
        });
        on(b, "mine/getUserWeChatRegister", req -> {
            String phone = req.param("phone");
            if (!CoreApiRoutes.checkCode(s, phone, req.param("checkNum"))) return res("300", "验证码错误");
            Map<String, Object> u = CoreRoutes.createUser(s, phone, req.param("password", req.param("userPassword", "")));
            if (u == null) return res("201", "该手机号已注册");
            u.put("openId", req.param("wechatOpenId", req.param("openId", "")));
            String token = CoreRoutes.signIn(s, u);
            return okRes("token", token, "user", signedIn(s, u, token));
        });
        // Payment password: a code sent to the account's phone ("4"); a real-name verified user also gives name and id number.
        on(b, "mine/setSecondPwd", req -> {
            Map<String, Object> u = me(req);
            if (u == null) return res("5003", "请先登录");
            if (!CoreApiRoutes.checkCode(s, str(u.get("phone")), req.param("checkNum"))) return res("300", "验证码错误");
            String pwd = req.param("secondPwd", "");
            if (!pwd.matches("\\d{6}")) return res("300", "支付密码为6位数字");
            Map<String, Object> rn = s.find(ImRoutes.REAL_NAME, "userId", u.get("id"));
            if (realNamed(s, u.get("id")) && !(str(rn.get("name")).equals(req.param("realName")) && str(rn.get("idNumber")).equals(req.param("idNumber")))) {
                return res("300", "姓名或身份证号与实名认证不一致");
            }
            u.put("secondPwd", pwd);
            s.delete(CoreApiRoutes.SMS_CODES, "phone", u.get("phone"));
            return res("200", "支付密码设置成功");
        });
        // {"isCipher":1/0,"isuserAuth":1/0}: payment password set, real-name verified.
        on(b, "mine/isCipher", req -> {
            Map<String, Object> u = me(req);
            if (u == null) return res("5003", "请先登录");
            return okRes("isCipher", u.get("secondPwd") == null ? 0 : 1, "isuserAuth", realNamed(s, u.get("id")) ? 1 : 0);
        });
    }

    /** Real-name verified (isAuth "2"): by the settings' real-name screen (help/realNameExamine); one under review
     *  (mine/Indentification) is not. */
    static boolean realNamed(Store s, Object userId) {
        Map<String, Object> rn = s.find(ImRoutes.REAL_NAME, "userId", userId);
        return rn != null && "2".equals(str(rn.get("isAuth")));
    }

    // ---------------------------------------------------------------- profile, album, real name, dictionary

    static void profile(Backend b, Store s) {
        // The caller's address as a place (MainActivity, when location fails): this backend holds no IP table,
        // so no address has a known city.
        on(b, "mine/ipToAddress", req -> okRes("ipJson", new com.google.gson.Gson().toJson(row("city", ""))));
        on(b, "mine/getPersonalInfo", req -> {
            String viewer = req.userId();
            String id = req.param("id", req.param("userId", viewer));
            Map<String, Object> u = user(s, id);
            if (u == null) return res(viewer == null ? "5003" : "300", viewer == null ? "请先登录" : "用户不存在");
            List<Object> goods = new ArrayList<>();
            return okRes("user", userView(s, u, viewer), "showPhone", num(u.getOrDefault("showPhone", 0)),
                    "shopId", str(u.get("shopId")), "goods", goods);
        });
        on(b, "mine/storePersonalInfo", req -> {
            Map<String, Object> u = me(req);
            if (u == null) return res("5003", "请先登录");
            String nick = req.param("nickname");
            if (nick == null || nick.trim().isEmpty()) return res("300", "昵称不能为空");
            String birthday = req.param("birthday");
            if (birthday != null && !birthday.isEmpty()) {
                long born;
                try {
                    born = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday).getTime();
                } catch (Exception e) {
                    return res("300", "生日格式不正确");
                }
                u.put("birthdayStr", birthday);
                u.put("birthday", born);
            }
            u.put("nickName", nick.trim());
            String sex = req.param("sex");
            if (sex != null && !sex.isEmpty()) u.put("sex", num(sex));
            u.put("actorType", req.param("actorType", str(u.get("actorType"))));
            String photo = req.param("photo");
            if (photo != null && !photo.isEmpty()) u.put("photo", photo);
            return res("200", "保存成功");
        });
        // Cover picture (attribute2) and signature (hobbyLabel).
        on(b, "mine/myImgeAndAutograph", req -> {
            Map<String, Object> u = me(req);
            if (u == null) return res("5003", "请先登录");
            String img = req.param("imgUrl", req.param("attribute2"));
            if (img != null) u.put("attribute2", img);
            String sign = req.param("autograph");
            if (sign != null) u.put("signature", sign);
            return res("200", "修改成功");
        });
        on(b, "mine/queryDataDictionary", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : s.where(DICT, "type", req.param("type"))) out.add(row("value", d.get("value"), "label", d.get("label")));
            return okRes("sysDict", out);
        });
        on(b, "mine/queryMyAlbum", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            // the photos' addresses on this server (the app keeps the upload's key, Constant.IMGURL serves it)
            for (Map<String, Object> p : s.where(ALBUM, "userId", req.param("userId", uid(req)))) out.add(row("id", p.get("id"), "photoUrl", CoreApiRoutes.imageAddress(req, p.get("photoUrl"))));
            return okRes("list", out);
        });
        on(b, "mine/updateAlbum", req -> {
            String id = req.param("userId", uid(req));
            if (user(s, id) == null) return res("5003", "请先登录");
            com.google.gson.JsonElement photos = req.data().get("userPhoto");
            int n = 0;
            if (photos != null && photos.isJsonArray()) {
                for (com.google.gson.JsonElement e : photos.getAsJsonArray()) {
                    com.google.gson.JsonObject o = e.getAsJsonObject();
                    s.insert(ALBUM, row("userId", id, "photoName", o.has("photoName") ? o.get("photoName").getAsString() : "",
                            "photoUrl", o.has("photoUrl") ? o.get("photoUrl").getAsString() : ""));
                    n++;
                }
            }
            return n == 0 ? res("300", "请选择照片") : res("200", "上传成功");
        });
        on(b, "mine/deleteAlbum", req -> {
            Map<String, Object> p = s.find(ALBUM, "id", req.param("photoId"));
            if (p == null) return res("300", "照片不存在");
            if (req.userId() != null && !str(p.get("userId")).equals(req.userId())) return res("300", "只能删除自己的照片");
            s.delete(ALBUM, "id", p.get("id"));
            return res("200", "删除成功");
        });
        // International verification: a name, the document's number (a passport's too) and both its sides, under review
        // in the user's one real-name record (ImRoutes.REAL_NAME).
        Backend.Route verify = req -> {
            String id = uid(req);
            if (user(s, id) == null) return res("5003", "请先登录");
            String name = req.param("realName", "").trim();
            String number = req.param("idNumber", req.param("certNumber", "")).trim();
            if (name.isEmpty() || number.isEmpty()) return res("300", "请填写正确的姓名和身份证号");
            Map<String, Object> rn = row("userId", id, "name", name, "idNumber", number, "isEn", "1", "isAuth", "1");
            if (req.data().has("jsonPhotos")) for (com.google.gson.JsonElement e : req.data().getAsJsonArray("jsonPhotos")) {
                rn.put("2".equals(e.getAsJsonObject().get("photoType").getAsString()) ? "back" : "face", e.getAsJsonObject().get("photoUrl").getAsString());
            }
            s.delete(ImRoutes.REAL_NAME, "userId", id);
            s.insert(ImRoutes.REAL_NAME, rn);
            return res("200", "认证成功");
        };
        on(b, "mine/Indentification", verify);
        on(b, "mine/verifyPerson", verify);
    }

    // ---------------------------------------------------------------- fans, follows, posts

    static Map<String, Object> circleView(Store s, Map<String, Object> p, String viewer) {
        String pics = str(p.get("pics"));
        Map<String, Object> v = row("id", p.get("id"), "userId", p.get("userId"), "videoId", str(p.get("videoId")),
                "videoUrl", str(p.get("videoUrl")), "videoImgUrl", str(p.get("videoImgUrl")),
                "type", !str(p.get("videoUrl")).isEmpty() ? "2" : "1",
                "photoArr", pics, "content", p.get("content"),
                "playNum", str(p.getOrDefault("playNum", "0")),
                "makeNum", String.valueOf(s.where(CIRCLE_REPLIES, "circleId", p.get("id")).size()),
                "likeNum", String.valueOf(s.where(CIRCLE_LIKES, "circleId", p.get("id")).size()),
                "createTimeLong", (long) dbl(p.getOrDefault("createTimeLong", 0)));
        boolean mine = false;
        for (Map<String, Object> l : s.where(CIRCLE_LIKES, "circleId", p.get("id"))) {
            if (str(l.get("userId")).equals(viewer)) mine = true;
        }
        v.put("myLike", mine ? "1" : "0");
        return v;
    }

    static Map<String, Object> parameter(int status, String msg, Object obj) {
        return row("parameter", row("status", status, "msg", msg, "obj", obj));
    }

    static void social(Backend b, Store s) {
        on(b, "mine/getFansList", req -> {
            String id = req.param("userId", uid(req));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : newest(s.where(VideoRoutes.FOLLOWS, "followId", id), "id")) {
                Map<String, Object> fan = user(s, str(f.get("userId")));
                if (fan == null) continue;
                out.add(row("firstRelatePerson", fan.get("id"), "firstRelatePersonNikeName", fan.get("nickName"),
                        "firstRelatePersonPhoto", fan.get("photo"), "isFocusFan", follows(s, id, str(fan.get("id"))) ? 1 : 0));
            }
            List<Map<String, Object>> page = Store.page(out, req.page(), req.pageSize());
            return res(page.isEmpty() ? "204" : "200", "success", "list", page);
        });
        on(b, "mine/MyFriends", req -> {
            String id = req.param("userId", uid(req));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : newest(s.where(VideoRoutes.FOLLOWS, "userId", id), "id")) {
                Map<String, Object> o = user(s, str(f.get("followId")));
                if (o == null) continue;
                out.add(row("relatedPerson", o.get("id"), "relatedPersonNikeName", o.get("nickName"), "relatedPersonPhoto", o.get("photo")));
            }
            List<Map<String, Object>> page = Store.page(out, req.page(), req.pageSize());
            return res(page.isEmpty() ? "204" : "200", "success", "list", page);
        });
        // Posts of a user (VideoRoutes' friendCircle), newest first, in the {"parameter":{...}} shape.
        // A user's home page grids: the videos the user published (paged after videoId) and the videos the user liked.
        on(b, "mine/getUserVideo", req -> {
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> v : VideoRoutes.videos(s)) if (str(v.get("userId")).equals(req.param("userId"))) own.add(v);
            Collections.reverse(own);
            return okRes("obj", homeVideos(req, VideoRoutes.after(own, req.param("videoId", ""), 12)));
        });
        on(b, "mine/getLikeVideo", req -> {
            List<Map<String, Object>> liked = new ArrayList<>();
            for (Map<String, Object> l : s.where(VideoRoutes.VIDEO_LIKES, "userId", req.param("userId"))) {
                Map<String, Object> v = s.find(VideoRoutes.VIDEOS, "id", l.get("videoId"));
                if (v != null) liked.add(v);
            }
            return okRes("obj", homeVideos(req, liked));
        });
        on(b, "mine/fetchFriendCircleUpdates", req -> {
            String viewer = req.userId();
            String id = req.param("userId", viewer);
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> rows = new ArrayList<>(s.where(VideoRoutes.DYNAMICS, "userId", id));
            Collections.reverse(rows);
            for (Map<String, Object> p : Store.page(rows, req.page(), req.pageSize())) out.add(circleView(s, p, viewer));
            return parameter(200, "success", out);
        });
        on(b, "mine/doLikeFriendCircle", req -> {
            String id = uid(req);
            if (id == null) return parameter(5003, "请先登录", null);
            String circleId = req.param("circleId");
            if (s.find(VideoRoutes.DYNAMICS, "id", circleId) == null) return parameter(300, "动态不存在", null);
            boolean liked = false;
            synchronized (s.table(CIRCLE_LIKES)) {
                liked = s.table(CIRCLE_LIKES).removeIf(l -> str(l.get("circleId")).equals(circleId) && str(l.get("userId")).equals(id));
            }
            if (!liked) s.insert(CIRCLE_LIKES, row("circleId", circleId, "userId", id));
            return parameter(200, liked ? "已取消点赞" : "点赞成功", null);
        });
        on(b, "mine/replyFriendCircle", req -> {
            String id = uid(req);
            if (id == null) return parameter(5003, "请先登录", null);
            String content = req.param("replyContent", "").trim();
            if (content.isEmpty()) return parameter(300, "请输入内容", null);
            if (s.find(VideoRoutes.DYNAMICS, "id", req.param("circleId")) == null) return parameter(300, "动态不存在", null);
            s.insert(CIRCLE_REPLIES, row("circleId", req.param("circleId"), "userId", id, "content", content, "createTime", now()));
            return parameter(200, "回复成功", null);
        });
        on(b, "mine/deleteCircleId", req -> {
            Map<String, Object> p = s.find(VideoRoutes.DYNAMICS, "id", req.param("circleId"));
            if (p == null) return parameter(300, "动态不存在", null);
            if (!str(p.get("userId")).equals(uid(req))) return parameter(300, "只能删除自己的动态", null);
            s.delete(VideoRoutes.DYNAMICS, "id", p.get("id"));
            s.delete(CIRCLE_LIKES, "circleId", p.get("id"));
            s.delete(CIRCLE_REPLIES, "circleId", p.get("id"));
            return parameter(200, "删除成功", null);
        });
    }

    // ---------------------------------------------------------------- messages and notices

    static Map<String, Object> msgView(Store s, Map<String, Object> m, String viewer) {
        Map<String, Object> sender = user(s, str(m.get("senderId")));
        Map<String, Object> receiver = user(s, str(m.get("receiverId")));
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.put("messageId", str(m.getOrDefault("messageId", m.get("id"))));
        v.put("senderNickname", sender == null ? "" : sender.get("nickName"));
        v.put("senderPhoto", sender == null ? "" : sender.get("photo"));
        v.put("receiverNickname", receiver == null ? "" : receiver.get("nickName"));
        v.put("receiverPhoto", receiver == null ? "" : receiver.get("photo"));
        v.put("isMe", str(m.get("senderId")).equals(viewer) ? "1" : "0");
        return v;
    }

    static void messages(Backend b, Store s) {
        // A list of messages of one type for the receiver; private messages ("1") are one row per conversation, newest last message.
        on(b, "mine/getSystemMsg", req -> {
            String me = req.param("receiverId", uid(req));
            String type = req.param("type", "1");
            List<Map<String, Object>> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> m : newest(s.where(MESSAGES, "type", type), "createTime")) {
                boolean mineMsg = str(m.get("receiverId")).equals(me) || ("1".equals(type) && str(m.get("senderId")).equals(me));
                if (!mineMsg) continue;
                if ("1".equals(type)) {
                    String other = str(m.get("senderId")).equals(me) ? str(m.get("receiverId")) : str(m.get("senderId"));
                    if (seen.contains(other)) continue;
                    seen.add(other);
                    Map<String, Object> v = msgView(s, m, me);
                    // The conversation row always reads as from the other person to me.
                    Map<String, Object> o = user(s, other);
                    v.put("senderId", other);
                    v.put("receiverId", me);
                    v.put("senderNickname", o == null ? "" : o.get("nickName"));
                    v.put("senderPhoto", o == null ? "" : o.get("photo"));
                    out.add(v);
                } else {
                    out.add(msgView(s, m, me));
                }
            }
            List<Map<String, Object>> page = Store.page(out, req.page(), req.pageSize());
            return res(page.isEmpty() && req.page() > 1 ? "204" : "200", "success", "list", page);
        });
        // The conversation between senderId and receiverId, oldest first.
        on(b, "mine/privateMsgInfo", req -> {
            String sender = req.param("senderId");
            String receiver = req.param("receiverId");
            String me = uid(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.where(MESSAGES, "type", "1")) {
                String from = str(m.get("senderId")), to = str(m.get("receiverId"));
                if ((from.equals(sender) && to.equals(receiver)) || (from.equals(receiver) && to.equals(sender))) {
                    out.add(msgView(s, m, me));
                    if (to.equals(me)) m.put("status", "1");
                }
            }
            return okRes("list", out);
        });
        on(b, "mine/sendMsg", req -> {
            String from = req.param("senderId", uid(req));
            if (user(s, from) == null) return res("5003", "请先登录");
            String to = req.param("receiverId");
            if (user(s, to) == null) return res("300", "用户不存在");
            String content = req.param("content", "").trim();
            if (content.isEmpty()) return res("300", "请输入内容");
            s.insert(MESSAGES, row("type", req.param("type", "1"), "senderId", from, "receiverId", to, "title", "",
                    "content", content, "status", "0", "messageType", "0", "createTime", now()));
            return res("200", "发送成功");
        });
        on(b, "mine/deleteMoreMessage", req -> {
            String me = uid(req);
            String msgId = req.param("msgId", "");
            int n = 0;
            synchronized (s.table(MESSAGES)) {
                for (java.util.Iterator<Map<String, Object>> it = s.table(MESSAGES).iterator(); it.hasNext(); ) {
                    Map<String, Object> m = it.next();
                    boolean hit = msgId.isEmpty() ? "2".equals(str(m.get("type"))) && str(m.get("receiverId")).equals(me)
                            : str(m.get("id")).equals(msgId);
                    if (hit) {
                        it.remove();
                        n++;
                    }
                }
            }
            return Backend.GSON.toJson(res("200", "已删除" + n + "条"));
        });
        // A message opened (WorkMsgFragment): status "1" read, "0" unread.
        on(b, "app/changeMsgState", req -> {
            Map<String, Object> m = s.find(MESSAGES, "id", req.param("id"));
            if (m == null) return res("300", "消息不存在");
            m.put("status", "1".equals(req.param("status")) ? "1" : "0");
            return okRes();
        });
        on(b, "mine/getInformation", req -> {
            List<Map<String, Object>> all = newest(s.table(NOTICES), "createDate");
            return all.isEmpty() ? res("204", "暂无公告") : okRes("obj", all.get(0));
        });
        on(b, "mine/getInformationList", req -> okRes("list", newest(s.table(NOTICES), "createDate")));
        on(b, "mine/getNotice", req -> {
            List<Map<String, Object>> all = newest(s.table(NOTICES), "createDate");
            return all.isEmpty() ? res("204", "暂无公告") : row("status", 200, "msg", "success", "data", all.get(0));
        });
    }

    // ---------------------------------------------------------------- my goods, orders, after-sale

    static List<Map<String, Object>> myGoods(Store s, String uid, String delFlag) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : s.where(USER_GOODS, "userId", uid)) {
            if (delFlag == null || delFlag.equals(str(g.get("delFlag")))) out.add(g);
        }
        out.sort((a, c) -> Integer.compare(num(a.get("rank")), num(c.get("rank"))));
        return out;
    }

    static Map<String, Object> afterSale(Store s, String orderNum) {
        return s.find(AFTER_SALES, "orderNum", orderNum);
    }

    /** An order's after-sale as its rows read it: 0 none (or refused, by either side: it may be asked again), 1 in hand, 2 done. */
    static int rowAudit(Map<String, Object> as) {
        String a = as == null ? "3" : str(as.get("returnAudit"));
        return "3".equals(a) || "5".equals(a) ? 0 : "2".equals(a) ? 2 : 1;
    }

    static void goodsAndOrders(Backend b, Store s) {
        // A user's goods: on sale ("0") in their rank order, or taken down ("1"). Answer read as JSON text.
        on(b, "mine/getUserGoods", req -> {
            String id = req.param("userId", uid(req));
            String flag = req.param("delFlag");
            List<Map<String, Object>> all = myGoods(s, id, flag == null || flag.isEmpty() ? "0" : flag);
            return Backend.GSON.toJson(okRes("obj", Store.page(all, req.page(), 100)));
        });
        on(b, "mine/saveUserGoods", req -> {
            String id = uid(req);
            if (user(s, id) == null) return res("5003", "请先登录");
            String name = req.param("goodsName", "").trim();
            double min = dbl(req.param("goodsPriceMin")), max = dbl(req.param("goodsPriceMax"));
            if (name.isEmpty()) return res("300", "请填写商品名称");
            if (min <= 0 || max < min) return res("300", "价格不正确");
            Map<String, Object> g = req.param("id") == null ? null : s.find(USER_GOODS, "id", req.param("id"));
            if (g == null) {
                g = s.insert(USER_GOODS, row("userId", id, "rank", myGoods(s, id, null).size()));
            } else if (!str(g.get("userId")).equals(id)) {
                return res("300", "只能修改自己的商品");
            }
            g.put("goodsName", name);
            g.put("goodsPhoto", req.param("goodsPhoto", ""));
            g.put("goodsLink", req.param("goodsLink", ""));
            g.put("goodsPriceMin", min);
            g.put("goodsPriceMax", max);
            g.put("delFlag", num(req.param("delFlag", "0")));
            return res("200", "保存成功");
        });
        // Moves a goods to rank ("0" top) among the user's goods on sale.
        on(b, "mine/moveUpOrDown", req -> {
            String id = req.param("userId", uid(req));
            List<Map<String, Object>> list = myGoods(s, id, "0");
            Map<String, Object> g = null;
            for (Map<String, Object> x : list) if (str(x.get("id")).equals(req.param("id"))) g = x;
            int rank = num(req.param("rank"));
            if (g == null || rank < 0 || rank >= list.size()) return Backend.GSON.toJson(res("300", "无法移动"));
            list.remove(g);
            list.add(rank, g);
            for (int i = 0; i < list.size(); i++) list.get(i).put("rank", i);
            return Backend.GSON.toJson(res("200", "移动成功"));
        });
        on(b, "mine/getUserGoodReward", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : myGoods(s, req.param("userId", uid(req)), null)) {
                int sold = num(g.get("sold"));
                out.add(row("goodsId", g.get("id"), "goodsName", g.get("goodsName"), "goodsPhoto", g.get("goodsPhoto"),
                        "reward", String.format(Locale.CHINA, "%.2f", sold * dbl(g.get("goodsPriceMin")) * 0.1)));
            }
            return Backend.GSON.toJson(okRes("obj", out));
        });

        // Buyer orders by status ("" all, "0" unpaid, "2" paid, "3" shipped, "4" done), optionally matching a keyword.
        on(b, "mine/getBuyerOrderList", req -> {
            String id = uid(req);
            if (user(s, id) == null) return res("5003", "请先登录");
            String status = req.param("orderStatus", "");
            String key = req.param("keyWord", req.param("content", ""));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : newest(s.where(ORDERS, "buyerId", id), "orderTime")) {
                if (!status.isEmpty() && !status.equals(str(o.get("orderStatus")))) continue;
                if (!key.isEmpty() && !Backend.GSON.toJson(o.get("goodsList")).contains(key) && !str(o.get("sellerName")).contains(key)) continue;
                Map<String, Object> v = new LinkedHashMap<>(o);
                Map<String, Object> as = afterSale(s, str(o.get("sellerOrderNum")));
                v.put("returnAudit", rowAudit(as));
                v.put("returnStatus", as == null ? 0 : num(as.get("returnStatus")));
                out.add(v);
            }
            return okRes("obj", Store.page(out, req.page(), req.pageSize()));
        });
        on(b, "mine/getOrderDetails", req -> {
            Map<String, Object> o = s.find(ORDERS, "totalOrderNum", req.param("totalOrderNum"));
            if (o == null) o = s.find(ORDERS, "sellerOrderNum", req.param("sellerOrderNum"));
            if (o == null || !str(o.get("buyerId")).equals(uid(req))) return res("300", "订单不存在");
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Object g : (List<?>) o.get("goodsList")) {
                @SuppressWarnings("unchecked") Map<String, Object> goods = new LinkedHashMap<>((Map<String, Object>) g);
                Map<String, Object> as = afterSale(s, str(o.get("sellerOrderNum")));
                goods.put("orderNum", o.get("sellerOrderNum"));
                goods.put("returnStatus", as == null ? 0 : num(as.get("returnStatus")));
                goods.put("returnAudit", rowAudit(as));
                goods.put("orderOver", afterSaleOver(o) ? 1 : 0);
                cards.add(goods);
            }
            Map<String, Object> ad = address(s, o);
            Map<String, Object> top = row("buyerName", ad.get("consignee"), "buyerPhone", ad.get("phone"),
                    "totalAddressDetail", ad.get("detail"), "goodsType", o.get("goodsType"), "nowTime", now(),
                    "orderEndTime", dbl(o.get("orderTime")) + 30 * 60 * 1000, "signTime", dbl(o.get("signTime")));
            Map<String, Object> middle = row("sellerName", o.get("sellerName"), "sellerPhone", o.get("sellerPhone"),
                    "sellerOrderNum", o.get("sellerOrderNum"), "modeTypr", num(o.get("sendType")), "goodsCardListVOList", cards);
            List<Map<String, Object>> middles = new ArrayList<>();
            middles.add(middle);
            Map<String, Object> bottom = row("orderNum", o.get("totalOrderNum"), "sellerOrderNum", o.get("sellerOrderNum"),
                    "orderStatus", num(o.get("orderStatus")), "payType", str(o.get("payType")), "goodsCountNum", num(o.get("goodsNum")),
                    "goodsCountPrice", o.get("orderPrice"), "orderTime", (long) dbl(o.get("orderTime")), "payTime", (long) dbl(o.get("payTime")),
                    "sendTime", (long) dbl(o.get("sendTime")), "signTime", (long) dbl(o.get("signTime")));
            return okRes("obj", row("topObj", top, "middleList", middles, "bottomObj", bottom));
        });
        // orderStatus "1": cancels an unpaid order ("0" -> "1"); else confirms receipt of a shipped order ("3" -> "4").
        on(b, "mine/queRenOrder", req -> {
            Map<String, Object> o = s.find(ORDERS, "sellerOrderNum", req.param("sellerOrderNum"));
            if (o == null || !str(o.get("buyerId")).equals(uid(req))) return res("300", "订单不存在");
            if ("1".equals(req.param("orderStatus"))) {
                if (!"0".equals(str(o.get("orderStatus")))) return res("300", "订单不能取消");
                o.put("orderStatus", "1");
                return res("200", "订单已取消");
            }
            if (!"3".equals(str(o.get("orderStatus")))) return res("300", "订单未发货");
            o.put("orderStatus", "4");
            o.put("signTime", now());
            return res("200", "已确认收货");
        });
        // Deletes an order that is cancelled ("1") or done ("4").
        on(b, "mine/newDeleteOrder", req -> {
            Map<String, Object> o = s.find(ORDERS, "sellerOrderNum", req.param("sellerOrderNum"));
            if (o == null) o = s.find(ORDERS, "totalOrderNum", req.param("totalOrderNum"));
            if (o == null || !str(o.get("buyerId")).equals(uid(req))) return res("300", "订单不存在");
            String st = str(o.get("orderStatus"));
            if (!"1".equals(st) && !"4".equals(st)) return res("300", "该订单不能删除");
            s.delete(ORDERS, "id", o.get("id"));
            return res("200", "删除成功");
        });
        on(b, "mine/getLogistics", req -> {
            Map<String, Object> o = s.find(ORDERS, "sellerOrderNum", req.param("sellerOrderNum"));
            if (o == null || str(o.get("logisticsNum")).isEmpty()) return res("300", "暂无物流信息");
            return okRes("obj", row("logisticsName", o.get("logisticsName"), "logisticsCode", o.get("logisticsCode"), "logisticsNum", o.get("logisticsNum"),
                    "userPhone", address(s, o).get("phone")));
        });
        // The parcel tracking service: the trace of a known tracking number.
        b.on("logistics/kdi", req -> {
            String no = req.param("no", "").split(":")[0];
            Map<String, Object> o = s.find(ORDERS, "logisticsNum", no);
            if (o == null) return Backend.GSON.toJson(row("success", false, "traces", new ArrayList<>()));
            List<Map<String, Object>> traces = new ArrayList<>();
            // times as the app shows them (TimeUtils' yyyy-MM-dd HH:mm:ss)
            SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            traces.add(row("acceptStation", "【" + str(o.get("logisticsName")) + "】已揽收", "acceptTime", at.format(new Date((long) dbl(o.get("sendTime"))))));
            if ("4".equals(str(o.get("orderStatus")))) traces.add(row("acceptStation", "已签收", "acceptTime", at.format(new Date((long) dbl(o.get("signTime"))))));
            return Backend.GSON.toJson(row("success", true, "traces", traces));
        });
        // Paying an unpaid order from the list: a pay order (unitNo) for its total, unpaid until a payment comes back.
        on(b, "app/placeOrderByOrderNum", req -> {
            Map<String, Object> o = s.find(ORDERS, "totalOrderNum", req.param("totalOrderNum"));
            if (o == null || !"0".equals(str(o.get("orderStatus")))) return res("300", "订单不能支付");
            String no = "SP" + s.newId();
            s.insert(CoreApiRoutes.PAY_ORDERS, row("sysBookId", no, "state", "unpaid", "money", dbl(o.get("orderPrice"))));
            o.put("unitNo", no);
            return okRes("obj", row("unitNo", no, "totalAmount", String.valueOf(dbl(o.get("orderPrice")))));
        });
        on(b, "shop/orderBuyAgain", req -> {
            Map<String, Object> o = s.find(ORDERS, "totalOrderNum", req.param("totalOrderNum"));
            if (o == null) o = s.find(ORDERS, "sellerOrderNum", req.param("sellerOrderNum"));
            if (o == null || !str(o.get("buyerId")).equals(uid(req))) return Backend.GSON.toJson(res("300", "订单不存在"));
            for (Object g : (List<?>) o.get("goodsList")) {
                @SuppressWarnings("unchecked") Map<String, Object> goods = (Map<String, Object>) g;
                s.insert("mineCart", row("userId", uid(req), "goodsId", goods.get("goodsId"), "num", goods.get("goodsSpeNum")));
            }
            return Backend.GSON.toJson(res("200", "已加入购物车"));
        });
        // After-sale: the goods of an order that can still be returned.
        on(b, "shop/afterSalesOrderInfo", req -> {
            String orderId = req.param("orderId", req.param("sellerOrderNum"));
            Map<String, Object> o = s.find(ORDERS, "sellerOrderNum", orderId);
            if (o == null) o = s.find(ORDERS, "totalOrderNum", orderId);
            // The form sends only the order number; a buyer is checked when the request names one.
            if (o == null || uid(req) != null && !str(o.get("buyerId")).equals(uid(req))) return res("300", "订单不存在");
            List<Map<String, Object>> middle = new ArrayList<>();
            for (Object g : (List<?>) o.get("goodsList")) {
                @SuppressWarnings("unchecked") Map<String, Object> goods = new LinkedHashMap<>((Map<String, Object>) g);
                goods.put("orderNum", o.get("sellerOrderNum"));
                goods.put("sellerOrderNum", o.get("sellerOrderNum"));
                middle.add(goods);
            }
            Map<String, Object> bottom = row("goodNum", num(o.get("goodsNum")), "sumPrice", o.get("orderPrice"),
                    "maxPostPrice", str(o.getOrDefault("postage", "0")), "orderState", num(o.get("orderStatus")));
            return okRes("obj", row("bottomObj", bottom, "middleList", middle));
        });
        Backend.Route apply = req -> {
            String orderNum = req.param("orderNum", req.param("sellerOrderNum", req.param("orderId")));
            Map<String, Object> o = s.find(ORDERS, "sellerOrderNum", orderNum);
            if (o == null || !str(o.get("buyerId")).equals(uid(req))) return Backend.GSON.toJson(res("300", "订单不存在"));
            if ("0".equals(str(o.get("orderStatus"))) || "1".equals(str(o.get("orderStatus")))) return Backend.GSON.toJson(res("300", "该订单不能申请售后"));
            if (afterSaleOver(o)) return Backend.GSON.toJson(res("300", "已过售后期"));
            Map<String, Object> old = afterSale(s, orderNum);
            if (old != null && rowAudit(old) != 0) return Backend.GSON.toJson(res("300", "已申请售后"));
            if (req.param("returnMsg", "").isEmpty()) return Backend.GSON.toJson(res("300", "请选择售后原因"));
            s.delete(AFTER_SALES, "orderNum", orderNum);
            s.insert(AFTER_SALES, row("orderNum", orderNum, "buyerId", uid(req), "afterNumber", "SH" + s.newId(),
                    "returnStatus", req.param("returnStatus", "1"), "returnAudit", "0", "returnPrice", req.param("returnPrice", "0"),
                    "returnNum", num(req.param("returnNum", "1")), "returnMsg", req.param("returnMsg", ""), "returnDes", req.param("returnDes", ""),
                    "returnImg", req.param("returnImg", ""), "sellerMsg", "", "createTime", now(), "auditTime", 0,
                    "buyerName", address(s, o).get("consignee"), "buyerTel", address(s, o).get("phone"), "buyerAddress", address(s, o).get("detail"),
                    "goods", o.get("goodsList")));
            return Backend.GSON.toJson(res("200", "申请已提交"));
        };
        for (String p : new String[]{"afterSalesReturn", "afterSalesExchange", "afterSalesRefund", "applyAfterReturnGoods", "applyAfterChangeGoods", "applyAfterReturnPrice"}) {
            on(b, "shop/" + p, apply);
        }
        on(b, "mine/getBuyerAfterSaleList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : newest(s.where(AFTER_SALES, "buyerId", uid(req)), "createTime")) {
                Map<String, Object> o = s.find(ORDERS, "sellerOrderNum", a.get("orderNum"));
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Object g : (List<?>) a.get("goods")) {
                    @SuppressWarnings("unchecked") Map<String, Object> x = (Map<String, Object>) g;
                    goods.add(row("goodsName", x.get("goodsName"), "goodsSpeName", x.get("goodsSpeName"), "goodsSpeNum", x.get("goodsSpeNum"),
                            "goodsSpeImg", row("imgUrl", x.get("goodsSpeUrl"))));
                }
                // the list reads 1 待处理, 2 已同意 and 3 已拒绝: the row's state (rowAudit), its 0 (refused by either side) as 3
                int audit = rowAudit(a);
                out.add(row("id", a.get("id"), "sellerName", o == null ? "" : o.get("sellerName"), "logisticsNum", a.get("afterNumber"),
                        "auditStatus", audit == 0 ? "3" : String.valueOf(audit), "returnStatus", str(a.get("returnStatus")), "returnPrice", a.get("returnPrice"),
                        "returnGoodNum", num(a.get("returnNum")), "totalOrderNum", o == null ? "" : o.get("totalOrderNum"),
                        "sellerOrderNum", a.get("orderNum"), "orderReturnListVos", goods));
            }
            return okRes("obj", Store.page(out, req.page(), req.pageSize()));
        });
        on(b, "mine/afterSalesDetail", req -> {
            Map<String, Object> a = afterSale(s, req.param("orderNum"));
            if (a == null || !str(a.get("buyerId")).equals(uid(req))) return res("300", "售后单不存在");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Object g : (List<?>) a.get("goods")) {
                @SuppressWarnings("unchecked") Map<String, Object> x = (Map<String, Object>) g;
                goods.add(row("goodsName", x.get("goodsName"), "goodsSpeName", x.get("goodsSpeName"), "goodsSpeNum", x.get("goodsSpeNum"),
                        "goodsSpePrice", x.get("goodsPrice"), "goodsSpeImg", row("imgUrl", x.get("goodsSpeUrl"))));
            }
            Map<String, Object> v = new LinkedHashMap<>(a);
            v.remove("goods");
            v.put("orderGoodsListVOList", goods);
            return okRes("obj", v);
        });
        on(b, "mine/afterSalesSendBack", req -> {
            Map<String, Object> a = afterSale(s, req.param("orderNum"));
            if (a == null || !str(a.get("buyerId")).equals(uid(req))) return res("300", "售后单不存在");
            if (!"1".equals(str(a.get("returnAudit")))) return res("300", "商家同意后才能寄回");
            a.put("logisticsName", req.param("logisticsName"));
            a.put("logisticsNum", req.param("logisticsNum"));
            return res("200", "已提交快递信息");
        });
        on(b, "mine/afterSalesAnswer", req -> {
            Map<String, Object> a = afterSale(s, req.param("orderNum"));
            if (a == null || !str(a.get("buyerId")).equals(uid(req))) return res("300", "售后单不存在");
            String action = req.param("action", "");
            if ("confirm".equals(action) && "2".equals(str(a.get("returnStatus"))) && !str(a.get("sellerLogisticsNum")).isEmpty()) {
                a.put("returnAudit", "2");
                return res("200", "已确认收货");
            }
            if ("4".equals(str(a.get("returnAudit"))) && ("agree".equals(action) || "refuse".equals(action))) {
                a.put("returnAudit", "agree".equals(action) ? "2" : "5");
                return res("200", "agree".equals(action) ? "已接受" : "已拒绝");
            }
            return res("300", "当前状态不能操作");
        });
    }

    // ---------------------------------------------------------------- points, snatch, fire, income, noble

    static void wallet(Backend b, Store s) {
        on(b, "mine/getIntegral", req -> {
            Map<String, Object> u = me(req);
            if (u == null) return Backend.GSON.toJson(res("5003", "请先登录"));
            int total = 0;
            for (Map<String, Object> p : s.where(POINTS, "userId", u.get("id"))) total += num(p.get("score"));
            return Backend.GSON.toJson(okRes("data", String.valueOf(total)));
        });
        // Points history, newest first; the next page starts after lastId.
        on(b, "mine/getIntegralDetailsList", req -> {
            List<Map<String, Object>> rows = newest(s.where(POINTS, "userId", uid(req)), "createTime");
            String last = req.param("lastId", "");
            int from = 0;
            for (int i = 0; i < rows.size(); i++) if (str(rows.get(i).get("id")).equals(last)) from = i + 1;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : rows.subList(from, Math.min(rows.size(), from + 10))) {
                out.add(row("id", r.get("id"), "content", r.get("content"), "score", (num(r.get("score")) > 0 ? "+" : "") + num(r.get("score")),
                        "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date((long) dbl(r.get("createTime"))))));
            }
            return Backend.GSON.toJson(okRes("data", out));
        });
        on(b, "mine/snatchInfo", req -> {
            Map<String, Object> round = s.table(SNATCH).isEmpty() ? null : s.table(SNATCH).get(s.table(SNATCH).size() - 1);
            if (round == null) return res("204", "暂无夺宝活动");
            int bought = 0;
            for (Map<String, Object> x : s.where(SNATCH_BUYS, "roundId", round.get("id"))) {
                if (str(x.get("userId")).equals(uid(req))) bought += num(x.get("num"));
            }
            Map<String, Object> r = new LinkedHashMap<>(round);
            r.put("purchased", bought);
            r.put("nowDate", String.valueOf(now()));
            return row("status", 200, "msg", "success", "tbGrabPeas", r);
        });
        // Buying shares of the current round: within the total left and the per-user limit; paid through the billing stand-in.
        on(b, "mine/grabPeasOrder", req -> {
            String id = uid(req);
            if (user(s, id) == null) return row("status", 5003, "msg", "请先登录");
            Map<String, Object> round = s.find(SNATCH, "phase", req.param("phase"));
            if (round == null) return row("status", 300, "msg", "本期不存在");
            int n = num(req.param("number"));
            int bought = 0;
            for (Map<String, Object> x : s.where(SNATCH_BUYS, "roundId", round.get("id"))) if (str(x.get("userId")).equals(id)) bought += num(x.get("num"));
            if (n <= 0 || n > num(round.get("total")) || bought + n > num(round.get("restrictions"))) return row("status", 300, "msg", "超出可购买份数");
            String no = "DB" + s.newId();
            s.insert(SNATCH_BUYS, row("roundId", round.get("id"), "userId", id, "num", n, "orderNo", no, "state", "unpaid"));
            s.insert(CoreApiRoutes.PAY_ORDERS, row("sysBookId", no, "state", "unpaid", "money", n * dbl(round.get("price"))));
            // The WeChat Pay fields here are fixed strings, with the order number reused as prepay
            // id and nonce. A real app payment needs a prepay id issued by WeChat and a sign
            // computed with the merchant key, and the WeChat SDK checks both. So this payment
            // never completes, and the purchase row stays "unpaid".
            String pay = Backend.GSON.toJson(row("data", row("appid", "wx-standin", "partnerid", "standin", "prepayid", no,
                    "noncestr", no, "timestamp", String.valueOf(now() / 1000), "sign", "standin")));
            return row("status", 200, "msg", "success", "pay", pay);
        });
        // Transfer fire: the fee preview, then the transfer itself with the payment password.
        on(b, "mine/userRate", req -> {
            double amount = dbl(req.param("fireValue", req.param("fireNum", req.param("num"))));
            if (amount <= 0) return res("300", "请输入数量");
            double fee = Math.ceil(amount * 0.05 * 100) / 100;
            return okRes("obj", row("exChangValue", String.valueOf(fee), "outFireValue", String.valueOf(amount - fee)));
        });
        on(b, "mine/getFireOut", req -> {
            Map<String, Object> u = me(req);
            if (u == null) return row("status", 5003, "msg", "请先登录");
            if (u.get("secondPwd") == null || !str(u.get("secondPwd")).equals(req.param("paw", req.param("secondPwd", req.param("password"))))) {
                return row("status", 300, "msg", "支付密码错误");
            }
            double amount = dbl(req.param("fireValue", req.param("fireNum", req.param("num"))));
            double have = dbl(u.get("fireSeed"));
            if (amount <= 0 || amount > have) return row("status", 300, "msg", "火种不足");
            u.put("fireSeed", String.valueOf(have - amount));
            s.insert(FIRE_LOG, row("userId", u.get("id"), "fireType", 2, "addFire", String.valueOf(amount), "createTime", today()));
            return row("status", 200, "msg", "转出成功");
        });
        on(b, "mine/getFireDetail", req -> okRes("data", newest(s.where(FIRE_LOG, "userId", uid(req)), "id")));
        on(b, "mine/getPhasePeas", req -> {
            List<Map<String, Object>> phases = s.table("minePhases");
            if (phases.isEmpty()) return row("status", 204, "msg", "暂无数据");
            Map<String, Object> cur = phases.get(phases.size() - 1);
            List<Map<String, Object>> list = new ArrayList<>(phases);
            Collections.reverse(list);
            return row("status", 200, "msg", "success", "obj", row("isValue", true, "value", cur, "list", Store.page(list, req.page(), 10)));
        });
        on(b, "mine/getMyDisciples", req -> {
            String id = uid(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : s.where(CoreRoutes.USERS, "masterId", id)) {
                Map<String, Object> v = userView(s, u, id);
                v.put("createDate", (long) dbl(u.getOrDefault("joinTime", 0)));
                out.add(v);
            }
            return okRes("list", out);
        });
        on(b, "mine/getShareIncome", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : newest(s.where(INCOME, "userId", uid(req)), "createTime")) {
                if ("1".equals(str(r.get("share")))) out.add(r);
            }
            return okRes("obj", out);
        });
        // My earnings: the balance that can be withdrawn, income still held back, all income ever, fire beans.
        on(b, "app/queryMyIncome", req -> {
            Map<String, Object> u = user(s, req.param("id", uid(req)));
            if (u == null) return res("5003", "请先登录");
            double held = 0, history = 0;
            for (Map<String, Object> r : s.where(INCOME, "userId", u.get("id"))) {
                history += dbl(r.get("money"));
                if (!"1".equals(str(r.get("rest")))) held += dbl(r.get("money"));
            }
            return okRes("obj", row("allMoney", dbl(u.get("balance")) + held, "restMoney", dbl(u.get("balance")),
                    "historyMoney", history, "unRestMoney", held, "peas", str(u.getOrDefault("peas", "0"))));
        });
        // Spending: the gifts I sent in live rooms, newest first.
        on(b, "app/getConsumeList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : newest(s.where(TrtcRoutes.GIFT_RECORDS, "senderId", uid(req)), "time")) {
                out.add(row("sysBookId", g.get("id"), "orderFromDate", (long) dbl(g.get("time")), "bookComments", g.get("giftName") + " x" + num(g.get("giftNum")),
                        "payMoney", dbl(g.get("total")), "payType", str(g.get("payType")), "payStatus", num(g.get("payStatus"))));
            }
            return okRes("list", Store.page(out, req.page(), 10));
        });
        // Gifts received, optionally by sender nickname and day; told is the total of all that match.
        on(b, "app/getMyGiftList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            double told = 0;
            String name = req.param("name", ""), day = req.param("giftTime", "");
            for (Map<String, Object> g : newest(s.where(TrtcRoutes.GIFT_RECORDS, "receiverId", uid(req)), "time")) {
                Map<String, Object> from = user(s, str(g.get("senderId")));
                Map<String, Object> gift = s.find(TrtcRoutes.GIFTS, "id", g.get("giftId"));
                String nick = from == null ? "" : str(from.get("nickName"));
                if (!nick.contains(name)) continue;
                if (!day.isEmpty() && !day.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date((long) dbl(g.get("time")))))) continue;
                told += dbl(g.get("total"));
                out.add(row("giftName", g.get("giftName"), "giftImg", gift == null ? "" : gift.get("iconUrl"), "nickname", nick,
                        "photo", from == null ? "" : from.get("photo"), "money", String.valueOf(dbl(g.get("total"))), "createTime", (long) dbl(g.get("time"))));
            }
            return okRes("told", String.valueOf(told), "list", Store.page(out, req.page(), 10));
        });
        on(b, "mine/getNobleList", req -> okRes("obj", s.table(NOBLES)));
        // A noble order: the WeChat pay parameters; the billing stand-in never reports it paid.
        on(b, "mine/buyNoble", req -> {
            Map<String, Object> u = me(req);
            if (u == null) return res("5003", "请先登录");
            Map<String, Object> level = s.find(NOBLES, "nobleLevel", num(req.param("nobleLevel")));
            if (level == null) return res("300", "等级不存在");
            if (num(u.get("nobleLevel")) >= num(level.get("nobleLevel"))) return res("300", "已开通该等级");
            String no = "GZ" + s.newId();
            s.insert(NOBLE_ORDERS, row("orderNo", no, "userId", u.get("id"), "nobleLevel", level.get("nobleLevel"), "state", "unpaid"));
            s.insert(CoreApiRoutes.PAY_ORDERS, row("sysBookId", no, "state", "unpaid", "money", level.get("price")));
            // These are the same fixed WeChat Pay fields as the snatch order, not a prepay id from
            // WeChat or a computed sign. The WeChat SDK cannot complete the payment, so the noble
            // order stays "unpaid" and the user's nobleLevel never rises.
            return okRes("data", row("appid", "wx-standin", "partnerid", "standin", "prepayid", no, "noncestr", no,
                    "timestamp", String.valueOf(now() / 1000), "sign", "standin"));
        });
    }

    // ---------------------------------------------------------------- customer service, web auth, search, teams, articles

    static void service(Backend b, Store s) {
        // Customer service contacts (set up by the operators; empty until then).
        on(b, "mine/getCustomInfo", req -> {
            Map<String, Object> c = s.table("mineCustomService").isEmpty() ? row("wechat", "", "email", "", "qq", "", "publicNumber", "", "landline", "")
                    : s.table("mineCustomService").get(0);
            return Backend.GSON.toJson(okRes("obj", c));
        });
        // the withdrawals record (TosigninActivity, WithdrawalsRecordActivity): this server takes no withdrawals
        CoreRoutes.page(b, "h5/bankcard/withdrawals_record.html", "提现记录", "暂无提现记录");
        on(b, "mine/queryMyWork", req -> {
            List<Map<String, Object>> rows = newest(s.where(WORK_ORDERS, "userId", uid(req)), "createTime");
            List<Map<String, Object>> page = Store.page(rows, req.page(), req.pageSize());
            return res(page.isEmpty() ? "204" : "200", "success", "list", page);
        });
        on(b, "mine/addWork", req -> {
            String id = uid(req);
            if (user(s, id) == null) return res("5003", "请先登录");
            String type = req.param("typeName", "").trim(), con = req.param("workCon", "").trim();
            if (type.isEmpty() || con.isEmpty()) return res("300", "请选择问题类型并填写问题描述");
            s.insert(WORK_ORDERS, row("userId", id, "typeName", type, "workCon", con, "isOk", "0", "reply", "", "createTime", now()));
            return res("200", "提交成功");
        });
        on(b, "mine/queryWorkDetail", req -> {
            Map<String, Object> w = s.find(WORK_ORDERS, "id", req.param("workId"));
            if (w == null) return res("300", "工单不存在");
            List<Map<String, Object>> one = new ArrayList<>();
            one.add(w);
            return okRes("list", one);
        });
        on(b, "mine/getVipInfo", req -> {
            Map<String, Object> u = me(req);
            if (u == null) return res("5003", "请先登录");
            Map<String, Object> team = s.find(TEAMS, "userId", u.get("id"));
            return okRes("obj", row("isVip", str(u.getOrDefault("isVip", "0")), "teamName", team == null ? "" : team.get("teamName")));
        });
        on(b, "mine/getWebAuthList", req -> {
            String id = uid(req);
            if (user(s, id) == null) return res("5003", "请先登录");
            List<Map<String, Object>> out = new ArrayList<>();
            // One row per platform; typeId is set once the platform is bound.
            String[][] platforms = {{"1", "淘宝"}, {"2", "网页登录"}};
            for (String[] p : platforms) {
                String typeId = "";
                for (Map<String, Object> a : s.where(WEB_AUTH, "userId", id)) if (p[0].equals(str(a.get("type")))) typeId = str(a.get("typeId"));
                out.add(row("type", p[0], "name", p[1], "typeId", typeId));
            }
            return okRes("obj", out);
        });
        on(b, "mine/delWebAuth", req -> {
            String id = uid(req);
            int before = s.where(WEB_AUTH, "userId", id).size();
            synchronized (s.table(WEB_AUTH)) {
                // The app sends only the typeId (no token): it names one authorisation.
                s.table(WEB_AUTH).removeIf(a -> (id == null || str(a.get("userId")).equals(id)) && str(a.get("typeId")).equals(req.param("typeId")));
            }
            return Backend.GSON.toJson(before == s.where(WEB_AUTH, "userId", id).size() ? res("300", "未授权") : res("200", "已取消授权"));
        });
        on(b, "shop/appAuthCallback", req -> {
            String id = uid(req);
            if (user(s, id) == null) return Backend.GSON.toJson(res("5003", "请先登录"));
            s.insert(WEB_AUTH, row("userId", id, "type", req.param("type", "1"), "typeId", "T" + s.newId(), "createTime", now()));
            return Backend.GSON.toJson(res("200", "授权成功"));
        });
        // One video opened from a profile (PersonalVideoDetailActivity, type "6" = by video id), with the
        // viewer's like and follow state. Only the base url; Live may answer other types under the same path.
        b.on("base/live/getLiveObjById", req -> {
            if (!"6".equals(req.param("type"))) return Backend.GSON.toJson(res("300", "暂无数据"));
            Map<String, Object> v = s.find(VideoRoutes.VIDEOS, "id", req.param("id"));
            if (v == null) return Backend.GSON.toJson(res("300", "视频不存在"));
            Map<String, Object> d = VideoRoutes.videoInfo(req, v);
            d.put("like", num(d.get("isLike")) == 1);
            String me = uid(req);
            d.put("relate", me != null && follows(s, me, str(v.get("userId"))));
            return okRes("obj", d);
        });
        // Video search over VideoRoutes' videos: title or topic containing the words.
        on(b, "mine/searchVideo", req -> {
            String key = req.param("content", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            if (!key.isEmpty()) {
                for (Map<String, Object> v : s.table(VideoRoutes.VIDEOS)) {
                    if (str(v.get("title")).contains(key) || str(v.get("content")).contains(key) || str(v.get("topic")).contains(key)) out.add(v);
                }
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> v : Store.page(out, req.page(), req.pageSize())) page.add(VideoRoutes.videoInfo(req, v));
            return okRes("list", page);
        });
        on(b, "mine/createRanger", req -> {
            String id = req.param("groupLeaderId", uid(req));
            if (user(s, id) == null) return Backend.GSON.toJson(res("5003", "请先登录"));
            String name = req.param("name", "").trim();
            if (name.isEmpty()) return Backend.GSON.toJson(res("300", "请填写战队名称"));
            if (s.find(TEAMS, "userId", id) != null) return Backend.GSON.toJson(res("300", "已创建过战队"));
            s.insert(TEAMS, row("userId", id, "teamName", name, "descs", req.param("descs", ""), "photo", req.param("icon", ""), "createTime", now()));
            return Backend.GSON.toJson(res("200", "创建成功"));
        });
        on(b, "mine/getTbRecomTop30", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : s.table(CoreRoutes.USERS)) {
                int n = s.where(CoreRoutes.USERS, "masterId", u.get("id")).size();
                if (n > 0) out.add(row("userId", u.get("id"), "nickname", u.get("nickName"), "photo", u.get("photo"), "inviteNum", n));
            }
            out.sort((a, c) -> Integer.compare(num(c.get("inviteNum")), num(a.get("inviteNum"))));
            return okRes("obj", out.subList(0, Math.min(30, out.size())));
        });
        // The mentor (masterId, which the ranking above counts) of selfId: 200 with the mentor, 207 none yet.
        on(b, "app/qurRecomSystem", req -> {
            Map<String, Object> u = user(s, req.param("selfId", uid(req)));
            if (u == null) return Backend.GSON.toJson(res("5003", "请先登录"));
            Map<String, Object> m = user(s, str(u.get("masterId")));
            if (m == null) return Backend.GSON.toJson(res("207", "暂未拜师"));
            return Backend.GSON.toJson(okRes("obj", row("photo", m.get("photo"), "nickname", m.get("nickName"),
                    "userNo", str(m.getOrDefault("userNo", m.get("id"))), "upgradeLevel", str(m.getOrDefault("upgradeLevel", "0")))));
        });
        // selfId takes the user whose number is recomNo as mentor: once, not oneself nor one's own apprentice.
        on(b, "app/reqRecomSystem", req -> {
            Map<String, Object> u = user(s, req.param("selfId", uid(req)));
            if (u == null) return Backend.GSON.toJson(res("5003", "请先登录"));
            if (u.get("masterId") != null) return Backend.GSON.toJson(res("300", "已拜过师"));
            String no = req.param("recomNo", "").trim();
            Map<String, Object> m = null;
            for (Map<String, Object> x : s.table(CoreRoutes.USERS)) if (no.equals(str(x.getOrDefault("userNo", x.get("id"))))) m = x;
            if (m == null) return Backend.GSON.toJson(res("300", "师傅ID不存在"));
            for (Map<String, Object> x = m; x != null; x = user(s, str(x.get("masterId")))) {
                if (x == u) return Backend.GSON.toJson(res("300", "不能拜自己或自己的徒弟为师"));
            }
            u.put("masterId", str(m.get("id")));
            return Backend.GSON.toJson(res("200", "拜师成功"));
        });
        on(b, "mine/upGrade", req -> {
            Map<String, Object> u = me(req);
            if (u == null) return row("status", 5003, "msg", "请先登录");
            int grade = num(req.param("level", req.param("grade")));
            if (grade <= num(u.get("proxyGrade"))) return row("status", 204, "msg", "已是该等级");
            u.put("proxyGrade", grade);
            return row("status", 200, "msg", "升级成功");
        });
        on(b, "mine/queryByProvince", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : s.where("mineDistricts", "parent", "")) out.add(d);
            return okRes("list", out);
        });
        on(b, "mine/queryCityByProvince", req -> okRes("list", s.where("mineDistricts", "parent", req.param("districtNumber", req.param("provinceNumber")))));
        on(b, "mine/ArticleBannerList", req -> okRes("obj", s.table(BANNERS)));
        on(b, "mine/findArtcleList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : newest(s.table(ARTICLES), "createDate")) {
                if (req.param("categoryId") == null || str(a.get("categoryId")).equals(req.param("categoryId"))) out.add(a);
            }
            return okRes("obj", Store.page(out, req.page(), req.pageSize()));
        });
    }

    // ---------------------------------------------------------------- published events, casting, sign-ups

    static String label(Store s, String type, String value) {
        for (Map<String, Object> d : s.where(DICT, "type", type)) if (str(d.get("value")).equals(value)) return str(d.get("label"));
        return "";
    }

    static List<Map<String, Object>> actorTypes(Store s, Map<String, Object> event, boolean all) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String type : str(event.get("actorTypes")).split(",")) {
            if (type.isEmpty()) continue;
            List<Map<String, Object>> actors = new ArrayList<>();
            int adopted = 0;
            for (Map<String, Object> su : s.where(SIGN_UPS, "activityId", event.get("id"))) {
                if (!type.equals(str(su.get("actorType")))) continue;
                if ("2".equals(str(su.get("actorStatus")))) adopted++;
                Map<String, Object> u = user(s, str(su.get("userId")));
                if (u == null) continue;
                actors.add(row("actorId", u.get("id"), "actorName", u.get("nickName"), "headPortraitUrl", u.get("photo"),
                        "isVip", String.valueOf("1".equals(str(u.get("isVip")))), "actorTypeStr", label(s, "actor_type", type),
                        "arrivalRate", "100%", "actorStatus", str(su.get("actorStatus")), "enrollTime", str(su.get("enrollTime")),
                        "activityPersonnelId", su.get("id")));
            }
            if (!all && actors.isEmpty()) continue;
            out.add(row("actorType", type, "actorTypeStr", label(s, "actor_type", type), "needPeopleNum", num(event.get("needPeopleNum")),
                    "adoptPeopleNum", adopted, "priceStr", str(event.get("price")), "actorDisplayVos", actors));
        }
        return out;
    }

    static void events(Backend b, Store s) {
        on(b, "mine/getMyPublishActive", req -> {
            String id = req.param("userId", uid(req));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : newest(s.where(EVENTS, "userId", id), "createTime")) out.add(e);
            return okRes("activityStatusVoList", Store.page(out, req.page(), req.pageSize()));
        });
        on(b, "mine/queryArtistRecommendList", req -> {
            Map<String, Object> e = s.find(EVENTS, "activityId", req.param("activityId"));
            if (e == null) return res("300", "活动不存在");
            // Recommended: users whose actor types include the event's types and who have not signed up yet.
            List<Map<String, Object>> out = new ArrayList<>();
            for (String type : str(e.get("actorTypes")).split(",")) {
                List<Map<String, Object>> actors = new ArrayList<>();
                for (Map<String, Object> u : s.table(CoreRoutes.USERS)) {
                    if (!("," + str(u.get("actorType")) + ",").contains("," + type + ",") || str(u.get("id")).equals(str(e.get("userId")))) continue;
                    actors.add(row("actorId", u.get("id"), "actorName", u.get("nickName"), "headPortraitUrl", u.get("photo"),
                            "isVip", String.valueOf("1".equals(str(u.get("isVip")))), "actorTypeStr", label(s, "actor_type", type), "arrivalRate", "100%"));
                }
                out.add(row("actorType", type, "actorTypeStr", label(s, "actor_type", type), "actorDisplayVos", actors));
            }
            return okRes("activityReleaseVoList", out);
        });
        on(b, "mine/InviteActor", req -> {
            Map<String, Object> e = s.find(EVENTS, "activityId", req.param("activityIds"));
            String actor = req.param("actorId", req.param("userId"));
            if (e == null || user(s, actor) == null) return res("300", "活动或演员不存在");
            for (Map<String, Object> m : s.where(MESSAGES, "receiverId", actor))
                if ("2".equals(str(m.get("type"))) && str(e.get("activityId")).equals(str(m.get("messageId")))) return res("280", "该用户已被邀请");
            s.insert(MESSAGES, row("type", "2", "senderId", e.get("userId"), "receiverId", actor, "title", "活动邀请",
                    "content", "邀请你参加活动：" + str(e.get("activityTitle")), "status", "0", "messageType", "1",
                    "messageId", e.get("activityId"), "createTime", now()));
            return res("200", "已邀请");
        });
        on(b, "mine/queryRegistration", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : newest(s.where(EVENTS, "userId", req.param("userId", uid(req))), "createTime")) {
                int waiting = 0;
                for (Map<String, Object> su : s.where(SIGN_UPS, "activityId", e.get("id"))) if ("1".equals(str(su.get("actorStatus")))) waiting++;
                Map<String, Object> v = new LinkedHashMap<>(e);
                v.put("enrollPeoNum", waiting);
                out.add(v);
            }
            return okRes("activityStatusVoList", Store.page(out, req.page(), req.pageSize()));
        });
        on(b, "mine/queryPublishActiveDetails", req -> {
            Map<String, Object> e = s.find(EVENTS, "activityId", req.param("activityId"));
            if (e == null || !str(e.get("userId")).equals(req.param("userId", uid(req)))) return res("300", "活动不存在");
            return okRes("activityTitle", e.get("activityTitle"), "activityReleaseVoList", actorTypes(s, e, true));
        });
        on(b, "mine/cancelMyPublishActive", req -> {
            Map<String, Object> e = s.find(EVENTS, "activityId", req.param("activityId"));
            // the app sends only the activityId (no token, no userId): a user it names must own the event
            if (e == null || uid(req) != null && !str(e.get("userId")).equals(uid(req))) return res("300", "活动不存在");
            if ("3".equals(str(e.get("activityStatus")))) return res("300", "活动已结束");
            e.put("activityStatus", "4");
            e.put("activityStatusStr", label(s, "app_activity_state", "4"));
            return res("200", "活动已取消");
        });
        on(b, "mine/examineActor", req -> {
            Map<String, Object> su = s.find(SIGN_UPS, "id", req.param("activityPersonnelId"));
            if (su == null) return res("300", "报名不存在");
            Map<String, Object> e = s.find(EVENTS, "id", su.get("activityId"));
            // the app sends only the sign-up and the result (no token, no userId): a user it names must own the event
            if (e == null || uid(req) != null && !str(e.get("userId")).equals(uid(req))) return res("300", "只能审核自己活动的报名");
            if (!"1".equals(str(su.get("actorStatus")))) return res("300", "已审核");
            String st = req.param("actorStatus", "");
            if (!"2".equals(st) && !"3".equals(st)) return res("300", "审核结果不正确");
            su.put("actorStatus", st);
            return res("200", "2".equals(st) ? "已通过" : "已拒绝");
        });
        Backend.Route checkIn = req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : newest(s.where(EVENTS, "userId", req.param("userId", uid(req))), "createTime")) {
                if (!"4".equals(str(e.get("activityStatus")))) out.add(e);
            }
            return okRes("activityStatusVoList", Store.page(out, req.page(), req.pageSize()));
        };
        on(b, "mine/checkInActive", checkIn);
        on(b, "mine/settlementActive", checkIn);
    }

    /** The receiver of an order: the buyer's address row (LiveRoutes.ADDRESSES) the order names. */
    static Map<String, Object> address(Store s, Map<String, Object> o) {
        Map<String, Object> a = s.find(LiveRoutes.ADDRESSES, "id", o.get("addressId"));
        if (a == null) return row("consignee", o.get("buyerName"), "phone", o.get("buyerPhone"), "detail", o.get("address"));
        String detail = str(a.get("province")) + str(a.get("city")) + str(a.get("town")) + str(a.get("street"));
        return row("consignee", a.get("consignee"), "phone", a.get("phone"), "detail", detail);
    }

    // ---------------------------------------------------------------- my collections

    static void collections(Backend b, Store s) {
        // Videos the user collected (VideoRoutes' collects), newest first, as VideoInfoBean rows.
        b.on("base/app/getVideoCollectionList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> rows = new ArrayList<>(s.where(VideoRoutes.COLLECTS, "userId", uid(req)));
            Collections.reverse(rows);
            for (Map<String, Object> c : Store.page(rows, req.page(), req.pageSize())) {
                Map<String, Object> v = s.find(VideoRoutes.VIDEOS, "id", c.get("videoId"));
                if (v != null) out.add(VideoRoutes.videoInfo(req, v));
            }
            return res(out.isEmpty() ? "204" : "200", "success", "list", out);
        });
        // Micro-lessons the user holds (StudyRoutes' lesson orders), newest first, as BuyLesson rows.
        on(b, "mine/getMicroList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : StudyRoutes.recent(s.where(StudyRoutes.ORDERS, "userId", uid(req)))) out.add(StudyRoutes.buyView(s, o));
            return okRes("obj", Store.page(out, req.page(), req.pageSize()));
        });
        // A video's ad link opened (FireWebActivity from a video): counted on the video.
        b.on("video/app/polymerVideoClick", req -> {
            Map<String, Object> v = s.find(VideoRoutes.VIDEOS, "id", req.param("videoId"));
            if (v == null) return Backend.GSON.toJson(res("300", "视频不存在"));
            v.put("adClicks", num(v.get("adClicks")) + 1);
            return Backend.GSON.toJson(res("200", "success"));
        });
    }
}
