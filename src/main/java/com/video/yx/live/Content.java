package com.video.yx.live;

/**
 * 页面之间共用的标记与 EventBus 事件类型。
 */
public class Content {

    // EventBus 事件类型（MessageEventObj.setType）
    /** 添加商品（GoodsActivity 等按 10087 处理） */
    public static final int SHOPING = 10087;
    /** 首页视频的商品链接（MainActivity 按 10093 处理） */
    public static final int VIDOESHIPIN = 10093;
    /** 附近/个人视频的商品链接（按 10094 处理） */
    public static final int FUJIN = 10094;
    /** 他人视频的商品链接（OthterVidoeActivity 按 20001 处理） */
    public static final int SEARCH_VIDEO = 20001;
    /** 豆充值成功（充值页按 21002 处理） */
    public static final int DOUDOU = 21002;

    /** 翻页后延迟多久查询作者是否在直播（毫秒） */
    public static final int HTTP_LIVE_VIDEO = 1000;

    // 页面状态
    /** 首页（视频页）在前台 */
    public static boolean ISMAIN = true;
    /** 分享等弹窗已结束，可继续播放 */
    public static boolean ISshou = true;
    public static boolean ISMark = false;
    public static boolean ISInMark = false;
    public static boolean ISTUI = false;
    /** 从登录页返回 */
    public static boolean LOGIN_PAGE_BACK = false;
    /** 登录后首次进入关注页 */
    public static boolean isLoginFirst = false;
}
