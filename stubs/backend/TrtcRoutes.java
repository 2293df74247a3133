// Part of the backend stand-in: live rooms and PK (the app's trtc package, LiveService under
// /fang/yuexiang/..., the live banners under /guest/..., and the rankings under BangBaseUrl).
// Rooms, live records, viewers, gifts, red packets, lotteries, PK, fan clubs and labels are kept
// in memory; balances are the user's "peas" (书币/火豆) and "restMoney" (现金) in CoreRoutes' users.
package backend;

import static backend.Store.row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TrtcRoutes {

    static final String ROOMS = "trtc_rooms";
    static final String RECORDS = "trtc_records";
    static final String AUDIENCE = "trtc_audience";          // viewers now in a record
    static final String VIEWS = "trtc_views";                // every entry into a record (counts)
    static final String USER_STATUS = "trtc_user_status";    // type 2 muted, 3 kicked/blacklisted
    static final String MANAGERS = "trtc_managers";
    static final String PAID = "trtc_paid";                  // entries paid / password passed
    static final String KINDS = "trtc_kinds";
    static final String DICT = "trtc_dict";
    static final String ADS = "trtc_ads";
    static final String GIFT_CLASSES = "trtc_gift_classes";
    static final String GIFTS = "trtc_gifts";
    static final String KNAPSACK = "trtc_knapsack";
    static final String GIFT_RECORDS = "trtc_gift_records";
    static final String LIKES = "trtc_likes";
    static final String CONCERNS = "trtc_concerns";
    static final String BARRAGES = "trtc_barrages";
    static final String RP = "trtc_rp";
    static final String RP_GRAB = "trtc_rp_grab";
    static final String LOTTERY = "trtc_lottery";
    static final String LOTTERY_CAND = "trtc_lottery_cand";
    static final String LABELS = "trtc_labels";
    static final String LABEL_LIKES = "trtc_label_likes";
    static final String PK = "trtc_pk";
    static final String PK_POOL = "trtc_pk_pool";
    static final String LG = "trtc_lg_groups";
    static final String LG_MEMBERS = "trtc_lg_members";
    static final String LG_IM = "trtc_lg_im_groups";
    static final String GIFT_PACKS = "trtc_gift_packs";
    static final String BOOK_ORDERS = "trtc_book_orders";
    static final String LESSONS = "trtc_lessons";
    static final String LIVE_VIDEOS = "trtc_live_videos";
    static final String HANDOUTS = "trtc_handouts";
    static final String FOLLOWS = "follows";                 // userId follows followId

    static final String F = "fang/yuexiang/";
    static final String SUPER_GROUP = "live_super_group";
    static final String[] BANNED_WORDS = {"赌博", "色情", "代练"};
    static final long PK_SECONDS = 300;
    static final long PUNISH_SECONDS = 60;

    static final Random RANDOM = new Random();

    public static void register(Backend b) {
        Store s = b.store();
        seed(s);
        rooms(b, s);
        watch(b, s);
        moderation(b, s);
        gifts(b, s);
        redPackets(b, s);
        lottery(b, s);
        pk(b, s);
        loveGroup(b, s);
        labels(b, s);
        rankings(b, s);
        education(b, s);
    }

    // ---------------------------------------------------------------- helpers

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        if (o == null) return 0;
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static int inum(Object o) {
        return (int) num(o);
    }

    static String money(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.format(java.util.Locale.US, "%.2f", d);
    }

    static Map<String, Object> me(Backend.Req r) {
        return CoreRoutes.currentUser(r);
    }

    static Map<String, Object> user(Store s, Object id) {
        return s.find(CoreRoutes.USERS, "id", id);
    }

    static Object notSignedIn() {
        return Backend.fail("401", "请先登录");
    }

    static String nick(Map<String, Object> u) {
        return u == null ? "" : str(u.get("nickName"));
    }

    /** The user's room number: the numeric user id (TRTC room ids are numbers). */
    static String userNo(Map<String, Object> u) {
        return u == null ? "" : str(u.containsKey("userNo") ? u.get("userNo") : u.get("id"));
    }

    static double peas(Map<String, Object> u) {
        return num(u.get("peas"));
    }

    /** Moves peas between users (null = the platform); false when the payer has too few. */
    static boolean pay(Map<String, Object> payer, Map<String, Object> payee, double amount) {
        synchronized (TrtcRoutes.class) {
            if (payer != null) {
                if (peas(payer) < amount) return false;
                payer.put("peas", peas(payer) - amount);
            }
            if (payee != null) payee.put("peas", peas(payee) + amount);
            return true;
        }
    }

    static boolean following(Store s, Object me, Object other) {
        for (Map<String, Object> f : s.where(FOLLOWS, "userId", me)) {
            if (str(f.get("followId")).equals(str(other))) return true;
        }
        return false;
    }

    static int fans(Store s, Object userId) {
        return s.where(FOLLOWS, "followId", userId).size();
    }

    static Map<String, Object> room(Store s, Object roomId) {
        return s.find(ROOMS, "id", roomId);
    }

    static Map<String, Object> roomOf(Store s, Object userId) {
        return s.find(ROOMS, "userId", userId);
    }

    static Map<String, Object> record(Store s, Object recordId) {
        return s.find(RECORDS, "id", recordId);
    }

    static boolean live(Map<String, Object> room) {
        return room != null && inum(room.get("status")) == 1;
    }

    /** The room as RoomListInfo.ObjBean reads it. */
    static Map<String, Object> roomView(Store s, Map<String, Object> room) {
        Map<String, Object> u = user(s, room.get("userId"));
        Map<String, Object> rec = record(s, room.get("recordId"));
        return row("id", room.get("id"), "userId", room.get("userId"), "nickName", nick(u),
                "photo", u == null ? "" : str(u.get("photo")), "roomNo", room.get("roomNo"),
                "recordId", str(room.get("recordId")), "roomName", str(room.get("roomName")),
                "roomDescribe", str(room.get("roomDescribe")), "roomPicUrl", str(room.get("roomPicUrl")),
                "liveMoney", money(num(room.get("liveMoney"))), "livePassword", "",
                "groupId", room.get("groupId"), "roomType", str(room.get("roomType")),
                "tfTeach", str(room.get("tfTeach")), "listName", "", "showType", str(room.get("showType")),
                "maxpv", rec == null ? 0 : s.where(AUDIENCE, "recordId", rec.get("id")).size(),
                "pkStatus", currentPk(s, room.get("id")) == null ? 0 : 1,
                "tfRp", rec != null && !openPackets(s, rec.get("id")).isEmpty() ? 1 : 0,
                "passwordOrAes", inum(room.get("liveType")));
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> rows, Backend.Req r) {
        return Store.page(rows, r.page(), r.pageSize());
    }

    static String status(Store s, String roomId, Object userId) {
        for (Map<String, Object> st : s.where(USER_STATUS, "roomId", roomId)) {
            if (str(st.get("userId")).equals(str(userId))) return str(st.get("type"));
        }
        return "";
    }

    static boolean isManager(Store s, Object roomId, Object userId) {
        for (Map<String, Object> m : s.where(MANAGERS, "roomId", roomId)) {
            if (str(m.get("userId")).equals(str(userId))) return true;
        }
        return false;
    }

    static double fireOf(Store s, Object recordId) {
        double t = 0;
        for (Map<String, Object> g : s.where(GIFT_RECORDS, "recordId", recordId)) t += num(g.get("total"));
        return t;
    }

    /** The viewer as AudienceListInfo.ObjBean.ListBean / the moderation lists read it. */
    static Map<String, Object> userView(Store s, Map<String, Object> u, String roomId) {
        String st = roomId == null ? "" : status(s, roomId, u.get("id"));
        return row("id", u.get("id"), "userId", u.get("id"), "nickname", nick(u), "nickName", nick(u),
                "photo", str(u.get("photo")), "sex", str(u.get("sex")), "userNo", userNo(u),
                "numberFans", String.valueOf(fans(s, u.get("id"))), "isVip", "0", "nobleLevel", 0,
                "experLevel", "1", "experGrade", 1, "tfSpeak", "2".equals(st) ? 1 : 0);
    }

    // ---------------------------------------------------------------- seed (catalogues)

    static void seed(Store s) {
        if (!s.table(KINDS).isEmpty()) return;
        String img = Backend.address() + "static/live/";
        s.insert(KINDS, row("id", "k1", "name", "颜值", "type", "0"));
        s.insert(KINDS, row("id", "k2", "name", "才艺", "type", "0"));
        s.insert(KINDS, row("id", "k3", "name", "户外", "type", "0"));
        s.insert(KINDS, row("id", "e1", "name", "语文", "type", "1"));
        s.insert(KINDS, row("id", "e2", "name", "数学", "type", "1"));
        // the category tabs of the live list (data dict app_live_classify): value = room type
        s.insert(DICT, row("key", "app_live_classify", "label", "颜值", "value", "k1", "iconUrl", img + "k1.png", "iconUnactiveUrl", img + "k1_n.png"));
        s.insert(DICT, row("key", "app_live_classify", "label", "才艺", "value", "k2", "iconUrl", img + "k2.png", "iconUnactiveUrl", img + "k2_n.png"));
        s.insert(DICT, row("key", "app_live_classify", "label", "户外", "value", "k3", "iconUrl", img + "k3.png", "iconUnactiveUrl", img + "k3_n.png"));
        s.insert(ADS, row("place", "live", "adveType", 8, "adveUrl", "", "adveIcon", img + "ad_rank.jpg", "backgroundPictureUrl", img + "ad_rank_bg.jpg"));
        s.insert(ADS, row("place", "live", "adveType", 11, "adveUrl", "", "adveIcon", img + "ad_course.jpg", "backgroundPictureUrl", img + "ad_course_bg.jpg"));
        s.insert(ADS, row("place", "live", "adveType", 1, "adveUrl", "h5/live/activity.html", "adveIcon", img + "ad_act.jpg", "backgroundPictureUrl", img + "ad_act_bg.jpg", "name", "直播活动"));
        s.insert(ADS, row("place", "room", "adveType", 1, "adveUrl", "h5/live/room_act.html", "adveIcon", img + "room_ad.jpg", "backgroundPictureUrl", "", "name", "直播间活动"));
        s.insert(GIFT_CLASSES, row("id", "c1", "name", "热门"));
        s.insert(GIFT_CLASSES, row("id", "c2", "name", "豪华"));
        s.insert(GIFTS, row("id", "g1", "classId", "c1", "name", "鲜花", "basicPrice", "1", "buyType", "1", "giftType", 0, "giftKind", 1, "iconUrl", img + "flower.png", "cartoonUrlSvga", ""));
        s.insert(GIFTS, row("id", "g2", "classId", "c1", "name", "棒棒糖", "basicPrice", "10", "buyType", "1", "giftType", 0, "giftKind", 1, "iconUrl", img + "candy.png", "cartoonUrlSvga", ""));
        s.insert(GIFTS, row("id", "g3", "classId", "c2", "name", "跑车", "basicPrice", "520", "buyType", "1", "giftType", 1, "giftKind", 2, "iconUrl", img + "car.png", "cartoonUrlSvga", img + "car.svga"));
        s.insert(GIFTS, row("id", "g4", "classId", "c2", "name", "飞机", "basicPrice", "1314", "buyType", "1", "giftType", 1, "giftKind", 2, "iconUrl", img + "plane.png", "cartoonUrlSvga", img + "plane.svga"));
        s.insert(GIFTS, row("id", "g5", "classId", "c2", "name", "幸运星", "basicPrice", "6", "buyType", "2", "giftType", 0, "giftKind", 6, "iconUrl", img + "star.png", "cartoonUrlSvga", ""));
        s.insert(GIFT_PACKS, row("id", "p1", "giftpackName", "首充礼包", "giftpackPrice", "6", "details",
                new String[][]{{"g1", "10"}, {"g2", "1"}}));
        s.insert(GIFT_PACKS, row("id", "p2", "giftpackName", "豪华礼包", "giftpackPrice", "30", "details",
                new String[][]{{"g2", "5"}, {"g3", "1"}}));
        s.insert(LESSONS, row("id", "l1", "name", "第一课 认识汉字"));
        s.insert(LESSONS, row("id", "l2", "name", "第二课 看图说话"));
    }

    // ---------------------------------------------------------------- rooms: create, start, stop, lists

    static Map<String, Object> ensureRoom(Store s, Map<String, Object> u) {
        synchronized (s.table(ROOMS)) {
            Map<String, Object> room = roomOf(s, u.get("id"));
            if (room == null) {
                String id = s.newId();
                room = s.insert(ROOMS, row("id", id, "userId", u.get("id"), "roomNo", userNo(u),
                        "roomName", nick(u) + "的直播间", "roomDescribe", "", "roomPicUrl", "",
                        "roomType", "", "liveType", 0, "liveMoney", 0, "livePassword", "", "tfTeach", "0",
                        "groupId", userNo(u), "status", 0, "recordId", "", "showType", "0"));
            }
            return room;
        }
    }

    static void rooms(Backend b, Store s) {
        b.on(F + "live/room/create", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> room = ensureRoom(s, u);
            if (r.param("roomName") != null) room.put("roomName", r.param("roomName"));
            if (r.param("roomDescribe") != null) room.put("roomDescribe", r.param("roomDescribe"));
            if (r.param("roomPicUrl") != null) room.put("roomPicUrl", r.param("roomPicUrl"));
            return Backend.ok(roomView(s, room));
        });
        // The anchor's own room: MainActivity goes live with it when it has been set up.
        b.on(F + "live/room/existLiveRoom", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> room = roomOf(s, u.get("id"));
            return room == null ? Backend.fail("201", "还没有直播间") : Backend.ok(roomView(s, room));
        });
        b.on(F + "live/kind/getLiveKindList", r -> {
            List<Map<String, Object>> liveKinds = new ArrayList<>(), edu = new ArrayList<>();
            for (Map<String, Object> k : s.where(KINDS, null, null)) ("1".equals(k.get("type")) ? edu : liveKinds).add(k);
            return Backend.ok(row("live", liveKinds, "edu", edu));
        });
        b.on(F + "live/kind/getLiveKind", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> k : s.where(KINDS, "type", String.valueOf(r.intParam("type", 0)))) out.add(k);
            return Backend.ok(out);
        });
        b.on(F + "live/record/startLive", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            int liveType = r.intParam("roomType", 0);
            double liveMoney = num(r.param("liveMoney"));
            String password = r.param("livePassword", "");
            if (str(r.param("roomDescribe")).trim().isEmpty()) return Backend.fail("2011001", "请输入直播间描述");
            if ((liveType == 1 || liveType == 3) && liveMoney <= 0) return Backend.fail("2011002", "请输入入场火豆数");
            if ((liveType == 2 || liveType == 3) && password.length() != 6) return Backend.fail("2011003", "请输入6位房间密码");
            Map<String, Object> room = ensureRoom(s, u);
            if (live(room)) endRecord(s, room, 0);
            room.put("roomDescribe", r.param("roomDescribe"));
            room.put("roomPicUrl", r.param("roomPicUrl", ""));
            room.put("roomType", r.param("liveKindId", ""));
            room.put("liveType", liveType);
            room.put("liveMoney", liveMoney);
            room.put("livePassword", password);
            room.put("tfTeach", r.param("tfTeach", "0"));
            Map<String, Object> rec = s.insert(RECORDS, row("id", s.newId(), "roomId", room.get("id"), "userId", u.get("id"),
                    "startTime", System.currentTimeMillis(), "endTime", 0L, "likeNum", 0, "fansBefore", fans(s, u.get("id"))));
            room.put("recordId", rec.get("id"));
            room.put("status", 1);
            s.table(PAID).removeIf(p -> str(p.get("roomId")).equals(str(room.get("id"))));
            List<String> content = new ArrayList<>();
            content.add("欢迎来到" + nick(u) + "的直播间，请文明发言");
            return Backend.ok(row("recordId", rec.get("id"), "roomId", room.get("id"), "groupId", room.get("groupId"),
                    "superGroupId", SUPER_GROUP, "upgradeLevel", str(u.getOrDefault("upgradeLevel", "1")),
                    "liveLikeNum", 0, "liveTotalFire", 0, "content", content, "patrolContentList", new ArrayList<>(),
                    "whereisGoods", "0"));
        });
        b.on(F + "live/record/stopLive", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> rec = record(s, r.param("recordId"));
            if (rec == null || !str(rec.get("userId")).equals(str(u.get("id")))) return Backend.fail("2011004", "没有这场直播");
            Map<String, Object> room = room(s, rec.get("roomId"));
            endRecord(s, room, r.intParam("likeNum", inum(rec.get("likeNum"))));
            return Backend.ok(str(rec.get("id")));
        });
        // The anchor's summary of one live.
        b.on(F + "live/record/getAnchorOverLive", r -> {
            Map<String, Object> rec = record(s, r.param("recordId"));
            if (rec == null) return Backend.fail("2011004", "没有这场直播");
            return Backend.ok(summary(s, rec));
        });
        b.on(F + "live/record/getUserOverLive", r -> {
            Map<String, Object> rec = record(s, r.param("recordId"));
            if (rec == null) return Backend.fail("2011004", "没有这场直播");
            return Backend.ok(summary(s, rec));
        });
        b.on(F + "live/room/getLiveRoomList", r -> {
            String type = r.param("roomType", "");
            String word = r.param("searchWord", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> room : s.where(ROOMS, null, null)) {
                if (!live(room)) continue;
                if (!type.isEmpty() && !type.equals(str(room.get("roomType")))) continue;
                Map<String, Object> v = roomView(s, room);
                if (!word.isEmpty() && !(str(v.get("nickName")) + v.get("roomDescribe") + v.get("roomNo")).contains(word)) continue;
                out.add(v);
            }
            out.sort((a, c) -> Integer.compare(inum(c.get("maxpv")), inum(a.get("maxpv"))));
            return Backend.ok(page(out, r));
        });
        b.on(F + "live/room/getLiveRoom", r -> {
            Map<String, Object> room = room(s, r.param("id"));
            if (room == null) return Backend.fail("2011005", "直播间不存在");
            return Backend.ok(roomView(s, room));
        });
        b.on(F + "live/room/getLiveRoomDTOByUserId", r -> {
            Map<String, Object> room = roomOf(s, r.param("userId"));
            if (room == null) return Backend.fail("2011005", "直播间不存在");
            if (!live(room)) return Backend.fail("2011006", "主播未开播");
            return Backend.ok(roomView(s, room));
        });
        b.on("guest/tbAdvetis/getLiveBanner", r -> {
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> a : s.where(ADS, "place", "live")) ads.add(a);
            return Backend.ok(row("advetiseList", ads));
        });
        b.on("guest/tbAdvetis/getLiveSecondBanner", r -> Backend.ok(s.where(ADS, "place", "room")));
        // the pictures the seeded addresses name (covers, banners, icons): each a plain picture of its own colour
        b.on("static/live/*", r -> picture(r.path.hashCode()));
        for (Map<String, Object> a : s.where(ADS, null, null)) {
            if (!str(a.get("adveUrl")).isEmpty()) CoreRoutes.page(b, str(a.get("adveUrl")), str(a.get("name")), str(a.get("name")) + "火热进行中。");
        }
        b.on(F + "data/dict/getDictList", r -> Backend.ok(s.where(DICT, "key", r.param("key"))));
    }

    /** A plain picture (PNG) of one colour. */
    static byte[] picture(int colour) throws java.io.IOException {
        java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) im.setRGB(x, y, colour);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(im, "png", out);
        return out.toByteArray();
    }

    static Map<String, Object> summary(Store s, Map<String, Object> rec) {
        long end = num(rec.get("endTime")) > 0 ? (long) num(rec.get("endTime")) : System.currentTimeMillis();
        long secs = Math.max(0, (end - (long) num(rec.get("startTime"))) / 1000);
        java.util.Set<String> viewers = new java.util.HashSet<>();
        for (Map<String, Object> v : s.where(VIEWS, "recordId", rec.get("id"))) viewers.add(str(v.get("userId")));
        return row("liveTime", String.format(java.util.Locale.US, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                "audienceNum", viewers.size(), "newFans", Math.max(0, fans(s, rec.get("userId")) - inum(rec.get("fansBefore"))),
                "fireNum", money(fireOf(s, rec.get("id"))), "likeNum", inum(rec.get("likeNum")));
    }

    static void endRecord(Store s, Map<String, Object> room, int likeNum) {
        Map<String, Object> rec = record(s, room.get("recordId"));
        if (rec != null) {
            rec.put("endTime", System.currentTimeMillis());
            rec.put("likeNum", Math.max(likeNum, inum(rec.get("likeNum"))));
            s.delete(AUDIENCE, "recordId", rec.get("id"));
        }
        Map<String, Object> pk = currentPk(s, room.get("id"));
        if (pk != null) pk.put("state", "stopped");
        s.table(PK_POOL).removeIf(p -> str(p.get("roomId")).equals(str(room.get("id"))));
        room.put("status", 0);
    }

    // ---------------------------------------------------------------- watching

    static void watch(Backend b, Store s) {
        b.on(F + "live/room/getLiveRoomStatusUser", r -> {
            Map<String, Object> room = room(s, r.param("roomId"));
            if (room == null) return Backend.fail("2011005", "直播间不存在");
            return live(room) ? Backend.ok(roomView(s, room)) : Backend.fail("2011006", "主播已下播");
        });
        // Entering the room: the stream address, the IM groups and what the viewer may do.
        b.on(F + "live/user/getPullLiveUrl", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> room = room(s, r.param("roomId"));
            if (room == null || !live(room)) return Backend.fail("2011006", "主播已下播");
            Object recId = room.get("recordId");
            synchronized (s.table(AUDIENCE)) {
                boolean in = false;
                for (Map<String, Object> a : s.where(AUDIENCE, "recordId", recId)) in |= str(a.get("userId")).equals(str(u.get("id")));
                if (!in && !str(room.get("userId")).equals(str(u.get("id")))) {
                    s.insert(AUDIENCE, row("recordId", recId, "roomId", room.get("id"), "userId", u.get("id"), "enterTime", System.currentTimeMillis()));
                    s.insert(VIEWS, row("recordId", recId, "userId", u.get("id")));
                }
            }
            Map<String, Object> rec = record(s, recId);
            Map<String, Object> lg = s.find(LG, "userId", room.get("userId"));
            List<String> content = new ArrayList<>();
            content.add("欢迎来到直播间，请文明观看，理性消费");
            // the stream the anchor's app pushes the room to: its stream id, liveapp_<user id>_<user number> (AnchorPushStreamActivity.enterRoom)
            return Backend.ok(row("anchPushUrlFlv", "http://127.0.0.1/live/liveapp_" + room.get("userId") + "_" + room.get("roomNo") + ".flv",
                    "groupId", room.get("groupId"), "superGroupId", SUPER_GROUP, "likeNum", rec == null ? 0 : inum(rec.get("likeNum")),
                    "liveRecId", str(recId), "liveRoomType", "1".equals(str(room.get("tfTeach"))) ? 3 : 1,
                    "content", content, "patrolContentList", new ArrayList<>(), "sellerShow", 0, "shopId", "", "tfGoods", 0,
                    "tfManager", isManager(s, room.get("id"), u.get("id")) ? 1 : 0, "tfSuperManager", "0",
                    "tfOpeanGroup", lg == null ? 0 : lgState(s, lg, u.get("id")),
                    "upgradeLevel", inum(u.getOrDefault("upgradeLevel", 1))));
        });
        b.on(F + "live/audience/checkAudienceIsShutupOrOutLive", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            String st = status(s, r.param("roomId"), u.get("id"));
            if ("3".equals(st)) return Backend.fail("2021006", "你已被主播移出直播间");
            if ("2".equals(st)) return Backend.fail("2021005", "你已被禁言");
            return Backend.ok("");
        });
        // The entry rule of the room: free, per entry, password, or both; isPass 1 once satisfied.
        b.on(F + "live/room/getTfLiveRoomStatus", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> room = room(s, r.param("roomId"));
            if (room == null || !live(room)) return Backend.fail("2011006", "主播已下播");
            boolean passed = inum(room.get("liveType")) == 0 || str(room.get("userId")).equals(str(u.get("id")))
                    || paid(s, room, u.get("id"));
            return Backend.ok(row("liveRecId", str(room.get("recordId")), "liveType", inum(room.get("liveType")),
                    "liveMoney", money(num(room.get("liveMoney"))), "isPass", passed ? 1 : 0));
        });
        // Paying the entry (from the peas balance, to the anchor) and/or checking the password.
        b.on(F + "live/audience/checkRoomPassword", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> room = room(s, r.param("roomId"));
            if (room == null || !live(room)) return Backend.fail("2011006", "主播已下播");
            int type = inum(room.get("liveType"));
            if (paid(s, room, u.get("id"))) return Backend.ok(row("isPass", 1));
            if ((type == 2 || type == 3) && !str(room.get("livePassword")).equals(r.param("livePassWard", ""))) {
                return Backend.fail("2021002", "房间密码错误");
            }
            if (type == 1 || type == 3) {
                double price = num(room.get("liveMoney"));
                if (!pay(u, user(s, room.get("userId")), price)) return Backend.fail("2021003", "书币余额不足，请充值");
                s.insert(GIFT_RECORDS, row("recordId", room.get("recordId"), "senderId", u.get("id"), "receiverId", room.get("userId"),
                        "giftId", "", "giftName", "门票", "giftNum", 1, "total", price, "time", System.currentTimeMillis(), "payType", "4", "payStatus", 2));
            }
            s.insert(PAID, row("roomId", room.get("id"), "recordId", room.get("recordId"), "userId", u.get("id")));
            return Backend.ok(row("isPass", 1));
        });
        b.on(F + "live/audience/quitLiveRoom", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            String rec = r.param("liveRecId", "");
            s.table(AUDIENCE).removeIf(a -> str(a.get("recordId")).equals(rec) && str(a.get("userId")).equals(str(u.get("id"))));
            return Backend.ok("");
        });
        b.on(F + "live/audience/exitRoom", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            s.table(AUDIENCE).removeIf(a -> str(a.get("userId")).equals(str(u.get("id"))));
            return Backend.ok("");
        });
        b.on(F + "live/room/getAudienceAmount", r -> Backend.ok(s.where(AUDIENCE, "recordId", r.param("liveRecId")).size()));
        b.on(F + "live/room/getAudienceList", r -> {
            String recId = r.param("liveRecId");
            Map<String, Object> room = room(s, r.param("roomId"));
            List<Map<String, Object>> viewers = new ArrayList<>();
            for (Map<String, Object> a : s.where(AUDIENCE, "recordId", recId)) {
                Map<String, Object> u = user(s, a.get("userId"));
                if (u != null) viewers.add(userView(s, u, room == null ? null : str(room.get("id"))));
            }
            // the biggest giver of this live first
            Map<String, Double> given = new LinkedHashMap<>();
            for (Map<String, Object> g : s.where(GIFT_RECORDS, "recordId", recId)) given.merge(str(g.get("senderId")), num(g.get("total")), Double::sum);
            viewers.sort((a, c) -> Double.compare(given.getOrDefault(str(c.get("id")), 0d), given.getOrDefault(str(a.get("id")), 0d)));
            Map<String, Object> top = null;
            if (!given.isEmpty()) {
                String topId = Collections.max(given.entrySet(), Map.Entry.comparingByValue()).getKey();
                Map<String, Object> topUser = user(s, topId);
                if (topUser != null) top = userView(s, topUser, null);
            }
            return Backend.ok(row("audienceAmount", viewers.size(), "list", page(viewers, r), "liveRoomAudienceDTO", top,
                    "tfPkShow", 1));
        });
        b.on(F + "gift/record/getLiveTotalFire", r -> Backend.ok((long) fireOf(s, r.param("recordId"))));
        b.on(F + "live/record/addLikeNum", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> rec = record(s, r.param("recordId"));
            if (rec == null || num(rec.get("endTime")) > 0) return Backend.fail("2011006", "主播已下播");
            synchronized (rec) {
                rec.put("likeNum", inum(rec.get("likeNum")) + 1);
            }
            s.insert(LIKES, row("recordId", rec.get("id"), "userId", u.get("id")));
            return Backend.ok(inum(rec.get("likeNum")));
        });
        b.on(F + "data/keyWord/keyWordReplace", r -> {
            String text = r.param("keyWord", "");
            for (String w : BANNED_WORDS) text = text.replace(w, "**");
            return Backend.ok(text);
        });
        b.on(F + "barrage/config/getBarrageTypeValue", r -> Backend.ok("10.00"));
        b.on(F + "barrage/record/sendBarrage", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> room = room(s, r.param("liveRoomId"));
            if (room == null || !live(room)) return Backend.fail("2011006", "主播已下播");
            if ("2".equals(status(s, str(room.get("id")), u.get("id")))) return Backend.fail("2021005", "你已被禁言");
            if (!pay(u, user(s, room.get("userId")), 10)) return Backend.fail("2021003", "书币余额不足，请充值");
            s.insert(BARRAGES, row("recordId", r.param("liveRecordId"), "userId", u.get("id"), "price", 10));
            s.insert(GIFT_RECORDS, row("recordId", room.get("recordId"), "senderId", u.get("id"), "receiverId", room.get("userId"),
                    "giftId", "", "giftName", "弹幕", "giftNum", 1, "total", 10d, "time", System.currentTimeMillis(), "payType", "4", "payStatus", 2));
            return Backend.ok("");
        });
        b.on(F + "live/audience/saveLiveConcern", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            s.insert(CONCERNS, row("recordId", r.param("liveRecId"), "userId", u.get("id"), "type", r.param("type"), "time", System.currentTimeMillis()));
            return Backend.ok("");
        });
        b.on(F + "cheer/count/saveCheerLiveCount", r -> {
            Map<String, Object> room = room(s, r.param("pushDataId"));
            if (room == null) return Backend.fail("2011005", "直播间不存在");
            room.put("cheers", inum(room.get("cheers")) + 1);
            return Backend.ok(inum(room.get("cheers")));
        });
        // The user card in a room.
        b.on(F + "live/room/getRoomUserInfo", r -> {
            Map<String, Object> viewer = me(r);
            Map<String, Object> room = room(s, r.param("roomId"));
            if (room == null) room = s.find(ROOMS, "roomNo", r.param("roomId"));
            Map<String, Object> u = user(s, r.param("viewId"));
            if (u == null) return Backend.fail("2011007", "用户不存在");
            String roomId = room == null ? "" : str(room.get("id"));
            double sent = 0;
            for (Map<String, Object> g : s.where(GIFT_RECORDS, "senderId", u.get("id"))) sent += num(g.get("total"));
            List<Map<String, Object>> labelList = new ArrayList<>();
            for (Map<String, Object> l : s.where(LABELS, "anchorId", u.get("id"))) labelList.add(row("id", l.get("id"), "name", l.get("name")));
            int likes = 0;
            for (Map<String, Object> rec : s.where(RECORDS, "userId", u.get("id"))) likes += inum(rec.get("likeNum"));
            return Backend.ok(row("id", u.get("id"), "nickname", nick(u), "photo", str(u.get("photo")), "sex", inum(u.get("sex")),
                    "userNo", userNo(u), "experLevel", 1, "attention", s.where(FOLLOWS, "userId", u.get("id")).size(),
                    "numberFans", fans(s, u.get("id")), "likeNum", likes, "giftNum", s.where(GIFT_RECORDS, "receiverId", u.get("id")).size(),
                    "acceptTotal", String.valueOf(likes), "sendTotal", money(sent), // acceptTotal: the card's 获赞, as likeNum
                    "isAttention", viewer != null && following(s, viewer.get("id"), u.get("id")) ? 1 : 0,
                    "isManager", isManager(s, roomId, u.get("id")) ? "1" : "0",
                    "forbidden", "2".equals(status(s, roomId, u.get("id"))) ? "1" : "0",
                    "isVip", "0", "nobleLevel", 0, "hobbyLabel", str(u.get("signature")), "anchorLabel", labelList));
        });
        b.on(F + "uc/usertotal/getUserEarInfo", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            double got = 0;
            for (Map<String, Object> g : s.where(GIFT_RECORDS, "receiverId", u.get("id"))) got += num(g.get("total"));
            return Backend.ok(row("totalFire", money(got), "peas", money(peas(u))));
        });
    }

    static boolean paid(Store s, Map<String, Object> room, Object userId) {
        for (Map<String, Object> p : s.where(PAID, "roomId", room.get("id"))) {
            if (str(p.get("userId")).equals(str(userId)) && str(p.get("recordId")).equals(str(room.get("recordId")))) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- moderation

    static boolean canModerate(Store s, Map<String, Object> room, Map<String, Object> u) {
        return room != null && u != null && (str(room.get("userId")).equals(str(u.get("id"))) || isManager(s, room.get("id"), u.get("id")));
    }

    static void moderation(Backend b, Store s) {
        // type 2: mute, 3: kick out (the viewer also leaves the room and cannot come back)
        b.on(F + "live/audience/saveUserStatusByAnchor", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> room = room(s, r.param("roomId"));
            if (!canModerate(s, room, u)) return Backend.fail("2031001", "没有管理权限");
            String target = r.param("userId");
            if (str(room.get("userId")).equals(target)) return Backend.fail("2031002", "不能操作主播");
            String type = r.param("type", "2");
            s.table(USER_STATUS).removeIf(st -> str(st.get("roomId")).equals(str(room.get("id"))) && str(st.get("userId")).equals(target)
                    && ("3".equals(type) || type.equals(str(st.get("type")))));
            s.insert(USER_STATUS, row("roomId", room.get("id"), "userId", target, "type", type, "recordId", r.param("recordId"),
                    "operator", u.get("id"), "time", System.currentTimeMillis()));
            if ("3".equals(type)) {
                s.table(AUDIENCE).removeIf(a -> str(a.get("roomId")).equals(str(room.get("id"))) && str(a.get("userId")).equals(target));
            }
            return Backend.ok("");
        });
        b.on(F + "live/audience/removeUserShutUp", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> room = room(s, r.param("roomId"));
            if (!canModerate(s, room, u)) return Backend.fail("2031001", "没有管理权限");
            String target = r.param("userId"), type = r.param("type", "2");
            boolean removed = s.table(USER_STATUS).removeIf(st -> str(st.get("roomId")).equals(str(room.get("id")))
                    && str(st.get("userId")).equals(target) && type.equals(str(st.get("type"))));
            return removed ? Backend.ok("") : Backend.fail("2031003", "该用户不在列表中");
        });
        b.on(F + "live/audience/getAudienctStutasList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> st : s.where(USER_STATUS, "roomId", r.param("roomId"))) {
                if (!str(st.get("type")).equals(r.param("type", "2"))) continue;
                Map<String, Object> u = user(s, st.get("userId"));
                if (u != null) out.add(userView(s, u, null));
            }
            return Backend.ok(page(out, r));
        });
        b.on(F + "live/manager/save", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> room = room(s, r.param("roomId"));
            if (room == null || u == null || !str(room.get("userId")).equals(str(u.get("id")))) return Backend.fail("2031001", "只有主播能设置房管");
            String target = r.param("liveUserId");
            if (user(s, target) == null) return Backend.fail("2011007", "用户不存在");
            if (isManager(s, room.get("id"), target)) return Backend.fail("2031004", "已经是房管了");
            s.insert(MANAGERS, row("roomId", room.get("id"), "userId", target));
            return Backend.ok("");
        });
        b.on(F + "live/manager/remove", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> room = room(s, r.param("roomId"));
            if (room == null || u == null || !str(room.get("userId")).equals(str(u.get("id")))) return Backend.fail("2031001", "只有主播能设置房管");
            String target = r.param("liveUserId");
            boolean removed = s.table(MANAGERS).removeIf(m -> str(m.get("roomId")).equals(str(room.get("id"))) && str(m.get("userId")).equals(target));
            return removed ? Backend.ok("") : Backend.fail("2031003", "该用户不是房管");
        });
        b.on(F + "live/manager/getList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.where(MANAGERS, "roomId", r.param("roomId"))) {
                Map<String, Object> u = user(s, m.get("userId"));
                if (u != null) out.add(userView(s, u, null));
            }
            return Backend.ok(out);
        });
    }

    // ---------------------------------------------------------------- gifts

    /** A gift's 火豆 per coin of its price, as the rooms count them (price × damage). */
    static final String DAMAGE = "1";

    static Map<String, Object> giftView(Map<String, Object> g) {
        return row("id", g.get("id"), "name", g.get("name"), "iconUrl", g.get("iconUrl"), "basicPrice", g.get("basicPrice"),
                "damage", DAMAGE, "discount", "1", "buyType", g.get("buyType"), "giftType", g.get("giftType"),
                "giftKind", g.get("giftKind"), "cartoonUrlSvga", g.get("cartoonUrlSvga"));
    }

    static void addKnapsack(Store s, Object userId, Object giftId, int count) {
        synchronized (s.table(KNAPSACK)) {
            for (Map<String, Object> k : s.where(KNAPSACK, "userId", userId)) {
                if (str(k.get("giftId")).equals(str(giftId))) {
                    k.put("count", inum(k.get("count")) + count);
                    return;
                }
            }
            s.insert(KNAPSACK, row("id", s.newId(), "userId", userId, "giftId", giftId, "count", count));
        }
    }

    static void gifts(Backend b, Store s) {
        b.on(F + "gift/info/getGiftClassifyList", r -> Backend.ok(s.where(GIFT_CLASSES, null, null)));
        b.on(F + "gift/info/getGiftInfoList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where(GIFTS, "classId", r.param("classId"))) out.add(giftView(g));
            return Backend.ok(out);
        });
        // The viewer's backpack.
        b.on(F + "live/knapsackgoods/getGoodsList", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> k : s.where(KNAPSACK, "userId", u.get("id"))) {
                Map<String, Object> g = s.find(GIFTS, "id", k.get("giftId"));
                if (g == null || inum(k.get("count")) <= 0) continue;
                Map<String, Object> v = giftView(g);
                v.put("knapsackGoodId", k.get("id"));
                v.put("goodsCount", String.valueOf(inum(k.get("count"))));
                out.add(v);
            }
            return Backend.ok(out);
        });
        b.on(F + "uc/user/getRestMoneyAndPeasById", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            return Backend.ok(row("peas", money(peas(u)), "restMoney", num(u.get("restMoney"))));
        });
        // A gift paid from the peas balance (tfKnapsackGift 0) or taken from the backpack (1).
        b.on(F + "livelg/groupmember/rewardGift", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> g = s.find(GIFTS, "id", r.param("giftId"));
            if (g == null) return Backend.fail("2041001", "礼物不存在");
            Map<String, Object> room = room(s, r.param("roomId"));
            if (room == null || !live(room)) return Backend.fail("2011006", "主播已下播");
            Map<String, Object> anchor = user(s, r.param("receiverUserid", str(room.get("userId"))));
            int count = Math.max(1, r.intParam("giftNum", 1));
            double total = num(g.get("basicPrice")) * count;
            if ("1".equals(r.param("tfKnapsackGift"))) {
                Map<String, Object> k = s.find(KNAPSACK, "id", r.param("knapsackGoodId"));
                synchronized (s.table(KNAPSACK)) {
                    if (k == null || !str(k.get("userId")).equals(str(u.get("id"))) || inum(k.get("count")) < count) {
                        return Backend.fail("2041002", "背包礼物数量不足");
                    }
                    k.put("count", inum(k.get("count")) - count);
                }
                pay(null, anchor, total);
            } else {
                if (!"1".equals(str(g.get("buyType")))) return Backend.fail("2041003", "该礼物需要购买");
                if (!pay(u, anchor, total)) return Backend.fail("2021003", "书币余额不足，请充值");
            }
            giftRecord(s, room, u, anchor, g, count, total, "1".equals(r.param("tfKnapsackGift")) ? "0" : "4");
            return Backend.ok(row("total", money(total), "peas", money(peas(u))));
        });
        // A paid gift (buyType 2): paid from the cash wallet (restMoney).
        b.on(F + "gift/pay/createLiveGiftPayOrder", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> g = s.find(GIFTS, "id", r.param("giftId"));
            if (g == null) return Backend.fail("2041001", "礼物不存在");
            Map<String, Object> room = s.find(ROOMS, "roomNo", r.param("resourceId"));
            if (room == null || !live(room)) return Backend.fail("2011006", "主播已下播");
            int count = Math.max(1, r.intParam("giftNum", 1));
            double price = num(g.get("basicPrice")) * count;
            synchronized (TrtcRoutes.class) {
                if (num(u.get("restMoney")) < price) return Backend.fail("2041004", "余额不足，请先充值");
                u.put("restMoney", num(u.get("restMoney")) - price);
            }
            Map<String, Object> anchor = user(s, r.param("receiverUserid", str(room.get("userId"))));
            pay(null, anchor, price);
            giftRecord(s, room, u, anchor, g, count, price, "4");
            return Backend.ok(row("orderId", s.newId(), "price", money(price)));
        });
        b.on(F + "live/room/getLiveGiftAndReward", r -> {
            String recId = r.param("recordId");
            List<Map<String, Object>> gifts = new ArrayList<>();
            Map<String, Double> given = new LinkedHashMap<>();
            for (Map<String, Object> g : s.where(GIFT_RECORDS, "recordId", recId)) {
                Map<String, Object> u = user(s, g.get("senderId"));
                gifts.add(row("userId", g.get("senderId"), "nickName", nick(u), "photo", u == null ? "" : str(u.get("photo")),
                        "giftName", g.get("giftName"), "giftNum", g.get("giftNum"), "amount", money(num(g.get("total"))),
                        "createDatetime", g.get("time")));
                given.merge(str(g.get("senderId")), num(g.get("total")), Double::sum);
            }
            Collections.reverse(gifts);
            List<Map<String, Object>> reward = new ArrayList<>();
            for (Map.Entry<String, Double> e : given.entrySet()) {
                Map<String, Object> u = user(s, e.getKey());
                reward.add(row("userId", e.getKey(), "nickName", nick(u), "photo", u == null ? "" : str(u.get("photo")),
                        "amount", money(e.getValue())));
            }
            reward.sort((a, c) -> Double.compare(num(c.get("amount")), num(a.get("amount"))));
            return Backend.ok(row("giftList", page(gifts, r), "rewarList", page(reward, r), "rewardNumber", given.size(),
                    "totalFire", money(fireOf(s, recId))));
        });
        // First-charge packs.
        b.on(F + "live/giftpack/getList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.where(GIFT_PACKS, null, null)) {
                List<Map<String, Object>> details = new ArrayList<>();
                for (String[] d : (String[][]) p.get("details")) {
                    Map<String, Object> g = s.find(GIFTS, "id", d[0]);
                    details.add(row("name", g.get("name"), "imgUrl", g.get("iconUrl"), "num", d[1]));
                }
                out.add(row("id", p.get("id"), "giftpackName", p.get("giftpackName"), "giftpackPrice", p.get("giftpackPrice"),
                        "liveGiftpackDetails", details));
            }
            return Backend.ok(out);
        });
        b.on(F + "live/giftpack/getSpecialEffectsByUserId", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            boolean bought = false;
            for (Map<String, Object> o : s.where(BOOK_ORDERS, "userId", u.get("id"))) bought |= "paid".equals(o.get("state"));
            return Backend.ok(row("isRecharge", bought ? 1 : 2, "androidImgUrl", "http://127.0.0.1/static/live/first_charge.svga"));
        });
        // The order for a gift pack; it stays unpaid until a payment confirms it.
        b.on(F + "uc/sysBookMain/saveSysBookMain", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> p = s.find(GIFT_PACKS, "id", r.param("giftPackId", r.param("id")));
            if (p == null) return Backend.fail("2041005", "礼包不存在");
            Map<String, Object> order = s.insert(BOOK_ORDERS, row("id", s.newId(), "unitNo", "FC" + s.newId(), "userId", u.get("id"),
                    "packId", p.get("id"), "totalAmount", p.get("giftpackPrice"), "state", "unpaid", "time", System.currentTimeMillis()));
            // the payment channels (shop/getAliPayOrder, app/getOrderStatus) look orders up here
            s.insert(CoreApiRoutes.PAY_ORDERS, row("sysBookId", order.get("unitNo"), "state", "unpaid", "money", num(p.get("giftpackPrice"))));
            return Backend.ok(row("unitNo", order.get("unitNo"), "totalAmount", order.get("totalAmount")));
        });
    }

    /** payType as the consumption list reads it: "4" paid from the balance, "0" other (a knapsack gift); payStatus 2 paid. */
    static void giftRecord(Store s, Map<String, Object> room, Map<String, Object> u, Map<String, Object> anchor,
                           Map<String, Object> g, int count, double total, String payType) {
        s.insert(GIFT_RECORDS, row("recordId", room.get("recordId"), "roomId", room.get("id"), "senderId", u.get("id"),
                "receiverId", anchor == null ? room.get("userId") : anchor.get("id"), "giftId", g.get("id"), "giftName", g.get("name"),
                "giftNum", count, "total", total, "time", System.currentTimeMillis(), "payType", payType, "payStatus", 2));
        Map<String, Object> pk = currentPk(s, room.get("id"));
        if (pk != null && "running".equals(pk.get("state"))) {
            String side = str(pk.get("ownRoomId")).equals(str(room.get("id"))) ? "ownFire" : "rivalFire";
            pk.put(side, num(pk.get(side)) + total);
            s.insert("trtc_pk_rewards", row("pkId", pk.get("id"), "roomId", room.get("id"), "userId", u.get("id"), "total", total,
                    "giftName", g.get("name"), "giftNum", count));
        }
        Map<String, Object> lg = s.find(LG, "userId", room.get("userId"));
        if (lg != null) {
            for (Map<String, Object> m : s.where(LG_MEMBERS, "lgGroupId", lg.get("id"))) {
                if (str(m.get("userId")).equals(str(u.get("id")))) m.put("accompanyValue", num(m.get("accompanyValue")) + total);
            }
        }
    }

    // ---------------------------------------------------------------- red packets

    static List<Map<String, Object>> openPackets(Store s, Object recordId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.where(RP, "liveRecordId", recordId)) {
            if (inum(p.get("left")) > 0 && System.currentTimeMillis() < (long) num(p.get("expire"))) out.add(p);
        }
        return out;
    }

    static void redPackets(Backend b, Store s) {
        b.on(F + "rp/rpsend/send", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            int amount = r.intParam("amount", 0), quantity = r.intParam("quantity", 0);
            if (amount < 100 || amount > 100000) return Backend.fail("2051001", "红包书币数量不能超过10万或者小于100！");
            if (quantity < 1 || quantity > 100) return Backend.fail("2051002", "红包数量为1到100个");
            Map<String, Object> rec = record(s, r.param("liveRecordId"));
            if (rec == null || num(rec.get("endTime")) > 0) return Backend.fail("2011006", "直播已结束");
            if (!pay(u, null, amount)) return Backend.fail("2021003", "书币余额不足，请充值");
            // split into random shares of at least 1 each
            List<Integer> shares = new ArrayList<>();
            int rest = amount;
            for (int i = quantity; i > 1; i--) {
                int max = rest - (i - 1);
                int share = Math.max(1, Math.min(max, 1 + RANDOM.nextInt(Math.max(1, 2 * rest / i))));
                shares.add(share);
                rest -= share;
            }
            shares.add(rest);
            long now = System.currentTimeMillis();
            long delay = r.intParam("delayTime", 0);
            s.insert(RP, row("id", s.newId(), "liveRecordId", rec.get("id"), "roomId", r.param("roomId"), "userId", u.get("id"),
                    "amount", amount, "quantity", quantity, "left", quantity, "shares", shares, "createDatetime", now,
                    "delayTime", delay, "expire", now + (delay + 30) * 60 * 1000));
            return Backend.ok("");
        });
        b.on(F + "rp/rpsend/getRpSendCountByRecordId", r -> Backend.ok(openPackets(s, r.param("liveRecordId")).size()));
        b.on(F + "rp/rpsend/getRpSendListByLiveRecordId", r -> {
            Map<String, Object> u = me(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : openPackets(s, r.param("liveRecordId"))) {
                Map<String, Object> sender = user(s, p.get("userId"));
                boolean grabbed = false;
                for (Map<String, Object> g : s.where(RP_GRAB, "rpId", p.get("id"))) grabbed |= u != null && str(g.get("userId")).equals(str(u.get("id")));
                out.add(row("id", p.get("id"), "nickname", nick(sender), "photo", sender == null ? "" : str(sender.get("photo")),
                        "createDatetime", p.get("createDatetime"), "delayTime", p.get("delayTime"),
                        "currentDatetime", System.currentTimeMillis(), "ifGrab", grabbed ? 1 : 0));
            }
            return Backend.ok(out);
        });
        b.on(F + "rp/grab/grab", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> p = s.find(RP, "id", r.param("rpSendRecordId"));
            if (p == null) return Backend.fail("2051006", "红包已经被抢光啦");
            long now = System.currentTimeMillis();
            if (now >= (long) num(p.get("expire"))) return Backend.fail("2051008", "红包已过期");
            if (now < (long) num(p.get("createDatetime")) + (long) num(p.get("delayTime")) * 60 * 1000) {
                return Backend.fail("2051007", "红包还没到开抢时间");
            }
            Map<String, Object> sender = user(s, p.get("userId"));
            int got;
            synchronized (p) {
                for (Map<String, Object> g : s.where(RP_GRAB, "rpId", p.get("id"))) {
                    if (str(g.get("userId")).equals(str(u.get("id")))) return Backend.fail("2051009", "你已经抢过这个红包了");
                }
                if (inum(p.get("left")) <= 0) return Backend.fail("2051006", "红包已经被抢光啦");
                @SuppressWarnings("unchecked") List<Integer> shares = (List<Integer>) p.get("shares");
                got = shares.remove(0);
                p.put("left", inum(p.get("left")) - 1);
                s.insert(RP_GRAB, row("rpId", p.get("id"), "userId", u.get("id"), "amount", got, "time", now));
            }
            pay(null, u, got);
            return Backend.ok(row("userGrabAmount", got, "nickname", nick(sender), "photo", sender == null ? "" : str(sender.get("photo"))));
        });
        // The user's red packet history: sent (orderType 1) and grabbed (2), newest first.
        b.on(F + "order/info/getRpUimOrderListByUserId", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.where(RP, "userId", u.get("id"))) {
                out.add(row("id", p.get("id"), "nickname", nick(u), "photo", str(u.get("photo")), "amount", str(p.get("amount")),
                        "orderType", 1, "createDatetime", p.get("createDatetime")));
            }
            for (Map<String, Object> g : s.where(RP_GRAB, "userId", u.get("id"))) {
                Map<String, Object> p = s.find(RP, "id", g.get("rpId"));
                Map<String, Object> sender = p == null ? null : user(s, p.get("userId"));
                out.add(row("id", g.get("rpId"), "nickname", nick(sender), "photo", sender == null ? "" : str(sender.get("photo")),
                        "amount", str(g.get("amount")), "orderType", 2, "createDatetime", g.get("time")));
            }
            out.sort((a, c) -> Long.compare((long) num(c.get("createDatetime")), (long) num(a.get("createDatetime"))));
            int pageNo = Math.max(1, (int) num(r.param("page", "1")));
            return Backend.ok(Store.page(out, pageNo, 10));
        });
    }

    // ---------------------------------------------------------------- lottery

    static void lottery(Backend b, Store s) {
        b.on(F + "lottery/info/sendLottery", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> rec = record(s, r.param("dataId"));
            if (rec == null || num(rec.get("endTime")) > 0) return Backend.fail("2011006", "直播已结束");
            int count = r.intParam("totalCount", 0);
            double amount = num(r.param("amount"));
            if (count < 1 || count > 100) return Backend.fail("2061001", "奖品个数为1到100个");
            if (amount < 1 || amount > 100000) return Backend.fail("2061002", "单个奖项书币数额为1到10万");
            if (str(u.get("secondPwd")).isEmpty()) return Backend.fail("2061004", "请先设置二级密码");
            if (!str(u.get("secondPwd")).equals(r.param("password", ""))) return Backend.fail("2061005", "二级密码错误");
            if (!pay(u, null, amount * count)) return Backend.fail("2021003", "书币余额不足，请充值");
            s.table(LOTTERY).removeIf(l -> str(l.get("recordId")).equals(str(rec.get("id"))) && !"drawn".equals(l.get("state")));
            Map<String, Object> l = s.insert(LOTTERY, row("id", s.newId(), "recordId", rec.get("id"), "userId", u.get("id"),
                    "totalCount", count, "amount", amount, "password", r.param("password", ""), "state", "open",
                    "time", System.currentTimeMillis()));
            return Backend.ok(l.get("id"));
        });
        // A viewer joins the lottery of this live; the answer is the lottery id.
        b.on(F + "lottery/info/addUserToCandidate", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> l = null;
            for (Map<String, Object> x : s.where(LOTTERY, "recordId", r.param("id"))) if ("open".equals(x.get("state"))) l = x;
            if (l == null) return Backend.fail("2061003", "当前没有抽奖");
            for (Map<String, Object> c : s.where(LOTTERY_CAND, "lotteryId", l.get("id"))) {
                if (str(c.get("userId")).equals(str(u.get("id")))) return Backend.ok(l.get("id"));
            }
            s.insert(LOTTERY_CAND, row("lotteryId", l.get("id"), "userId", u.get("id"), "won", false));
            return Backend.ok(l.get("id"));
        });
        // The draw happens on the first request; each viewer then learns whether he won.
        b.on(F + "lottery/record/selectLotteryDraw", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> l = s.find(LOTTERY, "id", r.param("lotteryId"));
            if (l == null) return Backend.fail("2061003", "当前没有抽奖");
            synchronized (l) {
                if (!"drawn".equals(l.get("state"))) {
                    List<Map<String, Object>> cands = s.where(LOTTERY_CAND, "lotteryId", l.get("id"));
                    Collections.shuffle(cands, RANDOM);
                    int winners = Math.min(cands.size(), inum(l.get("totalCount")));
                    for (int i = 0; i < winners; i++) {
                        cands.get(i).put("won", true);
                        pay(null, user(s, cands.get(i).get("userId")), num(l.get("amount")));
                    }
                    // prizes nobody drew go back to the anchor
                    pay(null, user(s, l.get("userId")), (inum(l.get("totalCount")) - winners) * num(l.get("amount")));
                    l.put("state", "drawn");
                }
            }
            for (Map<String, Object> c : s.where(LOTTERY_CAND, "lotteryId", l.get("id"))) {
                if (str(c.get("userId")).equals(str(u.get("id"))) && Boolean.TRUE.equals(c.get("won"))) {
                    return Backend.ok(row("amount", money(num(l.get("amount")))));
                }
            }
            return Backend.fail("2061004", "很遗憾，没有中奖");
        });
    }

    // ---------------------------------------------------------------- PK

    static Map<String, Object> currentPk(Store s, Object roomId) {
        for (Map<String, Object> p : s.where(PK, null, null)) {
            if (!"running".equals(p.get("state")) && !"punish".equals(p.get("state"))) continue;
            if (str(p.get("ownRoomId")).equals(str(roomId)) || str(p.get("rivalRoomId")).equals(str(roomId))) return p;
        }
        return null;
    }

    static Map<String, Object> pkOf(Store s, Object userId) {
        for (Map<String, Object> p : s.where(PK, null, null)) {
            if (!"running".equals(p.get("state")) && !"punish".equals(p.get("state"))) continue;
            if (str(p.get("ownUserId")).equals(str(userId)) || str(p.get("rivalUserId")).equals(str(userId))) return p;
        }
        return null;
    }

    /** Moves a PK from running to the punishment phase, and to stopped, as time passes. */
    static void tick(Map<String, Object> p) {
        long now = System.currentTimeMillis();
        long end = (long) num(p.get("startTime")) + PK_SECONDS * 1000;
        if ("running".equals(p.get("state")) && now >= end) p.put("state", "punish");
        if ("punish".equals(p.get("state")) && now >= end + PUNISH_SECONDS * 1000) p.put("state", "stopped");
    }

    /** The PK seen from one side: "own" is the side of the given room. */
    static Map<String, Object> pkSide(Store s, Map<String, Object> p, Object roomId) {
        boolean own = str(p.get("ownRoomId")).equals(str(roomId));
        String me = own ? "own" : "rival", other = own ? "rival" : "own";
        Map<String, Object> rivalUser = user(s, p.get(other + "UserId"));
        Map<String, Object> rivalRoom = room(s, p.get(other + "RoomId"));
        long now = System.currentTimeMillis();
        long end = (long) num(p.get("startTime")) + PK_SECONDS * 1000;
        return row("pkId", p.get("id"), "ownRecordId", p.get(me + "LiveRecId"), "rivalRecordId", p.get(other + "LiveRecId"),
                "rivalRoomId", p.get(other + "RoomId"), "rivalRoomNo", rivalRoom == null ? "" : rivalRoom.get("roomNo"),
                "rivalUserId", p.get(other + "UserId"), "rivalUserNickname", nick(rivalUser),
                "rivalUserPhoto", rivalUser == null ? "" : str(rivalUser.get("photo")),
                "ownFire", (long) num(p.get(me + "Fire")), "rivalFire", (long) num(p.get(other + "Fire")),
                "pkTime", Math.max(0, end - now), "punishmentTime", Math.max(0, Math.min(PUNISH_SECONDS * 1000, end + PUNISH_SECONDS * 1000 - now)),
                "startTime", p.get("startTime"), "connectOtherRoom", 1, "pkType", p.get("pkType"));
    }

    static Map<String, Object> startPk(Store s, Map<String, Object> ownRoom, Map<String, Object> rivalRoom, String pkType) {
        Map<String, Object> p = s.insert(PK, row("id", s.newId(), "pkType", pkType,
                "ownRoomId", ownRoom.get("id"), "ownUserId", ownRoom.get("userId"), "ownLiveRecId", ownRoom.get("recordId"),
                "rivalRoomId", rivalRoom.get("id"), "rivalUserId", rivalRoom.get("userId"), "rivalLiveRecId", rivalRoom.get("recordId"),
                "ownFire", 0d, "rivalFire", 0d, "state", "running", "startTime", System.currentTimeMillis()));
        s.table(PK_POOL).removeIf(x -> str(x.get("roomId")).equals(str(ownRoom.get("id"))) || str(x.get("roomId")).equals(str(rivalRoom.get("id"))));
        // the IM server tells both anchors, each its own side (AnchorPushStreamActivity.pkMessage reads pkTime in seconds)
        for (Map<String, Object> room : List.of(ownRoom, rivalRoom)) {
            Map<String, Object> side = pkSide(s, p, room.get("id"));
            side.put("pkTime", (long) num(side.get("pkTime")) / 1000);
            com.tencent.imsdk.TIMServer.sendCustom(str(room.get("userId")), Backend.GSON.toJson(row("messageType", "im_pk_start", "content", side)));
        }
        return p;
    }

    /** The PK's result to both anchors and their rooms, each its own side: the fire of both, or who ended it early (stopper). */
    static void pkResult(Store s, Map<String, Object> p, Object stopper) {
        for (String side : new String[]{"own", "rival"}) {
            Map<String, Object> content = pkSide(s, p, p.get(side + "RoomId"));
            content.put("tfEarlyStop", inum(p.get("tfEarlyStop")));
            content.put("tfForceQuitPk", p.get("forceQuitPkUserId") == null ? 0 : 1);
            content.put("forceQuitPkUserId", str(stopper));
            com.tencent.imsdk.TIMServer.sendCustom(str(p.get(side + "UserId")), Backend.GSON.toJson(row("messageType", "im_pk_result", "content", content)));
            // and the room's viewers, in its IM group (AudiencePullStreamFragment.pkMessage reads own and rival fire)
            Map<String, Object> room = room(s, p.get(side + "RoomId"));
            if (room != null) com.tencent.imsdk.TIMServer.sendGroupCustom(str(room.get("groupId")),
                    Backend.GSON.toJson(row("messageType", "im_pk_result_group", "content", content)));
        }
    }

    static List<Map<String, Object>> topGivers(Store s, Map<String, Object> p, Object roomId, int limit) {
        Map<String, Double> given = new LinkedHashMap<>();
        for (Map<String, Object> g : s.where("trtc_pk_rewards", "pkId", p.get("id"))) {
            if (str(g.get("roomId")).equals(str(roomId))) given.merge(str(g.get("userId")), num(g.get("total")), Double::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Double> e : given.entrySet()) {
            Map<String, Object> u = user(s, e.getKey());
            out.add(row("userId", e.getKey(), "nickname", nick(u), "photo", u == null ? "" : str(u.get("photo")), "totalAmount", e.getValue()));
        }
        out.sort((a, c) -> Double.compare(num(c.get("totalAmount")), num(a.get("totalAmount"))));
        return out.subList(0, Math.min(limit, out.size()));
    }

    static Map<String, Object> pkByRecord(Store s, Object recordId) {
        Map<String, Object> found = null;
        for (Map<String, Object> p : s.where(PK, null, null)) {
            if (str(p.get("ownLiveRecId")).equals(str(recordId)) || str(p.get("rivalLiveRecId")).equals(str(recordId))) found = p;
        }
        return found;
    }

    static void pk(Backend b, Store s) {
        // Whether this room may PK now: forbidden, already in a PK, or waiting in the random pool.
        b.on(F + "livepk/checkLiveRoomStatus", r -> {
            Map<String, Object> room = room(s, r.param("roomId"));
            if (room == null || !live(room)) return Backend.fail("2011006", "直播已结束");
            Map<String, Object> p = currentPk(s, room.get("id"));
            if (p != null) tick(p);
            boolean inPool = s.find(PK_POOL, "roomId", room.get("id")) != null;
            return Backend.ok(row("roomForbidPkStatus", "1".equals(str(room.get("tfTeach"))) ? 1 : 0, "expirTime", 0,
                    "roomPkStatus", currentPk(s, room.get("id")) != null ? 1 : 0, "randomPoolStatus", inPool ? 1 : 0));
        });
        // Anchors who are live now and may be invited (refreshFriendList, which sends no page: the first page).
        Backend.Route invitable = r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> room : s.where(ROOMS, null, null)) {
                if (!live(room) || str(room.get("userId")).equals(str(u.get("id"))) || "1".equals(str(room.get("tfTeach")))) continue;
                Map<String, Object> anchor = user(s, room.get("userId"));
                out.add(row("id", room.get("userId"), "userAnchorId", room.get("userId"), "userNo", room.get("roomNo"),
                        "nickname", nick(anchor), "photo", anchor == null ? "" : str(anchor.get("photo")), "sex", anchor == null ? "0" : str(anchor.get("sex")),
                        "roomPkStatus", currentPk(s, room.get("id")) == null ? "0" : "1"));
            }
            int limit = Math.max(1, r.intParam("limit", 10));
            return Backend.ok(Store.page(out, Math.max(1, r.intParam("page", 1)), limit));
        };
        b.on(F + "livepk/user/getListByUserId", invitable);
        b.on(F + "livepk/user/refreshFriendList", invitable);
        // The inviter starts the PK once the invited anchor accepted (IM im_pk_accept).
        b.on(F + "livepk/startPk", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> own = room(s, r.param("ownRoomId"));
            Map<String, Object> rival = room(s, r.param("rivalRoomId"));
            if (own == null || rival == null || !live(own) || !live(rival)) return Backend.fail("2071001", "对方已下播");
            if (currentPk(s, own.get("id")) != null || currentPk(s, rival.get("id")) != null) return Backend.fail("2071002", "对方正在PK中");
            Map<String, Object> p = startPk(s, own, rival, r.param("pkType", "1"));
            return Backend.ok(pkSide(s, p, own.get("id")));
        });
        // Early stop (tfEarlyStop 1, agreed by the rival) or forced quit (tfForceQuitPk 1).
        b.on(F + "livepk/stopPk", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> p = currentPk(s, r.param("ownRoomId"));
            if (p == null) return Backend.fail("2071003", "当前没有PK");
            p.put("state", "stopped");
            p.put("stopTime", System.currentTimeMillis());
            if ("1".equals(r.param("tfForceQuitPk"))) p.put("forceQuitPkUserId", u.get("id"));
            if ("1".equals(r.param("tfEarlyStop"))) p.put("tfEarlyStop", 1);
            pkResult(s, p, p.get("tfEarlyStop") == null ? null : u.get("id"));
            return Backend.ok("");
        });
        b.on(F + "livepk/getPkInfo", r -> {
            Map<String, Object> p = pkByRecord(s, r.param("recordId"));
            if (p == null) return Backend.fail("2071003", "当前没有PK");
            tick(p);
            Map<String, Object> rec = record(s, r.param("recordId"));
            return Backend.ok(pkSide(s, p, rec == null ? p.get("ownRoomId") : rec.get("roomId")));
        });
        b.on(F + "livepk/getRivalUserNo", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> p = pkOf(s, u.get("id"));
            if (p == null) return Backend.fail("2071003", "当前没有PK");
            String rivalRoom = str(p.get(str(p.get("ownUserId")).equals(str(u.get("id"))) ? "rivalRoomId" : "ownRoomId"));
            Map<String, Object> room = room(s, rivalRoom);
            return Backend.ok(row("userNo", room.get("roomNo"), "userId", room.get("userId")));
        });
        // What a viewer of this room sees of the PK: 0 none, 1 running, 3 punishment.
        b.on(F + "livepk/getLivePkStatus", r -> {
            Map<String, Object> p = currentPk(s, r.param("roomId"));
            if (p != null) tick(p);
            if (p == null || "stopped".equals(p.get("state"))) return Backend.ok(row("liveStatus", "0"));
            Map<String, Object> side = pkSide(s, p, r.param("roomId"));
            Map<String, Object> rivalUser = user(s, side.get("rivalUserId"));
            return Backend.ok(row("liveStatus", "running".equals(p.get("state")) ? "1" : "3", "pkRemainingTime", side.get("pkTime"),
                    "punishmentRemainingTime", side.get("punishmentTime"), "liveRecId", side.get("ownRecordId"),
                    "rivalLiveRecId", side.get("rivalRecordId"), "userAnchorId", side.get("rivalUserId"),
                    "roomNo", side.get("rivalRoomNo"), "photo", rivalUser == null ? "" : str(rivalUser.get("photo")),
                    "nickname", nick(rivalUser), "ownFire", side.get("ownFire"), "rivalFire", side.get("rivalFire")));
        });
        b.on(F + "livepk/getSystemCurrenctTime", r -> Backend.ok(System.currentTimeMillis()));
        b.on(F + "livepk/record/getBothFireTotal", r -> {
            Map<String, Object> p = pkOf(s, r.param("userId"));
            if (p == null) return Backend.fail("2071003", "当前没有PK");
            boolean own = str(p.get("ownUserId")).equals(r.param("userId"));
            return Backend.ok(row("ownPKDetails", String.valueOf((long) num(p.get(own ? "ownFire" : "rivalFire"))),
                    "rivalPKDetails", String.valueOf((long) num(p.get(own ? "rivalFire" : "ownFire")))));
        });
        b.on(F + "livepk/reward/getPkRewardList", r -> {
            Map<String, Object> p = pkByRecord(s, r.param("pkId"));
            if (p == null) return Backend.ok(new ArrayList<>());
            Map<String, Object> rec = record(s, r.param("pkId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where("trtc_pk_rewards", "pkId", p.get("id"))) {
                if (rec != null && !str(g.get("roomId")).equals(str(rec.get("roomId")))) continue;
                Map<String, Object> u = user(s, g.get("userId"));
                out.add(row("userId", g.get("userId"), "nickname", nick(u), "photo", u == null ? "" : str(u.get("photo")),
                        "giftName", g.get("giftName"), "giftNum", g.get("giftNum"), "totalAmount", num(g.get("total"))));
            }
            out.sort((a, c) -> Double.compare(num(c.get("totalAmount")), num(a.get("totalAmount"))));
            return Backend.ok(out);
        });
        b.on(F + "livepk/reward/getPkRewardListTop3", r -> {
            Map<String, Object> own = record(s, r.param("pkId"));
            Map<String, Object> rival = record(s, r.param("opponentPkId"));
            Map<String, Object> p = pkByRecord(s, r.param("pkId"));
            if (p == null || own == null) return Backend.fail("2071003", "当前没有PK");
            return Backend.ok(row("listTop3", topGivers(s, p, own.get("roomId"), 3),
                    "opponenListTop3", rival == null ? new ArrayList<>() : topGivers(s, p, rival.get("roomId"), 3)));
        });
        // The anchor's PK history: count, wins and the fire earned in PK.
        b.on(F + "livepk/summary/getUserPKSummary", r -> {
            Map<String, Object> room = room(s, r.param("roomId"));
            Object userId = room != null ? room.get("userId") : r.param("roomId");
            int total = 0, win = 0;
            double fire = 0;
            for (Map<String, Object> p : s.where(PK, null, null)) {
                tick(p);
                if (!"stopped".equals(p.get("state"))) continue;
                boolean own = str(p.get("ownUserId")).equals(str(userId));
                if (!own && !str(p.get("rivalUserId")).equals(str(userId))) continue;
                total++;
                double mine = num(p.get(own ? "ownFire" : "rivalFire")), theirs = num(p.get(own ? "rivalFire" : "ownFire"));
                if (mine > theirs) win++;
                fire += mine;
            }
            return Backend.ok(row("total", total, "win", win, "totalFirePeas", (long) fire));
        });
        b.on(F + "livepk/record/getUserPkHistory", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.where(PK, null, null)) {
                tick(p);
                boolean own = str(p.get("ownUserId")).equals(str(u.get("id")));
                if (!own && !str(p.get("rivalUserId")).equals(str(u.get("id")))) continue;
                String me = own ? "own" : "rival", other = own ? "rival" : "own";
                Map<String, Object> ownUser = user(s, p.get(me + "UserId")), rivalUser = user(s, p.get(other + "UserId"));
                long start = (long) num(p.get("startTime"));
                out.add(row("id", p.get("id"), "ownNickname", nick(ownUser), "rivalNickname", nick(rivalUser),
                        "ownPhoto", ownUser == null ? "" : str(ownUser.get("photo")), "rivalPhoto", rivalUser == null ? "" : str(rivalUser.get("photo")),
                        "ownUserId", p.get(me + "UserId"), "rivalUserId", p.get(other + "UserId"),
                        "ownUserNo", userNo(ownUser), "rivalUserNo", userNo(rivalUser),
                        "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(start)),
                        "ownFire", String.valueOf((long) num(p.get(me + "Fire"))), "rivalFire", String.valueOf((long) num(p.get(other + "Fire"))),
                        "startTime", start, "pkType", str(p.get("pkType")), "isForceStop", p.get("forceQuitPkUserId") == null ? "0" : "1",
                        "stopFlag", "stopped".equals(p.get("state")) ? "1" : "0"));
            }
            out.sort((a, c) -> Long.compare((long) num(c.get("startTime")), (long) num(a.get("startTime"))));
            return Backend.ok(Store.page(out, Math.max(1, r.intParam("page", 1)), 10));
        });
        b.on(F + "livepk/rule/getPkRule", r -> Backend.ok("1、PK时长" + PK_SECONDS / 60 + "分钟，双方在PK期间收到的礼物火豆多者获胜。\n"
                + "2、PK结束后有" + PUNISH_SECONDS + "秒惩罚时间。\n3、PK中途退出视为认输。\n4、教育直播间不能发起PK。"));
        // Random matching: join the pool; when another room waits there the two start a PK.
        b.on(F + "livepk/joinRandomPool", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> room = room(s, r.param("roomId"));
            if (room == null || !live(room)) return Backend.fail("2011006", "直播已结束");
            if (currentPk(s, room.get("id")) != null) return Backend.fail("2071002", "正在PK中");
            synchronized (s.table(PK_POOL)) {
                for (Map<String, Object> w : s.where(PK_POOL, null, null)) {
                    Map<String, Object> other = room(s, w.get("roomId"));
                    if (other != null && live(other) && !str(other.get("id")).equals(str(room.get("id")))) {
                        Map<String, Object> p = startPk(s, other, room, "3");
                        return Backend.ok(row("matched", 1, "pk", pkSide(s, p, room.get("id"))));
                    }
                }
                if (s.find(PK_POOL, "roomId", room.get("id")) == null) {
                    s.insert(PK_POOL, row("roomId", room.get("id"), "liveRecId", r.param("liveRecId"), "time", System.currentTimeMillis()));
                }
            }
            return Backend.ok(row("matched", 0));
        });
        b.on(F + "livepk/removeRandomPk", r -> {
            String roomId = r.param("roomId", "");
            boolean removed = s.table(PK_POOL).removeIf(p -> str(p.get("roomId")).equals(roomId));
            return removed ? Backend.ok("") : Backend.fail("2071004", "不在匹配中");
        });
    }

    // ---------------------------------------------------------------- fan club (真爱团)

    static final Object[][] SETMEALS = {{"s1", 30, 520}, {"s2", 90, 1314}};

    static Map<String, Object> lgOf(Store s, Object anchorId) {
        synchronized (s.table(LG)) {
            Map<String, Object> lg = s.find(LG, "userId", anchorId);
            if (lg == null) {
                lg = s.insert(LG, row("id", s.newId(), "userId", anchorId, "lgGroupName", "", "slogon", "", "nameChanged", 0L));
            }
            return lg;
        }
    }

    static Map<String, Object> member(Store s, Object lgId, Object userId) {
        for (Map<String, Object> m : s.where(LG_MEMBERS, "lgGroupId", lgId)) {
            if (str(m.get("userId")).equals(str(userId))) return m;
        }
        return null;
    }

    static boolean active(Map<String, Object> m) {
        return m != null && (long) num(m.get("expire")) > System.currentTimeMillis();
    }

    /** 0 not a member (never joined or lapsed), 1 member not in the group chat yet, 2 member in the group chat. */
    static int lgState(Store s, Map<String, Object> lg, Object userId) {
        Map<String, Object> m = member(s, lg.get("id"), userId);
        if (!active(m)) return 0;
        return m.get("imGroupId") == null ? 1 : 2;
    }

    static List<Map<String, Object>> rankList(Store s, Map<String, Object> lg) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.where(LG_MEMBERS, "lgGroupId", lg.get("id"))) {
            if (!active(m)) continue;
            Map<String, Object> u = user(s, m.get("userId"));
            long days = Math.max(1, (System.currentTimeMillis() - (long) num(m.get("joinTime"))) / 86400000L + 1);
            out.add(row("userId", m.get("userId"), "nickname", nick(u), "photo", u == null ? "" : str(u.get("photo")),
                    "sex", u == null ? 0 : inum(u.get("sex")), "experLevel", 1, "accompanyDay", String.valueOf(days),
                    "accompanyValue", money(num(m.get("accompanyValue"))), "contributeValue", money(num(m.get("accompanyValue")))));
        }
        out.sort((a, c) -> Double.compare(num(c.get("accompanyValue")), num(a.get("accompanyValue"))));
        return out;
    }

    static void loveGroup(Backend b, Store s) {
        // The anchor's own fan club.
        b.on(F + "livelg/group/getLivelgGroupByUserId", r -> {
            Map<String, Object> lg = lgOf(s, r.param("userId"));
            List<Map<String, Object>> ranks = rankList(s, lg);
            double sum = 0;
            for (Map<String, Object> m : ranks) sum += num(m.get("accompanyValue"));
            Map<String, Double> gifts = new LinkedHashMap<>();
            for (Map<String, Object> g : s.where(GIFT_RECORDS, "receiverId", lg.get("userId"))) {
                if (!str(g.get("giftId")).isEmpty()) gifts.merge(str(g.get("giftId")), num(g.get("giftNum")), Double::sum);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Double> e : gifts.entrySet()) {
                Map<String, Object> g = s.find(GIFTS, "id", e.getKey());
                list.add(row("giftName", g.get("name"), "cartoonUrl", g.get("iconUrl"), "giftNum", String.valueOf(e.getValue().longValue())));
            }
            return Backend.ok(row("livelgGroupDTO", row("id", lg.get("id"), "userId", lg.get("userId"), "lgGroupName", lg.get("lgGroupName"),
                    "slogon", lg.get("slogon")), "lgGroupMemberCount", ranks.size(), "accompanyValueCount", money(sum), "list", list));
        });
        // A viewer and the anchor's fan club: membership, plans and privileges.
        b.on(F + "livelg/groupmember/getGroupMemberDetails", r -> {
            Map<String, Object> lg = lgOf(s, r.param("anchorUserId"));
            String userId = r.param("userId");
            Map<String, Object> m = member(s, lg.get("id"), userId);
            Map<String, Object> u = user(s, userId);
            List<Map<String, Object>> setmeals = new ArrayList<>();
            for (Object[] sm : SETMEALS) setmeals.add(row("id", sm[0], "days", String.valueOf(sm[1]), "price", String.valueOf(sm[2])));
            List<Map<String, Object>> privileges = new ArrayList<>();
            String img = Backend.address() + "static/live/";
            privileges.add(row("title", "专属勋章", "desc", "名字旁显示真爱团勋章", "unactiveDescription", m == null ? "加入后获得勋章" : "续费后恢复勋章", "unjoinDescription", "名字旁显示真爱团勋章",
                    "iconActiveUrl", img + "lg_badge.png", "iconUnactiveUrl", img + "lg_badge_n.png"));
            privileges.add(row("title", "专属聊天室", "desc", "和主播在团聊天室里聊天", "unactiveDescription", m == null ? "加入后进入团聊天室" : "续费后恢复聊天", "unjoinDescription", "一键入群后和主播聊天",
                    "iconActiveUrl", img + "lg_chat.png", "iconUnactiveUrl", img + "lg_chat_n.png"));
            int state = lgState(s, lg, userId);
            return Backend.ok(row("lgGroupId", lg.get("id"), "lgGroupName", lg.get("lgGroupName"), "slogon", lg.get("slogon"),
                    "photo", u == null ? "" : str(u.get("photo")), "accompanyValue", m == null ? "0" : money(num(m.get("accompanyValue"))),
                    "expireDatetime", m == null ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date((long) num(m.get("expire")))),
                    "peas", u == null ? "0" : money(peas(u)), "total", String.valueOf(rankList(s, lg).size()),
                    "livelgOpenGroupStatusDTO", row("tfOpeanGroup", state, "imGroupId", m == null ? "" : str(m.get("imGroupId") == null ? lg.get("imGroupId") : m.get("imGroupId")),
                            "name", str(lg.get("lgGroupName"))),
                    "setmealList", setmeals, "privilegeList", privileges));
        });
        // Join or renew with a plan, paid from the peas balance to the anchor.
        b.on(F + "livelg/groupmember/joinLgGroup", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> lg = s.find(LG, "id", r.param("lgGroupId"));
            if (lg == null) return Backend.fail("2081001", "真爱团不存在");
            if (str(lg.get("userId")).equals(str(u.get("id")))) return Backend.fail("2081002", "不能加入自己的真爱团");
            Object[] plan = null;
            for (Object[] sm : SETMEALS) if (sm[0].equals(r.param("setmealLgId"))) plan = sm;
            if (plan == null) return Backend.fail("2081003", "套餐不存在");
            if (!pay(u, user(s, lg.get("userId")), ((Number) plan[2]).doubleValue())) return Backend.fail("2021003", "书币余额不足，请充值");
            Map<String, Object> m = member(s, lg.get("id"), u.get("id"));
            long now = System.currentTimeMillis(), add = ((Number) plan[1]).longValue() * 86400000L;
            if (m == null) {
                s.insert(LG_MEMBERS, row("lgGroupId", lg.get("id"), "userId", u.get("id"), "joinTime", now, "expire", now + add, "accompanyValue", 0d));
            } else {
                m.put("expire", Math.max(now, (long) num(m.get("expire"))) + add);
            }
            return Backend.ok("");
        });
        b.on(F + "livelg/groupmember/getNumberOne", r -> {
            Map<String, Object> lg = s.find(LG, "id", r.param("lgGroupId"));
            if (lg == null) return Backend.fail("2081001", "真爱团不存在");
            List<Map<String, Object>> ranks = rankList(s, lg);
            return ranks.isEmpty() ? Backend.fail("2081004", "还没有团员") : Backend.ok(ranks.get(0));
        });
        b.on(F + "livelg/groupmember/getGroupListByGroupId", r -> {
            Map<String, Object> lg = s.find(LG, "id", r.param("lgGroupId"));
            if (lg == null) return Backend.fail("2081001", "真爱团不存在");
            List<Map<String, Object>> ranks = rankList(s, lg);
            return Backend.ok(row("total", ranks.size(), "livelgAudienceList", Store.page(ranks, Math.max(1, r.intParam("page", 1)), 10)));
        });
        b.on(F + "livelg/groupmember/countLgGift", r -> {
            Map<String, Object> rec = record(s, r.param("liveRecordId"));
            if (rec == null) return Backend.ok(0);
            Map<String, Object> lg = s.find(LG, "userId", rec.get("userId"));
            int n = 0;
            for (Map<String, Object> g : s.where(GIFT_RECORDS, "recordId", rec.get("id"))) {
                if (lg != null && active(member(s, lg.get("id"), g.get("senderId")))) n += inum(g.get("giftNum"));
            }
            return Backend.ok(n);
        });
        b.on(F + "livelg/groupmember/getActiveList", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> lg = lgOf(s, u.get("id"));
            return Backend.ok(rankList(s, lg));
        });
        // The groups the user belongs to.
        b.on(F + "livelg/groupmember/getAddLgGroupList", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.where(LG_MEMBERS, "userId", u.get("id"))) {
                if (!active(m)) continue;
                Map<String, Object> lg = s.find(LG, "id", m.get("lgGroupId"));
                Map<String, Object> anchor = user(s, lg.get("userId"));
                double sum = 0;
                List<Map<String, Object>> ranks = rankList(s, lg);
                for (Map<String, Object> x : ranks) sum += num(x.get("accompanyValue"));
                out.add(row("nickname", nick(anchor), "photo", anchor == null ? "" : str(anchor.get("photo")), "lgGroupName", str(lg.get("lgGroupName")),
                        "lgGroupMemberCount", String.valueOf(ranks.size()), "accompanyValueCount", money(sum)));
            }
            return Backend.ok(out);
        });
        // All fan clubs ranked by total accompany value (the client re-sorts by average itself).
        b.on(F + "livelg/groupmember/getLoverList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> lg : s.where(LG, null, null)) {
                List<Map<String, Object>> ranks = rankList(s, lg);
                if (ranks.isEmpty()) continue;
                double sum = 0;
                for (Map<String, Object> x : ranks) sum += num(x.get("accompanyValue"));
                Map<String, Object> anchor = user(s, lg.get("userId"));
                out.add(row("nickname", nick(anchor), "photo", anchor == null ? "" : str(anchor.get("photo")), "lgGroupName", str(lg.get("lgGroupName")),
                        "total", String.valueOf(ranks.size()), "sumAccompany", money(sum), "avgAccompany", money(sum / ranks.size())));
            }
            out.sort((a, c) -> Double.compare(num(c.get("sumAccompany")), num(a.get("sumAccompany"))));
            return Backend.ok(out);
        });
        b.on(F + "livelg/group/checkUpdateName", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> lg = lgOf(s, u.get("id"));
            long last = (long) num(lg.get("nameChanged"));
            if (last > 0 && System.currentTimeMillis() - last < 30L * 86400000L) return Backend.fail("2081005", "团名30天内只能修改一次");
            return Backend.ok("");
        });
        // Group name, slogan, or the chat room the fan club uses.
        b.on(F + "livelg/group/update", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> lg = s.find(LG, "id", r.param("id"));
            if (lg == null || !str(lg.get("userId")).equals(str(u.get("id")))) return Backend.fail("2081006", "只有团长能修改");
            if (!r.param("lgGroupName", "").isEmpty()) {
                long last = (long) num(lg.get("nameChanged"));
                if (last > 0 && System.currentTimeMillis() - last < 30L * 86400000L) return Backend.fail("2081005", "团名30天内只能修改一次");
                lg.put("lgGroupName", r.param("lgGroupName"));
                lg.put("nameChanged", System.currentTimeMillis());
            }
            if (!r.param("slogon", "").isEmpty()) lg.put("slogon", r.param("slogon"));
            if (!r.param("imGroupId", "").isEmpty()) lg.put("imGroupId", r.param("imGroupId"));
            return Backend.ok("");
        });
        b.on(F + "livelg/lgtip/getContentByType", r -> {
            List<String> tips = new ArrayList<>();
            tips.add("欢迎加入真爱团聊天室");
            tips.add("请文明聊天，不要发广告");
            return Backend.ok(tips);
        });
        // The anchor's group chats (IM groups created through the chat part) and the fan club's one.
        b.on(F + "livelg/groupmember/getImGroupList", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> lg = lgOf(s, u.get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where(LG_IM, "userId", u.get("id"))) {
                out.add(row("id", g.get("groupId"), "name", groupName(s, g), "select", str(g.get("groupId")).equals(str(lg.get("imGroupId")))));
            }
            return Backend.ok(out);
        });
        b.on(F + "im/group/setGroupLable", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            // groupLable is the group's kind (the fan club's chat settings send "1"), not its name: the name is the IM group's own
            s.insert(LG_IM, row("userId", u.get("id"), "groupId", r.param("groupId"), "label", r.param("groupLable")));
            return Backend.ok("");
        });
        // The anchor's chat groups a viewer may join (EducationJoinGroupDialog): id is the IM group id.
        b.on(F + "im/group/getGroupListByAnchorId", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where(LG_IM, "userId", r.param("anchorId"))) out.add(row("id", g.get("groupId"), "name", groupName(s, g)));
            return Backend.ok(out);
        });
        // A member enters the fan club's chat (statue 1) — the IM group joined is the fan club's.
        b.on(F + "livelg/groupmember/applyImGroup", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> room = room(s, r.param("roomId"));
            Map<String, Object> lg = room == null ? null : lgOf(s, room.get("userId"));
            Map<String, Object> m = lg == null ? null : member(s, lg.get("id"), u.get("id"));
            if (!active(m)) return Backend.fail("2081007", "请先加入真爱团");
            m.put("imGroupId", r.param("imGroupId", str(lg.get("imGroupId"))));
            return Backend.ok("");
        });
        // A viewer joins one of those groups: a member of its chat group (ImRoutes' groups) unless it takes a fee or a password.
        b.on(F + "im/group/applyGroup", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> g = s.find(LG_IM, "groupId", r.param("groupId")) == null ? null : ImRoutes.group(s, r.param("groupId"));
            if (g == null) return Backend.fail("2081008", "群不存在");
            if (ImRoutes.role(s, g, str(u.get("id"))) >= 0) return Backend.fail("2081009", "已在群中");
            if (inum(g.get("isCharge")) == 1 || inum(g.get("isPass")) == 1) return Backend.fail("2081010", "该群需付费或输入密码，请在群搜索中加入");
            ImRoutes.addMember(s, g, str(u.get("id")));
            return Backend.ok("");
        });
    }

    /** An anchor's chat group's name: the IM group's own (createNewGroup). */
    static String groupName(Store s, Map<String, Object> lgIm) {
        Map<String, Object> g = ImRoutes.group(s, lgIm.get("groupId"));
        return g == null ? "" : str(g.get("name"));
    }

    // ---------------------------------------------------------------- anchor labels

    static void labels(Backend b, Store s) {
        b.on(F + "live/anchor/getLabelList", r -> {
            Map<String, Object> u = me(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : s.where(LABELS, "anchorId", r.param("anchorId"))) {
                int likes = s.where(LABEL_LIKES, "labelId", l.get("id")).size();
                boolean liked = false;
                for (Map<String, Object> x : s.where(LABEL_LIKES, "labelId", l.get("id"))) liked |= u != null && str(x.get("userId")).equals(str(u.get("id")));
                out.add(row("id", l.get("id"), "name", l.get("name"), "likeNum", likes, "select", liked));
            }
            return Backend.ok(out);
        });
        b.on(F + "live/anchor/addLabel", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            String anchorId = r.param("anchorId"), name = r.param("name", "").trim();
            if (name.isEmpty()) return Backend.fail("2091001", "标签不能为空");
            List<Map<String, Object>> list = s.where(LABELS, "anchorId", anchorId);
            if (list.size() >= 20) return Backend.fail("2091002", "最多添加20个标签");
            for (Map<String, Object> l : list) if (name.equals(l.get("name"))) return Backend.fail("2091003", "标签已存在");
            s.insert(LABELS, row("id", s.newId(), "anchorId", anchorId, "name", name, "addBy", u.get("id")));
            return Backend.ok("");
        });
        b.on(F + "live/anchor/deleteLabel", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            String anchorId = r.param("anchorId");
            if (!anchorId.equals(str(u.get("id")))) return Backend.fail("2091004", "只能删除自己的标签");
            int n = 0;
            for (String id : r.param("labelIds", "").split(",")) {
                Map<String, Object> l = s.find(LABELS, "id", id.trim());
                if (l != null && anchorId.equals(str(l.get("anchorId")))) {
                    s.delete(LABELS, "id", id.trim());
                    s.delete(LABEL_LIKES, "labelId", id.trim());
                    n++;
                }
            }
            return n == 0 ? Backend.fail("2091005", "标签不存在") : Backend.ok(n);
        });
        b.on(F + "live/anchor/likeLabel", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> l = s.find(LABELS, "id", r.param("labelId"));
            if (l == null) return Backend.fail("2091005", "标签不存在");
            for (Map<String, Object> x : s.where(LABEL_LIKES, "labelId", l.get("id"))) {
                if (str(x.get("userId")).equals(str(u.get("id")))) return Backend.fail("2091006", "已经点过赞了");
            }
            s.insert(LABEL_LIKES, row("labelId", l.get("id"), "userId", u.get("id")));
            return Backend.ok(s.where(LABEL_LIKES, "labelId", l.get("id")).size());
        });
    }

    // ---------------------------------------------------------------- rankings (BangBaseUrl)

    /** type 1 today, 2 this week, 3 this month, 4 all time. */
    static boolean inPeriod(Object time, String type) {
        long t = (long) num(time);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        switch (type) {
            case "1":
                return t >= c.getTimeInMillis();
            case "2":
                c.set(java.util.Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
                return t >= c.getTimeInMillis();
            case "3":
                c.set(java.util.Calendar.DAY_OF_MONTH, 1);
                return t >= c.getTimeInMillis();
            default:
                return true;
        }
    }

    static Object board(Store s, Backend.Req r, String by) {
        String type = r.param("type", "4");
        Map<String, Double> totals = new LinkedHashMap<>();
        for (Map<String, Object> g : s.where(GIFT_RECORDS, null, null)) {
            if (inPeriod(g.get("time"), type)) totals.merge(str(g.get(by)), num(g.get("total")), Double::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        String me = r.param("userId", r.userId());
        for (Map.Entry<String, Double> e : totals.entrySet()) {
            Map<String, Object> u = user(s, e.getKey());
            if (u == null) continue;
            Map<String, Object> room = roomOf(s, u.get("id"));
            out.add(row("userId", u.get("id"), "name", nick(u), "photo", str(u.get("photo")), "level", "1", "teamName", "",
                    "totalPeas", money(e.getValue()), "totalValue", money(e.getValue()),
                    "live", live(room) ? "1" : "0", "roomId", room == null ? "" : room.get("id"),
                    "follow", me != null && following(s, me, u.get("id")) ? "1" : "0"));
        }
        out.sort((a, c) -> Double.compare(num(c.get("totalPeas")), num(a.get("totalPeas"))));
        return row("status", "200", "msg", "success", "parameter", row("status", 200, "msg", "success", "obj", out));
    }

    static void rankings(Backend b, Store s) {
        b.on("bang/anchor", r -> board(s, r, "receiverId"));
        b.on("bang/goldMaster", r -> board(s, r, "senderId"));
        // 真爱榜: fan clubs by accompany value (members' gifts to their anchor).
        b.on("bang/deepLove", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String me = r.param("userId", r.userId());
            for (Map<String, Object> lg : s.where(LG, null, null)) {
                double sum = 0;
                for (Map<String, Object> x : rankList(s, lg)) sum += num(x.get("accompanyValue"));
                if (sum <= 0) continue;
                Map<String, Object> u = user(s, lg.get("userId"));
                Map<String, Object> room = roomOf(s, lg.get("userId"));
                out.add(row("userId", lg.get("userId"), "name", nick(u), "photo", u == null ? "" : str(u.get("photo")), "level", "1",
                        "teamName", str(lg.get("lgGroupName")), "totalPeas", money(sum), "totalValue", money(sum),
                        "live", live(room) ? "1" : "0", "roomId", room == null ? "" : room.get("id"),
                        "follow", me != null && following(s, me, lg.get("userId")) ? "1" : "0"));
            }
            out.sort((a, c) -> Double.compare(num(c.get("totalValue")), num(a.get("totalValue"))));
            return row("status", "200", "msg", "success", "parameter", row("status", 200, "msg", "success", "obj", out));
        });
    }

    // ---------------------------------------------------------------- education live: lessons, replays, handouts, match rank

    static void education(Backend b, Store s) {
        b.on(F + "edu/lessona/getLiveLesson", r -> Backend.ok(s.where(LESSONS, null, null)));
        // Recording a replay of this live for one lesson.
        b.on(F + "edu/lessona/createLiveStartRecord", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> rec = record(s, r.param("recordId"));
            if (rec == null || num(rec.get("endTime")) > 0) return Backend.fail("2011006", "直播已结束");
            for (Map<String, Object> v : s.where(LIVE_VIDEOS, "recordId", rec.get("id"))) {
                if ("recording".equals(v.get("state"))) return Backend.fail("2101001", "正在录制中");
            }
            Map<String, Object> lesson = s.find(LESSONS, "id", r.param("lessonId"));
            if (lesson == null) return Backend.fail("2101002", "请选择课程");
            Map<String, Object> v = s.insert(LIVE_VIDEOS, row("id", s.newId(), "recordId", rec.get("id"), "userId", u.get("id"),
                    "lessonId", lesson.get("id"), "title", lesson.get("name"), "state", "recording", "startTime", System.currentTimeMillis()));
            return Backend.ok(row("id", v.get("id")));
        });
        // tfGiveUp 1 drops the recording, otherwise it is kept as a replay.
        b.on(F + "edu/lessona/createLiveEndRecord", r -> {
            Map<String, Object> v = null;
            for (Map<String, Object> x : s.where(LIVE_VIDEOS, "recordId", r.param("recordId"))) if ("recording".equals(x.get("state"))) v = x;
            if (v == null) return Backend.fail("2101003", "没有正在录制的视频");
            v.put("endTime", System.currentTimeMillis());
            v.put("state", "1".equals(r.param("tfGiveUp")) ? "dropped" : "saved");
            return Backend.ok(row("id", v.get("id"), "state", v.get("state")));
        });
        b.on(F + "edu/handouts/saveHandouts", r -> {
            Map<String, Object> u = me(r);
            if (u == null) return notSignedIn();
            Map<String, Object> h = s.insert(HANDOUTS, row("id", s.newId(), "recordId", r.param("recordId"), "content", r.param("content"),
                    "type", r.param("type", "0"), "fileName", r.param("fileName", ""), "userId", u.get("id"), "createTime", System.currentTimeMillis()));
            return Backend.ok(h);
        });
        b.on(F + "edu/handouts/getHandoutsList", r -> {
            List<Map<String, Object>> out = s.where(HANDOUTS, "recordId", r.param("recordId"));
            Collections.reverse(out);
            return Backend.ok(Store.page(out, Math.max(1, r.intParam("page", 1)), 10));
        });
        // Viewers of an education live ranked by what they gave.
        b.on(F + "edu/share/matchRank", r -> {
            Map<String, Double> given = new LinkedHashMap<>();
            for (Map<String, Object> g : s.where(GIFT_RECORDS, "recordId", r.param("recordId"))) given.merge(str(g.get("senderId")), num(g.get("total")), Double::sum);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Double> e : given.entrySet()) {
                Map<String, Object> u = user(s, e.getKey());
                out.add(row("userId", e.getKey(), "nickName", nick(u), "photo", u == null ? "" : str(u.get("photo")), "sumNum", money(e.getValue())));
            }
            out.sort((a, c) -> Double.compare(num(c.get("sumNum")), num(a.get("sumNum"))));
            return Backend.ok(out);
        });
        b.on(F + "edu/share/getEduTeacherRankList", r -> {
            Map<String, Double> got = new LinkedHashMap<>();
            for (Map<String, Object> g : s.where(GIFT_RECORDS, null, null)) {
                Map<String, Object> room = roomOf(s, g.get("receiverId"));
                if (room != null && "1".equals(str(room.get("tfTeach")))) got.merge(str(g.get("receiverId")), num(g.get("total")), Double::sum);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Double> e : got.entrySet()) {
                Map<String, Object> u = user(s, e.getKey());
                out.add(row("userId", e.getKey(), "nickName", nick(u), "photo", u == null ? "" : str(u.get("photo")), "sumNum", money(e.getValue())));
            }
            out.sort((a, c) -> Double.compare(num(c.get("sumNum")), num(a.get("sumNum"))));
            return Backend.ok(out);
        });
        // live/complain/save (reporting a room) answers from VideoRoutes
    }
}
