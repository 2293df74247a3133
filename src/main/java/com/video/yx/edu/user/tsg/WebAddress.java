/*
 * Holds web page addresses, most built by adding a page name to the edu/ folder under
 * Constant.baseUrlH5; each string is set when the class initializes, and since the public fields
 * are not final, any code may reassign them.
 */
package com.video.yx.edu.user.tsg;

import com.video.yx.Constant;

public class WebAddress {
    private static final String eudH5Url = Constant.baseUrlH5 + "edu/";
    public static String LOGIN_SECRET_USER = eudH5Url + "user-agreement.html";//用户协议
    public static String LOGIN_SECRET_URL = eudH5Url + "privacy-agreement.html";//隐私协议
    public static String JIE_YUE_SERVICE_URL = eudH5Url + "borrow-agreement.html";//借阅协议
    public static String SHARE_BOOK_URL = eudH5Url + "share-book.html";//共享图书
    public static String SHARE_VIDEO_URL = eudH5Url + "share-bookVideo.html";//共享视频
    /**
     * These addresses sit directly under the base address, not under the edu/ folder.
     */
    public static String DUI_HUAN_CLASS_RUL = Constant.baseUrlH5 + "h5.html#/?id=36";
    public static String DUI_HUAN_TENCENT_KXS = "https://h5.abcmouse.qq.com/camp/cdkey/exchange-detail?pid=30001&channe1=paid_into_camp4990&mode1_id=3&adtag=out_on1ine_rmcbs_nanhu";
    public static String HEALTH_HOME_WEB_URL = Constant.baseUrlH5 + "login-from-agentQR/AGENT_CODE_PLACEHOLDER";//健康卡地址
}
