package com.video.yx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.video.yx.R;
import com.video.yx.help.activity.PublisherExamineActivity;
import com.video.yx.mine.activity.ArtistRecommendationActivity;
import com.video.yx.mine.activity.HelpArtistactivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.activity.ProfitActivity;
import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;
import com.video.yx.news.activity.TosigninActivity;
import com.video.yx.testing.Screens;
import com.video.yx.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.VideoRoutes;
import backend.Store;

/** An event's recommended artists, all of one type, and one invited; the wallet's web page and its bridge (its video action too); favourite a video. */
@RunWith(RobolectricTestRunner.class)
public class HelpNewsTest {

    @Test
    public void recommendedArtists() throws Exception {
        Map<String, Object> me = ImData.user("发起人");
        ImData.user("小演员").put("actorType", "4"); // a type no other test gives: the card shows the first two of a type
        ImData.user("童星").put("actorType", "4");
        ImData.user("小主持").put("actorType", "4");
        ImData.signIn(me);
        String id = "a" + ImData.store().newId();
        ImData.store().insert("mineEvents", Store.row("activityId", id, "userId", me.get("id"), "actorTypes", "4", "activityTitle", "儿童剧"));
        MyPublishActiveResultBean.ActivityStatusVoListBean event = new Gson().fromJson("{\"activityId\":\"" + id + "\",\"activityTitle\":\"儿童剧\"}",
                MyPublishActiveResultBean.ActivityStatusVoListBean.class);
        ArtistRecommendationActivity artists = Robolectric.buildActivity(ArtistRecommendationActivity.class, new Intent().putExtra("active_id", event)).setup().get();
        // the card's two artists show whole, each name on its row above 推荐艺人
        Screens.waitForFrames(() -> Screens.showsWhole(artists, "小演员") && Screens.showsWhole(artists, "童星"));
        Screens.savePng(artists, new java.io.File("target/screens/artists.png"));
        Screens.tap(artists.findViewById(R.id.tv_actor_recommend));
        HelpArtistactivity all = Screens.next(artists);
        // every actor of the type, at the screen's own size
        Screens.waitForFrames(() -> Screens.texts(all).containsAll(java.util.Arrays.asList("小演员", "童星", "小主持", "模特")));

        // an artist's page from the card invites the artist, once for the event
        for (String said : new String[]{"邀请成功", "该用户已被邀请"}) {
            Screens.tap(lookHomePage(artists.findViewById(R.id.rv_artist_recommendation), "小演员"));
            PersonalHomePageActivity home = Screens.next(artists);
            Screens.tap(home.findViewById(R.id.Invitations));
            Screens.waitForFrames(() -> said.equals(ShadowToast.getTextOfLatestToast()) && home.isFinishing());
        }
        assertEquals(1, ImData.store().where("mineMessages", "messageId", id).size());
    }

    /** The 查看主页 of the card's row that names this artist. */
    private static android.view.View lookHomePage(android.view.View v, String name) {
        if (v instanceof android.widget.TextView && name.equals(((android.widget.TextView) v).getText().toString())) {
            while (v.findViewById(R.id.tv_look_home_page) == null) v = (android.view.View) v.getParent();
            return v.findViewById(R.id.tv_look_home_page);
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = lookHomePage(((android.view.ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void walletPageAndBridge() throws Exception {
        ImData.signIn(ImData.user("钱包"));
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        Screens.tap(profit.findViewById(R.id.tv_share));
        TosigninActivity web = Screens.next(profit);
        WebView page = web.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("aishang-fenrunshouyi.html"));
        TosigninActivity.JsInteration bridge = (TosigninActivity.JsInteration) shadowOf(page).getJavascriptInterface("android");
        bridge.authentication();
        assertEquals(PublisherExamineActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // A failed payment the page reports: the app says so and closes the page's pay pop-up.
        bridge.pay("2", "{\"status\":\"500\",\"data\":\"\"}");
        Screens.waitForFrames(() -> "javascript:popNone()".equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    /** The page's video action for an anchor on air who is no VIP: 直播 in its sheet goes back to pushing the stream, not to the application. */
    @Test
    public void pageVideoActionOfAnAnchorOnAir() throws Exception {
        Map<String, Object> me = ImData.user("在播");
        Map<String, Object> room = ImData.store().insert("trtc_rooms", Store.row("id", "r" + ImData.store().newId(), "userId", me.get("id"), "status", 1));
        ImData.signIn(me);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        try {
            ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
            Screens.tap(profit.findViewById(R.id.tv_share));
            TosigninActivity web = Screens.next(profit);
            ((TosigninActivity.JsInteration) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("android")).updateVideo();
            Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
            Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
            assertEquals(com.video.yx.trtc.trtclive.AnchorPushStreamActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        } finally {
            room.put("status", 0); // off air again: the tests share one server
        }
    }

    /** The feed's share sheet favourites the video shown (the video tab of the main screen). */
    @Test
    public void favouriteFromShareSheet() {
        Map<String, Object> owner = ImData.user("作者");
        ImData.signIn(ImData.user("观众"));
        Map<String, Object> video = VideoRoutes.publish(ImData.store(), String.valueOf(owner.get("id")), "v" + ImData.store().newId(), "127.0.0.1",
                Store.row("videoDescribe", "收藏的视频"));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
        com.video.yx.util.AccountUtils.putFirstclear("Firstclear");
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = screen.get();
            Screens.tap(main.findViewById(R.id.btn_video));
            Screens.waitForFrames(() -> Screens.texts(main).contains("收藏的视频"));
            Screens.tap(main.findViewById(R.id.layout_share));
            Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_collect));
            Screens.waitForFrames(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, ImData.store().where(VideoRoutes.COLLECTS, "videoId", video.get("id")).size());
        } finally {
            screen.pause().stop().destroy(); // the tab fragments are shared instances
        }
    }
}
