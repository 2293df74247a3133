package com.video.yx.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @des 微信授权回调页面
 */
public class WXEntryActivity extends WXCallbackActivity {
}
