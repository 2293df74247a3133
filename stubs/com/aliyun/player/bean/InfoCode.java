// Stand-in for Aliyun Player SDK (not served; a renderer service): only what this app calls.
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition, NetworkRetry }
