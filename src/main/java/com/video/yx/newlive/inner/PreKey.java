/*
 * Holds two public static string constants whose values equal their own field names.
 */
package com.video.yx.newlive.inner;

public class PreKey {

    /**
     * 是否在随机队列中
     */
    public static String SUI_JI_STATE = "SUI_JI_STATE";

    /**
     * 是否在直播中
     */
    public static String ZHUBO_LIVING = "ZHUBO_LIVING";
}
