/*
 * A viewer with 25 peas sends a 10-coin gift from the balance, then a gift from a backpack row
 * inserted straight into the store. The test follows both balances, the backpack count and the
 * group's last live message; pick drives the open gift sheet, and lastLiveMsg reads the newest
 * message of the room's group conversation.
 */
package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.GiftListInfo;
import com.video.yx.trtc.emnu.MsgType;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import backend.Store;

/** A viewer sends gifts from the balance and from the backpack; the room's chat announces them. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    private static void pick(int position, String name) {
        // Polls until the first grid page has a cell at position and the adapter's item there has
        // the expected name, so the tap never lands on a cell not yet laid out or on another gift;
        // only page 0 of the pager is searched.
        Screens.waitForFrames(() -> {
            ViewPager pages = Screens.dialogView(R.id.vp_dtg_gift);
            GridView grid = (GridView) pages.getChildAt(0);
            return grid != null && grid.getChildCount() > position
                    && name.equals(((GiftListInfo.ObjBean) grid.getAdapter().getItem(position)).getName());
        });
        ViewPager pages = Screens.dialogView(R.id.vp_dtg_gift);
        Screens.tap(((GridView) pages.getChildAt(0)).getChildAt(position));
        Screens.tap(Screens.dialogView(R.id.btn_dtg_send));
    }

    @Test
    public void balanceAndBackpackGifts() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900000401", 0);
        String group = Trtc.goLive(anchor, 0, 0, "").get("groupId").getAsString();
        Map<String, Object> viewer = Trtc.user("13900000402", 25);
        ScrollSingleLiveActivity act = Trtc.openRoom(anchor, viewer);
        Screens.waitFor(() -> Screens.texts(act).contains(anchor.get("nickName")));

        Screens.tap(act.findViewById(R.id.iv_all_gift));
        pick(1, "棒棒糖"); // 10 coins
        // 25 - 10 leaves 15 for the viewer, and the anchor, starting at 0, gets the full 10.
        Screens.waitFor(() -> ((Number) viewer.get("peas")).doubleValue() == 15.0);
        assertEquals(10.0, ((Number) anchor.get("peas")).doubleValue(), 0.001);
        Screens.waitFor(() -> lastLiveMsg(group) == MsgType.ENUM_SEND_GIFT_MSG.getValue());

        Map<String, Object> pack = Trtc.store().insert("trtc_knapsack", Store.row("id", Trtc.store().newId(),
                "userId", viewer.get("id"), "giftId", "g3", "count", 2));
        TabLayout tabs = Screens.dialogView(R.id.tl_dtg_tab);
        // A TabLayout's first child is its tab strip, whose children are the tab views; index
        // getTabCount() - 1 is the last tab.
        Screens.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        pick(0, "跑车"); // from the backpack
        Screens.waitFor(() -> ((Number) pack.get("count")).intValue() == 1);
        assertEquals(15.0, ((Number) viewer.get("peas")).doubleValue(), 0.001);
        // The backpack gift leaves the viewer's balance at 15 yet credits the anchor: 530 - 10
        // means 520 for the 跑车.
        assertEquals(530.0, ((Number) anchor.get("peas")).doubleValue(), 0.001);
    }

    static int lastLiveMsg(String group) {
        TIMMessage m = TIMManager.getInstance().getConversation(TIMConversationType.Group, group).getLastMsg();
        // Returns -1 while the group has no message, so a caller waiting on a message type keeps
        // polling.
        if (m == null) return -1;
        // The first element is taken as a custom element whose bytes are UTF-8 JSON of a
        // ChatMesInfo.
        String json = new String(((TIMCustomElem) m.getElement(0)).getData(), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, ChatMesInfo.class).getLiveMsgType();
    }
}
