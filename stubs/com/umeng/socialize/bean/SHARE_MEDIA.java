// Stand-in for Umeng Share (not served; a server service): only what this app calls.
package com.umeng.socialize.bean;

/** The share targets the app picks. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA
}
