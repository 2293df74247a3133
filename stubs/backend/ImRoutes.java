// Part of the backend stand-in: chat and groups (find users, recommended users, groups: create,
// search, join, quit, dissolve, transfer, mute/host mode, members and admins, files, votes,
// comments), group red envelopes and their records, the mall (classes, activities, goods lists,
// search, cart, cart orders, Alipay order string), store applications, publisher and real-name
// certification, and the IM customer-service id. Users are CoreRoutes'; goods, addresses and the
// dictionary LiveRoutes'; groups and members StudyRoutes'; the buyer orders MineRoutes'.
package backend;

import static backend.Store.row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class ImRoutes {

    static final String GROUPS = StudyRoutes.GROUPS;
    static final String MEMBERS = StudyRoutes.GROUP_MEMBERS;
    static final String FILES = "imGroupFiles";
    static final String VOTES = "imGroupVotes";
    static final String COMMENTS = "imGroupComments";
    static final String REDS = "imGroupReds";
    static final String CART = "mineCart";
    static final String STORE_APPLIES = "storeApplies";
    static final String PUBLISHER = "publisherExamines";
    /** Real-name records, one a user (the normal and the international tab): userId, name, idNumber, isEn ("1" international),
     *  isAuth (the user's authenticateState: "1" under review, "2" verified), face and back (the document's photos' keys). */
    static final String REAL_NAME = "realNameExamines";
    static final String ACTIVITIES = "shopActivities";
    /** Member types: 0 member, 1 and 2 admins, 3 owner (GroupDetailActivity's role). */
    static final int OWNER = 3, ADMIN = 2;
    /** groupMode: 1 all muted, 2 host mode, 3 normal. */
    static final int MUTED = 1, HOST = 2, NORMAL = 3;
    static final String SELLER_ID = "s1", SELLER_NAME = "官方商城";

    private static final Random RANDOM = new Random();

    public static void register(Backend b) {
        Store s = b.store();
        seed(s);
        com.tencent.imsdk.TIMServer.setGroups(id -> imGroupOwner(s, id));
        users(b, s);
        groups(b, s);
        groupContent(b, s);
        reds(b, s);
        mall(b, s);
        businessCircle(b, s);
        examine(b, s);
    }

    // ------------------------------------------------------------------ helpers

    private static void im(Backend b, String name, Backend.Route r) {
        b.on("base/im/" + name, r);
        b.on("f/im/" + name, r);
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static int inum(Object o) {
        try {
            return (int) Double.parseDouble(str(o));
        } catch (Exception e) {
            return 0;
        }
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (Exception e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** {"status":..,"msg":..} with extra pairs, as the String-typed calls read it. */
    static Map<String, Object> res(String status, String msg, Object... kv) {
        Map<String, Object> m = row(kv);
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    static String uid(Backend.Req r) {
        String id = r.userId();
        return id != null ? id : r.param("userId");
    }

    static Map<String, Object> user(Store s, Object id) {
        return id == null ? null : s.find(CoreRoutes.USERS, "id", id);
    }

    static String nick(Store s, Object id) {
        Map<String, Object> u = user(s, id);
        return u == null ? "" : str(u.get("nickName"));
    }

    static String photo(Store s, Object id) {
        Map<String, Object> u = user(s, id);
        return u == null ? "" : str(u.get("photo"));
    }

    static String userNo(Map<String, Object> u) {
        return str(u.getOrDefault("userNo", u.get("id")));
    }

    /** Friends: one asked (加好友) and the other agreed (同意), as the IM server keeps them; following each other is no friendship. */
    static boolean friends(Store s, String a, String b) {
        return com.tencent.imsdk.TIMServer.friends(a, b);
    }

    static Map<String, Object> group(Store s, Object groupId) {
        return groupId == null ? null : s.find(GROUPS, "groupNo", groupId);
    }

    /** What the IM server knows of an IM group id: a chat group's owner, "" for a live room's chat room, null for none. */
    static String imGroupOwner(Store s, String id) {
        Map<String, Object> g = group(s, id);
        if (g != null) return str(g.get("ownerId"));
        boolean room = TrtcRoutes.SUPER_GROUP.equals(id) || s.find(TrtcRoutes.ROOMS, "groupId", id) != null
                || s.find(LiveRoutes.EDU_ROOMS, "liveId", id) != null || s.find(LiveRoutes.EDU_ROOMS, "roomNo", id) != null;
        return room ? "" : null;
    }

    static Map<String, Object> member(Store s, Object groupId, Object userId) {
        for (Map<String, Object> m : s.where(MEMBERS, "groupNo", groupId)) if (str(userId).equals(str(m.get("userId")))) return m;
        return null;
    }

    /** -1 not in the group, else the member type. */
    static int role(Store s, Map<String, Object> g, String userId) {
        if (g == null || userId == null) return -1;
        if (userId.equals(str(g.get("ownerId")))) return OWNER;
        Map<String, Object> m = member(s, g.get("groupNo"), userId);
        return m == null ? -1 : inum(m.get("memberType"));
    }

    static Map<String, Object> userRow(Store s, Map<String, Object> u, String me) {
        String id = str(u.get("id"));
        return row("userId", id, "nickName", u.get("nickName"), "photo", u.get("photo"), "userNo", userNo(u),
                "signature", u.get("signature"), "isFriend", me != null && friends(s, me, id) ? 1 : 0);
    }

    // ------------------------------------------------------------------ dictionary, sample data

    static void seed(Store s) {
        if (s.where(LiveRoutes.DICT, "type", "group_type").isEmpty()) {
            String[] types = {"兴趣", "学习", "同城", "亲子"};
            for (int i = 0; i < types.length; i++) s.insert(LiveRoutes.DICT, row("type", "group_type", "label", types[i], "value", String.valueOf(i + 1)));
            String[] labels = {"读书", "绘画", "音乐", "运动", "手工"};
            for (int i = 0; i < labels.length; i++) s.insert(LiveRoutes.DICT, row("type", "group_label", "label", labels[i], "value", String.valueOf(i + 1)));
            s.insert(LiveRoutes.DICT, row("type", "artist_category", "label", "演员", "value", "1"));
            s.insert(LiveRoutes.DICT, row("type", "artist_category", "label", "歌手", "value", "2"));
        }
        if (s.where(ACTIVITIES, null, null).isEmpty()) {
            s.insert(ACTIVITIES, row("name", "年货节", "code", LiveRoutes.SPECIAL_CLASS, "type", "1", "url", "", "isActive", "1"));
        }
    }

    // ------------------------------------------------------------------ users

    private static void users(Backend b, Store s) {
        // Find users by nickname, phone or account number (not oneself is allowed: the app refuses itself).
        im(b, "findUser", r -> {
            String me = uid(r);
            String key = r.param("other", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            if (!key.isEmpty()) {
                for (Map<String, Object> u : s.where(CoreRoutes.USERS, null, null)) {
                    if (str(u.get("nickName")).contains(key) || key.equals(str(u.get("phone"))) || key.equals(userNo(u))) out.add(userRow(s, u, me));
                }
            }
            List<Map<String, Object>> page = Store.page(out, r.page(), r.pageSize());
            if (page.isEmpty()) return res("201", "没有更多了", "list", page);
            return res("200", "success", "list", page);
        });
        // Recommended: registered users among the phone contacts the app uploaded ({"name":"phone"}).
        im(b, "recommendUser", r -> {
            String me = uid(r);
            String contact = r.param("contact", "{}");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : s.where(CoreRoutes.USERS, null, null)) {
                String phone = str(u.get("phone"));
                if (!phone.isEmpty() && !str(u.get("id")).equals(me) && contact.contains("\"" + phone + "\"")) out.add(userRow(s, u, me));
            }
            return res("200", "success", "list", out);
        });
        im(b, "getGroupUserInfo", r -> {
            String me = uid(r);
            String other = r.param("friendId");
            if (user(s, other) == null) return res("201", "用户不存在");
            return res("200", "success", "obj", row("userId", other, "friend", me != null && friends(s, me, other) ? 1 : 0));
        });
        // The customer-service IM account: the configured one, else the first user marked as service.
        im(b, "findImKefu", r -> {
            for (Map<String, Object> u : s.where(CoreRoutes.USERS, "kefu", "1")) {
                return res("200", "success", "data", row("imKefuId", str(u.get("id"))));
            }
            return res("201", "暂无客服");
        });
        im(b, "getDataList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : s.where(LiveRoutes.DICT, "type", r.param("type"))) out.add(row("id", d.get("id"), "label", d.get("label"), "value", d.get("value"), "type", d.get("type")));
            return row("state", "200", "status", "200", "msg", "success", "sysDict", out);
        });
    }

    // ------------------------------------------------------------------ groups

    static Map<String, Object> groupRow(Store s, Map<String, Object> g, String me) {
        String no = str(g.get("groupNo"));
        int r = role(s, g, me);
        return row("groupId", no, "groupName", g.get("name"), "groupPhoto", g.get("photo"), "groupNo", no,
                "typeName", typeName(s, g.get("type")), "content", g.get("content"), "memberNum", members(s, g).size(),
                "isCharge", inum(g.get("isCharge")), "chargePeas", inum(g.get("chargePeas")), "isPass", inum(g.get("isPass")),
                "isInGroup", r >= 0 ? 1 : com.tencent.imsdk.TIMServer.applying(no, me) ? 2 : 0); // 2: my application waits for the owner
    }

    static String typeName(Store s, Object type) {
        for (Map<String, Object> d : s.where(LiveRoutes.DICT, "type", "group_type")) if (str(d.get("value")).equals(str(type))) return str(d.get("label"));
        return "";
    }

    /** The owner and every member row, the owner first. */
    static List<Map<String, Object>> members(Store s, Map<String, Object> g) {
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        String owner = str(g.get("ownerId"));
        if (!owner.isEmpty()) {
            out.add(row("groupNo", g.get("groupNo"), "userId", owner, "memberType", OWNER));
            seen.add(owner);
        }
        for (Map<String, Object> m : s.where(MEMBERS, "groupNo", g.get("groupNo"))) {
            if (seen.add(str(m.get("userId")))) out.add(m);
        }
        return out;
    }

    static void addMember(Store s, Map<String, Object> g, String userId) {
        if (member(s, g.get("groupNo"), userId) == null && !userId.equals(str(g.get("ownerId")))) {
            s.insert(MEMBERS, row("groupNo", g.get("groupNo"), "userId", userId, "memberType", 0, "createDatetime", now()));
        }
    }

    private static void groups(Backend b, Store s) {
        im(b, "createNewGroup", r -> {
            String me = uid(r);
            if (user(s, me) == null) return res("5003", "请先登录");
            String name = r.param("name", "").trim();
            if (name.isEmpty()) return res("201", "请输入群名称");
            int isCharge = r.intParam("isCharge", 0), isPass = r.intParam("isPass", 0);
            if (isCharge == 1 && r.intParam("chargePeas", 0) <= 0) return res("201", "请设置入群费用");
            if (isPass == 1 && r.param("password", "").isEmpty()) return res("201", "请设置入群密码");
            String no = "G" + s.newId();
            s.insert(GROUPS, row("groupNo", no, "name", name, "ownerId", me, "photo", r.param("photo", ""), "video", "",
                    "content", r.param("content", ""), "label", r.param("label", ""), "type", r.param("type", "1"),
                    "isCharge", isCharge, "chargePeas", r.intParam("chargePeas", 0), "isPass", isPass, "password", r.param("password", ""),
                    "groupMod", r.intParam("groupMod", 0), "isClan", r.intParam("isClan", 0), "groupMode", NORMAL, "hostId", "",
                    "groupJoinOption", 1, "createDatetime", now()));
            return res("200", "创建成功", "obj", row("groupId", no));
        });
        // Groups whose name or number holds the keyword (all when empty), with my membership.
        im(b, "searchGroupnew", r -> {
            String me = uid(r);
            String key = r.param("groupOther", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where(GROUPS, null, null)) {
                if (key.isEmpty() || str(g.get("name")).contains(key) || key.equals(str(g.get("groupNo")))) out.add(groupRow(s, g, me));
            }
            List<Map<String, Object>> page = Store.page(out, r.page(), r.pageSize());
            if (page.isEmpty()) return res("201", r.page() == 1 ? "没有找到群" : "没有更多了", "obj", page);
            return res("200", "success", "obj", page);
        });
        im(b, "myGroupNewList", r -> {
            String me = uid(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where(GROUPS, null, null)) if (role(s, g, me) >= 0) out.add(groupRow(s, g, me));
            return res("200", "success", "obj", out);
        });
        im(b, "queryGroupNewMessage", r -> {
            String me = uid(r);
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            List<Map<String, Object>> vos = new ArrayList<>();
            int adminA = 0, adminB = 0;
            for (Map<String, Object> m : members(s, g)) {
                Map<String, Object> u = user(s, m.get("userId"));
                if (u == null) continue;
                int t = inum(m.get("memberType"));
                if (t == 2) adminA++;
                if (t == 1) adminB++;
                vos.add(row("userId", u.get("id"), "nickName", u.get("nickName"), "userNo", userNo(u), "userPhoto", u.get("photo"), "groupMemberType", t));
            }
            int praise = praisePoints(s, g);
            Map<String, Object> obj = row("id", g.get("groupNo"), "name", g.get("name"), "groupNo", g.get("groupNo"), "photo", g.get("photo"),
                    "video", g.get("video"), "content", g.get("content"), "label", g.get("label"), "type", inum(g.get("type")),
                    "typeName", typeName(s, g.get("type")), "groupMode", inum(g.get("groupMode")), "groupJoinOption", inum(g.get("groupJoinOption")),
                    "groupMemberType", role(s, g, me), "currentAdministratorA", adminA, "currentAdministratorB", adminB,
                    "totalAdministratorA", 5, "totalAdministratorB", 10, "praisePoints", praise,
                    "hasSupported", me != null && s.where(COMMENTS, "groupNo", g.get("groupNo")).stream().anyMatch(c -> me.equals(str(c.get("userId")))) ? 1 : 0,
                    "isClan", inum(g.get("isClan")), "isCharge", inum(g.get("isCharge")), "chargePeas", inum(g.get("chargePeas")),
                    "isPass", inum(g.get("isPass")), "groupMod", inum(g.get("groupMod")), "groupMemberVosSize", vos.size(), "groupMemberVos", vos);
            return res("200", "success", "obj", obj);
        });
        // Join: statue "0" the user applies for himself, "1" a member adds him or an admin accepts his application (paying a charged group's fee).
        im(b, "applyNewGroup", r -> {
            String me = r.userId();
            String who = r.param("userId");
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            if (user(s, who) == null) return res("201", "用户不存在");
            if (role(s, g, who) >= 0) return res("201", "已在群中");
            int max = inum(g.get("groupMod")) == 2 ? 10000 : inum(g.get("groupMod")) == 1 ? 1000 : 500;
            if (members(s, g).size() >= max) return res("201", "群成员已满");
            if ("1".equals(r.param("statue"))) {
                // the screens that add a member or accept an application send no signed-in user: who acts is checked when named
                if (me != null && role(s, g, me) < 0) return res("201", "只有群成员可以拉人入群");
                if (me != null && inum(g.get("groupJoinOption")) != 1 && role(s, g, me) < 1) return res("201", "需要群主或管理员同意");
                // a charged group's fee moves from the new member to the owner
                if (inum(g.get("isCharge")) == 1 && !TrtcRoutes.pay(user(s, who), user(s, g.get("ownerId")), inum(g.get("chargePeas")))) return res("201", "对方火豆不足，无法入群");
            } else {
                if (me != null && !me.equals(who)) return res("201", "只能为自己申请");
                if (inum(g.get("groupJoinOption")) == 3) return res("201", "该群禁止加入");
                if (inum(g.get("groupJoinOption")) == 2) { // filed with the owner as the IM's applyJoinGroup files it: his 同意 adds the member
                    String nick = str(user(s, who).get("nickName"));
                    com.tencent.imsdk.TIMServer.apply(str(g.get("groupNo")), who, nick, nick + "申请加入群");
                    return res("200", "已申请，等待群主审核");
                }
                if (inum(g.get("isCharge")) == 1) return res("201", "该群为收费群，请先支付入群费用");
                if (inum(g.get("isPass")) == 1 && !str(g.get("password")).equals(r.param("password"))) return res("201", "入群密码错误");
            }
            addMember(s, g, who);
            return res("200", "加入成功");
        });
        im(b, "updateNewGroup", r -> {
            String me = uid(r);
            Map<String, Object> g = group(s, r.param("id", r.param("groupId")));
            if (g == null) return res("201", "群不存在");
            int role = role(s, g, me);
            if (role < 1) return res("201", "只有群主和管理员可以修改");
            for (String k : new String[]{"name", "photo", "video", "content", "label", "type", "groupJoinOption"}) {
                String v = r.param(k);
                if (v != null && !v.isEmpty() && !"null".equals(v)) g.put(k, v);
            }
            if (r.param("isCharge") != null || r.param("isPass") != null || r.param("name") != null) {
                if (role != OWNER) return res("201", "只有群主可以修改");
            }
            if (r.param("isCharge") != null) {
                int c = r.intParam("isCharge", 0), peas = r.intParam("chargePeas", 0);
                if (c == 1 && peas <= 0) return res("201", "请设置入群费用");
                g.put("isCharge", c);
                g.put("chargePeas", c == 1 ? peas : 0);
            }
            if (r.param("isPass") != null) {
                int p = r.intParam("isPass", 0);
                if (p == 1 && r.param("password", "").isEmpty()) return res("201", "请设置入群密码");
                g.put("isPass", p);
                g.put("password", p == 1 ? r.param("password") : "");
            }
            return res("200", "修改成功");
        });
        im(b, "dissolutionGroup", r -> {
            String me = uid(r);
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            if (role(s, g, me) != OWNER) return res("201", "只有群主可以解散群");
            s.delete(MEMBERS, "groupNo", g.get("groupNo"));
            s.delete(FILES, "groupNo", g.get("groupNo"));
            s.delete(VOTES, "groupNo", g.get("groupNo"));
            s.delete(COMMENTS, "groupNo", g.get("groupNo"));
            s.delete(GROUPS, "groupNo", g.get("groupNo"));
            return res("200", "群已解散");
        });
        // type 1 quit (the owner must transfer or dissolve), type 2 remove a member of lower rank.
        im(b, "outGroupMember", r -> {
            String me = uid(r);
            String out = r.param("outUserId");
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            int myRole = role(s, g, me), hisRole = role(s, g, out);
            if (hisRole < 0) return res("201", "不在群中");
            if ("1".equals(r.param("type"))) {
                if (!str(me).equals(out)) return res("201", "只能自己退群");
                if (myRole == OWNER) return res("201", "群主不能退群，请先转让或解散");
            } else if (myRole < 1 || hisRole >= myRole) {
                return res("201", "没有权限移出该成员");
            }
            synchronized (s.table(MEMBERS)) {
                s.table(MEMBERS).removeIf(m -> str(g.get("groupNo")).equals(str(m.get("groupNo"))) && out.equals(str(m.get("userId"))));
            }
            return res("200", "1".equals(r.param("type")) ? "已退出群" : "已移出");
        });
        im(b, "makeOverNewGroup", r -> {
            String me = r.param("oldUserId", uid(r));
            String to = r.param("newUserId");
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            if (role(s, g, me) != OWNER) return res("201", "只有群主可以转让");
            if (role(s, g, to) < 0 || to.equals(me)) return res("201", "只能转让给其他群成员");
            synchronized (s.table(MEMBERS)) {
                s.table(MEMBERS).removeIf(m -> str(g.get("groupNo")).equals(str(m.get("groupNo"))) && to.equals(str(m.get("userId"))));
            }
            g.put("ownerId", to);
            s.insert(MEMBERS, row("groupNo", g.get("groupNo"), "userId", me, "memberType", 0, "createDatetime", now()));
            return res("200", "转让成功");
        });
        // hostId empty: shutUpTime 1 mutes all, 0 lifts it; hostId set: host mode on (1) or off (0).
        im(b, "forbiddenWordsByGroup", r -> {
            String me = uid(r);
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            if (role(s, g, me) < 1) return res("201", "只有群主和管理员可以设置");
            boolean on = r.intParam("shutUpTime", 0) == 1;
            String host = r.param("hostId", "");
            if (host.isEmpty() || "hostId".equals(host)) {
                if (inum(g.get("groupMode")) == HOST && host.isEmpty()) return res("201", "主持人模式下不能设置全员禁言");
                g.put("groupMode", on ? MUTED : NORMAL);
                if (!on) g.put("hostId", "");
                return res("200", on ? "已开启全员禁言" : "已解除禁言");
            }
            if (role(s, g, host) < 0) return res("201", "主持人须是群成员");
            g.put("groupMode", on ? HOST : NORMAL);
            g.put("hostId", on ? host : "");
            return res("200", on ? "已开启主持人模式" : "已关闭主持人模式");
        });
        im(b, "groupMemberList", r -> {
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : members(s, g)) {
                Map<String, Object> u = user(s, m.get("userId"));
                if (u == null) continue;
                out.add(row("userId", u.get("id"), "nickName", u.get("nickName"), "userNo", userNo(u), "userPhoto", u.get("photo"),
                        "groupMemberType", inum(m.get("memberType")), "isShutUp", inum(g.get("groupMode")) == MUTED && inum(m.get("memberType")) == 0 ? 1 : 0));
            }
            return res("200", "success", "obj", out);
        });
        im(b, "setGroupAdmin", r -> {
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            if (role(s, g, uid(r)) != OWNER) return res("201", "只有群主可以设置管理员");
            Map<String, Object> m = member(s, g.get("groupNo"), r.param("memberId"));
            if (m == null) return res("201", "不在群中");
            boolean admin = r.intParam("isAdmin", 0) == 1;
            if (admin) {
                int admins = 0;
                for (Map<String, Object> x : members(s, g)) if (inum(x.get("memberType")) == ADMIN) admins++;
                if (admins >= 5) return res("201", "管理员已满");
            }
            m.put("memberType", admin ? ADMIN : 0);
            return res("200", admin ? "已设为管理员" : "已取消管理员");
        });
    }

    static int praisePoints(Store s, Map<String, Object> g) {
        int up = 0, down = 0;
        for (Map<String, Object> c : s.where(COMMENTS, "groupNo", g.get("groupNo"))) {
            up += ((Set<?>) c.get("support")).size();
            down += ((Set<?>) c.get("notSupport")).size();
        }
        return up + down == 0 ? 100 : Math.round(up * 100f / (up + down));
    }

    // ------------------------------------------------------------------ files, votes, comments

    @SuppressWarnings("unchecked")
    private static void groupContent(Backend b, Store s) {
        im(b, "groupFileList", r -> {
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            if (role(s, g, uid(r)) < 0) return res("201", "不在群中");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : s.where(FILES, "groupNo", g.get("groupNo"))) {
                if (str(f.get("type")).equals(r.param("type"))) {
                    Map<String, Object> v = new LinkedHashMap<>(f);
                    v.put("nickName", nick(s, f.get("userId")));
                    v.put("imGroupId", f.get("groupNo"));
                    out.add(0, v);
                }
            }
            return res("200", "success", "obj", out);
        });
        im(b, "addGroupFile", r -> {
            String me = uid(r);
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            if (role(s, g, me) < 1) return res("201", "只有群主和管理员可以上传");
            if (r.param("fileTitle", "").trim().isEmpty() || r.param("fileContent", "").isEmpty()) return res("201", "请填写标题并选择文件");
            s.insert(FILES, row("groupNo", g.get("groupNo"), "userId", me, "type", r.param("type", "4"), "fileTitle", r.param("fileTitle"),
                    "fileName", r.param("fileName", ""), "fileContent", r.param("fileContent"), "fileSize", r.param("fileSize", ""),
                    "timeLong", r.intParam("timeLong", 0), "createTime", System.currentTimeMillis()));
            return res("200", "上传成功");
        });
        im(b, "deleteGroupFile", r -> {
            Map<String, Object> f = s.find(FILES, "id", r.param("id"));
            if (f == null) return res("201", "文件不存在");
            if (role(s, group(s, f.get("groupNo")), uid(r)) < 1) return res("201", "只有群主和管理员可以删除");
            s.delete(FILES, "id", f.get("id"));
            return res("200", "删除成功");
        });
        im(b, "groupVoteList", r -> {
            String me = uid(r);
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : s.where(VOTES, "groupNo", g.get("groupNo"))) {
                List<Map<String, Object>> opts = new ArrayList<>();
                int total = 0;
                boolean voted = false;
                for (Map<String, Object> o : (List<Map<String, Object>>) v.get("options")) {
                    Set<String> voters = (Set<String>) o.get("voters");
                    total += voters.size();
                    voted |= voters.contains(me);
                    opts.add(row("id", o.get("id"), "content", o.get("content"), "count", voters.size()));
                }
                out.add(0, row("id", v.get("id"), "title", v.get("title"), "voteType", inum(v.get("voteType")), "total", total, "voted", voted, "options", opts));
            }
            return res("200", "success", "obj", out);
        });
        im(b, "addGroupVote", r -> {
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            if (role(s, g, uid(r)) < 1) return res("201", "只有群主和管理员可以发起投票");
            String title = r.param("title", "").trim();
            List<Map<String, Object>> opts = new ArrayList<>();
            for (String line : r.param("options", "").split("\n")) {
                if (!line.trim().isEmpty()) opts.add(row("id", s.newId(), "content", line.trim(), "voters", new LinkedHashSet<String>()));
            }
            if (title.isEmpty()) return res("201", "请输入投票标题");
            if (opts.size() < 2) return res("201", "至少需要两个选项");
            s.insert(VOTES, row("groupNo", g.get("groupNo"), "title", title, "voteType", r.param("voteType", "1"), "options", opts, "createTime", now()));
            return res("200", "发起成功");
        });
        im(b, "doGroupVote", r -> {
            String me = uid(r);
            Map<String, Object> v = s.find(VOTES, "id", r.param("voteId"));
            if (v == null) return res("201", "投票不存在");
            if (role(s, group(s, v.get("groupNo")), me) < 0) return res("201", "不在群中");
            List<String> ids = new ArrayList<>();
            for (String id : r.param("optionIds", "").split(",")) if (!id.isEmpty()) ids.add(id);
            if (ids.isEmpty()) return res("201", "请选择选项");
            if (inum(v.get("voteType")) != 2 && ids.size() > 1) return res("201", "单选投票只能选一项");
            synchronized (v) {
                for (Map<String, Object> o : (List<Map<String, Object>>) v.get("options")) {
                    if (((Set<String>) o.get("voters")).contains(me)) return res("201", "已投过票");
                }
                int hit = 0;
                for (Map<String, Object> o : (List<Map<String, Object>>) v.get("options")) {
                    if (ids.contains(str(o.get("id")))) {
                        ((Set<String>) o.get("voters")).add(me);
                        hit++;
                    }
                }
                if (hit == 0) return res("201", "选项不存在");
            }
            return res("200", "投票成功");
        });
        im(b, "groupCommentList", r -> {
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.where(COMMENTS, "groupNo", g.get("groupNo"))) {
                Map<String, Object> u = user(s, c.get("userId"));
                out.add(0, row("id", c.get("id"), "userId", c.get("userId"), "userNo", u == null ? "" : userNo(u), "userNickName", nick(s, c.get("userId")),
                        "photo", photo(s, c.get("userId")), "commentContent", c.get("content"), "support", ((Set<?>) c.get("support")).size(),
                        "notSupport", ((Set<?>) c.get("notSupport")).size(), "createTime", c.get("createTime")));
            }
            return res("200", "success", "obj", out);
        });
        im(b, "addGroupComment", r -> {
            String me = uid(r);
            Map<String, Object> g = group(s, r.param("groupId"));
            if (g == null) return res("201", "群不存在");
            if (role(s, g, me) < 0) return res("201", "加入群后才能评价");
            String content = r.param("commentContent", "").trim();
            if (content.isEmpty()) return res("201", "请输入评价内容");
            for (String w : LiveRoutes.BANNED) if (content.contains(w)) return res("201", "评价含有敏感词");
            s.insert(COMMENTS, row("groupNo", g.get("groupNo"), "userId", me, "content", content, "support", new LinkedHashSet<String>(),
                    "notSupport", new LinkedHashSet<String>(), "createTime", System.currentTimeMillis()));
            return res("200", "评价成功");
        });
        // support "0" likes, "1" dislikes; pressing the same again takes it back.
        im(b, "supportGroupComment", r -> {
            String me = uid(r);
            Map<String, Object> c = s.find(COMMENTS, "id", r.param("commentId"));
            if (c == null) return res("201", "评价不存在");
            Set<String> up = (Set<String>) c.get("support"), down = (Set<String>) c.get("notSupport");
            Set<String> mine = "1".equals(r.param("support")) ? down : up, other = mine == up ? down : up;
            synchronized (c) {
                other.remove(me);
                if (!mine.remove(me)) mine.add(me);
            }
            return res("200", "操作成功");
        });
        im(b, "deleteGroupComment", r -> {
            Map<String, Object> c = s.find(COMMENTS, "id", r.param("commentId"));
            if (c == null) return res("201", "评价不存在");
            if (!str(c.get("userId")).equals(uid(r))) return res("201", "只能删除自己的评价");
            s.delete(COMMENTS, "id", c.get("id"));
            return res("200", "删除成功");
        });
    }

    // ------------------------------------------------------------------ group red envelopes

    /** A red envelope another member sent to a group: redType "1" equal shares, "2" random shares. */
    public static Map<String, Object> sendRed(Store s, String groupNo, String senderId, String redType, int redSum, int redNumber, String words) {
        return s.insert(REDS, row("groupNo", groupNo, "senderId", senderId, "redType", redType, "redSum", redSum, "redNumber", redNumber,
                "peasContent", words, "createTime", System.currentTimeMillis(), "grabs", new ArrayList<Map<String, Object>>()));
    }

    @SuppressWarnings("unchecked")
    private static void reds(Backend b, Store s) {
        // Grab (selectDetails 0) or only look (1): code 200 grabbed now, 102 grabbed before, 101 all taken, 103 only look.
        b.on("base/mine/newRobGroupRed", r -> {
            String me = uid(r);
            Map<String, Object> red = s.find(REDS, "id", r.param("id"));
            if (red == null) return res("201", "红包不存在");
            Map<String, Object> g = group(s, red.get("groupNo"));
            if (role(s, g, me) < 0) return res("201", "不在群中");
            String code;
            int got = 0;
            List<Map<String, Object>> grabs = (List<Map<String, Object>>) red.get("grabs");
            synchronized (red) {
                Map<String, Object> mine = null;
                for (Map<String, Object> x : grabs) if (me.equals(str(x.get("userId")))) mine = x;
                int left = inum(red.get("redSum"));
                for (Map<String, Object> x : grabs) left -= inum(x.get("peas"));
                int leftNum = inum(red.get("redNumber")) - grabs.size();
                if (mine != null) {
                    code = "102";
                    got = inum(mine.get("peas"));
                } else if (r.intParam("selectDetails", 0) == 1) {
                    code = "103";
                } else if (leftNum <= 0 || left <= 0) {
                    code = "101";
                } else {
                    got = leftNum == 1 ? left : "2".equals(str(red.get("redType")))
                            ? 1 + RANDOM.nextInt(Math.max(1, left * 2 / leftNum - 1)) : left / leftNum;
                    got = Math.max(1, Math.min(got, left - (leftNum - 1)));
                    grabs.add(row("userId", me, "peas", got, "createTime", System.currentTimeMillis()));
                    Map<String, Object> u = user(s, me);
                    u.put("peas", String.valueOf(inum(u.getOrDefault("peas", "0")) + got));
                    code = "200";
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            int received = 0;
            for (Map<String, Object> x : grabs) {
                received += inum(x.get("peas"));
                list.add(row("userId", x.get("userId"), "nickName", nick(s, x.get("userId")), "photo", photo(s, x.get("userId")), "peas", x.get("peas"), "createTime", x.get("createTime")));
            }
            long cost = 0;
            if (grabs.size() >= inum(red.get("redNumber")) && !grabs.isEmpty()) {
                cost = (num(grabs.get(grabs.size() - 1).get("createTime")) > 0 ? (long) num(grabs.get(grabs.size() - 1).get("createTime")) - (long) num(red.get("createTime")) : 0) / 1000;
            }
            Map<String, Object> other = row("userId", red.get("senderId"), "nickName", nick(s, red.get("senderId")), "photo", photo(s, red.get("senderId")),
                    "peasContent", red.get("peasContent"), "redSum", inum(red.get("redSum")), "redReceive", received);
            return res("200", "success", "code", code, "redType", red.get("redType"), "peas", got, "costTime", String.valueOf(cost),
                    "receivedRedNumber", grabs.size(), "redNumber", inum(red.get("redNumber")), "other", other, "list", list);
        });
        // type "0" received, "1" sent: totals for the header.
        b.on("base/mine/redDetail", r -> {
            String me = uid(r);
            Map<String, Object> u = user(s, me);
            if (u == null) return res("5003", "请先登录");
            int sum = 0, count = 0;
            for (Map<String, Object> red : s.where(REDS, null, null)) {
                if ("1".equals(r.param("type"))) {
                    if (me.equals(str(red.get("senderId")))) {
                        sum += inum(red.get("redSum"));
                        count++;
                    }
                } else {
                    for (Map<String, Object> x : (List<Map<String, Object>>) red.get("grabs")) {
                        if (me.equals(str(x.get("userId")))) {
                            sum += inum(x.get("peas"));
                            count++;
                        }
                    }
                }
            }
            return res("200", "success", "other", row("nickName", u.get("nickName"), "photo", u.get("photo"), "peasSum", sum, "count", count));
        });
        b.on("base/mine/redDetailList", r -> {
            String me = uid(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> red : s.where(REDS, null, null)) {
                Map<String, Object> g = group(s, red.get("groupNo"));
                if ("1".equals(r.param("type"))) {
                    if (me != null && me.equals(str(red.get("senderId")))) {
                        out.add(0, row("id", red.get("id"), "groupName", g == null ? "" : g.get("name"), "redType", red.get("redType"), "redSum", red.get("redSum"),
                                "redNumber", red.get("redNumber"), "receivedRedNumber", ((List<?>) red.get("grabs")).size(), "createTime", red.get("createTime")));
                    }
                } else {
                    for (Map<String, Object> x : (List<Map<String, Object>>) red.get("grabs")) {
                        if (me != null && me.equals(str(x.get("userId")))) {
                            out.add(0, row("redId", red.get("id"), "nickName", nick(s, red.get("senderId")), "photo", photo(s, red.get("senderId")),
                                    "redType", red.get("redType"), "peas", x.get("peas"), "createTime", x.get("createTime")));
                        }
                    }
                }
            }
            return res("200", "success", "list", Store.page(out, r.page(), r.pageSize()));
        });
    }

    // ------------------------------------------------------------------ the mall

    static int sold(Store s, Object goodsId) {
        int n = 0;
        for (Map<String, Object> o : s.where(LiveRoutes.GOODS_ORDERS, "goodsId", goodsId)) n += inum(o.get("number"));
        for (Map<String, Object> o : s.where(MineRoutes.ORDERS, null, null)) {
            Object list = o.get("goodsList");
            if (list instanceof List) for (Object x : (List<?>) list) if (x instanceof Map && str(((Map<?, ?>) x).get("goodsId")).equals(str(goodsId))) n += inum(((Map<?, ?>) x).get("goodsSpeNum"));
        }
        return n;
    }

    static Map<String, Object> product(Store s, Map<String, Object> g) {
        return row("id", g.get("goodsId"), "goodsName", g.get("title"), "goodsImg", row("imgUrl", g.get("shopRoastingPic")),
                "goodsPrice", str(g.get("minPrice")), "goodsPriceStart", str(g.get("minPrice")), "purchaseNum", String.valueOf(sold(s, g.get("goodsId"))),
                "distance", "0", "contributionValue", num(g.get("value")), "mySelf", "1", "liveUserId", "", "liveStatus", "0",
                "sellerId", SELLER_ID, "sellerName", SELLER_NAME, "sellerAddress", "", "address", "", "latitude", "0", "longitude", "0",
                "goodsSpecStock", str(g.get("goodsSum")));
    }

    static Map<String, Object> combo(Map<String, Object> g, Object comboId) {
        for (Map<String, Object> c : LiveRoutes.combos(g)) if (comboId == null || str(c.get("id")).equals(str(comboId))) return c;
        return null;
    }

    /** The business circle (MarkFarment): the mall's goods as video cards, ordinary ones (goodsType 1), in catalog order. */
    private static void businessCircle(Backend b, Store s) {
        b.on("base/app/getShangQuanVideoList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where(LiveRoutes.GOODS, null, null)) {
                out.add(row("goodsId", g.get("goodsId"), "goodsTitle", g.get("title"), "describ", str(g.get("details")), "goodsType", "1",
                        "goodsPic", str(g.get("shopRoastingPic")), "goodsVideoUrl", str(g.get("videoUrl")), "goodsVideoIcon", str(g.get("shopRoastingPic")),
                        "minPrice", str(g.get("minPrice")), "minOriginalPrice", str(g.get("minPrice")), "purchaseNum", sold(s, g.get("goodsId"))));
            }
            return res("200", "success", "list", out);
        });
        // A card's detail (view/SqDetailDialog): its pictures, parameters and every combo (size and colour) with price and stock.
        b.on("base/app/getShangQuanDetail", r -> {
            Map<String, Object> g = s.find(LiveRoutes.GOODS, "goodsId", r.param("goodsId"));
            if (g == null) return res("201", "商品不存在");
            List<Map<String, Object>> combos = new ArrayList<>();
            for (Object size : (List<?>) g.get("commbo")) {
                for (Object c : (List<?>) ((Map<?, ?>) size).get("commodityComboList")) {
                    Map<?, ?> x = (Map<?, ?>) c;
                    combos.add(row("id", x.get("id"), "size", (str(((Map<?, ?>) size).get("size")) + " " + str(x.get("colour"))).trim(),
                            "price", str(x.get("price")), "goodsSum", inum(x.get("goodsSum"))));
                }
            }
            List<String> pics = new ArrayList<>();
            for (String p : str(g.get("shopRoastingPic")).split("\\|")) if (!p.isEmpty()) pics.add(p);
            Map<String, Object> cls = s.find(LiveRoutes.GOODS_CLASSES, "id", g.get("classId"));
            List<Map<String, Object>> params = new ArrayList<>();
            if (cls != null) params.add(row("name", "分类", "param", str(cls.get("name"))));
            params.add(row("name", "库存", "param", str(g.get("goodsSum"))));
            if (!str(g.get("details")).isEmpty()) params.add(row("name", "详情", "param", str(g.get("details"))));
            return res("200", "success", "goodsId", g.get("goodsId"), "goodsTitle", g.get("title"), "minPrice", str(g.get("minPrice")),
                    "postage", g.get("postage") == null ? "0" : str(g.get("postage")), "goodsPics", pics, "goodsParam", params, "commbo", row("commodityComboList", combos));
        });
    }

    @SuppressWarnings("unchecked")
    private static void mall(Backend b, Store s) {
        b.on("base/shop/getGoodsClassify", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.where(LiveRoutes.GOODS_CLASSES, null, null)) if (!LiveRoutes.SPECIAL_CLASS.equals(str(c.get("id")))) out.add(row("id", c.get("id"), "name", c.get("name")));
            return res("200", "success", "obj", out);
        });
        b.on("base/shop/getActivity", r -> res("200", "success", "obj", s.where(ACTIVITIES, "isActive", "1")));
        // goodsClassify empty: every goods, best sellers first; else that class (an activity's code is a class).
        b.on("base/shop/getGoodsList", r -> {
            String cls = r.param("goodsClassify", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where(LiveRoutes.GOODS, null, null)) if (cls.isEmpty() || cls.equals(str(g.get("classId")))) out.add(product(s, g));
            if (cls.isEmpty()) out.sort((x, y) -> inum(y.get("purchaseNum")) - inum(x.get("purchaseNum")));
            return res("200", "success", "obj", Store.page(out, r.page(), r.pageSize()));
        });
        b.on("base/shop/searchGoods", r -> {
            String key = r.param("keyword", "").trim();
            if (key.isEmpty()) return res("201", "请输入搜索内容", "obj", new ArrayList<>());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where(LiveRoutes.GOODS, null, null)) if (str(g.get("title")).contains(key)) out.add(product(s, g));
            return res("200", "success", "obj", Store.page(out, r.page(), r.pageSize()));
        });
        b.on("base/shop/getShopCart", r -> {
            String me = uid(r);
            if (user(s, me) == null) return res("5003", "请先登录");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> c : s.where(CART, "userId", me)) {
                Map<String, Object> g = s.find(LiveRoutes.GOODS, "goodsId", c.get("goodsId"));
                if (g == null) continue;
                Map<String, Object> combo = combo(g, c.get("comboId"));
                if (combo == null) continue;
                c.putIfAbsent("comboId", combo.get("id"));
                goods.add(row("id", c.get("id"), "goodsId", g.get("goodsId"), "goodsName", g.get("title"), "goodsSpeId", combo.get("id"),
                        "goodsSpeName", str(combo.get("colour")), "goodsSpeNum", Math.max(1, inum(c.get("num"))), "goodsSpePrice", str(combo.get("price")),
                        "goodsPostage", "0", "choose", false, "same", true, "goodsSpeUrl", row("imgUrl", g.get("shopRoastingPic"))));
            }
            List<Map<String, Object>> shops = new ArrayList<>();
            if (!goods.isEmpty()) shops.add(row("sellerId", SELLER_ID, "sellerName", SELLER_NAME, "prisongMode", -1, "choose", false, "goodsCardListVOList", goods));
            return res("200", "success", "obj", row("list", shops));
        });
        b.on("base/shop/updateShopCart", r -> {
            Map<String, Object> c = s.find(CART, "id", r.param("id"));
            if (c == null || !str(c.get("userId")).equals(uid(r))) return res("201", "购物车里没有这件商品");
            int n = r.intParam("goodsSpeNum", 0);
            Map<String, Object> g = s.find(LiveRoutes.GOODS, "goodsId", c.get("goodsId"));
            Map<String, Object> combo = g == null ? null : combo(g, c.get("comboId"));
            if (n < 1) return res("201", "数量至少为 1");
            if (combo != null && n > inum(combo.get("goodsSum"))) return res("201", "库存不足");
            c.put("num", n);
            return res("200", "success");
        });
        b.on("base/shop/deleteShopCart", r -> {
            String me = uid(r);
            int n = 0;
            for (String id : r.param("ids", "").split(",")) {
                Map<String, Object> c = s.find(CART, "id", id);
                if (c != null && str(c.get("userId")).equals(me) && s.delete(CART, "id", id)) n++;
            }
            return n == 0 ? res("201", "没有可删除的商品") : res("200", "已删除" + n + "件商品");
        });
        // Cart checkout: one buyer order per seller (MineRoutes' orders, unpaid), the stock taken,
        // the bought lines leave the cart; the answer carries the payment number for all of them.
        b.on("f/live/shopCartProductOrder", r -> {
            String me = r.param("buyerId", uid(r));
            if (user(s, me) == null) return res("5003", "请先登录");
            Map<String, Object> address = s.find(LiveRoutes.ADDRESSES, "id", r.param("buyerAddressId"));
            if (address == null || !me.equals(str(address.get("regUserId")))) return res("201", "请选择收货地址");
            com.google.gson.JsonElement sellers = r.data().get("sellerList");
            if (sellers == null || !sellers.isJsonArray() || sellers.getAsJsonArray().size() == 0) return res("201", "请选择商品");
            String unitNo = "SC" + System.currentTimeMillis() + s.newId();
            double total = 0;
            List<Map<String, Object>> orders = new ArrayList<>();
            synchronized (s.table(LiveRoutes.GOODS)) {
                for (com.google.gson.JsonElement e : sellers.getAsJsonArray()) {
                    com.google.gson.JsonObject seller = e.getAsJsonObject();
                    int sendType = seller.has("sendType") ? seller.get("sendType").getAsInt() : -1;
                    if (sendType != 0 && sendType != 1) return res("201", "请选择配送方式");
                    List<Map<String, Object>> lines = new ArrayList<>();
                    double price = 0;
                    int count = 0;
                    for (com.google.gson.JsonElement x : seller.getAsJsonArray("sellerGoods")) {
                        String speId = x.getAsJsonObject().get("goodsSpeId").getAsString();
                        int n = x.getAsJsonObject().get("goodsSpeNum").getAsInt();
                        Map<String, Object> g = null, combo = null;
                        for (Map<String, Object> gg : s.where(LiveRoutes.GOODS, null, null)) {
                            Map<String, Object> c = combo(gg, speId);
                            if (c != null && str(c.get("id")).equals(speId)) {
                                g = gg;
                                combo = c;
                            }
                        }
                        if (combo == null) return res("201", "商品规格不存在");
                        if (n < 1 || inum(combo.get("goodsSum")) < n) return res("201", g.get("title") + " 库存不足");
                        lines.add(row("goodsId", g.get("goodsId"), "goodsName", g.get("title"), "goodsSpeId", speId, "goodsSpeName", combo.get("colour"),
                                "goodsSpeNum", n, "goodsSpePrice", num(combo.get("price")), "goodsSpeUrl", g.get("shopRoastingPic")));
                        price += num(combo.get("price")) * n;
                        count += n;
                    }
                    orders.add(row("totalOrderNum", unitNo, "sellerOrderNum", unitNo + "-" + (orders.size() + 1), "buyerId", me,
                            "sellerId", seller.get("sellerId").getAsString(), "sellerName", SELLER_NAME, "sendType", sendType,
                            "remarks", seller.has("remarks") && !seller.get("remarks").isJsonNull() ? seller.get("remarks").getAsString() : "",
                            "addressId", address.get("id"), "goodsList", lines, "goodsNum", count, "orderPrice", Math.round(price * 100) / 100.0,
                            "postage", "0", "orderStatus", "0", "orderTime", now()));
                    total += price;
                }
                for (Map<String, Object> o : orders) {
                    for (Map<String, Object> line : (List<Map<String, Object>>) o.get("goodsList")) {
                        for (Map<String, Object> gg : s.where(LiveRoutes.GOODS, "goodsId", line.get("goodsId"))) {
                            Map<String, Object> c = combo(gg, line.get("goodsSpeId"));
                            c.put("goodsSum", String.valueOf(inum(c.get("goodsSum")) - inum(line.get("goodsSpeNum"))));
                            gg.put("goodsSum", String.valueOf(inum(gg.get("goodsSum")) - inum(line.get("goodsSpeNum"))));
                        }
                        synchronized (s.table(CART)) {
                            s.table(CART).removeIf(c -> me.equals(str(c.get("userId"))) && (str(line.get("goodsSpeId")).equals(str(c.get("comboId")))
                                    || (c.get("comboId") == null && str(line.get("goodsId")).equals(str(c.get("goodsId"))))));
                        }
                    }
                    s.insert(MineRoutes.ORDERS, o);
                }
            }
            total = Math.round(total * 100) / 100.0;
            s.insert(CoreApiRoutes.PAY_ORDERS, row("sysBookId", unitNo, "state", "unpaid", "money", total));
            return res("200", "下单成功", "obj", row("unitNo", unitNo, "body", SELLER_NAME + "订单", "subject", "商城购物", "totalAmount", total));
        });
        // The signed Alipay order string for an unpaid payment number.
        b.on("base/shop/getAliPayOrder", r -> {
            Map<String, Object> pay = s.find(CoreApiRoutes.PAY_ORDERS, "sysBookId", r.param("unitNo"));
            if (pay == null) return res("201", "订单不存在");
            if ("paid".equals(pay.get("state"))) return res("201", "订单已支付");
            // The string carries no sign or sign_type, and out_trade_no and total_amount sit at
            // its top level. In a real Alipay app-pay order string these two go inside
            // biz_content, and the string also carries charset, timestamp, version and a signature
            // made on the server.
            String data = "app_id=yx&method=alipay.trade.app.pay&out_trade_no=" + pay.get("sysBookId") + "&total_amount=" + pay.get("money")
                    + "&subject=" + r.param("subject", "");
            return res("200", "success", "data", data);
        });
        b.on("base/shop/applyStore", r -> {
            String me = uid(r);
            if (user(s, me) == null) return res("5003", "请先登录");
            if (r.param("shopName", "").trim().isEmpty() || r.param("contact", "").trim().isEmpty()) return res("201", "请填写完整");
            if (!r.param("phone", "").matches("1\\d{10}")) return res("201", "请输入正确的手机号");
            Map<String, Object> old = s.find(STORE_APPLIES, "userId", me);
            if (old != null && !"203".equals(str(old.get("status")))) return res("201", "已提交过申请");
            s.delete(STORE_APPLIES, "userId", me);
            s.insert(STORE_APPLIES, row("userId", me, "shopName", r.param("shopName"), "contact", r.param("contact"), "phone", r.param("phone"),
                    "status", "201", "opinion", "", "createTime", now()));
            return res("200", "申请已提交");
        });
    }

    // ------------------------------------------------------------------ certification

    /** An uploaded photo's address, "" for none. */
    static String photo(Backend.Req r, Object key) {
        return str(key).isEmpty() ? "" : CoreApiRoutes.imageAddress(r, key);
    }

    /** Mainland ID card: 17 digits and a check digit (ISO 7064 mod 11-2). */
    static boolean idNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static void examine(Backend b, Store s) {
        b.on("base/help/getPublisherExamine", r -> {
            String me = uid(r);
            if (user(s, me) == null) return res("5003", "请先登录");
            Map<String, Object> personal = null;
            List<Map<String, Object>> companies = new ArrayList<>();
            for (Map<String, Object> e : s.where(PUBLISHER, "userId", me)) {
                if ("personal".equals(e.get("kind"))) personal = e;
                else companies.add(e);
            }
            return res("200", "success", "obj", row("helpPersonalProve", personal, "helpEnterpriseProveList", companies));
        });
        b.on("base/help/personalExamine", r -> {
            String me = uid(r);
            if (user(s, me) == null) return res("5003", "请先登录");
            if (r.param("name", "").trim().isEmpty()) return res("201", "请输入姓名");
            if (!idNumber(r.param("idNumber"))) return res("201", "身份证号码不正确");
            if (r.param("idNumberPhotoFaceUrl", "").isEmpty() || r.param("idNumberPhotoBackUrl", "").isEmpty()) return res("201", "请上传身份证正反面");
            for (Map<String, Object> e : s.where(PUBLISHER, "userId", me)) {
                if ("personal".equals(e.get("kind")) && inum(e.get("state")) != 2) return res("201", "已提交过个人认证");
            }
            synchronized (s.table(PUBLISHER)) {
                s.table(PUBLISHER).removeIf(e -> me.equals(str(e.get("userId"))) && "personal".equals(e.get("kind")));
            }
            s.insert(PUBLISHER, row("userId", me, "kind", "personal", "name", r.param("name").trim(), "idNumber", r.param("idNumber"),
                    "idNumberPhotoFaceUrl", r.param("idNumberPhotoFaceUrl"), "idNumberPhotoBackUrl", r.param("idNumberPhotoBackUrl"), "remark", "", "state", 1));
            return res("200", "提交成功，等待审核");
        });
        b.on("base/help/enterpriseExamine", r -> {
            String me = uid(r);
            if (user(s, me) == null) return res("5003", "请先登录");
            if (r.param("enterpriseName", "").trim().isEmpty() || r.param("legalPersonName", "").trim().isEmpty()) return res("201", "请填写企业名称和法人");
            for (String k : new String[]{"legalPersonPhotoFaceUrl", "legalPersonPhotoBackUrl", "businessLicenseUrl"}) {
                if (r.param(k, "").isEmpty() || "null".equals(r.param(k))) return res("201", "请上传法人身份证和营业执照");
            }
            Map<String, Object> e = r.param("id", "").isEmpty() ? null : s.find(PUBLISHER, "id", r.param("id"));
            if (e != null && !me.equals(str(e.get("userId")))) return res("201", "认证不存在");
            for (Map<String, Object> x : s.where(PUBLISHER, "enterpriseName", r.param("enterpriseName").trim())) {
                if (x != e) return res("201", "该企业已认证");
            }
            if (e == null) e = s.insert(PUBLISHER, row("userId", me, "kind", "enterprise"));
            e.put("enterpriseName", r.param("enterpriseName").trim());
            e.put("legalPersonName", r.param("legalPersonName").trim());
            for (String k : new String[]{"legalPersonPhotoFaceUrl", "legalPersonPhotoBackUrl", "businessLicenseUrl"}) e.put(k, r.param(k));
            e.put("remark", "");
            e.put("state", 1);
            return res("200", "提交成功，等待审核");
        });
        // Real-name check: name and a valid ID number; the answer carries what was recorded.
        b.on("base/help/realNameExamine", r -> {
            String me = uid(r);
            if (user(s, me) == null) return res("5003", "请先登录");
            String name = r.param("name", "").trim();
            if (name.isEmpty()) return res("201", "请输入姓名");
            if (!idNumber(r.param("idNumber"))) return res("201", "身份证号码不正确");
            s.delete(REAL_NAME, "userId", me);
            s.insert(REAL_NAME, row("userId", me, "name", name, "idNumber", r.param("idNumber"), "isEn", "0", "isAuth", "2"));
            return res("200", "认证成功", "obj", row("realName", name, "idNumber", r.param("idNumber")));
        });
        b.on("base/app/getExamineInfo", r -> {
            Map<String, Object> e = s.find(REAL_NAME, "userId", uid(r));
            return res("200", "success", "obj", e == null ? row("name", "", "idNumber", "", "isEn", "0", "isAuth", "0")
                    : row("name", e.get("name"), "idNumber", e.get("idNumber"), "idNumberPhotoFaceUrl", photo(r, e.get("face")),
                    "idNumberPhotoBackUrl", photo(r, e.get("back")), "isEn", e.get("isEn"), "isAuth", e.get("isAuth")));
        });
        b.on("base/help/getCategory", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : s.where(LiveRoutes.DICT, "type", r.param("type"))) out.add(row("id", d.get("id"), "label", d.get("label"), "value", d.get("value")));
            return row("state", "200", "status", "200", "msg", "success", "sysDict", out);
        });
    }
}
