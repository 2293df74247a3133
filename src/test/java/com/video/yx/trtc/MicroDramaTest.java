package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.activity.AllChannelsActivity;
import com.video.yx.trtc.activity.SecondaryChannelActivity;
import com.video.yx.trtc.fragment.MicroDramaFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The micro-drama channel shows its tabs once the live kinds answer, lists dramas (each collected, opened, liked from its row), and "more" leads to all channels and a channel page. */
@RunWith(RobolectricTestRunner.class)
public class MicroDramaTest {

    @Test
    public void tabsDramasAndChannels() throws Exception {
        Trtc.signIn(Trtc.user("13900001401", 0));
        // the app names no host screen for this fragment: a bare activity holds it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MicroDramaFragment.newInstance()).commitNow();
        Screens.waitFor(() -> Screens.texts(host).containsAll(Arrays.asList("影视", "生活", "资讯", "健康", "娱乐")));
        RecyclerView dramas = host.findViewById(R.id.rv_fa_recyclerView);
        assertEquals(3, dramas.getAdapter().getItemCount());
        // a drama's own entries, in its row
        Screens.waitForFrames(() -> dramas.findViewHolderForAdapterPosition(0) != null);
        View row = dramas.findViewHolderForAdapterPosition(0).itemView;
        int[] entries = {R.id.ll_collected, R.id.ll_info, R.id.ll_link};
        String[] answers = {"收藏", "详情", "点赞"};
        for (int i = 0; i < entries.length; i++) {
            Screens.tap(row.findViewById(entries[i]));
            assertEquals(answers[i], ShadowToast.getTextOfLatestToast());
        }

        Screens.tap(host.findViewById(R.id.img_more));
        AllChannelsActivity all = Screens.next(host);
        RecyclerView channels = all.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 5);
        Screens.tapRow(channels, 1);
        SecondaryChannelActivity channel = Screens.next(all);
        Screens.waitFor(() -> Screens.texts(channel).containsAll(Arrays.asList("影视", "生活", "娱乐")));
    }
}
