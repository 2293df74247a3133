/*
 * Drives the dynamic-posting screen under Robolectric against the store that VideoData seeds and
 * signs into. The first case taps send with the input empty and expects the refusal toast. It then
 * types text, sends, and waits for the screen to finish before it reads the signed-in user's
 * stored rows and the result the screen set. The second case saves a draft, which closes the
 * screen, then opens a fresh instance with draftPosition 0 and expects the typed text back.
 */
package com.video.yx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.ReleaseDynamicActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.VideoRoutes;

/** Post an image-and-text dynamic; an empty post is refused; the visibility range goes along. */
@RunWith(RobolectricTestRunner.class)
public class DynamicReleaseTest {

    @Test
    public void postsTheDynamic() {
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);
        // An empty Intent carries no draftPosition, so the screen starts blank; setup() takes it
        // through create, start and resume.
        ReleaseDynamicActivity post = Robolectric.buildActivity(ReleaseDynamicActivity.class, new Intent()).setup().get();

        // Sending with the input still empty must store nothing, and the latest toast must be the
        // screen's empty-content message.
        Screens.tap(post.findViewById(R.id.tv_ard_sendDynamic));
        assertEquals(post.getString(R.string.str_rda_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) post.findViewById(R.id.et_ard_inputStr)).setText("今天天气不错");
        Screens.tap(post.findViewById(R.id.tv_ard_sendDynamic));
        // Waiting for the screen to finish keeps the store reads below from running before the
        // send has closed it.
        Screens.waitForFrames(post::isFinishing);
        List<Map<String, Object>> rows = VideoData.store().where(VideoRoutes.DYNAMICS, "userId", me.get("id"));
        assertEquals(1, rows.size());
        assertEquals("今天天气不错", rows.get(0).get("content"));
        // No visibility was chosen here, so the 1 checked is whatever range the screen starts
        // with.
        assertEquals(1, rows.get(0).get("visualRange"));
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        // The default of 0 passed to getIntExtra makes a missing extra fail this check rather than
        // pass it.
        assertEquals(2, shadowOf(post).getResultIntent().getIntExtra("isReFresh", 0));
    }

    @Test
    public void draftIsKeptAndReopened() {
        VideoData.signIn(VideoData.user());
        ReleaseDynamicActivity post = Robolectric.buildActivity(ReleaseDynamicActivity.class, new Intent()).setup().get();
        ((EditText) post.findViewById(R.id.et_ard_inputStr)).setText("草稿内容");
        Screens.tap(post.findViewById(R.id.tv_ard_caoGao));
        // No wait comes before this assertion, so the draft button must finish the screen at once.
        assertTrue(post.isFinishing());

        // A separate activity instance, given draftPosition 0, must refill the input from the
        // draft saved just above.
        ReleaseDynamicActivity again = Robolectric.buildActivity(ReleaseDynamicActivity.class,
                new Intent().putExtra("draftPosition", 0)).setup().get();
        assertEquals("草稿内容", ((EditText) again.findViewById(R.id.et_ard_inputStr)).getText().toString());
    }
}
