package com.video.yx.video;

import android.content.Intent;
import android.widget.EditText;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.VideoInfoActivity;
import com.video.yx.video.bean.VideoInfoBean;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.VideoRoutes;

/** Job 12: the video detail shows the video; a comment sent is stored and listed under it. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    /** A shared video link opens the app (after its first start) on that video. */
    @Test
    public void sharedLinkOpensTheVideo() {
        Map<String, Object> v = VideoData.video(VideoData.user(), "分享出去的视频");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        com.video.yx.GuideActivity guide = Screens.next(Robolectric.buildActivity(com.video.yx.WelcomeActivity.class).setup().get());
        guide.findViewById(R.id.tv_guide_start).performClick();

        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("yx://app/open?type=1&videoId=" + v.get("id")));
        com.video.yx.MainActivity main = Screens.next(Robolectric.buildActivity(com.video.yx.WelcomeActivity.class, link).setup().get());
        VideoData.waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        com.video.yx.video.activity.OthterVidoeActivity video = Screens.next(main);
        java.util.List<VideoInfoBean> shown = org.robolectric.util.ReflectionHelpers.getField(video, "list");
        org.junit.Assert.assertEquals(1, shown.size());
        org.junit.Assert.assertEquals(String.valueOf(v.get("id")), shown.get(0).getId());
        org.junit.Assert.assertEquals("分享出去的视频", shown.get(0).getVideoDescribe());
    }

    @Test
    public void commentsOnTheVideo() {
        Map<String, Object> owner = VideoData.user();
        Map<String, Object> v = VideoData.video(owner, "详情页的视频");
        VideoData.signIn(VideoData.user());
        VideoInfoBean bean = new VideoInfoBean();
        bean.setId(String.valueOf(v.get("id")));
        bean.setUserId(String.valueOf(owner.get("id")));
        bean.setVideoDescribe("详情页的视频");
        bean.setVideoUrl(String.valueOf(v.get("videoUrl")));
        bean.setCommentNum("0");
        VideoInfoActivity detail = Robolectric.buildActivity(VideoInfoActivity.class, new Intent().putExtra("video", bean)).setup().get();
        VideoData.waitFor(() -> Screens.texts(detail).contains("详情页的视频"));

        ((EditText) detail.findViewById(R.id.edit)).setText("拍得真好");
        VideoData.click(detail.findViewById(R.id.send_btn));
        VideoData.waitFor(() -> VideoData.store().where(VideoRoutes.COMMENTS, "content", "拍得真好").size() == 1);
        VideoData.waitFor(() -> ((EditText) detail.findViewById(R.id.edit)).length() == 0 && Screens.texts(detail).contains("拍得真好"));
    }
}
