package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.activity.TRTCLiveEndActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The follow: a viewer follows and likes the anchor from the room; the room, the anchor's card and the anchor's summary count the follow, the card the like. */
@RunWith(RobolectricTestRunner.class)
public class FollowAnchorTest {

    @Test
    public void followFromTheRoomShowsOnTheCardAndInTheSummary() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001701", 0);
        JsonObject live = Trtc.goLive(anchor, 0, 0, "");
        Map<String, Object> viewer = Trtc.user("13900001702", 0);
        ScrollSingleLiveActivity act = Trtc.openRoom(anchor, viewer);
        View follow = act.findViewById(R.id.tv_all_attention), followed = act.findViewById(R.id.iv_all_zat);
        Screens.waitFor(() -> follow.getVisibility() != followed.getVisibility());
        assertEquals(View.VISIBLE, follow.getVisibility());

        Screens.tap(follow);
        Screens.waitFor(() -> follow.getVisibility() == View.GONE && followed.getVisibility() == View.VISIBLE);
        assertEquals(1, Trtc.store().where("follows", "followId", anchor.get("id")).size());
        // and a like
        Screens.tap(act.findViewById(R.id.iv_all_like));
        Screens.waitFor(() -> ((Number) Trtc.row("trtc_records", "id", live.get("recordId").getAsString()).get("likeNum")).intValue() == 1);
        // the anchor's card asks whether the viewer follows; the room's own check, answering after the follow, closes an open card
        android.app.Dialog[] card = new android.app.Dialog[1]; // the card among the room's dialogs (another may open above it)
        Screens.waitFor(() -> {
            if (!Trtc.shows(R.id.tv_guanzhu_state)) Screens.tap(act.findViewById(R.id.ll_all_zbInfo));
            card[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.tv_guanzhu_state) != null).findFirst().orElse(null);
            return card[0] != null && "已关注".equals(((TextView) card[0].findViewById(R.id.tv_guanzhu_state)).getText().toString())
                    && "1".equals(((TextView) card[0].findViewById(R.id.tv_fensi)).getText().toString())
                    && "1".equals(((TextView) card[0].findViewById(R.id.tv_dianzan)).getText().toString()) // 获赞: the like
                    && java.util.stream.Stream.of("关注", "粉丝", "获赞", "礼物").allMatch(word -> Screens.showsWhole(card[0], word)); // each count's word
        });
        Screens.savePng(card[0], new java.io.File("target/screens/anchor-card.png"));

        // the anchor ends the live: the summary counts one new fan
        Trtc.call(anchor, "fang/yuexiang/live/record/stopLive", "{\"recordId\":\"" + live.get("recordId").getAsString() + "\"}");
        Trtc.signIn(anchor);
        TRTCLiveEndActivity end = Robolectric.buildActivity(TRTCLiveEndActivity.class,
                new Intent().putExtra("recordId", live.get("recordId").getAsString())).setup().get();
        Screens.waitFor(() -> "1".equals(((TextView) end.findViewById(R.id.tv_atle_fans)).getText().toString()));
    }
}
