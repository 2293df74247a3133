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
        // the other pages of the site that the app opens (Constant's h5 pages, the sign-in page's forms, the share links)
        String[][] pages = {{"h5/protocol/pay.html", "支付协议"}, {"h5/recharge.html", "火豆充值"}, {"h5/signin.html", "签到"},
                {"h5/hotpush/request.html", "上热门"}, {"h5/hotpush/protocol.html", "上热门协议"}, {"h5/register.html", "邀请注册"},
                {"h5/bankcard/reflect.html", "提现"}, {"h5/bankcard/index.html", "我的银行卡"}, {"h5/bankcard/choose_bank_card.html", "选择银行卡"},
                {"h5/bankcard/add_zhifubao.html", "添加支付宝"}, {"h5/bankcard/account.html", "我的账户"}, {"h5/bankcard/new-integ.html", "任务积分"},
                {"h5/bankcard/ailedoumingxi.html", "火豆明细"}, {"h5/bankcard/expen.html", "消费明细"}, {"h5/bankcard/mygift.html", "我的礼物"},
                {"h5/earnings/my-earnings.html", "我的收益"}, {"h5/userVip/member.html", "会员中心"}, {"h5/userVip/nobility.html", "贵族"},
                {"h5/userVip/aishang-strategy.html", "会员攻略"}, {"h5/userVip/aishang-fenrunshouyi.html", "分润收益"},
                {"h5/userVip/aishang-sibuqu.html", "会员说明"}, {"h5/userVip/dailixieyi.html", "代理协议"}, {"h5/userVip/fenxianggonglue.html", "分享攻略"},
                {"h5/userVip/tixiangonglue.html", "提现攻略"}, {"h5/userVip/prentice.html", "我的徒弟"}, {"h5/userVip/grandson.html", "我的徒孙"},
                {"h5/edu/user-agreement.html", "用户协议"}, {"h5/edu/privacy-agreement.html", "隐私政策"}, {"h5/edu/borrow-agreement.html", "借阅协议"},
                {"h5/edu/share-book.html", "共享图书"}, {"h5/edu/share-bookVideo.html", "共享视频"},
                {"h5x/html/videoSharing.html", "视频分享"}, {"h5x/html/liveTV.html", "直播分享"}, {"h5x/html/liveOver.html", "直播回看"},
                {"h5x/html/commodityShare.html", "商品分享"}, {"h5/h5.html", "兑换课程"}, {"h5/login-from-agentQR/AGENT_CODE_PLACEHOLDER", "健康卡"}};
        for (String[] p : pages) page(b, p[0], p[1], p[1]);
    }

    /**
     * The jobs a page hands to the app: the calls of the page bridge ("android", TosigninActivity.JsInteration) that
     * it links, each with its words.
     */
    static final Map<String, String[][]> BRIDGE_CALLS = Map.of(
            "h5/signin.html", new String[][]{{"personal", "完善资料"}, {"updateVideo", "发布作品"}, {"viewVideo", "看视频"}, {"showYzpl", "去评论"}, {"showFriend", "邀请好友"}},
            "h5/bankcard/new-integ.html", new String[][]{{"personal", "完善资料"}, {"updateVideo", "发布作品"}, {"viewVideo", "看视频"}, {"showYzpl", "去评论"}, {"showFriend", "邀请好友"}},
            "h5/userVip/member.html", new String[][]{{"joinTeam", "我的战队"}, {"buyMember", "开通贵族"}, {"buyGoods", "特惠商品"}},
            "h5/userVip/nobility.html", new String[][]{{"started", "开通贵族"}},
            "h5/userVip/aishang-strategy.html", new String[][]{{"joinTeam", "我的战队"}, {"buyMember", "开通贵族"}},
            "h5/userVip/aishang-fenrunshouyi.html", new String[][]{{"authentication", "实名认证"}, {"joinTeam", "我的战队"}, {"buyMember", "开通贵族"}},
            "h5/earnings/my-earnings.html", new String[][]{{"showSsr", "分享收益"}},
            "h5/userVip/prentice.html", new String[][]{{"grandson", "我的徒孙"}},
            "h5/userVip/fenxianggonglue.html", new String[][]{{"showFriend", "邀请好友"}, {"showTgyh", "推广用户"}});

    /** A plain web page of the app's site that the app or its data link to (an answer starting with <!DOCTYPE html> goes out as HTML). */
    public static void page(Backend b, String path, String title, String text) {
        StringBuilder links = new StringBuilder();
        for (String[] call : BRIDGE_CALLS.getOrDefault(path, new String[0][])) {
            links.append("<p><a href=\"javascript:android.").append(call[0]).append("()\">").append(call[1]).append("</a></p>");
        }
        b.on(path, req -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p>" + links + "</body></html>");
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
