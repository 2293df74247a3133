/*
 * QuadsSDKManager is a process-wide singleton that starts the TT ad SDK and TMSDK when the
 * application starts, then routes each ad request to a platform. showAD builds a signed request
 * from stored app credentials and device identifiers and posts it to the ad server. It parses the
 * returned "ad" object, reports the ad's metadata through onAdInfo, and hands playback to the DK
 * platform when the platform code matches. showAd instead chooses between a TT reward video and DK
 * using the static postion flag. Static fields adId, intervalTime and isHasTT are shared across
 * calls, and applicationInit must run before a TT ad can show, because hasTT reads the flag it
 * sets.
 */
package com.welvaria.show;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.welvaria.show.bean.InitParams;
import com.welvaria.show.callback.QDDADCallback;
import com.welvaria.show.callback.QDDHttpCallback;
import com.welvaria.show.dk.DkPlatform;
import com.welvaria.show.tt.TTAdManagerHolder;
import com.welvaria.show.tt.TTAdPlatform;
import com.welvaria.show.util.DeviceUuidFactory;
import com.welvaria.show.util.OkHttpHelper;
import com.welvaria.show.util.SPUtils;
import com.welvaria.show.util.SystemUtils;
import com.welvaria.show.util.ToastUtil;
import com.welvaria.show.util.Utils;
import com.tmsdk.AbsTMSConfig;
import com.tmsdk.TMSDKContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QuadsSDKManager {

    private InitParams initParams;
    private String platformCode = "";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static QuadsSDKManager instance;
    /**
     * Static, so it is shared by every caller. It is overwritten by each parsed server response
     * and reused as the ID in later failure callbacks, and it stays empty until the first
     * response.
     */
    private static String adId = "";
    private String adName = "";
    /**
     * Set only when a response carries an "interval" field. Otherwise it keeps the value from the
     * previous response.
     */
    public static String intervalTime = "";
    // 为true时展示TT广告，为false时展示DK广告
    private static boolean postion = true;
    // 是否已初始化TT广告
    private static boolean isHasTT = false;

    public static QuadsSDKManager getInstance() {
        if (instance == null) {
            instance = new QuadsSDKManager();
        }
        return instance;
    }

    public void applicationInit(Context context) {
        // The flag is set before the TT init call. If that call throws, the exception propagates,
        // but hasTT already returns true.
        isHasTT = true;

        TTAdManagerHolder.init(context, "YOUR_TT_APP_ID", "火趣小视频平台_android");

        // An exception from TMSDK start-up is printed and swallowed so application start
        // continues. mBresult then keeps its previous value, which starts as false.
        try {
            TMSDKContext.setTMSDKLogEnable(true);

            // Wall-clock milliseconds around the init call, logged together with the boolean
            // result.
            long startTime = System.currentTimeMillis();
            mBresult = TMSDKContext.init(context, new AbsTMSConfig() {

                public String getServerAddress() {
                    return TCP_SERVER;
                }

            });
            long endTime = System.currentTimeMillis();
            Log.e("quads日志", "TMSDK init spend =" + (endTime - startTime));
            Log.e("quads日志", "init result =" + mBresult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String TCP_SERVER = "mazu.3g.qq.com";
    /**
     * Volatile, so other threads reading the init result see the value written here.
     */
    static volatile boolean mBresult = false;


    /**
     * Only the TT path uses userId. The DK path ignores it.
     */
    public void showAd(Activity activity, String userId, QDDADCallback callback) {
        if (postion) {
            showTTAd(activity, userId, callback);
        } else {
            showDK(activity, callback);
        }

    }

    private void showDKAD(Activity activity, QDDADCallback callback) {
        showDK(activity, callback);
    }

    /**
     * The request signature covers app_id, device UUID, merchant ID, serial, timestamp and userId,
     * plus app_key. app_key is used for signing but is not put into the posted map.
     */
    public void showAD(final Activity activity, final String userId, final QDDADCallback callback) {
        String timestamp = String.valueOf(System.currentTimeMillis());

        // Falls back to an empty string when the factory returns no UUID, so both the signature
        // and the form carry "" rather than the text "null".
        String deviceUuid = "";
        if (DeviceUuidFactory.getInstance(activity).getDeviceUuid() != null) {
            deviceUuid = String.valueOf(DeviceUuidFactory
                    .getInstance(activity).getDeviceUuid());
        }
        String app_id = SPUtils.getInstance(activity.getApplicationContext())
                .getValueByKey("appId");
        String app_key = SPUtils.getInstance(activity.getApplicationContext())
                .getValueByKey("appKey");
        String merchantId = SPUtils.getInstance(activity.getApplicationContext())
                .getValueByKey("merchatId");
        String serialNumber = SystemUtils.getSerialNumber(activity.getApplicationContext());
        String sign = Utils.getADSign(app_id, deviceUuid, merchantId, serialNumber, timestamp, userId, app_key);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("merchant_id", merchantId);
        map.put("device_uuid", deviceUuid);
        map.put("serial", serialNumber);
        map.put("app_id", app_id);
        map.put("timestamp", timestamp);
        map.put("sign", sign);

        //获取播放位置
        getAdPositon(map, new QDDHttpCallback() {
            @Override
            public void onFailed(String code, String msg) {
                // Failures that happen before a response is parsed report adName and adId from the
                // previous request. Both are empty on the first call.
                callback.onAdFailed(adName, adId, msg, code);
            }

            @Override
            public void onError(String code, String msg) {
                callback.onAdError(adName, adId, msg, code);
            }

            @Override
            public void onSuccess(String data) {

                try {
                    JSONObject dataJson = new JSONObject(data);
                    JSONObject adJson = dataJson.getJSONObject("ad");

                    // getString throws when any of these three keys is missing. That jumps to the
                    // outer catch, which reports onAdFailed.
                    platformCode = adJson.getString("platform_code");
                    adId = adJson.getString("ad_position");
                    adName = adJson.getString("ad_name");


                    boolean isBonus = false;
                    String money = "";
                    String interValTime = "";

                    // Each optional field has its own try, so a missing field leaves its default
                    // and does not abort parsing. For example, "ad_bonus" = "1" sets isBonus to
                    // true, while "0" or an absent key leaves it false.
                    try {
                        String isAdBonus = adJson.getString("ad_bonus");
                        if (!TextUtils.isEmpty(isAdBonus) && isAdBonus.equals("1")) {
                            isBonus = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        money = adJson.getString("ad_bonus_money");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        interValTime = adJson.getString("interval");
                        intervalTime = interValTime;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A platform_code that is present but empty is reported through onAdError,
                    // with the raw response passed as the code argument.
                    if (TextUtils.isEmpty(platformCode)) {
                        callback.onAdError("quads日志", adId, "获取广告code失败", data);
                        return;
                    }


                    // Fires before the platform check, so callers receive ad info even when the
                    // platform is then reported as unsupported.
                    callback.onAdInfo(adName, adId, isBonus, money, interValTime);

                    // "DK_AD" is the only value that leads to playback. Any other code ends in
                    // onAdError.
                    if (platformCode.equals("DK_AD")) {
                        showDK(activity, callback);
                    } else {
                        callback.onAdError(adName, adId, "不支持的广告平台", platformCode);
                    }


                } catch (Exception e) {
                    callback.onAdFailed(adName, adId, e.getMessage(), "");
                    e.printStackTrace();
                }

            }

        });
    }

    private void showTTAd(Activity activity, String userId, QDDADCallback callback) {

        // Without applicationInit having run, the user gets a toast and the callback receives no
        // event.
        if (hasTT()) {
            new TTAdPlatform(activity, "945015202", userId, 1, "")
                    .showTTAd(callback);

        } else {
            ToastUtil.showShort(activity, "VVSHOW参数未配置完整,请检查");
        }
    }

    public void showPageAd(Activity activity, FrameLayout frameLayout, QDDADCallback callback) {
        // The splash uses fixed code and user IDs and fills the caller's FrameLayout.
        new TTAdPlatform(activity, "887295131", "156256456", 1, "", frameLayout)
                .loadSplashAd(callback);
    }

    private void showDK(Activity activity, QDDADCallback callback) {
        DkPlatform.getInstance().showDkAd(activity, callback);
    }


    /**
     * The map is posted through the shared OkHttpHelper, and results return through the given
     * callback.
     */
    private void getAdPositon(Map<String, String> map, QDDHttpCallback HttpCallback) {
        String url = "https://adserver.example/api/ad/getAd";
        OkHttpHelper.getInstance().post(url, map, HttpCallback);
    }

    public static boolean hasTT() {
        return isHasTT;
    }

}
