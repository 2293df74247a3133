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
import com.video.yx.mine.activity.ProfitActivity;
import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;
import com.video.yx.news.activity.TosigninActivity;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.VideoInfoActivity;
import com.video.yx.video.bean.VideoInfoBean;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.VideoRoutes;

/** Jobs 12, 13 and 14: an event's recommended artists and all of one type; the wallet's web page and its bridge; favourite a video. */
@RunWith(RobolectricTestRunner.class)
public class HelpNewsTest {

    @Test
    public void recommendedArtists() {
        Map<String, Object> me = ImData.user("发起人");
        ImData.user("小演员").put("actorType", "4"); // a type no other test gives: the card shows the first two of a type
        ImData.signIn(me);
        String id = "a" + ImData.store().newId();
        ImData.store().insert("mineEvents", ImData.row("activityId", id, "userId", me.get("id"), "actorTypes", "4", "activityTitle", "儿童剧"));
        MyPublishActiveResultBean.ActivityStatusVoListBean event = new Gson().fromJson("{\"activityId\":\"" + id + "\",\"activityTitle\":\"儿童剧\"}",
                MyPublishActiveResultBean.ActivityStatusVoListBean.class);
        ArtistRecommendationActivity a = Robolectric.buildActivity(ArtistRecommendationActivity.class, new Intent().putExtra("active_id", event)).setup().get();
        ImData.waitFor(() -> Screens.texts(a).contains("小演员"));
        ImData.click(a.findViewById(R.id.tv_actor_recommend));
        HelpArtistactivity all = Screens.next(a);
        ImData.waitFor(() -> Screens.texts(all).contains("小演员") && Screens.texts(all).contains("模特"));
    }

    @Test
    public void walletPageAndBridge() throws Exception {
        ImData.signIn(ImData.user("钱包"));
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        ImData.click(profit.findViewById(R.id.tv_share));
        TosigninActivity web = Screens.next(profit);
        WebView page = web.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("aishang-fenrunshouyi.html"));
        TosigninActivity.JsInteration bridge = (TosigninActivity.JsInteration) shadowOf(page).getJavascriptInterface("android");
        bridge.authentication();
        assertEquals(PublisherExamineActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // A failed payment the page reports: the app says so and closes the page's pay pop-up.
        bridge.pay("2", "{\"status\":\"500\",\"data\":\"\"}");
        ImData.waitFor(() -> "javascript:popNone()".equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteFromShareSheet() {
        Map<String, Object> owner = ImData.user("作者");
        ImData.signIn(ImData.user("观众"));
        Map<String, Object> v = VideoRoutes.publish(ImData.store(), String.valueOf(owner.get("id")), "v" + ImData.store().newId(), "127.0.0.1",
                ImData.row("videoDescribe", "收藏的视频"));
        VideoInfoBean bean = new VideoInfoBean();
        bean.setId(String.valueOf(v.get("id")));
        bean.setUserId(String.valueOf(owner.get("id")));
        bean.setVideoDescribe("收藏的视频");
        bean.setVideoUrl(String.valueOf(v.get("videoUrl")));
        bean.setCommentNum("0");
        VideoInfoActivity detail = Robolectric.buildActivity(VideoInfoActivity.class, new Intent().putExtra("video", bean)).setup().get();
        ImData.click(detail.findViewById(R.id.share));
        ImData.click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_collect));
        ImData.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ImData.store().where(VideoRoutes.COLLECTS, "videoId", v.get("id")).size());
    }
}
