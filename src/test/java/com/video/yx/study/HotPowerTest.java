package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

/** Job 7: hot power for one's video is bought with coins (100 people × 0.5), then its data and history show it. */
@RunWith(RobolectricTestRunner.class)
public class HotPowerTest {

    @Test
    public void buyHotPowerThenSeeDataAndHistory() {
        Map<String, Object> u = StudyWorld.user("13500000701");
        u.put("peas", 100);
        StudyWorld.signIn(u);
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("userId", u.get("id"));
        video.put("videoTitle", "我的舞蹈");
        video = StudyWorld.backend().store().insert("videos", video);

        // the share sheet's "热度" item (view/ShareDialog)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HotPowerActivity.class)
                .putExtra("type", 0).putExtra("pushDataId", String.valueOf(video.get("id")))
                .putExtra("receiverUserId", String.valueOf(u.get("id"))).putExtra("titleName", "我的舞蹈").putExtra("author", "我");
        HotPowerActivity hot = Robolectric.buildActivity(HotPowerActivity.class, open).setup().get();
        Screens.waitFor(() -> Screens.texts(hot).contains("50.0火豆") && Screens.texts(hot).contains("100火豆"));

        Screens.tap(hot.findViewById(R.id.zhifu));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mSureTv));
        Screens.waitFor(() -> "50".equals(String.valueOf(u.get("peas")).replace(".0", "")) && Screens.texts(hot).contains("50火豆"));

        Screens.tap(hot.findViewById(R.id.tv_income_details));
        HotPowerDataActivity data = Screens.next(hot);
        Screens.tap(data.findViewById(R.id.tv_income_details));
        HistoryDataActivity history = Screens.next(data);
        Screens.waitFor(() -> Screens.texts(history).contains("50火豆"));
        assertEquals(1, Integer.parseInt(StudyWorld.call(u, "new/fang/huoqu/cheer/record/checkUserTFCheerRecord?pushDataId=" + video.get("id"), null)));
    }
}
