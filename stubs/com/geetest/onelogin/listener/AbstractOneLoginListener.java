// Stand-in for Geetest OneLogin (not served; a sign-in service): only what this app calls.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    /** The answer; its "status" is 200 only for a token, which this stand-in never gives. */
    public abstract void onResult(JSONObject jsonObject);

    public void onPrivacyClick(String name, String url) {
    }
}
