package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.emnu.MsgType;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A viewer opens the anchor's fan club from the room, reads what joining gives, and joins it with the first plan; the room hears of it. */
@RunWith(RobolectricTestRunner.class)
public class FanClubTest {

    @Test
    public void joinTheFanClubFromTheRoom() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001001", 0);
        String group = Trtc.goLive(anchor, 0, 0, "").get("groupId").getAsString();
        Map<String, Object> viewer = Trtc.user("13900001002", 600);
        ScrollSingleLiveActivity act = Trtc.openRoom(anchor, viewer);
        Screens.waitFor(() -> Screens.texts(act).contains(anchor.get("nickName")));
        Screens.tap(act.findViewById(R.id.ll_all_zat));
        Screens.waitFor(() -> Trtc.shows(R.id.btnOpen)
                && "开通真爱团".equals(((TextView) Screens.dialogView(R.id.btnOpen)).getText().toString()));
        assertTrue(Screens.dialogView(R.id.btnOpen).getGlobalVisibleRect(new android.graphics.Rect())); // the plans and 开通 on the sheet's first screen
        Screens.waitForFrames(() -> Trtc.showsText("加入后获得勋章")); // the privileges as a viewer not in the club reads them
        // both privileges with their words: the second, 专属聊天室, is scrolled to in the sheet
        android.support.v7.widget.RecyclerView privileges = Screens.dialogView(R.id.recy_privilege);
        Screens.waitForFrames(() -> privileges.findViewHolderForAdapterPosition(1) != null);
        android.view.View chatRoom = privileges.findViewHolderForAdapterPosition(1).itemView;
        Screens.seeWhole(chatRoom);
        assertEquals("专属聊天室", ((TextView) chatRoom.findViewById(R.id.tvTagName)).getText().toString());
        assertEquals("加入后进入团聊天室", ((TextView) chatRoom.findViewById(R.id.tvTagContent)).getText().toString());
        Screens.savePng(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.recy_privilege) != null).findFirst().get(), new java.io.File("target/screens/fan-club.png"));
        Screens.tapRow(Screens.dialogView(R.id.recy_charge), 0); // the first plan
        Screens.tap(Screens.dialogView(R.id.btnOpen));
        Screens.tap(Screens.dialogView(R.id.tvSure));
        Screens.waitFor(() -> "续费".equals(((TextView) Screens.dialogView(R.id.btnOpen)).getText().toString()));
        Screens.waitForFrames(() -> Trtc.showsText("名字旁显示真爱团勋章")); // and now as a member reads them
        Map<String, Object> club = Trtc.row("trtc_lg_groups", "userId", anchor.get("id"));
        assertNotNull(Trtc.store().where("trtc_lg_members", "lgGroupId", club.get("id")).stream()
                .filter(m -> String.valueOf(viewer.get("id")).equals(String.valueOf(m.get("userId")))).findFirst().orElse(null));
        assertEquals(80.0, ((Number) viewer.get("peas")).doubleValue(), 0.001); // the 30-day plan costs 520
        Screens.waitFor(() -> Trtc.heard(group).stream().anyMatch(m -> m.getLiveMsgType() == MsgType.ENUM_OPEN_RENEWAL.getValue()));
    }

    /** The anchor makes a chat room in 真爱团 → 团聊天设置 and picks it: the room's chip and, once picked, the sheet read its name. */
    @Test
    public void anchorMakesAndPicksTheClubsChatRoom() throws Exception {
        com.video.yx.trtc.trtclive.AnchorPushStreamActivity push = Trtc.anchorLive(Trtc.user("13900001011", 0));
        Screens.tap(push.findViewById(R.id.ll_anl_zat));
        Screens.waitForFrames(() -> Trtc.showsText("团聊天设置") && Trtc.showsText("加团礼物")); // the club's own info has come
        Screens.tapText("团聊天设置");
        Screens.tap(Screens.dialogView(R.id.tvCreate));
        ((android.widget.EditText) Screens.dialogView(R.id.edtGroupNickName)).setText("清溪琴友会");
        Screens.tap(Screens.dialogView(R.id.tvCreateGroup));
        Screens.waitForFrames(() -> Trtc.shows(R.id.recy_chatRoom) && ((android.support.v7.widget.RecyclerView) Screens.dialogView(R.id.recy_chatRoom)).getChildCount() == 1);
        android.support.v7.widget.RecyclerView rooms = Screens.dialogView(R.id.recy_chatRoom);
        assertEquals("清溪琴友会", ((TextView) rooms.getChildAt(0).findViewById(R.id.tvChatRoomName)).getText().toString());
        Screens.tapRow(rooms, 0);
        Screens.waitForFrames(() -> Trtc.shows(R.id.tvChatRoomName) && "清溪琴友会".equals(((TextView) Screens.dialogView(R.id.tvChatRoomName)).getText().toString()));
        assertTrue(Screens.whole(Screens.dialogView(R.id.tvChatRoomName)));
        Screens.savePng(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.recy_chatRoom) != null).findFirst().get(), new java.io.File("target/screens/fan-club-chat-room.png"));
        Trtc.close(push);
    }

    /** The anchor edits the club's slogan: the sheet's 加团礼物, reloaded, lists each received gift once. */
    @Test
    public void editingTheSloganListsEachGiftOnce() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001021", 0);
        com.video.yx.trtc.trtclive.AnchorPushStreamActivity push = Trtc.anchorLive(anchor);
        String room = String.valueOf(Trtc.row("trtc_rooms", "userId", anchor.get("id")).get("id"));
        Map<String, Object> fan = Trtc.user("13900001022", 100);
        Trtc.call(fan, "fang/yuexiang/livelg/groupmember/rewardGift", "{\"giftId\":\"g1\",\"giftNum\":\"1\",\"roomId\":\"" + room + "\",\"tfKnapsackGift\":\"0\"}");
        Screens.tap(push.findViewById(R.id.ll_anl_zat));
        Screens.waitForFrames(() -> Trtc.shows(R.id.recy_lovegift) && ((android.support.v7.widget.RecyclerView) Screens.dialogView(R.id.recy_lovegift)).getAdapter().getItemCount() == 1);
        android.support.v7.widget.RecyclerView gifts = Screens.dialogView(R.id.recy_lovegift);
        Trtc.call(fan, "fang/yuexiang/livelg/groupmember/rewardGift", "{\"giftId\":\"g2\",\"giftNum\":\"1\",\"roomId\":\"" + room + "\",\"tfKnapsackGift\":\"0\"}");
        Screens.tapText("宣传语设置");
        ((android.widget.EditText) Screens.dialogView(R.id.et_dls_content)).setText("一起听琴");
        Screens.tap(Screens.dialogView(R.id.tv_dls_save));
        Screens.waitForFrames(() -> gifts.getAdapter().getItemCount() > 1); // the reload has the second gift
        assertEquals(2, gifts.getAdapter().getItemCount());
        Trtc.close(push);
    }

    /** In an education room the viewer joins one of the anchor's chat groups from "加群": a member of it. */
    @Test
    public void educationRoomViewerJoinsTheAnchorsGroup() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001005", 0);
        // a teaching room (the room answers it as an education room: its viewers see "加群")
        Trtc.call(anchor, "fang/yuexiang/live/record/startLive", "{\"liveKindId\":\"k1\",\"liveMoney\":\"0\",\"livePassword\":\"\",\"roomDescribe\":\"课堂\","
                + "\"roomPicUrl\":\"http://127.0.0.1/c.jpg\",\"roomType\":\"0\",\"tfTeach\":\"1\"}");
        // the anchor's chat group, made and labelled from the fan club's chat settings
        String group = Trtc.call(anchor, "base/im/createNewGroup", "{\"data\":{\"name\":\"课堂群\",\"type\":\"4\",\"isCharge\":\"0\",\"isPass\":\"0\"}}")
                .get("groupId").getAsString();
        Trtc.call(anchor, "fang/yuexiang/im/group/setGroupLable", "{\"groupId\":\"" + group + "\",\"groupLable\":\"课堂群\"}");
        Map<String, Object> viewer = Trtc.user("13900001006", 0);
        Trtc.onlyOnAir(anchor);
        Trtc.signIn(viewer);
        com.google.gson.JsonObject list = Trtc.call(viewer, "fang/yuexiang/live/room/getLiveRoomList?roomType=&page=1", null);
        com.tencent.qcloud.uikit.livebean.RoomListInfo.ObjBean room = new com.google.gson.Gson().fromJson(
                list.getAsJsonArray("obj").get(0), com.tencent.qcloud.uikit.livebean.RoomListInfo.ObjBean.class);
        // the education list (type "3") opens its rooms in the swiping room screen
        android.content.Intent open = new android.content.Intent().putExtra("typeId", "3").putExtra("position", 0)
                .putExtra("liveId", room.getId()).putExtra("infor", room);
        ScrollMoreLiveActivity act = org.robolectric.Robolectric.buildActivity(ScrollMoreLiveActivity.class, open).setup().get();
        Screens.waitFor(() -> act.findViewById(R.id.iv_all_eduJq) != null && act.findViewById(R.id.iv_all_eduJq).isShown());
        Screens.tap(act.findViewById(R.id.iv_all_eduJq));
        Screens.waitForFrames(() -> Trtc.showsText("课堂群"));
        Screens.tapText("课堂群");
        Screens.waitFor(() -> "进群成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNotNull(Trtc.store().where("study_group_members", "groupNo", group).stream()
                .filter(m -> String.valueOf(viewer.get("id")).equals(String.valueOf(m.get("userId")))).findFirst().orElse(null));
    }
}
