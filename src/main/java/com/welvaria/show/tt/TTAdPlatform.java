/*
 * TTAdPlatform wraps a single TT ad request. Each instance keeps the activity, code ID, user ID,
 * orientation and extra data given to its constructor, plus an ad-native loader created from
 * TTAdManagerHolder's shared manager. loadSplashAd loads a splash ad with a 3000 ms timeout and
 * places its view in the FrameLayout supplied to the six-argument constructor. showTTAd loads a
 * reward video and, once loaded, shows it on the activity's UI thread. Both methods translate SDK
 * listener events into QDDADCallback calls tagged "quads日志", so callers see one callback interface
 * whichever ad kind runs.
 */
package com.welvaria.show.tt;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.welvaria.show.callback.QDDADCallback;
import com.welvaria.show.util.ToastUtil;
import com.welvaria.show.util.Utils;

public class TTAdPlatform {
    /**
     * Set to true by every splash outcome: error, timeout or successful load.
     */
    private boolean mHasLoaded;
    /**
     * Only the six-argument constructor assigns this. loadSplashAd writes into it whenever the ad
     * returns a view, so instances built with the five-argument constructor should only call
     * showTTAd.
     */
    private FrameLayout mSplashContainer;
    private Activity mActivity;
    private String ttADid;
    /**
     * Milliseconds passed to loadSplashAd as the SDK's load timeout.
     */
    private static final int AD_TIME_OUT = 3000;

    TTAdManager ttAdManager;
    TTAdNative mTTAdNative;

    /**
     * Kept in a field so the UI-thread runnable can reach the ad after the load listener has
     * returned.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private int mOrientation;

    private String mUserId;
    private String mExt;


    /**
     * Every construction asks the shared manager to request permissions and creates a fresh loader
     * bound to this activity. TTAdManagerHolder therefore has to be initialised first.
     */
    public TTAdPlatform(Activity activity, String TTADID, String userID, int orientation, String ext) {
        mActivity = activity;
        ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);

        mTTAdNative = ttAdManager.createAdNative(activity);

