package com.video.yx.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.mine.activity.FuwuActivity;
import com.video.yx.mine.activity.NobleActivity;
import com.video.yx.mine.activity.ProfitActivity;
import com.video.yx.mine.activity.SettingActivity;
import com.video.yx.mine.activity.VipActivity;
import com.video.yx.news.activity.TosigninActivity;
import com.video.yx.testing.Screens;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web pages the app and its data link to answer: the home banner's ad, the 健康 tab, the service agreement and privacy policy, the withdraw form and its record; a page's links into the app. */
@RunWith(RobolectricTestRunner.class)
public class SitePagesTest {

    @Test
    public void theLinkedPagesAnswer() throws Exception {
        MainActivity main = EduData.home(EduData.user());
        ViewGroup banner = main.findViewById(R.id.lp_feh_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        EduData.until(() -> pager.getChildCount() > 0);
        Screens.tap(pager.getChildAt(0));
        assertEquals("首页轮播", title(Screens.next(main)));
        Screens.tap(main.findViewById(R.id.btn_shop)); // the 健康 tab's page
        EduData.until(() -> main.findViewById(R.id.wv_fhh_web) != null);
        assertEquals("健康卡", title(main));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(settings.findViewById(R.id.rl_setting_agreement));
        FuwuActivity agreement = Screens.next(settings);
        Screens.tap(agreement.findViewById(R.id.yonghuxieyi));
        assertEquals("用户服务协议", title(Screens.next(agreement)));
        Screens.tap(agreement.findViewById(R.id.yonghuyinsi));
        assertEquals("隐私政策", title(Screens.next(agreement)));

        // the sign-in page's withdraw form (from "zhang") links its record
        Intent withdraw = new Intent(RuntimeEnvironment.getApplication(), TosigninActivity.class).putExtra("from", "zhang").putExtra("money", "0");
        TosigninActivity form = Robolectric.buildActivity(TosigninActivity.class, withdraw).setup().get();
        assertEquals("提现", title(form));
        Screens.tap(form.findViewById(R.id.tv_income_details));
        assertEquals("提现记录", title(Screens.next(form)));
    }

    /** The login screen's 《用户协议》 and 《隐私政策》, and the account page (nothing opens it), load from this machine. */
    @Test
    public void loginAgreementsAndAccountPageAnswer() throws Exception {
        com.video.yx.testing.TestBackend.get();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.video.yx.util.LoginUtils.showLogin(host);
        Activity login = Screens.next(host);
        Screens.tap(login.findViewById(R.id.tv_aelM_yh));
        assertEquals("用户协议", title(Screens.next(login)));
        Screens.tap(login.findViewById(R.id.tv_aelM_ys));
        assertEquals("隐私政策", title(Screens.next(login)));
        assertEquals("我的账户", title(Robolectric.buildActivity(com.video.yx.mine.activity.MyAccountActivity.class).setup().get()));
    }

    /** The wallet's page of profit shares links its jobs: the bridge calls behind 我的战队 and 开通贵族 open their screens. */
    @Test
    public void aPagesLinksOpenTheAppsScreens() throws Exception {
        EduData.signIn(EduData.user());
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        Screens.tap(profit.findViewById(R.id.tv_share));
        TosigninActivity web = Screens.next(profit);
        assertFalse(Screens.texts(web).contains("去认证")); // nothing handles it
        String page = page(web);
        Object bridge = shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("android");
        for (Object[] link : new Object[][]{{"我的战队", VipActivity.class}, {"开通贵族", NobleActivity.class}}) {
            // the call the link of these words names, run as the page's WebView runs it when the link is tapped
            String call = page.replaceAll("(?s).*<a href=\"javascript:android\\.(\\w+)\\(\\)\">" + link[0] + "</a>.*", "$1");
            bridge.getClass().getMethod(call).invoke(bridge);
            assertEquals(((Class<?>) link[1]).getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The title of the page a web screen loads, fetched from the server as its WebView would. */
    static String title(Activity web) throws Exception {
        return page(web).replaceAll("(?s).*<title>(.*)</title>.*", "$1");
    }

    /** The page a web screen loads, fetched from the server as its WebView would. */
    private static String page(Activity web) throws Exception {
        String url = shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        assertEquals("text/html; charset=utf-8", c.getContentType());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
