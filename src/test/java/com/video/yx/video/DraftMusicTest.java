/*
 * Two tests start from the video record screen, which is built directly with Robolectric after the
 * test user is signed in. The first test taps the music button and waits until the picker shows
 * both category tabs and a track. The second test taps record and lands on the publish screen,
 * where it picks a cover frame, types a title and saves a draft. It then opens the draft list
 * fresh and checks that tapping the draft asks for the publish screen with that title.
 */
package com.video.yx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.DraftListActivity;
import com.video.yx.video.activity.MusicActivity;
import com.video.yx.video.activity.ReleaseVideomainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The record screen's music picker lists the tracks of each category; a saved draft reopens in the publish screen. */
@RunWith(RobolectricTestRunner.class)
public class DraftMusicTest {

    @Test
    public void musicPickerListsTracks() {
        VideoData.signIn(VideoData.user());
        TCVideoRecordActivity record = Robolectric.buildActivity(TCVideoRecordActivity.class,
                new Intent().putExtra("type", 3).putExtra("record_config_max_duration", 15000)).setup().get();
        Screens.tap(record.musicButton);
        MusicActivity music = Screens.next(record);
        Screens.waitForFrames(() -> Screens.texts(music).contains("热门") && Screens.texts(music).contains("轻音乐"));
        // Categories and tracks are checked in separate waits, so a failure shows which of the two
        // never appeared.
        Screens.waitForFrames(() -> Screens.texts(music).contains("晴天"));
    }

    @Test
    public void savedDraftReopens() {
        VideoData.signIn(VideoData.user());
        TCVideoRecordActivity record = Robolectric.buildActivity(TCVideoRecordActivity.class,
                new Intent().putExtra("type", 3)).setup().get();
        Screens.tap(record.recordButton);
        ReleaseVideomainActivity release = Screens.next(record);
        View frames = release.findViewById(R.id.gridview1); // the cover's frames show from 编辑封面 until one is picked
        assertFalse(frames.isShown());
        Screens.tap(release.findViewById(R.id.tv_fm_bj));
        // The grid's first child holds the first frame's view; tapping it picks that frame as the
        // cover, which hides the grid again.
        Screens.tap(((android.view.ViewGroup) ((android.view.ViewGroup) frames).getChildAt(0)).getChildAt(0));
        assertFalse(frames.isShown());
        ((EditText) release.findViewById(R.id.edit)).setText("先存起来");
        Screens.tap(release.findViewById(R.id.btn_draft));

        // Built with no intent, and the list is expected to show the draft just saved.
        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = drafts.findViewById(R.id.rv_draft_list);
        Screens.waitForFrames(() -> list.getChildCount() > 0);
        // Each draft row holds its own inner list, and its first item is the entry to tap.
        android.support.v7.widget.RecyclerView inner = list.getChildAt(0).findViewById(R.id.dyamic_recycler);
        Screens.waitForFrames(() -> inner.getChildCount() > 0);
        Screens.tap(inner.getChildAt(0));
        // Robolectric records the started intent without launching it, so the test checks the
        // target class and the title extra instead.
        Intent next = Shadows.shadowOf(drafts).getNextStartedActivity();
        assertEquals(ReleaseVideomainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("先存起来", next.getStringExtra("title"));
    }
}