        mOrientation = orientation;
        mUserId = userID;
        mExt = ext;
        ttADid = TTADID;
    }

    /**
     * Same set-up as the five-argument constructor, plus the container that receives the splash
     * view.
     */
    public TTAdPlatform(Activity activity, String TTADID, String userID, int orientation, String ext, FrameLayout frameLayout) {
        mActivity = activity;

        ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        mTTAdNative = ttAdManager.createAdNative(activity);

        mOrientation = orientation;
        mUserId = userID;
        mExt = ext;
        ttADid = TTADID;
        mSplashContainer = frameLayout;
    }


    public void loadSplashAd(final QDDADCallback callback) {

        Log.e("quads日志", "loadSplashAd: " + ttADid);
        // The splash asks for a fixed 1080x1920 image whatever the screen size, unlike showTTAd,
        // which passes the measured screen dimensions.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ttADid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("quads日志", "onError: ..." + s);
                mHasLoaded = true;
                // Only the SDK's message is forwarded. Its integer code i is dropped and the code
                // argument is left empty.
                callback.onAdError("quads日志", "", ""+s, "");
            }

            @Override
            public void onTimeout() {
                mHasLoaded = true;
                Log.e("quads日志", "onAdClicked: 开屏广告加载超时...");
                // A timeout reaches the caller as an error, not as a separate event.
                callback.onAdError("quads日志", "", "onAdClicked: 开屏广告加载超时...", "");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.e("quads日志", "开屏广告请求成功");
                mHasLoaded = true;

                // A null ad returns without calling the callback, so the caller receives no event
                // for this load.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Existing children are removed first so repeated loads into the same container do
                // not stack splash views.
                if (view != null) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e("quads日志", "onAdClicked: 开屏广告点击...");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e("quads日志", "onAdShow: 开屏广告展示...");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.e("quads日志", "onAdSkip: 开屏广告跳过...");
                        callback.onAdSkip("quads日志","开屏广告跳过");
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.e("quads日志", "onDownloadActive: onAdTimeOver开屏广告倒计时结束...");
                        // The countdown ending is passed to the caller through onAdClicked,
                        // carrying this message as its second argument.
                        callback.onAdClicked("quads日志","开屏广告倒计时结束");
                    }
                });
                // 交互类型4：下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // A per-listener flag that limits the "downloading" log to the first
                        // progress event of this ad.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                Log.e("quads日志", "onDownloadActive: 下载中...");

                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.e("quads日志", "onDownloadActive: 下载暂停...");

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.e("quads日志", "onDownloadActive: 下载失败...");

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);

    }

    public void showTTAd(final QDDADCallback callback) {
        // The image size comes from Utils' width and height for the activity, converted with
        // Integer.valueOf.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ttADid)
                .setImageAcceptedSize(Integer.valueOf(Utils.getWidth(mActivity)), Integer.valueOf(Utils.getHeight(mActivity)))
                .setSupportDeepLink(true)
                .setUserID(mUserId)
                .setOrientation(mOrientation)
                .setMediaExtra(mExt)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {

                Log.e("quads日志", "quads日志---- onError" + " stat = " + i + " msg = " + s);
                // The SDK's integer error code is turned into a string and passed as the last
                // argument.
                callback.onAdError("quads日志", ttADid, s, i+"");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Listeners are attached to the stored ad before it is shown, so no show, close or
                // reward event is missed.
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e("quads日志", "quads日志---- onAdShow");

                        callback.onAdShow("quads日志", ttADid);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("quads日志", "quads日志---- onAdVideoBarClick");
                        callback.onAdClicked("quads日志", ttADid);
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("quads日志", "quads日志---- onAdClose");
                        callback.onAdClose("quads日志", ttADid);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("quads日志", "quads日志---- onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("quads日志", "quads日志---- onVideoError");
                        // A playback error is reported as onAdError with a fixed message and an
                        // empty code.
                        callback.onAdError("quads日志", ttADid, "quads show error","");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.e("quads日志", "quads日志---- onRewardVerify" + " rewardVerify = " + rewardVerify + " rewardAmount = " + rewardAmount + " rewardName = " + rewardName);
                        // The reward callback fires only when the SDK reports verification. An
                        // unverified reward is only logged.
                        if (rewardVerify) {
                            callback.onAdReward("quads日志", ttADid, rewardAmount, rewardName);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("quads日志", "quads日志---- onSkippedVideo");
                        callback.onAdSkip("quads日志", ttADid);
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        Log.e("quads日志", "quads日志---- onIdle");
                    }

                    @Override
                    public void onDownloadActive(long l, long l1, String s, String s1) {
                        Log.e("quads日志", "quads日志---- onDownloadActive");
                        // s1 is the app name, following the parameter order (total bytes, current
                        // bytes, file name, app name) of the download listener.
                        callback.onAdStartDownlaod("quads日志", ttADid, s1);//正在下载
                    }

                    @Override
                    public void onDownloadPaused(long l, long l1, String s, String s1) {
                        Log.e("quads日志", "quads日志---- onDownloadPaused");
                        callback.onAdDownloadPaused("quads日志", ttADid, s1);//下载暂停
                    }

                    @Override
                    public void onDownloadFailed(long l, long l1, String s, String s1) {
                        Log.e("quads日志", "quads日志---- onDownloadFailed");
                        callback.onAdDownloadFailed("quads日志", ttADid, s1, "TT AD dwonLoadFailed", "");//下载失败
                    }

                    @Override
                    public void onDownloadFinished(long l, String s, String s1) {
                        Log.e("quads日志", "quads日志---- onDownloadFinished");
                        callback.onAdDownloadFinished("quads日志", ttADid, s1);//下载成功
                    }

                    @Override
                    public void onInstalled(String s, String s1) {
                        Log.e("quads日志", "quads日志---- onInstalled");
                        callback.onAdInstalled("quads日志", ttADid, s1);//安装成功
                    }

                });

                if (mttRewardVideoAd != null) {
                    // The show call is posted to the activity's UI thread, so it runs there
                    // whichever thread delivered the load callback.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mttRewardVideoAd.showRewardVideoAd(mActivity);
                        }
                    });
                } else {
                    ToastUtil.showShort(mActivity, "quads广告加载失败");
                    Log.e("quads日志", "quads日志---- 广告加载失败");
                    callback.onAdFailed("quads日志", ttADid, "quads日志---- 广告加载失败","");

                }
            }

            @Override
            public void onRewardVideoCached() {
                // Caching is only logged. Showing already starts from onRewardVideoAdLoad without
                // waiting for this event.
                Log.e("quads日志", "quads日志---- onRewardVideoCached");
            }
        });
    }

}
