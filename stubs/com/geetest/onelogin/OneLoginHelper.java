// Stand-in for Geetest OneLogin (not served; a sign-in service): only what this app calls.
package com.geetest.onelogin;

import android.app.Activity;
import android.content.Context;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One-tap carrier sign-in is not available here: preGetToken and requestToken answer the
 * listener at once with status NOT_AVAILABLE (never 200, never the -20301/-20302 "switch" codes),
 * so the app falls back to its own login/registration screens. No auth page is ever opened.
 */
public class OneLoginHelper {
    public static final int NOT_AVAILABLE = 500;

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private Context context;
    private boolean initialized;
    private String appId;
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();

    private OneLoginHelper() {
    }

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context) {
        this.context = context;
        initialized = true;
        return this;
    }

    public OneLoginHelper register(String appId, int timeout) {
        this.appId = appId;
        return this;
    }

    public boolean isInitSuccess() {
        return initialized;
    }

    public void preGetToken(String appId, int timeout, AbstractOneLoginListener listener) {
        answerNotAvailable(listener);
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        answerNotAvailable(listener);
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
        return this;
    }

    public void dismissAuthActivity() {
    }

    public void setRequestedOrientation(Activity activity, boolean portrait) {
    }

    public void cancel() {
    }

    private static void answerNotAvailable(AbstractOneLoginListener listener) {
        if (listener == null) return;
        JSONObject result = new JSONObject();
        try {
            result.put("status", NOT_AVAILABLE);
            result.put("errorCode", "not_available");
            result.put("msg", "one-tap login not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(result);
    }
}
