/*
 * Gathers the string keys, fixed codes and user-facing messages used for accounts, login, profile,
 * activities and search, as static fields of one class. Most fields are literal String or int
 * constants that the compiler copies into each caller, so reading them does not initialize the
 * class. The message fields are different: they are looked up from Android string resources
 * through APP.getContext() during class initialization. Reading one of them, one of the
 * CharSequence activity statuses or the non-final QR_ACTIVE_TYPE triggers that initialization. The
 * application context must therefore exist before any of those fields is read, and the messages
 * keep the language that was active at that moment.
 */
package com.video.yx.constant;

import com.video.yx.APP;
import com.video.yx.R;

/**
 * Holds no instance state: every member is static, and QR_ACTIVE_TYPE is the only one that can be
 * reassigned at run time.
 */
public class AccountConstants {


    public final static String WEB_UPLOAD_URL = "web_upload_url";

    /**
     * 是否打开推送
     */
    public static final String DEF_INFO_SWITCH = "info_switch";

    /**
     * Each value is compared as an exact, case-sensitive string by String equality or hash lookup,
     * so "isActor" and "isactor" would be different keys; copy values exactly as written.
     */
    public final static String IMLOGIN = "imlogin";
    public final static String clear_ID = "clear_id";
    public final static String NOBLE_LIVE = "noble_live";
    public final static String ISACTOR = "isActor";
    /**
     * 身份类型
     */
    public final static String PersonalType = "personalType";
    /**
     * 是否实名认证
     */
    public final static String ISAUTHENTICATION = "ISAUTHENTICATION";
    /**
     * Separate from ISAUTHENTICATION above, since the two values differ in spelling and case, so
     * they never name the same entry.
     */
    public final static String IDENTIFICATION = "identification";
    /**
     * 是否后台管理
     */
    public final static String ISSUPERADMIN = "ISSUPERADMIN";

    /**
     * 余额
     */
    public final static String RESTMONEY = "RestMoney";

    /**
     * 微信账号
     */
    public final static String WECHAT_ACCOUNT = "wechat_account";
    /**
     * 升级等级
     */
    public final static String UPGRADELEVEL = "upgradeLevel";
    /**
     * 视频播放类型
     */
    public final static String PLAY_VIDEO_INPUT = "playVideoInput";
    public final static String PEAS = "peas";
    public final static String FIRE = "fire";


    /**
     * 是不是投诉
     */
    public final static String COMPLAINT = "complaint";

    public final static String USERIMSIG = "UserImSig";
    public final static String VERIFICATION_LIST = "verification_list";

    public final static String CLIENT_ID = "client_id";

    /**
     * 头像
     */
    public final static String USER_PHOTO = "user_photo";
    /**
     * Distinct from USER_PHOTO because the value adds the "_net" suffix, so the two name separate
     * entries.
     */
    public final static String USER_PHOTO_NET = "user_photo_net";
    /**
     * 经验值
     */
    public final static String USER_TOTAL_EXP = "user_total_exp";
    /**
     * 经验级别
     */
    public final static String USER_EXP_LEVEL = "user_exp_level";
    /**
     * USER_EXP_GRADE and USER_EXP_LEVEL are separate keys with different values; the money level
     * and money grade below split the same way.
     */
    public final static String USER_EXP_GRADE = "user_exp_grade";
    /**
     * 财富值
     */
    public final static String USER_TOTAL_MONEY = "user_total_money";
    /**
     * 财富等级
     */
    public final static String USER_MONEY_LEVEL = "user_money_level";
    public final static String USER_MONEY_GRADE = "user_money_grade";
    /**
     * 直播的时候关注或者取消关注
     */
    public final static String SEND_MSG = "send_msg";

    public final static String SP_LIVE_INFO_ID = "sp_live_info_id";
    public final static String PHONE = "phone";

    /**
     * The nickname and the name use different values, "nickname" and "name", so they are separate
     * entries.
     */
    public final static String USER_NICK_NAME = "nickname";
    public final static String USER_NAME = "name";
    public final static String AGE = "age";
    public final static String SEX = "sex";

