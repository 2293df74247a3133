package com.welvaria.show.bean;

/**
 * 广告 SDK 的初始化参数
 */
public class InitParams {
}
