package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 11: the goods link of a video posts the anchor's id; the home screen loads the anchor's goods
 * on sale into the goods sheet, and a tapped goods opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveShopTest {

    @Test
    public void anchorGoodsOpenTheirLink() {
        TestBackend.get();
        Map<String, Object> anchor = LiveData.user(0);
        LiveData.store().insert("mineUserGoods", LiveData.row("userId", anchor.get("id"), "goodsName", "绘本套装",
                "goodsLink", "https://shop.example.com/g/1", "goodsPriceMin", 20, "goodsPriceMax", 30, "delFlag", "0", "rank", 0));
        LiveData.store().insert("mineUserGoods", LiveData.row("userId", anchor.get("id"), "goodsName", "已下架",
                "goodsLink", "https://shop.example.com/g/2", "delFlag", "1", "rank", 1));
        LiveData.signIn(LiveData.user(0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        MessageEventObj event = new MessageEventObj();
        event.setType(Content.VIDOESHIPIN);
        event.setUserid(String.valueOf(anchor.get("id")));
        EventBus.getDefault().post(event);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rv = sheet.findViewById(R.id.recyclerView);
        assertEquals(1, rv.getAdapter().getItemCount());

        CourseLiveTest.tapRow(rv, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://shop.example.com/g/1", open.getDataString());
    }
}
