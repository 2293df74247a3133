/*
 * Signs an anchor in and seeds room "9100" with two viewer status rows, one of type "2" and one of
 * type "3". It opens the mute/blacklist dialog over a bare activity and lifts the one listed row.
 * It then checks that one status row remains in the store, and that switching tabs lists the other
 * row.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.video.yx.R;
import com.video.yx.newlive.dialog.JinYanLaHeiOperationDialog;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import backend.Store;

/**
 * The mute / blacklist dialog lists each kind and lifts one (no room screen opens this
 * older dialog; EduLookTest tests the message dialog a room does open).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDialogsTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void liftAMute() {
        TestBackend.get();
        Map<String, Object> anchor = LiveData.user(0);
        Map<String, Object> muted = LiveData.user(0);
        Map<String, Object> banned = LiveData.user(0);
        LiveData.signIn(anchor);
        // Both rows share the room number, so each kind the dialog lists comes from this room
        // alone.
        LiveData.store().insert("eduViewerStatus", Store.row("roomNo", "9100", "viewerId", muted.get("id"), "type", "2"));
        LiveData.store().insert("eduViewerStatus", Store.row("roomNo", "9100", "viewerId", banned.get("id"), "type", "3"));

        Activity host = LiveData.build(Activity.class, null).get();
        new JinYanLaHeiOperationDialog(host, "9100", "R9100").showDialog();
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dlJl_recyclerView);
        // Only one of the two rows belongs to the first tab, so the first tab shows a single row.
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        Screens.waitForFrames(() -> rv.getChildCount() == 1);
        Screens.tap(rv.getChildAt(0).findViewById(R.id.tv_ilra_cancel));
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // The lift removes only the chosen row's status; the other kind's row is still stored.
        assertEquals(1, LiveData.store().where("eduViewerStatus", "roomNo", "9100").size());

        // The other tab lists the row that was not lifted.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_dlJl_jzJr));
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1);
    }
}
