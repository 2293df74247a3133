// Stand-in for Aliyun Player SDK (not served; a renderer service): only what this app calls.
package com.aliyun.player.bean;

/** A playback error (the app's handler reads nothing from it). */
public class ErrorInfo {
}