    public final static String LAT = "lat";
    public final static String LNG = "lng";
    public static final String CITY_CODE = "cityCode";
    public static final String CITY = "city";


    public final static String BIRTH_DAY = "birthDay";

    public final static String TAB_TYPE = "tab_type";
    public final static String TAB_TITLE = "title";

    /**
     * 关注的人数
     */
    public final static String FOLLOW_NUM = "follow";
    /**
     * 粉丝人数
     */
    public final static String FANS_NUM = "fans";

    public final static String CODE_LOGIN = "code_login";
    public final static String PASS_WORD_LOGIN = "pass_word_login";

    public final static String VIP_LIVE = "live";
    public final static String HELP_GUIDE = "help_guide";
    public final static String KEFU_ID = "kefu_id";
    /**
     * sharepresent用来存储账户的名字
     *
     */
    public final static String SP_NAME = "account";

    /**
     * 用执行删除数据的方法
     */
    public final static String put_Contact = "put_Contact";
    public final static String clear_Conversation = "clear_Conversation";


    /**
     * 上次保存的日期
     */
    public final static String SP_SAVE_DATE = "date_local_video";


    /**
     * 一级状态码标记
     */
    public final static String SEVICE_TYPE_REGISTER = "1";
    /**
     * Together with SEVICE_TYPE_REGISTER this holds a code rather than a key name; the field after
     * it is a key again.
     */
    public final static String SEVICE_TYPE_IDENTIFYING = "2001";
    public final static String IDENTIFYING_CODE_AWAIT = "check_num_await";

    public final static String DISPLAY_STORE_ONECE = "displayStoreOnece";

    public final static String SUCCEED_IDEN = "inden_succeed";
    /**
     * 接口返回状态码
     */
    public final static String LOGING_INFO_CORRECT = "100";
    /**
     * Status codes are kept as Strings, so a code received as a number must be turned into text
     * before String equality can match it; "101" equals only the exact text "101".
     */
    public final static String REGISTER_INFO_CORRECT = "101";
    /**
     * CHECK_NUM_FAILED and PROGRAM_EXCEPTION share the value "300", so an equality test against
     * either one also matches the other.
     */
    public final static String CHECK_NUM_FAILED = "300";
    public final static String LOGIN_ERROR = "201";
    public final static String PROGRAM_EXCEPTION = "300";
    //请求方式，0=手机登录、1=微信登录、2=QQ登录
    public final static String LOGIN_WAY = "1";
    //请求客户端设备
    public final static String LOGIN_DEVICE = "2";


    /**
     * 本地视频id
     */
    public final static String SP_LOCAL_VIDEO_ID = "video_id";

    public final static String SP_LANGUAGE = "language";
    public final static String TOKEN = "token";

    public final static String USER_ID = "user_id";
    public final static String PERSONAL_INFO = "user_info";

    public final static String CUR_USERID = "curuserid";
    public final static String USERNO = "userNo";


    /**
     * 男
     */
    public final static String MALE = "1";
    /**
     * 女
     */
    public final static String FEMALE = "0";

