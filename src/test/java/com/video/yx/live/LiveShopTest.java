/*
 * Seeds two goods rows for one anchor, one with delFlag "0" and one with delFlag "1". It then
 * posts the goods-link event carrying the anchor's id over EventBus to a home screen. It checks
 * that the goods sheet on that screen lists a single row, and that tapping the row starts a view
 * intent for that row's link. sheetOf picks the sheet out of every shown dialog by tracing each
 * dialog's context back to the owning activity.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import backend.Store;

/**
 * The goods link of a video posts the anchor's id; the home screen loads the anchor's goods
 * on sale into the goods sheet, and a tapped goods opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveShopTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void anchorGoodsOpenTheirLink() {
        TestBackend.get();
        Map<String, Object> anchor = LiveData.user(0);
        LiveData.store().insert("mineUserGoods", Store.row("userId", anchor.get("id"), "goodsName", "绘本套装",
                "goodsLink", "https://shop.example.com/g/1", "goodsPriceMin", 20, "goodsPriceMax", 30, "delFlag", "0", "rank", 0));
        // This row has delFlag "1" and a different link, so the count and the intent below also
        // check that it is left out.
        LiveData.store().insert("mineUserGoods", Store.row("userId", anchor.get("id"), "goodsName", "已下架",
                "goodsLink", "https://shop.example.com/g/2", "delFlag", "1", "rank", 1));
        MainActivity main = LiveData.main(LiveData.user(0));

        MessageEventObj event = new MessageEventObj();
        event.setType(Content.VIDOESHIPIN);
        event.setUserid(String.valueOf(anchor.get("id")));
        // The event is delivered to every registered subscriber, so the sheet appears
        // asynchronously and has to be polled for.
        EventBus.getDefault().post(event);
        // home screens that earlier tests in this JVM left open get the event too: take this one's sheet
        Screens.waitFor(() -> sheetOf(main) != null);
        // Looked up again after the wait, because the lambda's result is not kept.
        Dialog sheet = sheetOf(main);
        RecyclerView rv = sheet.findViewById(R.id.recyclerView);
        // Two rows were inserted, but only the delFlag "0" row is expected, so the count is 1.
        assertEquals(1, rv.getAdapter().getItemCount());

        Screens.tapRow(rv, 0);
        // Tapping a row starts an activity rather than showing a view, so the shadow's recorded
        // intent is what carries the link.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://shop.example.com/g/1", open.getDataString());
    }

    /**
     * Returns the first shown dialog that belongs to owner, is still showing and has a
     * recyclerView, or null if none does; the null lets the caller's wait keep polling.
     */
    private static Dialog sheetOf(Activity owner) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != owner) c = ((ContextWrapper) c).getBaseContext();
            if (c == owner && d.isShowing() && d.findViewById(R.id.recyclerView) != null) return d;
        }
        return null;
    }
}
