/*
 * Buys hot power for the user's own video and follows its numbers through three screens. A video
 * is published straight into the backend store, and HotPowerActivity is opened with the extras the
 * share sheet passes. The test expects a price of 100 people × 0.5 = 50.0 coins next to a balance
 * of 100. Confirming must leave 50 coins and one cheer record, and the data and history screens
 * show the spend. A second user then opens MainActivity's video tab and is served the video, after
 * which the owner's data and history screens count one person reached.
 */
package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.hotpower.activity.HistoryDataActivity;
import com.video.yx.hotpower.activity.HotPowerActivity;
import com.video.yx.hotpower.activity.HotPowerDataActivity;
import com.video.yx.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** Hot power for one's video is bought with coins (100 people × 0.5), then its data and history show it; once another user's feed is served the video, they count one person reached. */
@RunWith(RobolectricTestRunner.class)
public class HotPowerTest {

    @Test
    public void buyHotPowerThenSeeDataAndHistory() throws Exception {
        Map<String, Object> u = StudyWorld.user("13500000701");
        u.put("peas", 100);
        StudyWorld.signIn(u);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("videoTitle", "我的舞蹈");
        fields.put("videoDescribe", "我的舞蹈");
        // Publishes through the backend's video routes directly, with a fresh id and the backend's
        // local address and port as host.
        Map<String, Object> video = backend.VideoRoutes.publish(StudyWorld.backend().store(), String.valueOf(u.get("id")),
                "v" + StudyWorld.backend().store().newId(), "127.0.0.1:" + StudyWorld.backend().port(), fields);

        // the share sheet's "热度" item (view/ShareDialog)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HotPowerActivity.class)
                .putExtra("type", 0).putExtra("pushDataId", String.valueOf(video.get("id")))
                .putExtra("receiverUserId", String.valueOf(u.get("id"))).putExtra("titleName", "我的舞蹈").putExtra("author", "我");
        HotPowerActivity hot = Robolectric.buildActivity(HotPowerActivity.class, open).setup().get();
        // 50.0 is the computed price and 100 the balance; both must show before paying.
        Screens.waitFor(() -> Screens.texts(hot).contains("50.0火豆") && Screens.texts(hot).contains("100火豆"));

        Screens.tap(hot.findViewById(R.id.zhifu));
        // mSureTv confirms the payment dialog that the pay button opens.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mSureTv));
        // The balance may come back as 50.0; stripping ".0" lets both "50" and "50.0" match.
        Screens.waitFor(() -> "50".equals(String.valueOf(u.get("peas")).replace(".0", "")) && Screens.texts(hot).contains("50火豆"));

        Screens.tap(hot.findViewById(R.id.tv_income_details));
        HotPowerDataActivity data = Screens.next(hot);
        Screens.tap(data.findViewById(R.id.tv_income_details));
        HistoryDataActivity history = Screens.next(data);
        Screens.waitFor(() -> Screens.texts(history).contains("50火豆"));
        // Exactly one cheer record for this video after the single purchase.
        assertEquals(1, Integer.parseInt(StudyWorld.call(u, "new/fang/huoqu/cheer/record/checkUserTFCheerRecord?pushDataId=" + video.get("id"), null)));

        // another user's video tab is served the video: the promotion has reached one person
        StudyWorld.signIn(StudyWorld.user("13500000702"));
        com.video.yx.util.AccountUtils.putFirstclear("Firstclear"); // not the app's first start (that signs out)
        // Granted before MainActivity is built, so its startup does not stop at permission
        // requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.tap(main.get().findViewById(R.id.btn_video));
        // Frames are run until the feed shows the video's title, which is when the video counts as
        // served.
        Screens.waitForFrames(() -> Screens.texts(main.get()).contains("我的舞蹈"));
        // The main activity's lifecycle is run down before the owner signs back in.
        main.pause().stop().destroy();

        StudyWorld.signIn(u);
        // Reuses the same intent, so this screen shows the same video.
        HotPowerActivity again = Robolectric.buildActivity(HotPowerActivity.class, open).setup().get();
        Screens.waitFor(() -> Screens.texts(again).contains("50火豆"));
        long answered = System.currentTimeMillis() + 500; // the promotion's state has come back too
        Screens.waitFor(() -> System.currentTimeMillis() > answered);
        Screens.tap(again.findViewById(R.id.tv_income_details));
        HotPowerDataActivity reached = Screens.next(again);
        Screens.waitFor(() -> Screens.texts(reached).contains("1人") && Screens.texts(reached).contains("0小时")); // it has run under an hour
        Screens.seeWhole(reached.findViewById(R.id.tvPeople));
        Screens.savePng(reached, new java.io.File("target/screens/hot-power-data.png"));
        Screens.tap(reached.findViewById(R.id.tv_income_details));
        HistoryDataActivity later = Screens.next(reached);
        // The history must also count the one person reached.
        Screens.waitForFrames(() -> Screens.texts(later).contains("1人"));
    }
}
