// Stand-in for ChinaUMS unified pay plugin (not served; a billing service): only what this app calls.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
