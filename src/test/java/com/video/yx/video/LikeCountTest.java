package com.video.yx.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.OthterVidoeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A like adds one to the count the player shows, once the server has answered; an unlike takes it away. */
@RunWith(RobolectricTestRunner.class)
public class LikeCountTest {

    @Test
    public void oneLikeAddsOne() {
        Map<String, Object> v = VideoData.video(VideoData.user(), "点赞的视频");
        VideoData.signIn(VideoData.user());
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        com.video.yx.GuideActivity guide = Screens.next(Robolectric.buildActivity(com.video.yx.WelcomeActivity.class).setup().get());
        Screens.tap(guide.findViewById(R.id.tv_guide_start));
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("yx://app/open?type=1&videoId=" + v.get("id")));
        MainActivity main = Screens.next(Robolectric.buildActivity(com.video.yx.WelcomeActivity.class, link).setup().get());
        VideoData.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        OthterVidoeActivity player = Screens.next(main);
        VideoData.waitFor(() -> player.findViewById(R.id.tv_thumb) != null && "0".equals(((TextView) player.findViewById(R.id.tv_thumb)).getText().toString()));

        Screens.tap(player.findViewById(R.id.layout_thumb));
        ImageView icon = player.findViewById(R.id.iv_thumb);
        // the server's answer shows the liked icon
        VideoData.waitFor(() -> icon.getDrawable() != null && Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.thumb_focus);
        assertEquals("1", ((TextView) player.findViewById(R.id.tv_thumb)).getText().toString());
        Screens.tap(player.findViewById(R.id.layout_thumb));
        VideoData.waitFor(() -> Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.thumb);
        assertEquals("0", ((TextView) player.findViewById(R.id.tv_thumb)).getText().toString());
    }
}
