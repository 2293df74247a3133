package com.video.yx.im;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.video.yx.R;
import com.video.yx.mark.fragment.MarkFarment;
import com.video.yx.testing.Screens;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the business circle lists the goods videos and hands a card's goods to its host's detail sheet. */
@RunWith(RobolectricTestRunner.class)
public class MarkTest {

    @Test
    public void businessCircle() {
        ImData.signIn(ImData.user("逛商圈"));
        // the sellers' goods videos (a card without one loads forever, and its loading line never lets the screen rest)
        for (Map<String, Object> g : ImData.store().where("goods", null, null)) g.putIfAbsent("videoUrl", "http://127.0.0.1/goods/" + g.get("goodsId") + ".mp4");
        // Nothing in the shipped tabs adds MarkFarment; it is hosted here as MainActivity would (ShowDialog -> showSpDetailDialog).
        android.support.v7.app.AppCompatActivity host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        MarkFarment mark = new MarkFarment();
        List<String> details = new ArrayList<>();
        mark.setShowDialog((goodsId, show) -> details.add(goodsId));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mark).commitNow();
        RecyclerView rv = host.findViewById(R.id.recyclerView);
        List<Map<String, Object>> goods = ImData.store().where("goods", null, null);
        ImData.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == goods.size() && rv.getChildCount() > 0);
        Screens.tap(rv.getChildAt(0).findViewById(R.id.rl_ckxq));
        assertEquals(goods.get(0).get("goodsId"), details.get(0));
    }
}