    public final static String SEARCH_KEYWORD = "keyword";
    public final static String SEARCH_HISTORY = "search_history";
    /**
     * 账号不能为空
     */
    public final static String ACCOUNT_IS_NULL = APP.getContext().getResources().getString(R.string.str_ac_account_not_empty);
    /**
     * 密码不能为空
     */
    public final static String PASSWORD_IS_NULL = APP.getContext().getResources().getString(R.string.str_ac_psd_not_empty);
    /**
     * 验证码不能为空
     */
    public final static String IDENTIFYING_CODE_IS_NULL = APP.getContext().getResources().getString(R.string.str_ac_code_not_empty);
    /**
     * 请输入正确的手机号
     */
    public final static String ACCOUNT_NOT_PHONE_NUM = APP.getContext().getResources().getString(R.string.str_ac_account_not_tel_num);
    /**
     * 密码长度过短
     */
    public final static String PASSWORD_IS_TOO_SHORT = APP.getContext().getResources().getString(R.string.str_ac_psd_length_too_short);
    /**
     * 密码长度过长
     */
    public final static String PASSWORD_IS_TOO_LONG = APP.getContext().getResources().getString(R.string.str_ac_psd_length_too_long);
    /**
     * 注册成功
     */
    public final static String REGISTER_SUCCEED = APP.getContext().getResources().getString(R.string.str_ac_register_success);
    /**
     * Like the messages above, this is resolved once from resources at class initialization. It is
     * not a compile-time constant, so reading it triggers that initialization, and with it every
     * other resource lookup in the class.
     */
    public final static String LOGIN_FAIL = APP.getContext().getResources().getString(R.string.str_ac_account_or_psd_error);
    /**
     * 密码最短
     */
    public static final int PASSWORD_SHORTEST_LENGTH = 4;
    /**
     * 密码最长
     */
    public static final int PASSWORD_LONGEST_LENGTH = 16;

    public static final String SP_IS_VIP = "VIP";
    public static final String SP_IS_GUAN = "Guan";
    public static final String SP_VIPTYPE = "VIPTYPE";
    public static final String SP_GUANGGAO = "guanggao";
    /**
     * 通知id
     */
    public static final String NOTICE_ID = "notice_id";

    public static final String SP_LIVE_KEY_WORD = "live_key_word";
    /**
     * 我的活动
     */
    public final static CharSequence ALREADY_SING_UP = "1";          //报名已仕
    /**
     * These statuses are typed as CharSequence, so they are not compile-time constants. They
     * cannot be used as switch case labels, and reading one initializes the class, resource
     * lookups included. Each one holds a String, so "2".equals(EXAMINE_PASS) is true. Their values
     * "1" to "6" overlap codes in other groups, such as MALE = "1".
     */
    public final static CharSequence EXAMINE_PASS = "2";             //报名已通过审核
    public final static CharSequence EXAMINE_NOT_PASS = "3";          //报名未通过审核
    public final static CharSequence CANCEL_SING_UP = "4";           //取消报名
    public final static CharSequence ALREDAY_SIGN = "5";            //报名已签到
    public final static CharSequence ALREDAY_SETTLE = "6";           //报名已结束


    /**
     * 商品搜索
     */
    public final static String SEARCH_KEYWORD_ORDER = "Orderkeyword";
    /**
     * Not the same key as SEARCH_KEYWORD_ORDER above: "order_search_keyword" and "Orderkeyword"
     * are different strings despite the similar names.
     */
    public final static String ORDER_SEARCH_KEYWORD = "order_search_keyword";
    /**
     * 管理中心
     */
    // 我的活动
    public final static String MY_PUBLISH = "myPublish";
    // 报名管理
    public final static String REGISTRATION_MANAGER = "registration_manager";
    // 结算管理
    public final static String SETTLEMENT_MANAGER = "settlement_manager";
    // 签到管理
    public final static String CHECK_IN_MANAGER = "check_in_manager";
    // 活动点击后
    public final static String ACTIVE_NAME = "active_name";
    public final static String ACTIVE_MANAGER = "active_manager";
    public final static String ACTIVE_ID = "active_id";
    public final static String ACTIVE_STATUS = "active_status";

    //自拍申诉
    public final static String APPEAL_CONTENT = "appeal_content";

    /**
     * 扫描跳转类型
     */
    public static String QR_ACTIVE_TYPE = "qr_type";

    public final static String ACTOR_TYPES = "actor_types";

    public final static String AD_CODE = "adCode";
    public final static String NEW_ACCOUNT = "new_account";

    public final static String APPEAL_TYPE = "appealType";
    public static final String APPEAL_ACTIVITY_ID = "appealActivityId";
    public static final String ENROLLSTATUS = "enrollStatus";

    //添加照片
    public final static String PIC_URL = "picUrl";
    public final static String THUMB = "thumb";
    //    Intent 和bundle跳转字段
    public final static String BUNDLE = "bundle";
}
