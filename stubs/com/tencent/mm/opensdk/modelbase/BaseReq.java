// Stand-in for WeChat OpenSDK (a sign-in service): only what this app calls, keeping the state it reads back.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
