/*
 * Keeps the application Context and a list of open activities on the Application object, and
 * starts the networking, chat and ad modules once at launch. Screens register with addActivity and
 * removeActivity, and callers can then close the newest few pages or all of them.
 */
package com.video.yx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.danikula.videocache.HttpProxyCacheServer;
import com.tencent.qcloud.uikit.TUIKit;
import com.v8090.dev.http.HttpManager;
import com.welvaria.show.QuadsSDKManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Application：全局 Context、Activity 栈，启动时初始化网络、聊天与广告模块
 */
public class APP extends Application {

    private static Context context;
    /** 阿里云 OSS 客户端，由 MainActivity 取得密钥后创建 */
    public static OSSClient oss;

    private HttpProxyCacheServer proxy;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // This is stored before the modules below start, so getContext() already returns it while
        // they initialise.
        context = getApplicationContext();
        HttpManager.getInstance().setBaseUrl(Constant.baseUrl).init();
        // 聊天与激励广告模块
        TUIKit.init(this, 0);
        QuadsSDKManager.getInstance().applicationInit(this);
    }

    public static Context getContext() {
        return context;
    }

    /** 视频边下边播的本地代理 */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast only works while this class is the app's Application; the proxy is created on
        // the first call and reused after that.
        APP app = (APP) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** 关闭所有页面 */
    public void finishActivityAndRemove() {
        // The loop runs over a copy so the list may change while it runs; pages that are already
        // finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** 关闭最上面的 count 个页面 */
    public void exit(int count) {
        // Pops from the end, newest first: with four pages, exit(2) finishes the fourth and the
        // third; a count of zero or below does nothing.
        for (int i = 0; i < count && !activities.isEmpty(); i++) {
            Activity activity = activities.remove(activities.size() - 1);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 退出应用 */
    public void exitApp() {
        finishActivityAndRemove();
    }
}
