// Stand-in for ChinaUMS unified pay plugin (not served; a billing service): only what this app calls.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
