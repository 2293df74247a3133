/*
 * Opens the goods picker from the first grid cell of the video release screen, picks goods as an
 * agent and saves. It checks the toasts that refuse a duplicate pick and a pick past the limit,
 * then the goodsAgents row stored for the user.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.video.yx.R;
import com.video.yx.live.activity.shoping.GoodsActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.video.activity.ReleaseVideoActivity;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the video release screen: an agent picks goods for a video up to the limit ("daili") and saves the picks. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAgentTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void picksUpToTheLimitAndSaves() {
        TestBackend.get();
        Map<String, Object> me = LiveData.user(0);
        LiveData.signIn(me);
        // the video release screen's "add goods" cell
        ReleaseVideoActivity release = LiveData.build(ReleaseVideoActivity.class, new Intent().putExtra("crop_path", "/sdcard/v.mp4")
                .putStringArrayListExtra("imagePath", new ArrayList<>(java.util.Arrays.asList("/sdcard/v.jpg")))).get();
        GridView cells = release.findViewById(R.id.gridview);
        Screens.waitForFrames(() -> cells.getChildCount() > 0);
        Screens.tap(cells.getChildAt(0));
        GoodsActivity goods = LiveData.opened(release, GoodsActivity.class).get();
        TabLayout tabs = goods.findViewById(R.id.news_main_tab);
        // The picker is ready once it shows three tabs and its list holds the two goods the
        // backend serves.
        Screens.waitFor(() -> tabs.getTabCount() == 3);
        ListView lv = goods.findViewById(R.id.listview);
        Screens.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);

        Screens.tap(LiveData.row(lv, 0).findViewById(R.id.add));
        // Adding the same row twice gives the already-picked toast on the second tap.
        Screens.tap(LiveData.row(lv, 0).findViewById(R.id.add));
        assertEquals(goods.getString(R.string.str_ga_dai_li_exist), ShadowToast.getTextOfLatestToast());
        // With one good picked, adding the second row is refused with the limit toast, whose text
        // begins with the limit string and may go on after it.
        Screens.tap(LiveData.row(lv, 1).findViewById(R.id.add));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(goods.getString(R.string.str_ga_max_dai_li)));

        Screens.tap(goods.findViewById(R.id.tv_income_details));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Screens.waitFor(goods::isFinishing);
        // The saved ids hold only g101, so the refused pick never reached the backend.
        assertEquals("g101", LiveData.store().find("goodsAgents", "userId", me.get("id")).get("goodsIds"));
    }
}
