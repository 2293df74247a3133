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
