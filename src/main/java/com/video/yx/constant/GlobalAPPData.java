/*
 * Holds process-wide session state in public mutable static fields with starting defaults, such as
 * an empty user id and token, ISVIP true and maxRecordTime 15 * 1000 = 15000; any code can
 * overwrite them.
 */
package com.video.yx.constant;

public class GlobalAPPData {

    public static String USER_ID = "";

    public static String TOKEN = "";
    public static String DEVICEID = "";

    public static boolean ISVIP = true;

    public static boolean ISGUAN = false;

    public static String vipType = "0"; //yes = vip   0 = no vip

    public static boolean islive = false;

    public static String LIVEDES = "";

    public static String NICK_NAME = "";

    public static String photo = "";

    public static String LIVEID = "";


    public static int maxRecordTime = 15 * 1000;

}
