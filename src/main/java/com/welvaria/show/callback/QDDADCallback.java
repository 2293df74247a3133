/*
 * Callback interface for each stage of an ad: info, loading, showing, clicking, closing, errors,
 * rewards, skipping, downloads, installs and video caching. Every method carries the ad's id or
 * place id and its tag, so one listener can tell several ads apart.
 */
package com.welvaria.show.callback;

/**
 * 广告各阶段的回调
 */
public interface QDDADCallback {

    /** 广告服务返回的广告位信息 */
    void onAdInfo(String adName, String adId, boolean isBonus, String money, String intervalTime);

    void onAdLoad(String adId, String adTag);

    void onAdError(String adId, String adTag, String errorCode, String errorMessage);

    void onAdShow(String adPlaceId, String adTag);

    void onAdClose(String adPlaceId, String adTag);

    void onAdClicked(String adPlaceId, String adTag);

    /**
     * DkPlatform reports its lack of an ad through this method, with code "-1".
     */
    void onAdFailed(String adPlaceId, String adTag, String errorCode, String errorMessage);

    /** 激励视频看完，可以发奖励 */
    void onAdReward(String adPlaceId, String adTag, int rewardAmount, String rewardName);

    void onAdSkip(String adId, String adTag);

    void onAdStartDownlaod(String adId, String adTag, String url);

    void onAdDownloadFailed(String adId, String adTag, String url, String fileName, String filePath);

    void onAdDownloadPaused(String adId, String adTag, String url);

    void onAdDownloadFinished(String adId, String adTag, String url);

    /**
     * Gives the package name of the app that was installed.
     */
    void onAdInstalled(String adId, String adTag, String packageName);

    void onAdVideoCached(String adId, String adTag, String errorCode);

    void onAdSkippedVideo(String adId, String adTag);
}
