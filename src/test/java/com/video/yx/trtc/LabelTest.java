package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.GridView;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.activity.AnchorLableActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A viewer opens the anchor's card, adds a label to the anchor and likes it; the card then shows it. */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    @Test
    public void addAndLikeALabelFromTheAnchorCard() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001301", 0);
        Trtc.goLive(anchor, 0, 0, "");
        Map<String, Object> viewer = Trtc.user("13900001302", 0);
        ScrollSingleLiveActivity act = Trtc.openRoom(anchor, viewer);
        Screens.waitFor(() -> Screens.texts(act).contains(anchor.get("nickName")));
        // the room's own follow check closes an open card when it answers: tap once it has (the follow button or the followed mark is gone)
        Screens.waitFor(() -> act.findViewById(R.id.tv_all_attention).getVisibility() != act.findViewById(R.id.iv_all_zat).getVisibility());
        Screens.tap(act.findViewById(R.id.ll_all_zbInfo));
        Screens.waitFor(() -> Trtc.showsText("添加标签"));
        Screens.tapText("添加标签");
        AnchorLableActivity labels = Screens.next(act);
        Screens.tap(labels.findViewById(R.id.tv_add));
        ((EditText) Screens.dialogView(R.id.et_dal_name)).setText("唱得好");
        Screens.tap(Screens.dialogView(R.id.tv_dal_sure));
        GridView grid = labels.findViewById(R.id.grid_lable);
        Screens.waitFor(() -> grid.getChildCount() == 1);
        Map<String, Object> label = Trtc.row("trtc_labels", "anchorId", String.valueOf(anchor.get("id")));
        assertEquals("唱得好", label.get("name"));

        Screens.tap(grid.getChildAt(0).findViewById(R.id.tv_lable));
        Screens.tap(labels.findViewById(R.id.tv_save));
        Screens.waitFor(() -> Trtc.row("trtc_label_likes", "labelId", label.get("id")) != null);
        assertEquals(viewer.get("id"), Trtc.row("trtc_label_likes", "labelId", label.get("id")).get("userId"));
    }
}
