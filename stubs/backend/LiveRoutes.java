// Part of the backend stand-in: education lives and replays (teach lives, handouts, discussion,
// paid/password access, the anchor's own replays), the older live room (pull URL, viewers, likes,
// follows, admins, mutes, blacklist, PK records), coin recharge packages and orders, the live shop
// (goods classes, goods, agent picks, goods detail, single-goods orders), shipping addresses and
// live-room reports. Everything lives in the Store tables below; the users are CoreRoutes'.
package backend;

import static backend.Store.row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class LiveRoutes {

    static final String ADDRESSES = "addresses";
    static final String GOODS_CLASSES = "goodsClasses";
    static final String GOODS = "goods";
    static final String GOODS_AGENTS = "goodsAgents";
    static final String GOODS_ORDERS = "goodsOrders";
    static final String PEAS_PACKAGES = "peasPackages";
    static final String PEAS_ORDERS = "peasOrders";
    static final String TEACH_LIVES = "teachLives";
    static final String TEACH_BUYS = "teachLiveBuys";
    static final String HANDOUTS = "handouts";
    static final String TEACH_COMMENTS = "teachComments";
    static final String EDU_ROOMS = "eduLiveRooms";
    static final String ROOM_VIEWERS = "eduRoomViewers";
    static final String ROOM_MANAGERS = "eduRoomManagers";
    static final String VIEWER_STATUS = "eduViewerStatus";
    static final String ROOM_LIKES = "eduRoomLikes";
    static final String LIVE_REPORTS = "liveReports";
    static final String PK_RECORDS = "pkRecords";
    static final String SCORES = "scoreRecords";
    static final String DICT = "sysDict";
    static final String FOLLOWS = "follows";
    static final String GIFT_ORDERS = "giftOrders";

    /** The class id the special-offer screen lists. */
    static final String SPECIAL_CLASS = "7cf4cc28ebb247d7a480b3f1566815b5";
    /** Words the keyword filter masks in chat, comments and handouts. */
    static final List<String> BANNED = Arrays.asList("傻逼", "fuck", "赌博", "代开发票");

    /** Base addresses the app's services use; every live route answers under each of them. */
    private static final String[] BASES = {"base/", "f/", "liveuser/", "new/"};

    public static void register(Backend b) {
        seed(b.store());
        registerAddresses(b);
        registerShop(b);
        registerRecharge(b);
        registerTeach(b);
        registerReplays(b);
        registerRoom(b);
        registerAdmins(b);
        registerPk(b);
        registerRoomRecords(b);
    }

    private static void on(Backend b, String name, Backend.Route route) {
        Backend.Route synced = req -> {
            syncReplays(req.store);
            return route.handle(req);
        };
        for (String base : BASES) b.on(base + "live/" + name, synced);
    }

    // ------------------------------------------------------------------ addresses

    private static void registerAddresses(Backend b) {
        on(b, "getAddress", req -> {
            String uid = req.param("regUserId", req.userId());
            if (uid == null) return Backend.fail("5003", "请先登录");
            return Backend.ok(req.store.where(ADDRESSES, "regUserId", uid));
        });
        on(b, "addAddress", req -> {
            String uid = req.param("regUserId", req.userId());
            if (uid == null) return Backend.fail("5003", "请先登录");
            String err = checkAddress(req);
            if (err != null) return Backend.fail("400", err);
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", req.store.newId());
            a.put("regUserId", uid);
            copyAddress(req, a);
            synchronized (req.store.table(ADDRESSES)) {
                // The first address, or one marked default, becomes the only default.
                if (req.store.where(ADDRESSES, "regUserId", uid).isEmpty()) a.put("state", 1);
                if (num(a.get("state")) == 1) clearDefault(req.store, uid);
                req.store.insert(ADDRESSES, a);
            }
            return msg(Backend.ok(a), "添加成功");
        });
        on(b, "update", req -> {
            String uid = req.param("regUserId", req.userId());
            Map<String, Object> a = req.store.find(ADDRESSES, "id", req.param("id"));
            if (a == null || !String.valueOf(a.get("regUserId")).equals(uid)) return Backend.fail("404", "地址不存在");
            String err = checkAddress(req);
            if (err != null) return Backend.fail("400", err);
            synchronized (req.store.table(ADDRESSES)) {
                if ("1".equals(req.param("state"))) clearDefault(req.store, uid);
                copyAddress(req, a);
            }
            return msg(Backend.ok(a), "修改成功");
        });
        on(b, "delete", req -> {
            Map<String, Object> a = req.store.find(ADDRESSES, "id", req.param("addressId"));
            if (a == null) return Backend.fail("404", "地址不存在");
            String uid = String.valueOf(a.get("regUserId"));
            req.store.delete(ADDRESSES, "id", a.get("id"));
            // A removed default hands the default on to the oldest remaining address.
            if (num(a.get("state")) == 1) {
                List<Map<String, Object>> rest = req.store.where(ADDRESSES, "regUserId", uid);
                if (!rest.isEmpty()) rest.get(0).put("state", 1);
            }
            return msg(Backend.ok(null), "删除成功");
        });
    }

    private static String checkAddress(Backend.Req req) {
        if (empty(req.param("consignee"))) return "请输入收货人";
        if (!req.param("phone", "").matches("1\\d{10}")) return "请输入正确的手机号";
        if (empty(req.param("townId"))) return "请选择收货地区";
        if (empty(req.param("street"))) return "请输入详细地址";
        return null;
    }

    private static void copyAddress(Backend.Req req, Map<String, Object> a) {
        for (String k : new String[]{"consignee", "phone", "country", "countryId", "province", "provinceId",
                "city", "cityId", "town", "townId", "street", "zipCode"}) {
            // the edit screen leaves out the district names it did not change: those stay
            if (req.param(k) != null || !a.containsKey(k)) a.put(k, req.param(k, ""));
        }
        a.put("state", "1".equals(req.param("state")) ? 1 : 0);
    }

    private static void clearDefault(Store s, String uid) {
        for (Map<String, Object> x : s.where(ADDRESSES, "regUserId", uid)) x.put("state", 0);
    }

    // ------------------------------------------------------------------ live shop

    private static void registerShop(Backend b) {
        on(b, "selectFirstClass", req -> code0(req.store.where(GOODS_CLASSES, null, null)));
        on(b, "firstClassGoods", req -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> g : req.store.where(GOODS, "classId", req.param("classId"))) all.add(goodsRow(g));
            return code0(Store.page(all, req.page(), req.pageSize()));
        });
        on(b, "goodsDetail", req -> {
            Map<String, Object> g = req.store.find(GOODS, "goodsId", req.param("goodsId"));
            if (g == null) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("code", 404);
                r.put("msg", "商品不存在");
                return r;
            }
            return code0(g);
        });
        on(b, "saveTbGoodsAgent", req -> {
            String uid = req.param("userId", req.userId());
            if (uid == null) return Backend.fail("5003", "请先登录");
            List<String> ids = new ArrayList<>();
            for (String id : req.param("goodsIds", "").split(",")) {
                if (id.isEmpty()) continue;
                if (req.store.find(GOODS, "goodsId", id) == null) return Backend.fail("202", "商品不存在：" + id);
                if (!ids.contains(id)) ids.add(id);
            }
            synchronized (req.store.table(GOODS_AGENTS)) {
                req.store.delete(GOODS_AGENTS, "userId", uid);
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("userId", uid);
                a.put("goodsIds", String.join(",", ids));
                req.store.insert(GOODS_AGENTS, a);
            }
            return msg(Backend.ok(null), ids.isEmpty() ? "已清空代理商品" : "已代理" + ids.size() + "件商品");
        });
        on(b, "goodsOrder", req -> {
            String uid = req.param("buyerId", req.userId());
            if (uid == null) return Backend.fail("5003", "请先登录");
            Map<String, Object> address = req.store.find(ADDRESSES, "id", req.param("buyerAddressId"));
            if (address == null || !uid.equals(String.valueOf(address.get("regUserId")))) return Backend.fail("400", "请选择收货地址");
            Map<String, Object> g = req.store.find(GOODS, "goodsId", req.param("goodsId"));
            if (g == null) return Backend.fail("404", "商品不存在");
            Map<String, Object> combo = null;
            for (Map<String, Object> c : combos(g)) if (String.valueOf(c.get("id")).equals(req.param("comboId"))) combo = c;
            if (combo == null) return Backend.fail("404", "规格不存在");
            int n = Math.max(1, req.intParam("number", 1));
            Map<String, Object> o = new LinkedHashMap<>();
            synchronized (req.store.table(GOODS)) {
                int stock = (int) num(combo.get("goodsSum"));
                if (stock < n) return Backend.fail("201", "库存不足");
                combo.put("goodsSum", String.valueOf(stock - n));
                g.put("goodsSum", String.valueOf((int) num(g.get("goodsSum")) - n));
            }
            o.put("orderNum", UUID.randomUUID().toString().replace("-", "").substring(0, 20));
            o.put("buyerId", uid);
            o.put("addressId", address.get("id"));
            o.put("goodsId", g.get("goodsId"));
            o.put("comboId", combo.get("id"));
            o.put("number", n);
            o.put("totalMoney", Math.round(num(combo.get("price")) * 100) * n / 100.0); // reckoned in cents
            o.put("state", "待付款");
            o.put("createTime", now());
            req.store.insert(GOODS_ORDERS, o);
            return msg(Backend.ok(o), "下单成功，待付款");
        });
        on(b, "getPayList", req -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("wechatPay", 1);
            p.put("aliPay", 1);
            p.put("unionWechatPay", 0);
            p.put("unionAliPay", 1);
            p.put("cloudPay", 0);
            return Backend.ok(p);
        });
    }

    static Map<String, Object> goodsRow(Map<String, Object> g) {
        Map<String, Object> x = new LinkedHashMap<>(g);
        x.remove("commbo");
        x.remove("details");
        return x;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> combos(Map<String, Object> g) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> size : (List<Map<String, Object>>) g.get("commbo")) {
            out.addAll((List<Map<String, Object>>) size.get("commodityComboList"));
        }
        return out;
    }

    // ------------------------------------------------------------------ coin recharge

    private static void registerRecharge(Backend b) {
        on(b, "selectPeasList", req -> Backend.ok(req.store.where(PEAS_PACKAGES, null, null)));
        // A recharge order for a package; it stays unpaid until a payment confirms it (the
        // payment stand-ins never do).
        b.on("new/mine/insertPeas", req -> {
            String uid = req.param("userId", req.userId());
            if (uid == null || req.store.find(CoreRoutes.USERS, "id", uid) == null) return Backend.fail("5003", "请先登录");
            Map<String, Object> pkg = req.store.find(PEAS_PACKAGES, "id", req.param("peasId"));
            if (pkg == null) return Backend.fail("404", "充值套餐不存在");
            // The pay record the payment endpoints (EduRoutes' doPay) take; money in fen.
            Map<String, Object> pay = EduRoutes.payRecord(req.store, uid, null, 8, "充值" + pkg.get("peasNum") + "豆",
                    (int) Math.round(num(pkg.get("price")) * 100));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("outTradeNo", pay.get("outTradeNo"));
            o.put("userId", uid);
            o.put("peasId", pkg.get("id"));
            o.put("peasNum", pkg.get("peasNum"));
            o.put("money", pay.get("money"));
            o.put("payRecordType", pay.get("payRecordType"));
            o.put("remark", pay.get("remark"));
            o.put("state", "待支付");
            o.put("createTime", now());
            req.store.insert(PEAS_ORDERS, o);
            return Backend.ok(o);
        });
    }

    // ------------------------------------------------------------------ teach lives and replays

    private static void registerTeach(Backend b) {
        // "lesson_type": the lesson types are the education kinds a teach live is started with.
        on(b, "selectBySysDict", req -> {
            Map<String, Object> r = Backend.ok(null);
            List<Map<String, Object>> out = new ArrayList<>();
            if ("lesson_type".equals(req.param("type"))) {
                for (Map<String, Object> k : req.store.where(TrtcRoutes.KINDS, "type", "1")) {
                    out.add(row("id", k.get("id"), "label", k.get("name"), "value", k.get("id")));
                }
            } else {
                for (Map<String, Object> d : req.store.where(DICT, "type", req.param("type"))) {
                    out.add(row("id", d.get("id"), "label", d.get("label"), "value", d.get("value")));
                }
            }
            r.put("sysDict", out);
            return r;
        });
        // Lives going on now, and the replays that are up, in one answer.
        on(b, "selectTeachLiveAndRecord", req -> {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("teachLiveList", liveNow(req.store, null));
            o.put("teachRecordList", replays(req.store, null));
            return Backend.ok(o);
        });
        on(b, "findTeachLiveing", req -> Backend.ok(Store.page(liveNow(req.store, req.param("videoType")), req.page(), req.pageSize())));
        on(b, "findTeachLiveList", req -> Backend.ok(Store.page(replays(req.store, req.param("videoType")), req.page(), req.pageSize())));
        on(b, "getTeachInfo", req -> {
            Map<String, Object> t = req.store.find(TEACH_LIVES, "id", req.param("id"));
            return t == null ? Backend.fail("404", "课程不存在") : Backend.ok(teachView(req.store, t));
        });
        // Whether this user may watch the replay: the author, a free replay and a bought one may.
        on(b, "isHaveTeachLive", req -> {
            Map<String, Object> t = req.store.find(TEACH_LIVES, "id", req.param("teachLiveId"));
            if (t == null) return Backend.fail("404", "课程不存在");
            String uid = req.param("userId", req.userId());
            Map<String, Object> o = teachView(req.store, t);
            o.put("isHave", mayWatch(req.store, t, uid) ? "1" : "0");
            return Backend.ok(o);
        });
        // Pays the price in coins and/or checks the password, then records the access.
        on(b, "getTeachLiveInfo", req -> {
            Map<String, Object> t = req.store.find(TEACH_LIVES, "id", req.param("teachLiveId"));
            if (t == null) return Backend.fail("404", "课程不存在");
            String uid = req.param("userId", req.userId());
            Map<String, Object> user = uid == null ? null : req.store.find(CoreRoutes.USERS, "id", uid);
            if (user == null) return Backend.fail("5003", "请先登录");
            if (!mayWatch(req.store, t, uid)) {
                String mode = String.valueOf(t.get("entryMode"));
                if (("2".equals(mode) || "3".equals(mode)) && !String.valueOf(t.get("livePassword")).equals(req.param("livePassword"))) {
                    return Backend.fail("201", "密码错误");
                }
                if ("1".equals(mode) || "3".equals(mode)) {
                    // The price goes from the viewer's coins to the author's.
                    if (!TrtcRoutes.pay(user, req.store.find(CoreRoutes.USERS, "id", t.get("userId")), num(t.get("peas")))) {
                        return Backend.fail("1005", "豆余额不足，请先充值");
                    }
                }
                Map<String, Object> buy = new LinkedHashMap<>();
                buy.put("userId", uid);
                buy.put("teachLiveId", t.get("id"));
                buy.put("createTime", now());
                req.store.insert(TEACH_BUYS, buy);
                t.put("audienceCount", String.valueOf((int) num(t.get("audienceCount")) + 1));
            }
            return Backend.ok(teachView(req.store, t));
        });

        // ---- handouts and discussion of a replay or a live ----
        on(b, "getHandoutsList", req -> {
            String liveId = req.param("liveId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> h : req.store.where(TrtcRoutes.HANDOUTS, "recordId", liveId)) {
                Map<String, Object> u = req.store.find(CoreRoutes.USERS, "id", h.get("userId"));
                rows.add(row("id", h.get("id"), "liveId", liveId, "userId", h.get("userId"), "userNo", h.get("userId"),
                        "nickName", u == null ? "" : u.get("nickName"), "userImageUrl", u == null ? "" : u.get("photo"), "userType", "1",
                        "type", h.get("type"), "content", h.get("content"), "fileName", h.get("fileName"), "createDate", h.get("createTime")));
            }
            rows.addAll(req.store.where(HANDOUTS, "liveId", liveId));
            Collections.reverse(rows);
            return Backend.ok(Store.page(rows, req.page(), req.pageSize()));
        });
        on(b, "addHandouts", req -> {
            Map<String, Object> user = user(req);
            if (user == null) return Backend.fail("5003", "请先登录");
            if (empty(req.param("liveId"))) return Backend.fail("400", "直播不存在");
            String type = req.param("type", "");
            String content = req.param("content", "");
            if (type.isEmpty() || content.isEmpty()) return Backend.fail("400", "不支持的讲义格式");
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("id", req.store.newId());
            h.put("liveId", req.param("liveId"));
            h.put("teachId", req.param("teachId", ""));
            h.put("userId", user.get("id"));
            h.put("userNo", user.get("id"));
            h.put("nickName", user.get("nickName"));
            h.put("userImageUrl", user.get("photo"));
            h.put("userType", userType(req.store, req.param("liveId"), String.valueOf(user.get("id"))));
            h.put("type", type);
            h.put("content", content);
            h.put("fileName", req.param("fileName", ""));
            h.put("createDate", System.currentTimeMillis());
            h.put("record", req.param("record", "0"));
            req.store.insert(HANDOUTS, h);
            return msg(Backend.ok(h), "发布成功");
        });
        on(b, "getDiscussionList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>(req.store.where(TEACH_COMMENTS, "liveId", req.param("liveId")));
            Collections.reverse(rows);
            return Backend.ok(Store.page(rows, req.page(), req.pageSize()));
        });
        on(b, "addTeachComment", req -> {
            Map<String, Object> user = user(req);
            if (user == null) return Backend.fail("5003", "请先登录");
            String content = req.param("content", "").trim();
            if (content.isEmpty()) return Backend.fail("400", "内容不能为空");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", req.store.newId());
            c.put("liveId", req.param("liveId"));
            c.put("userId", user.get("id"));
            c.put("userNo", user.get("id"));
            c.put("nickName", user.get("nickName"));
            c.put("userImageUrl", user.get("photo"));
            c.put("userType", userType(req.store, req.param("liveId"), String.valueOf(user.get("id"))));
            c.put("type", req.param("type", "0"));
            c.put("content", content);
            c.put("sex", String.valueOf(user.getOrDefault("sex", "0")));
            c.put("upgradeLevel", 0);
            c.put("moneyGrade", 0);
            c.put("createDate", now());
            req.store.insert(TEACH_COMMENTS, c);
            return msg(Backend.ok(c), "发表成功");
        });
        // Masks banned words; the app posts the returned chatValue, not what was typed.
        on(b, "liveKewWord", req -> {
            String text = req.param("chatValue", "");
            for (String w : BANNED) text = text.replace(w, stars(w.length()));
            Map<String, Object> r = Backend.ok(null);
            r.put("chatValue", text);
            return r;
        });
    }

    /**
     * Teach lives going on now (live rooms started as teaching, TrtcRoutes' rooms), newest first;
     * videoType filters by lesson type.
     */
    static List<Map<String, Object>> liveNow(Store s, String videoType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> room : s.where(TrtcRoutes.ROOMS, "status", 1)) {
            if (!"1".equals(String.valueOf(room.get("tfTeach")))) continue;
            if (!empty(videoType) && !videoType.equals(String.valueOf(room.get("roomType")))) continue;
            Map<String, Object> u = s.find(CoreRoutes.USERS, "id", room.get("userId"));
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("userId", room.get("userId"));
            x.put("userNickname", u == null ? "" : u.get("nickName"));
            x.put("roomDescribe", room.get("roomDescribe"));
            x.put("liveType", String.valueOf(room.get("liveType")));
            x.put("roomPicUrl", room.get("roomPicUrl"));
            x.put("roomType", room.get("roomType"));
            x.put("roomTypeName", dictLabel(s, "lesson_type", String.valueOf(room.get("roomType"))));
            x.put("liveId", room.get("recordId"));
            x.put("audienceCount", String.valueOf(s.where(TrtcRoutes.AUDIENCE, "recordId", room.get("recordId")).size()));
            out.add(x);
        }
        Collections.reverse(out);
        return out;
    }

    /** Replays that are up (chapterStatus 1), newest first. */
    static List<Map<String, Object>> replays(Store s, String videoType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.where(TEACH_LIVES, "chapterStatus", 1)) {
            if (!empty(videoType) && !videoType.equals(String.valueOf(t.get("lessonType")))) continue;
            out.add(teachView(s, t));
        }
        Collections.reverse(out);
        return out;
    }

    static Map<String, Object> teachView(Store s, Map<String, Object> t) {
        Map<String, Object> x = new LinkedHashMap<>(t);
        x.remove("livePassword");
        Map<String, Object> author = s.find(CoreRoutes.USERS, "id", t.get("userId"));
        x.put("nickName", author == null ? "" : author.get("nickName"));
        x.put("nickname", x.get("nickName"));
        x.put("photo", author == null ? "" : author.get("photo"));
        x.put("lessonTypeName", dictLabel(s, "lesson_type", String.valueOf(t.get("lessonType"))));
        x.put("transcribeAddress", t.get("chapterAddress"));
        x.put("isBackward", "1");
        return x;
    }

    static boolean mayWatch(Store s, Map<String, Object> t, String uid) {
        if ("0".equals(String.valueOf(t.get("entryMode")))) return true;
        if (uid == null) return false;
        if (uid.equals(String.valueOf(t.get("userId")))) return true;
        for (Map<String, Object> buy : s.where(TEACH_BUYS, "userId", uid)) {
            if (String.valueOf(t.get("id")).equals(String.valueOf(buy.get("teachLiveId")))) return true;
        }
        return false;
    }

    /** "1" anchor, "2" room admin, "0" anyone else. */
    static String userType(Store s, String liveId, String uid) {
        Map<String, Object> room = s.find(EDU_ROOMS, "liveId", liveId);
        Map<String, Object> teach = s.find(TEACH_LIVES, "liveId", liveId);
        String anchor = room != null ? String.valueOf(room.get("userId")) : teach != null ? String.valueOf(teach.get("userId")) : null;
        if (uid.equals(anchor)) return "1";
        if (room != null) {
            for (Map<String, Object> m : s.where(ROOM_MANAGERS, "roomNo", room.get("roomNo"))) {
                if (uid.equals(String.valueOf(m.get("userId")))) return "2";
            }
        }
        return "0";
    }

    // ------------------------------------------------------------------ the anchor's own replays

    private static void registerReplays(Backend b) {
        b.on("new/live/getPlaybackList", req -> {
            syncReplays(req.store);
            String uid = req.userId();
            if (uid == null) return Backend.fail("5003", "请先登录");
            List<Map<String, Object>> mine = new ArrayList<>(req.store.where(TEACH_LIVES, "userId", uid));
            Collections.reverse(mine);
            return Backend.ok(Store.page(mine, req.page(), req.pageSize()));
        });
        // isUp "1" sets the password and marks the replay password-protected; "0" clears it.
        on(b, "setTeachLivePassword", req -> {
            Map<String, Object> t = ownReplay(req);
            if (t == null) return Backend.fail("404", "回放不存在");
            if (num(t.get("chapterStatus")) == 1) return Backend.fail("201", "请先下架回放");
            if ("1".equals(req.param("isUp"))) {
                String pwd = req.param("livePassword", "");
                if (!pwd.matches("\\d{4,6}")) return Backend.fail("202", "请输入4-6位数字密码");
                t.put("livePassword", pwd);
                t.put("chapterSet", 1);
                t.put("entryMode", "2");
            } else {
                t.put("livePassword", "");
                t.put("chapterSet", 0);
                t.put("entryMode", "0");
            }
            return msg(Backend.ok(null), "设置成功");
        });
        on(b, "setTeachLivePeas", req -> {
            Map<String, Object> t = ownReplay(req);
            if (t == null) return Backend.fail("404", "回放不存在");
            if (num(t.get("chapterStatus")) == 1) return Backend.fail("201", "请先下架回放");
            if ("1".equals(req.param("isUp"))) {
                double money = num(req.param("liveMoney"));
                if (Double.isNaN(money) || money <= 0) return Backend.fail("202", "请输入正确的金额");
                t.put("peas", String.valueOf((int) money));
                t.put("chapterSet", 2);
                t.put("entryMode", "1");
            } else {
                t.put("peas", "0");
                t.put("chapterSet", 0);
                t.put("entryMode", "0");
            }
            return msg(Backend.ok(null), "设置成功");
        });
        on(b, "userSetTeachLive", req -> {
            Map<String, Object> t = ownReplay(req);
            if (t == null) return Backend.fail("404", "回放不存在");
            t.put("chapterStatus", "1".equals(req.param("isUp")) ? 1 : 0);
            return msg(Backend.ok(null), "1".equals(req.param("isUp")) ? "已上架" : "已下架");
        });
        on(b, "uploadLiveCover", req -> {
            Map<String, Object> t = req.store.find(TEACH_LIVES, "id", req.param("teachLiveId"));
            if (t == null) return Backend.fail("404", "回放不存在");
            if (empty(req.param("coverUrl"))) return Backend.fail("400", "请选择封面");
            // the upload's key; the row loads the address where this server serves it
            t.put("imgUrl", CoreApiRoutes.imageAddress(req, req.param("coverUrl")));
            t.put("coverUrl", req.param("coverUrl"));
            return msg(Backend.ok(null), "封面已更新");
        });
        on(b, "delTeachLive", req -> {
            Map<String, Object> t = req.store.find(TEACH_LIVES, "id", req.param("teachLiveId"));
            if (t == null) return Backend.fail("404", "回放不存在");
            req.store.delete(TEACH_LIVES, "id", t.get("id"));
            req.store.delete(TEACH_BUYS, "teachLiveId", t.get("id"));
            return msg(Backend.ok(null), "删除成功");
        });
    }

    private static Map<String, Object> ownReplay(Backend.Req req) {
        Map<String, Object> t = req.store.find(TEACH_LIVES, "id", req.param("teachLiveId"));
        String uid = req.param("userId", req.userId());
        return t != null && String.valueOf(t.get("userId")).equals(uid) ? t : null;
    }

    // ------------------------------------------------------------------ the older live room

    private static void registerRoom(Backend b) {
        // The anchor opens a room (LivingServer.startLiving): a new live on the anchor's room.
        on(b, "startLive", req -> {
            Map<String, Object> user = user(req);
            if (user == null) return Backend.fail("5003", "请先登录");
            String uid = String.valueOf(user.get("id"));
            Map<String, Object> room;
            synchronized (req.store.table(EDU_ROOMS)) {
                room = req.store.find(EDU_ROOMS, "userId", uid);
                if (room == null) room = req.store.insert(EDU_ROOMS, row("id", req.store.newId(), "userId", uid, "roomNo", uid));
            }
            String liveId = req.store.newId();
            String host = req.headers.getOrDefault("host", "127.0.0.1");
            room.put("liveId", liveId);
            room.put("nickName", user.get("nickName"));
            room.put("photo", user.get("photo"));
            room.put("roomDescribe", req.param("content", req.param("roomDescribe", "")));
            room.put("roomPicUrl", req.param("roomPicUrl", ""));
            room.put("roomType", req.param("roomType", req.param("videoType", "1")));
            room.put("liveType", req.intParam("type", req.intParam("liveType", 0)));
            room.put("livePassword", req.param("livePassword", ""));
            room.put("liveMoney", num(req.param("liveMoney", "0")));
            room.put("flv", "http://" + host + "/live/" + room.get("roomNo") + ".flv");
            room.put("likeNum", 0);
            room.put("liveStatus", 1);
            room.put("startTime", now());
            req.store.delete(ROOM_VIEWERS, "roomNo", room.get("roomNo"));
            return Backend.ok(room);
        });
        // A viewer leaves an education room (EducationLookActivity): off the room's viewer list.
        b.on("base/app/removeUser", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "liveId", req.param("liveRecId"));
            if (room == null) room = req.store.find(EDU_ROOMS, "roomNo", req.param("roomId"));
            if (room == null) return Backend.fail("404", "直播间不存在");
            String viewer = req.param("viewerId", req.userId());
            Object roomNo = room.get("roomNo");
            synchronized (req.store.table(ROOM_VIEWERS)) {
                req.store.table(ROOM_VIEWERS).removeIf(v -> String.valueOf(roomNo).equals(String.valueOf(v.get("roomNo")))
                        && String.valueOf(v.get("userId")).equals(viewer));
            }
            return msg(Backend.ok(null), "已离开直播间");
        });
        on(b, "stopLive", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "roomNo", req.param("roomNo"));
            if (room == null) return Backend.fail("404", "直播间不存在");
            room.put("liveStatus", 0);
            req.store.delete(ROOM_VIEWERS, "roomNo", room.get("roomNo"));
            return Backend.ok(room);
        });
        on(b, "findRoomInfo", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "userId", req.param("userId", req.userId()));
            return room == null ? Backend.fail("404", "直播间不存在") : Backend.ok(room);
        });
        on(b, "getLiveClassify", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : req.store.where(TrtcRoutes.DICT, "key", req.param("type"))) out.add(row("id", d.get("value"), "name", d.get("label")));
            return Backend.ok(out);
        });
        on(b, "liveList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> room : req.store.where(EDU_ROOMS, "liveStatus", 1)) {
                Map<String, Object> x = new LinkedHashMap<>(room);
                x.remove("livePassword");
                x.put("maxpv", String.valueOf(req.store.where(ROOM_VIEWERS, "roomNo", room.get("roomNo")).size()));
                out.add(x);
            }
            return Backend.ok(Store.page(out, req.page(), req.pageSize()));
        });
        // Whether a user is live now (the video feeds mark such authors).
        on(b, "userLiveStart", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "userId", req.param("userId"));
            Map<String, Object> r = Backend.ok(null);
            r.put("userStart", room != null && num(room.get("liveStatus")) == 1 ? 1 : 0);
            return r;
        });
        // The room's entry rule for this viewer; isPass "1" when nothing more is needed.
        on(b, "whereIsLivePws", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "userId", req.param("liveUserId"));
            if (room == null) return Backend.fail("404", "直播间不存在");
            String viewer = req.param("viewUserId", req.userId());
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("liveType", (int) num(room.get("liveType")));
            o.put("isPass", passed(req.store, room, viewer) ? "1" : "0");
            o.put("livePassWord", md5(String.valueOf(room.get("livePassword"))));
            o.put("liveMoney", num(room.get("liveMoney")));
            return Backend.ok(o);
        });
        // Checks the password and/or takes the entry price in coins, then lets the viewer in.
        on(b, "isLiveRoomPws", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "roomNo", req.param("roomId"));
            if (room == null) return Backend.fail("404", "直播间不存在");
            String viewer = req.param("viewerId", req.userId());
            Map<String, Object> user = viewer == null ? null : req.store.find(CoreRoutes.USERS, "id", viewer);
            if (user == null) return Backend.fail("5003", "请先登录");
            if (!passed(req.store, room, viewer)) {
                int type = (int) num(room.get("liveType"));
                if ((type == 2 || type == 3) && !String.valueOf(room.get("livePassword")).equals(req.param("livePassWard"))) {
                    return Backend.fail("201", "密码错误");
                }
                if ((type == 1 || type == 3) && !TrtcRoutes.pay(user, req.store.find(CoreRoutes.USERS, "id", room.get("userId")), num(room.get("liveMoney")))) {
                    return Backend.fail("1005", "豆余额不足，请先充值");
                }
                req.store.insert(VIEWER_STATUS, row("liveId", room.get("liveId"), "viewerId", viewer, "type", "pass"));
            }
            return msg(Backend.ok(null), "验证成功");
        });
        on(b, "pullLiveUrl", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "liveId", req.param("liveRecId"));
            if (room == null) room = req.store.find(EDU_ROOMS, "roomNo", req.param("roomId"));
            if (room == null || num(room.get("liveStatus")) != 1) return Backend.fail("212", "主播已下播");
            String viewer = req.param("viewerId", req.userId());
            if (viewer != null && !viewerIn(req.store, room, viewer)) {
                Map<String, Object> u = req.store.find(CoreRoutes.USERS, "id", viewer);
                req.store.insert(ROOM_VIEWERS, row("roomNo", room.get("roomNo"), "liveId", room.get("liveId"), "userId", viewer,
                        "nickname", u == null ? "" : u.get("nickName"), "photo", u == null ? "" : u.get("photo"),
                        "sex", u == null ? "0" : String.valueOf(u.getOrDefault("sex", "0"))));
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("anchPushUrlFlv", room.get("flv"));
            o.put("liveId", room.get("liveId"));
            o.put("likeNum", String.valueOf((int) num(room.get("likeNum"))));
            o.put("upgradeLevel", "0");
            o.put("isManager", "2".equals(userType(req.store, String.valueOf(room.get("liveId")), String.valueOf(viewer))) ? "0" : "1");
            o.put("isLive", "1");
            o.put("sellerShow", 0);
            o.put("shopId", "");
            o.put("whereisGoods", req.store.find(GOODS_AGENTS, "userId", room.get("userId")) != null);
            return Backend.ok(o);
        });
        // Coins the anchor received in this live (gift orders to this room).
        on(b, "liveGiftNum", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "roomNo", req.param("roomId"));
            double sum = 0;
            if (room != null) {
                for (Map<String, Object> o : req.store.where(GIFT_ORDERS, "receiverUserid", room.get("userId"))) {
                    if (String.valueOf(room.get("roomNo")).equals(String.valueOf(o.get("resourceId")))) sum += num(o.get("price"));
                }
            }
            return Backend.ok(row("giftNum", String.valueOf(sum)));
        });
        // 209 blacklisted, 210 kicked out, 211 muted, else 200.
        on(b, "userIsSpeak", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "roomNo", req.param("roomId"));
            String viewer = req.param("viewerId", req.userId());
            if (room != null && viewer != null) {
                String st = viewerStatus(req.store, room, viewer);
                if ("3".equals(st)) return Backend.fail("209", "你已被拉黑");
                if ("4".equals(st)) return Backend.fail("210", "你已被踢出直播间");
                if ("2".equals(st)) return Backend.fail("211", "你已被禁言");
            }
            return Backend.ok(null);
        });
        on(b, "isFocus", req -> {
            String me = req.param("myUserId", req.userId());
            String other = req.param("attentionerId");
            Map<String, Object> r = Backend.ok(null);
            r.put("isAttention", follows(req.store, me, other) ? 1 : 0);
            return r;
        });
        on(b, "addConcern", req -> {
            String me = req.param("viewerId", req.userId());
            String other = req.param("attentionerId");
            if (me == null || other == null) return Backend.fail("5003", "请先登录");
            if (me.equals(other)) return Backend.fail("400", "不能关注自己");
            synchronized (req.store.table(FOLLOWS)) {
                req.store.table(FOLLOWS).removeIf(x -> isFollow(x, me, other));
                // Written with both key pairs the other parts read (userId/followId, firstRelatePerson/relatedPerson).
                if ("add".equals(req.param("type", "add"))) {
                    req.store.insert(FOLLOWS, row("userId", me, "followId", other, "firstRelatePerson", me, "relatedPerson", other, "createTime", now()));
                }
            }
            return msg(Backend.ok(null), "add".equals(req.param("type", "add")) ? "关注成功" : "已取消关注");
        });
        on(b, "addLikeNum", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "liveId", req.param("liveId"));
            if (room == null) return Backend.fail("404", "直播间不存在");
            synchronized (req.store.table(EDU_ROOMS)) {
                room.put("likeNum", (int) num(room.get("likeNum")) + 1);
            }
            return msg(Backend.ok(room.get("likeNum")), "点赞成功");
        });
        on(b, "addIntegral", req -> {
            String uid = req.param("userId", req.userId());
            if (uid == null) return Backend.fail("5003", "请先登录");
            req.store.insert(SCORES, row("userId", uid, "addType", req.param("addType", ""), "createTime", now()));
            return Backend.ok(null);
        });
        on(b, "countLiveUser", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "roomNo", req.param("roomNo"));
            int n = room == null ? 0 : req.store.where(ROOM_VIEWERS, "roomNo", room.get("roomNo")).size();
            return Backend.ok(row("count", String.valueOf(n), "pkNoOrOff", "0"));
        });
        on(b, "liveUserList", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "roomNo", req.param("roomNo"));
            List<Map<String, Object>> list = new ArrayList<>();
            if (room != null) {
                for (Map<String, Object> v : req.store.where(ROOM_VIEWERS, "roomNo", room.get("roomNo"))) {
                    String vid = String.valueOf(v.get("userId"));
                    double gifts = 0;
                    for (Map<String, Object> o : req.store.where(GIFT_ORDERS, "sender", vid)) {
                        if (String.valueOf(room.get("roomNo")).equals(String.valueOf(o.get("resourceId")))) gifts += num(o.get("price"));
                    }
                    list.add(row("id", vid, "userId", vid, "userNo", vid, "nickname", v.get("nickname"), "userName", v.get("nickname"),
                            "photo", v.get("photo"), "sex", v.get("sex"), "isVip", "0", "nobleLevel", 0, "giftNum", String.valueOf(gifts),
                            "numberFans", String.valueOf(fans(req.store, vid)),
                            "notSpeak", "2".equals(viewerStatus(req.store, room, vid)),
                            "adminType", "2".equals(userType(req.store, String.valueOf(room.get("liveId")), vid)) ? 1 : 0));
                }
                list.sort((a, c) -> Double.compare(num(c.get("giftNum")), num(a.get("giftNum"))));
            }
            return Backend.ok(row("count", String.valueOf(list.size()), "list", Store.page(list, req.page(), req.pageSize())));
        });
        // The anchor starts and ends recording; the end makes a replay (down until put up).
        on(b, "liveStartRecord", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "roomNo", req.param("roomNo", req.param("roomId")));
            if (room == null) room = req.store.find(EDU_ROOMS, "userId", req.param("userId", req.userId()));
            if (room == null || num(room.get("liveStatus")) != 1) return Backend.fail("404", "直播未开始");
            room.put("recordStart", System.currentTimeMillis());
            return msg(Backend.ok(null), "开始录制");
        });
        on(b, "liveEndRecord", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "roomNo", req.param("roomNo", req.param("roomId")));
            if (room == null) room = req.store.find(EDU_ROOMS, "userId", req.param("userId", req.userId()));
            if (room == null || room.get("recordStart") == null) return Backend.fail("404", "没有正在录制的直播");
            long start = (long) num(room.get("recordStart"));
            room.remove("recordStart");
            String host = req.headers.getOrDefault("host", "127.0.0.1");
            String id = req.store.newId();
            Map<String, Object> t = row("id", id, "liveId", room.get("liveId"), "roomId", room.get("roomNo"), "userId", room.get("userId"),
                    "userNo", room.get("roomNo"), "lessonName", req.param("lessonName", String.valueOf(room.get("roomDescribe"))),
                    "chapterName", req.param("lessonName", String.valueOf(room.get("roomDescribe"))),
                    "lessonType", room.get("roomType"), "entryMode", "0", "peas", "0", "livePassword", "",
                    "imgUrl", room.get("roomPicUrl"), "coverUrl", room.get("roomPicUrl"),
                    "chapterAddress", "http://" + host + "/record/" + id + ".mp4",
                    "duration", String.valueOf(Math.max(1, (System.currentTimeMillis() - start) / 1000)),
                    "createDatetime", System.currentTimeMillis(), "chapterSet", 0, "chapterStatus", 0, "audienceCount", "0");
            req.store.insert(TEACH_LIVES, t);
            return msg(Backend.ok(t), "录制完成，已生成回放");
        });
        on(b, "reportLiveRoom", req -> {
            String uid = req.param("reportUserid", req.userId());
            if (empty(uid)) return Backend.fail("5003", "请先登录");
            if (empty(req.param("reportType"))) return Backend.fail("400", "请选择举报理由");
            req.store.insert(LIVE_REPORTS, row("reportUserid", uid, "reportType", req.param("reportType"),
                    "resourceId", req.param("resourceId"), "resourceType", req.param("resourceType"),
                    "liveId", req.param("liveId"), "roomNo", req.param("roomNo"), "createTime", now()));
            return msg(Backend.ok(null), "举报成功，我们会尽快处理");
        });
    }

    static boolean passed(Store s, Map<String, Object> room, String viewer) {
        if ((int) num(room.get("liveType")) == 0) return true;
        if (viewer == null) return false;
        if (viewer.equals(String.valueOf(room.get("userId")))) return true;
        for (Map<String, Object> x : s.where(VIEWER_STATUS, "viewerId", viewer)) {
            if ("pass".equals(x.get("type")) && String.valueOf(room.get("liveId")).equals(String.valueOf(x.get("liveId")))) return true;
        }
        return false;
    }

    static boolean viewerIn(Store s, Map<String, Object> room, String viewer) {
        for (Map<String, Object> v : s.where(ROOM_VIEWERS, "roomNo", room.get("roomNo"))) if (viewer.equals(String.valueOf(v.get("userId")))) return true;
        return false;
    }

    /** "2" muted, "3" blacklisted, "4" kicked out, null none: the viewer's status in this room. */
    static String viewerStatus(Store s, Map<String, Object> room, String viewer) {
        String st = null;
        for (Map<String, Object> x : s.where(VIEWER_STATUS, "viewerId", viewer)) {
            if (String.valueOf(room.get("roomNo")).equals(String.valueOf(x.get("roomNo"))) && !"pass".equals(x.get("type"))) st = String.valueOf(x.get("type"));
        }
        return st;
    }

    static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // ------------------------------------------------------------------ room admins, mutes, blacklist

    private static void registerAdmins(Backend b) {
        on(b, "findManagers", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : req.store.where(ROOM_MANAGERS, "roomNo", req.param("roomNo", req.param("roomId")))) {
                Map<String, Object> u = req.store.find(CoreRoutes.USERS, "id", m.get("userId"));
                out.add(row("id", m.get("userId"), "nickname", u == null ? "" : u.get("nickName"), "photo", u == null ? "" : u.get("photo")));
            }
            return Backend.ok(out);
        });
        on(b, "createLiveManager", req -> {
            String roomNo = req.param("roomNo");
            String uid = req.param("userId");
            if (empty(roomNo) || empty(uid)) return Backend.fail("400", "参数错误");
            List<Map<String, Object>> ms = req.store.where(ROOM_MANAGERS, "roomNo", roomNo);
            for (Map<String, Object> m : ms) if (uid.equals(String.valueOf(m.get("userId")))) return Backend.fail("201", "已经是房管了");
            if (ms.size() >= 5) return Backend.fail("202", "房管最多 5 人");
            req.store.insert(ROOM_MANAGERS, row("roomNo", roomNo, "userId", uid));
            return msg(Backend.ok(null), "设置成功");
        });
        on(b, "delLiveManager", req -> {
            String roomNo = req.param("roomNo");
            String uid = req.param("userId");
            synchronized (req.store.table(ROOM_MANAGERS)) {
                req.store.table(ROOM_MANAGERS).removeIf(m -> String.valueOf(m.get("roomNo")).equals(roomNo) && String.valueOf(m.get("userId")).equals(uid));
            }
            return msg(Backend.ok(null), "已取消房管");
        });
        // type "2" muted, "3" blacklisted (the dialog's two tabs).
        on(b, "getStopSpeakOrOut", req -> {
            String roomNo = req.param("roomId", req.param("roomNo"));
            String type = req.param("type", "2");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : req.store.where(VIEWER_STATUS, "roomNo", roomNo)) {
                if (!type.equals(String.valueOf(x.get("type")))) continue;
                Map<String, Object> u = req.store.find(CoreRoutes.USERS, "id", x.get("viewerId"));
                out.add(row("id", x.get("viewerId"), "nickname", u == null ? "" : u.get("nickName"), "photo", u == null ? "" : u.get("photo")));
            }
            return Backend.ok(out);
        });
        Backend.Route insertStatus = req -> {
            String roomNo = req.param("roomId", req.param("roomNo"));
            String viewer = req.param("viewerId", req.param("userId"));
            String type = req.param("type", "2");
            if (empty(roomNo) || empty(viewer)) return Backend.fail("400", "参数错误");
            synchronized (req.store.table(VIEWER_STATUS)) {
                req.store.table(VIEWER_STATUS).removeIf(x -> roomNo.equals(String.valueOf(x.get("roomNo"))) && viewer.equals(String.valueOf(x.get("viewerId"))) && type.equals(String.valueOf(x.get("type"))));
                req.store.insert(VIEWER_STATUS, row("roomNo", roomNo, "viewerId", viewer, "type", type, "liveRecId", req.param("liveRecId"), "createTime", now()));
            }
            if ("3".equals(type) || "4".equals(type)) req.store.table(ROOM_VIEWERS).removeIf(v -> roomNo.equals(String.valueOf(v.get("roomNo"))) && viewer.equals(String.valueOf(v.get("userId"))));
            return msg(Backend.ok(null), "操作成功");
        };
        on(b, "insertViewerStatusByRoomManager", insertStatus);
        Backend.Route delStatus = req -> {
            String roomNo = req.param("roomId", req.param("roomNo"));
            String viewer = req.param("viewerId", req.param("userId"));
            String type = req.param("type", "2");
            boolean removed;
            synchronized (req.store.table(VIEWER_STATUS)) {
                removed = req.store.table(VIEWER_STATUS).removeIf(x -> String.valueOf(roomNo).equals(String.valueOf(x.get("roomNo"))) && String.valueOf(viewer).equals(String.valueOf(x.get("viewerId"))) && type.equals(String.valueOf(x.get("type"))));
            }
            return removed ? msg(Backend.ok(null), "解除成功") : Backend.fail("404", "没有这条记录");
        };
        on(b, "delViewerStatuByAnchor", delStatus);
        on(b, "delViewerStatusByRoomManager", delStatus);
    }

    // ------------------------------------------------------------------ a room's gift record and contribution list

    private static void registerRoomRecords(Backend b) {
        // Gifts sent in this room (gift orders on the room number), newest first, and the givers by total.
        b.on("base/app/getGiftAndContribution", req -> {
            String roomNo = req.param("roomNo");
            List<Map<String, Object>> gifts = new ArrayList<>();
            Map<String, Map<String, Object>> givers = new LinkedHashMap<>();
            double total = 0;
            for (Map<String, Object> o : req.store.where(GIFT_ORDERS, "resourceId", roomNo)) {
                Map<String, Object> u = req.store.find(CoreRoutes.USERS, "id", o.get("sender"));
                Map<String, Object> g = req.store.find(VideoRoutes.GIFTS, "id", o.get("giftId"));
                double price = num(o.get("price"));
                total += price;
                gifts.add(row("userId", o.get("sender"), "nickname", u == null ? "" : u.get("nickName"), "photo", u == null ? "" : u.get("photo"),
                        "giftName", g == null ? "" : g.get("name"), "giftIcon", g == null ? "" : g.get("iconUrl"),
                        "giftNum", (int) num(o.get("giftNum")), "money", price));
                Map<String, Object> giver = givers.get(String.valueOf(o.get("sender")));
                if (giver == null) {
                    giver = row("userId", o.get("sender"), "nickname", u == null ? "" : u.get("nickName"), "photo", u == null ? "" : u.get("photo"), "money", 0.0);
                    givers.put(String.valueOf(o.get("sender")), giver);
                }
                giver.put("money", num(giver.get("money")) + price);
            }
            Collections.reverse(gifts);
            List<Map<String, Object>> rank = new ArrayList<>(givers.values());
            rank.sort((a, c) -> Double.compare(num(c.get("money")), num(a.get("money"))));
            return Backend.ok(row("rewardNumber", givers.size(), "totalFire", total,
                    "giftList", Store.page(gifts, req.page(), req.pageSize()), "rewarList", Store.page(rank, req.page(), req.pageSize())));
        });
        // Coins one paid danmaku costs.
        b.on("base/app/getBarrageConfig", req -> Backend.ok("10.00"));
    }

    // ------------------------------------------------------------------ PK records of the older room

    private static void registerPk(Backend b) {
        on(b, "selectPkState", req -> Backend.ok(row("pkState", pkOf(req.store, req.param("regUserId")) == null ? 0 : 1)));
        on(b, "isPKOrMatch", req -> Backend.ok(row("pkState", pkOf(req.store, req.param("userId")) == null ? 0 : 1)));
        on(b, "isShowForceStopPKButton", req -> Backend.ok(row("show", pkOf(req.store, req.param("ownUserId")) == null ? 0 : 1)));
        on(b, "getLiveRoomStreamForAnotherUserId", req -> {
            Map<String, Object> room = req.store.find(EDU_ROOMS, "userId", req.param("userId"));
            return room == null || num(room.get("liveStatus")) != 1 ? Backend.fail("404", "对方未在直播") : Backend.ok(row("flv", room.get("flv"), "roomNo", room.get("roomNo")));
        });
        on(b, "startPk", req -> {
            String own = req.param("ownUserId");
            String rival = req.param("rivalUserId");
            if (empty(own) || empty(rival)) return Backend.fail("400", "参数错误");
            if (pkOf(req.store, own) != null || pkOf(req.store, rival) != null) return Backend.fail("201", "对方正在 PK");
            Map<String, Object> pk = row("id", req.store.newId(), "ownUserId", own, "rivalUserId", rival, "state", 1, "startTime", now());
            req.store.insert(PK_RECORDS, pk);
            return Backend.ok(pk);
        });
        Backend.Route stop = req -> {
            Map<String, Object> pk = pkOf(req.store, req.param("ownUserId", req.param("userId")));
            if (pk == null) return Backend.fail("404", "没有进行中的 PK");
            pk.put("state", 0);
            pk.put("endTime", now());
            return Backend.ok(pk);
        };
        on(b, "stopPk", stop);
        on(b, "forceStopPk", stop);
        on(b, "initiativeForceStopPk", stop);
        on(b, "passivityForceStopPk", stop);
        on(b, "getBothPKDetailsId", req -> {
            Map<String, Object> pk = pkOf(req.store, req.param("ownUserId"));
            return pk == null ? Backend.fail("404", "没有进行中的 PK") : Backend.ok(pk);
        });
        on(b, "getFireTotal", req -> Backend.ok(row("own", received(req.store, req.param("ownUserId")), "rival", received(req.store, req.param("rivalUserId")))));
        on(b, "selectPkRewardList", req -> Backend.ok(Store.page(rewards(req.store, req.param("pkId")), req.page(), req.pageSize())));
        on(b, "selectPkRewardListTop3", req -> Backend.ok(row("listTop3", top3(req.store, req.param("pkId")), "opponenListTop3", top3(req.store, req.param("opponentkId")))));
    }

    static Map<String, Object> pkOf(Store s, String uid) {
        if (uid == null) return null;
        for (Map<String, Object> pk : s.where(PK_RECORDS, "state", 1)) {
            if (uid.equals(String.valueOf(pk.get("ownUserId"))) || uid.equals(String.valueOf(pk.get("rivalUserId")))) return pk;
        }
        return null;
    }

    static double received(Store s, String uid) {
        double sum = 0;
        for (Map<String, Object> o : s.where(GIFT_ORDERS, "receiverUserid", uid)) sum += num(o.get("price"));
        return sum;
    }

    /** Givers to an anchor, by total coins, largest first. */
    static List<Map<String, Object>> rewards(Store s, String anchorId) {
        Map<String, Map<String, Object>> givers = new LinkedHashMap<>();
        for (Map<String, Object> o : s.where(GIFT_ORDERS, "receiverUserid", anchorId)) {
            String sender = String.valueOf(o.get("sender"));
            Map<String, Object> giver = givers.get(sender);
            if (giver == null) {
                Map<String, Object> u = s.find(CoreRoutes.USERS, "id", sender);
                giver = row("userId", sender, "nickname", u == null ? "" : u.get("nickName"), "photo", u == null ? "" : u.get("photo"), "totalAmount", 0.0);
                givers.put(sender, giver);
            }
            giver.put("totalAmount", num(giver.get("totalAmount")) + num(o.get("price")));
        }
        List<Map<String, Object>> out = new ArrayList<>(givers.values());
        out.sort((a, c) -> Double.compare(num(c.get("totalAmount")), num(a.get("totalAmount"))));
        return out;
    }

    static List<Map<String, Object>> top3(Store s, String anchorId) {
        List<Map<String, Object>> all = rewards(s, anchorId);
        return new ArrayList<>(all.subList(0, Math.min(3, all.size())));
    }

    // ------------------------------------------------------------------ helpers

    static boolean isFollow(Map<String, Object> f, String me, String other) {
        String follower = String.valueOf(f.containsKey("userId") ? f.get("userId") : f.get("firstRelatePerson"));
        String followed = String.valueOf(f.containsKey("followId") ? f.get("followId") : f.get("relatedPerson"));
        return follower.equals(me) && followed.equals(other);
    }

    static boolean follows(Store s, String me, String other) {
        if (me == null || other == null) return false;
        for (Map<String, Object> f : s.where(FOLLOWS, null, null)) if (isFollow(f, me, other)) return true;
        return false;
    }

    static int fans(Store s, String uid) {
        int n = 0;
        for (Map<String, Object> f : s.where(FOLLOWS, null, null)) {
            Object followed = f.containsKey("followId") ? f.get("followId") : f.get("relatedPerson");
            if (uid.equals(String.valueOf(followed))) n++;
        }
        return n;
    }

    /**
     * Recordings an anchor saved in a live room (TrtcRoutes' live videos) become that anchor's
     * replays here, down and free until the anchor changes them.
     */
    static void syncReplays(Store s) {
        for (Map<String, Object> v : s.where(TrtcRoutes.LIVE_VIDEOS, "state", "saved")) {
            if (s.find(TEACH_LIVES, "videoId", v.get("id")) != null) continue;
            Map<String, Object> rec = s.find(TrtcRoutes.RECORDS, "id", v.get("recordId"));
            Map<String, Object> room = rec == null ? null : s.find(TrtcRoutes.ROOMS, "id", rec.get("roomId"));
            long start = (long) num(v.get("startTime"));
            long end = (long) num(v.get("endTime"));
            String id = s.newId();
            s.insert(TEACH_LIVES, row("id", id, "videoId", v.get("id"), "liveId", v.get("recordId"),
                    "roomId", room == null ? "" : room.get("roomNo"), "userId", v.get("userId"), "userNo", v.get("userId"),
                    "lessonName", v.get("title"), "chapterName", v.get("title"),
                    "lessonType", room == null ? "" : room.get("roomType"), "entryMode", "0", "peas", "0", "livePassword", "",
                    "imgUrl", room == null ? "" : room.get("roomPicUrl"), "coverUrl", room == null ? "" : room.get("roomPicUrl"),
                    "chapterAddress", "http://127.0.0.1/record/" + v.get("id") + ".mp4",
                    "duration", String.valueOf(Math.max(1, (end - start) / 1000)), "createDatetime", end,
                    "chapterSet", 0, "chapterStatus", 0, "audienceCount", "0"));
        }
    }

    static Map<String, Object> user(Backend.Req req) {
        String uid = req.param("userId", req.userId());
        return uid == null ? null : req.store.find(CoreRoutes.USERS, "id", uid);
    }

    static Map<String, Object> code0(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("status", "200");
        r.put("msg", "success");
        r.put("data", data);
        return r;
    }

    static Map<String, Object> msg(Map<String, Object> r, String msg) {
        r.put("msg", msg);
        return r;
    }

    static String dictLabel(Store s, String type, String value) {
        if ("lesson_type".equals(type)) {
            Map<String, Object> k = s.find(TrtcRoutes.KINDS, "id", value);
            return k == null ? "" : String.valueOf(k.get("name"));
        }
        for (Map<String, Object> d : s.where(DICT, "type", type)) {
            if (String.valueOf(d.get("value")).equals(value)) return String.valueOf(d.get("label"));
        }
        return "";
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append('*');
        return sb.toString();
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ------------------------------------------------------------------ the server's catalog

    /** Goods classes and goods, coin packages: the catalog the server ships with. */
    static void seed(Store s) {
        if (s.where(GOODS_CLASSES, null, null).isEmpty()) {
            s.insert(GOODS_CLASSES, row("id", "c1", "name", "图书"));
            s.insert(GOODS_CLASSES, row("id", "c2", "name", "文具"));
            s.insert(GOODS_CLASSES, row("id", SPECIAL_CLASS, "name", "特价"));
            s.insert(GOODS, goods("g101", "c1", "儿童绘本套装（10册）", "59.00", "12"));
            s.insert(GOODS, goods("g102", "c1", "小学生字典", "29.90", "8"));
            s.insert(GOODS, goods("g201", "c2", "自动铅笔 5 支装", "12.80", "15"));
            s.insert(GOODS, goods("g301", SPECIAL_CLASS, "护眼台灯（特价）", "99.00", "10"));
            s.insert(GOODS, goods("g302", SPECIAL_CLASS, "儿童保温杯（特价）", "39.00", "10"));
        }
        if (s.where(PEAS_PACKAGES, null, null).isEmpty()) {
            int[][] p = {{60, 6}, {300, 30}, {980, 98}, {1980, 198}, {5180, 518}, {9980, 998}};
            for (int[] x : p) s.insert(PEAS_PACKAGES, row("peasNum", String.valueOf(x[0]), "price", String.valueOf(x[1])));
        }
    }

    private static Map<String, Object> goods(String id, String classId, String title, String price, String value) {
        List<Map<String, Object>> sizes = new ArrayList<>();
        String[] sizeNames = {"标准", "加大"};
        int n = 0;
        for (String size : sizeNames) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String colour : new String[]{"蓝色", "粉色"}) {
                n++;
                double p = num(price) + ("加大".equals(size) ? 10 : 0);
                list.add(row("id", id + "-" + n, "colour", colour, "attribute1", "", "goodsSum", "20",
                        "price", p, "vipPrice", Math.round(p * 90) / 100.0, "type", 0));
            }
            sizes.add(row("size", size, "type", 0, "commodityComboList", list));
        }
        return row("goodsId", id, "classId", classId, "title", title, "shopRoastingPic", "", "minPrice", price,
                "goodsSum", "80", "value", value, "details", title + "，正品保障，七天无理由退换。", "commbo", sizes);
    }
}
