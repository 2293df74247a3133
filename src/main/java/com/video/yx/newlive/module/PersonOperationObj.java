package com.video.yx.newlive.module;

/**
 * 直播间 踢出 禁言 等操作数据 管理员 拉黑
 */
public class PersonOperationObj {

    /**
     * Public mutable fields with no accessors. adminType reads 0 until it is assigned.
     */
    public int adminType;  //操作类型
    public String userName ;
    public String userId ;

}
