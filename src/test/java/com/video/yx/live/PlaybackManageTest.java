/*
 * Drives the replay list reached from the user centre's playback row. The first test prices a
 * replay at 8 and puts it up, checks that a price change is then refused with a toast, and deletes
 * the replay. The second deletes the priced one of two replays and checks the remaining row's
 * labels, then its cover after a picked photo is uploaded. The third makes the picture route
 * answer nothing and checks that the progress dialog closes. row waits until adapter position 0
 * has a bound view, since rows bind on later frames and re-bind after each reload.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.newlive.activity.LivePlaybackListActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The anchor prices a replay that is down, puts it up (then the price is locked until it
 * comes down again) and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackManageTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void priceUpAndDelete() {
        TestBackend.get();
        Map<String, Object> owner = LiveData.user(0);
        Map<String, Object> replay = LiveData.replay(owner, "公开课", "0", 0, false);
        // the user centre's "直播回放" row
        LivePlaybackListActivity list = LiveData.fromMine(owner, R.id.ll_playback, LivePlaybackListActivity.class).get();
        RecyclerView rv = list.findViewById(R.id.recycler);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1);

        // The payment dialog opened by this tap is the latest dialog, which the next two steps
        // read.
        Screens.tap(row(rv).findViewById(R.id.tv_setpay));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_payment)).setText("8");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The replay map is polled, so this wait depends on that map reflecting the backend row
        // once the price request is handled.
        Screens.waitFor(() -> "8".equals(replay.get("peas")));
        // Setting a price also switches the entry mode to "1".
        assertEquals("1", replay.get("entryMode"));

        // The list reloads after the price change, so the row is fetched again through row before
        // each tap.
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        Screens.tap(row(rv).findViewById(R.id.tv_playback));
        // Putting the replay up sets chapterStatus to 1, and the row's button then shows the stop
        // label.
        Screens.waitFor(() -> Integer.valueOf(1).equals(replay.get("chapterStatus")));
        String stop = RuntimeEnvironment.getApplication().getString(R.string.live_stopplay);
        Screens.waitFor(() -> stop.contentEquals(((TextView) row(rv).findViewById(R.id.tv_playback)).getText()));
        Screens.tap(row(rv).findViewById(R.id.tv_setpay));
        // While the replay is up, the price button only shows this toast and opens no dialog.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_stop_playback), ShadowToast.getTextOfLatestToast());

        Screens.tap(row(rv).findViewById(R.id.iv_delete));
        // The delete first asks for confirmation; the confirm button of that dialog sends the
        // delete.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Screens.waitFor(() -> LiveData.store().find("teachLives", "id", replay.get("id")) == null);
        // The store row is gone first, and the isnull view shows once the reloaded list is empty.
        Screens.waitFor(() -> list.findViewById(R.id.isnull).getVisibility() == View.VISIBLE);
        assertNull(LiveData.store().find("teachLives", "id", replay.get("id")));
        Screens.tap(list.findViewById(R.id.iv_left)); // the title bar's back
        // The back arrow finishes the activity.
        org.junit.Assert.assertTrue(list.isFinishing());
    }

    /** After a priced replay is deleted, the free one that takes its row reads its own labels, and shows the cover picked for it. */
    @Test
    public void rowReadsItsOwnLabelsAfterADelete() throws Exception {
        // Two replays, one free and one priced at 8; the priced one is newer, so it sits at
        // position 0.
        TestBackend.get();
        Map<String, Object> owner = LiveData.user(0);
        LiveData.replay(owner, "免费回放", "0", 0, false);
        Map<String, Object> paid = LiveData.replay(owner, "付费回放", "1", 8, false);
        LivePlaybackListActivity list = LiveData.fromMine(owner, R.id.ll_playback, LivePlaybackListActivity.class).get();
        RecyclerView rv = list.findViewById(R.id.recycler);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        Screens.tap(row(rv).findViewById(R.id.iv_delete)); // the newest, the priced one, comes first
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Both conditions are awaited together, so the label check below reads the row after the
        // reload and not the deleted row's view.
        Screens.waitFor(() -> LiveData.store().find("teachLives", "id", paid.get("id")) == null && rv.getAdapter().getItemCount() == 1);
        Screens.waitFor(() -> Screens.texts(list).contains("免费回放"));
        // The surviving row is free, so its price button must read the set-payment label and not a
        // label left over from the deleted priced row.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.set_payment), ((TextView) row(rv).findViewById(R.id.tv_setpay)).getText().toString());

        // a new cover: the picker hands back a green photo, uploaded, and the row shows it
        Screens.waitFor(() -> com.video.yx.APP.oss != null);
        // The cover button starts a picker for a result; the test answers that request itself
        // further down. The wait above holds the tap until APP.oss is set.
        Screens.tap(row(rv).findViewById(R.id.tv_set_cover));
        File photo = new File(list.getCacheDir(), "cover.png");
        Bitmap green = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // The same ARGB value is expected at the centre pixel (8, 8) of the row's cover once the
        // upload finishes.
        green.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the photo path in a one-element "select_result" list, the extra the
        // list screen reads.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Polled with frames until the cover is a bitmap whose centre pixel matches the colour
        // written into the file.
        Screens.waitForFrames(() -> ((ImageView) row(rv).findViewById(R.id.iv_cover)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) row(rv).findViewById(R.id.iv_cover)).getDrawable()).getBitmap().getPixel(8, 8) == 0xFF2E7D32);
        // Writes a screenshot of the list under target/screens.
        Screens.savePng(list, new java.io.File("target/screens/playback-after-delete.png"));
    }

    /** The picture store refuses the cover picked: the upload's 加载中 goes away. */
    @Test
    public void failedCoverUploadLeavesNoLoading() throws Exception {
        // The backend handle is kept so the picture route can be swapped and then put back.
        backend.Backend server = TestBackend.get();
        Map<String, Object> owner = LiveData.user(0);
        LiveData.replay(owner, "封面回放", "0", 0, false);
        LivePlaybackListActivity list = LiveData.fromMine(owner, R.id.ll_playback, LivePlaybackListActivity.class).get();
        RecyclerView rv = list.findViewById(R.id.recycler);
        // The upload needs both a row to act on and APP.oss to be set, so both are awaited before
        // the tap.
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1 && com.video.yx.APP.oss != null);
        Screens.tap(row(rv).findViewById(R.id.tv_set_cover));
        File photo = new File(list.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The current handler is saved so the finally block can restore it.
        backend.Backend.Route store = server.route("img/*");
        server.on("img/*", r -> null); // nothing there: the server answers 404
        try {
            shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
            // The loading dialog is read straight after the result is delivered, while the upload
            // is still under way.
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            assertEquals(android.app.ProgressDialog.class, loading.getClass());
            // Passes only if the failed upload dismisses the dialog.
            Screens.waitFor(() -> !loading.isShowing());
        } finally {
            // Restored in finally, so a failing assertion does not leave the 404 handler in place.
            server.on("img/*", store);
        }
    }

    /**
     * Waits with frames until position 0 has a view holder, then returns that row's view; it is
     * called again after each reload because the holder can change.
     */
    static View row(RecyclerView rv) {
        Screens.waitForFrames(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }
}
