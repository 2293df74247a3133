/*
 * Builds every server URL at class load from one base address, read from the yx.server system
 * property with a trailing slash ensured. It also holds shared keys, type values and mutable
 * run-time state as public static fields. The URLs are computed only once, so changing IP
 * afterwards does not change them.
 */
package com.video.yx;

/**
 * 全局常量与少量全局状态（定位、支付去向、当前页面）。
 * 服务器地址都由一个设置得出：系统属性 yx.server，默认指向本机（loopback）。
 */
public class Constant {

    /** 服务器，形如 http://127.0.0.1:8090/ */
    public static String IP = server();

    /**
     * Reads the property or falls back to the built-in default, then appends a slash if one is
     * missing, so a value ending in :9000 becomes :9000/ and baseUrl becomes that value plus
     * base/.
     */
    private static String server() {
        String s = System.getProperty("yx.server", "http://127.0.0.1:8090/");
        return s.endsWith("/") ? s : s + "/";
    }

    // 各业务的接口地址
    public static String baseUrl = IP + "base/";
    /**
     * Each URL is concatenated once at class initialisation. IP is declared above them, so it is
     * already set; a field placed above IP would read null and start with "null".
     */
    public static String newbaseUrl = IP + "new/";
    public static String baseUrlF = IP + "f/";
    public static String LiveUserListUrl = IP + "liveuser/";
    public static String dynamicUrl = IP + "dynamic/";
    public static String VidoeUrl = IP + "video/";
    public static String BangBaseUrl = IP + "bang/";
    public static String otherShopUrl = IP + "othershop/";
    public static String LOGISTICS = IP + "logistics/";
    public static String IMGURL = IP + "img/";
    public static String ENDPOINT = IP + "oss/";

    // H5 页面
    public static String baseUrlH5 = IP + "h5/";
    public static String baseUrlH5X = IP + "h5x/";
    public static String PROTOCAL_USER = IP + "h5/protocol/user.html";
    public static String PROTOCAL_YINSI = IP + "h5/protocol/privacy.html";
    public static String PROTOCOL_PAY = IP + "h5/protocol/pay.html";
    public static String RECHARGEDOU = IP + "h5/recharge.html";
    public static String TOSIGNIN = IP + "h5/signin.html";
    public static String HOT_PUSH_REQUEST = IP + "h5/hotpush/request.html";
    public static String HOT_PUSH_PROTOCOL = IP + "h5/hotpush/protocol.html";

    // 分享地址
    public static String videoFEN = IP + "share/video?id=";
    public static String classLiveUrl = IP + "share/classlive?id=";
    public static String huiKanUrl = IP + "share/replay?id=";

    // 第三方配置（本机没有这些服务，留空）
    public static String WXAPPID = "";
    public static String BuglyId = "";
    public static String LOGISTICSCODE = "";

    // 请求分页
    public static int default_page = 1;
    public static int defPage = 1;
    public static String defMsg = "";

    // 页面跳转参数
    public static String START_TYPE = "start_type";
    public static String from = "from";
    public static String mine = "mine";
    public static final int LIVE_PUSH = 1;
    public static final int LIVE_PULL = 2;
    public static final int MAIN = 1;
    /**
     * Unlike the final constants beside it, this field is mutable shared state.
     */
    public static int CURRENT_ACTIVITY = 0;

    // 支付结果的去向
    public static int PAY_WHERE = 0;
    public static final int PAY_SNATCH = 3;
    public static String sellerName = "";
    public static String sellerImg = "";
    public static String moneytext = "";

    // 接口约定的取值
    public static String THUMB_SUCCESS = "点赞成功";
    public static String ActorType = "actor_type";
    public static String ARTIST_CATEGORY = "artist_category";
    public static String PEOPLE_DAY = "1";
    public static String recommend = "1";
    public static String Video_Type_Query = "1";

    // 运行中的全局状态
    public static boolean ISGENGXIN = false;
    public static boolean isOpenLive = false;
    public static String BIG_GROUP = "";
    public static String gscoTopicId = "";
    public static String cityName = "";
    public static String citySheng = "";
    public static String AD_CODE = "";
    /**
     * lat and lng start at 0 until something assigns them.
     */
    public static double lat = 0;
    public static double lng = 0;
}
