/*
 * Tests the record-and-publish flow from the main screen. The shared publish helper signs in a
 * fresh user, sets permissions and a test location (or none), then opens the add sheet, records
 * and releases with the given words. It then checks the backend store for the user's video row and
 * its stored file. One test passes a fixed position and a #topic; the other passes null and also
 * checks that the address chooser is offered.
 */
package com.video.yx.video;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.video.yx.APP;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.ChooseAddressActivity;
import com.video.yx.video.activity.ReleaseVideomainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;

import backend.VideoRoutes;

/** From the main screen's sheet: record, write a description with a topic, publish; the video is in the feed data. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void recordsAndPublishes() {
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setAddress("武汉");
        publish(here, "我的新视频 #旅行 ");
        // Trailing-space delimited topic: "我的新视频 #旅行 " yields one TOPICS row named 旅行, without the
        // hash or space.
        assertEquals(1, VideoData.store().where(VideoRoutes.TOPICS, "topicName", "旅行").size());
    }

    /** No position fix (the address reads 定位失败，请手动选择地址): the video still publishes. */
    @Test
    public void publishesWithoutPosition() {
        // Null location drives the failed-fix branch inside publish.
        publish(null, "没有位置的视频");
    }

    private void publish(AMapLocation here, String words) {
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);
        // Granted up front, together with the overlay setting below, so recording and location
        // start without permission prompts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SYSTEM_ALERT_WINDOW);
        ShadowSettings.setCanDrawOverlays(true);
        AMapLocationClient.setTestLocation(here);

        org.robolectric.android.controller.ActivityController<MainActivity> screen = VideoData.videoTab();
        MainActivity main = screen.get();
        // The sheet is opened only after APP.oss is non-null.
        Screens.waitForFrames(() -> APP.oss != null);
        Screens.tap(main.findViewById(R.id.iv_video_add));
        // On this sheet btn_cancel is the entry that leads to the recorder.
        Screens.tap(Screens.dialogView(R.id.btn_cancel)); // the sheet (the feed may also show a notice an earlier test left)
        TCVideoRecordActivity record = Screens.next(main);
        Screens.tap(record.recordButton);
        ReleaseVideomainActivity release = Screens.next(record);

        if (here == null) { // the user looks at the address chooser the failed fix offers and comes back without one
            Screens.waitForFrames(() -> "定位失败，请手动选择地址".contentEquals(((TextView) release.findViewById(R.id.tv_address)).getText()));
            Screens.tap(release.findViewById(R.id.layout_address));
            // Only the chooser's start is checked; no result is delivered back, so the video is
            // released with no address.
            assertEquals(ChooseAddressActivity.class.getName(), Shadows.shadowOf(release).getNextStartedActivityForResult().intent.getComponent().getClassName());
        }
        ((EditText) release.findViewById(R.id.edit)).setText(words);
        Screens.tap(release.findViewById(R.id.btn_release));
        // The user is new, so the first row found for its id is the video just released.
        Screens.waitForFrames(() -> !VideoData.store().where(VideoRoutes.VIDEOS, "userId", me.get("id")).isEmpty());
        List<Map<String, Object>> mine = VideoData.store().where(VideoRoutes.VIDEOS, "userId", me.get("id"));
        // The description is stored verbatim, topic text and trailing space included.
        assertEquals(words, mine.get(0).get("videoDescribe"));
        // the recorded file went to the video store the video's address names
        org.junit.Assert.assertNotNull(VideoData.store().find(VideoRoutes.LICENCES, "videoId", mine.get(0).get("vodId")).get("file"));
        // The main screen is torn down so the next test builds its own.
        screen.pause().stop().destroy();
    }
}
