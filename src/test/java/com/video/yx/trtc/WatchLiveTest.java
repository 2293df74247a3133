package com.video.yx.trtc;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.activity.TRTCLiveEndClientActivity;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.emnu.MsgType;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A viewer opens a live room from the list, sees the anchor, chats and likes; the anchor's leave ends it. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {

    @Test
    public void viewerWatchesChatsLikesAndSeesTheEnd() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900000201", 0);
        JsonObject live = Trtc.goLive(anchor, 0, 0, "");
        Map<String, Object> viewer = Trtc.user("13900000202", 0);
        ScrollSingleLiveActivity act = Trtc.openRoom(anchor, viewer);

        Screens.waitFor(() -> Screens.texts(act).contains(anchor.get("nickName")));
        Screens.waitFor(() -> Trtc.store().where("trtc_audience", "recordId", live.get("recordId").getAsString()).size() == 1);
        Screens.savePng(act, new java.io.File("target/screens/viewer-room.png"));

        // a second viewer comes in: the viewer list shows both rows whole, each fan count with its word; a row opens that viewer's card
        Map<String, Object> other = Trtc.user("13900000203", 0);
        Trtc.call(other, "fang/yuexiang/live/user/getPullLiveUrl?roomId=" + live.get("roomId").getAsString(), null);
        Screens.waitFor(() -> Trtc.shows(R.id.imgFinish)); // the first-charge offer a new viewer closes
        Screens.tap(Screens.dialogView(R.id.imgFinish));
        Screens.tap(act.findViewById(R.id.tv_all_more));
        RecyclerView viewers = Screens.dialogView(R.id.recyclerView);
        Screens.waitForFrames(() -> viewers.getChildCount() == 2 && Screens.whole(viewers.getChildAt(1)));
        for (int i = 0; i < 2; i++) {
            java.util.ArrayList<android.view.View> word = new java.util.ArrayList<>();
            viewers.getChildAt(i).findViewsWithText(word, "粉丝", android.view.View.FIND_VIEWS_WITH_TEXT);
            assertTrue(Screens.whole(word.get(0)) && Screens.whole(viewers.getChildAt(i).findViewById(R.id.tv_num)));
        }
        Screens.savePng(ShadowDialog.getLatestDialog(), new java.io.File("target/screens/viewer-list.png"));
        Screens.tapRow(viewers, 1);
        Screens.waitFor(() -> Trtc.shows(R.id.tv_guanzhu_state)
                && other.get("nickName").equals(((TextView) Screens.dialogView(R.id.tv_name)).getText().toString()));
        Screens.tap(Screens.dialogView(R.id.iv_ipi_finish_audience));

        // chat: the message goes to the room's IM group
        Screens.tap(act.findViewById(R.id.rl_all_msg));
        EditText input = Screens.dialogView(R.id.et_comment_input);
        input.setText("主播好");
        Screens.tap(Screens.dialogView(R.id.tv_comment_send));
        String group = live.get("groupId").getAsString();
        // (the viewer's entry notice goes to the group too, before or after the chat)
        Screens.waitFor(() -> Trtc.heard(group).stream().anyMatch(m -> "主播好".equals(m.getContent())));

        // like
        Screens.tap(act.findViewById(R.id.iv_all_like));
        Screens.waitFor(() -> ((Number) Trtc.row("trtc_records", "id", live.get("recordId").getAsString()).get("likeNum")).intValue() > 0);

        // the anchor leaves: the end screen opens with the anchor
        ChatMesInfo leave = new ChatMesInfo();
        leave.setLiveMsgType(MsgType.ENUM_EXIT_LIVE_ROOM.getValue());
        leave.setGroupID(group);
        ChatMesInfo.UserBean user = new ChatMesInfo.UserBean();
        user.setUserId(String.valueOf(anchor.get("id")));
        user.setNickname(String.valueOf(anchor.get("nickName")));
        leave.setUser(user);
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(new Gson().toJson(leave).getBytes(StandardCharsets.UTF_8));
        msg.addElement(elem);
        TIMManager.getInstance().pushMessage(TIMConversationType.Group, group, String.valueOf(anchor.get("id")), msg);
        Trtc.idle();
        // the end screen reads the anchor's number (users here are numbered by their id)
        TRTCLiveEndClientActivity end = Screens.next(act);
        Screens.waitFor(() -> Screens.showsWhole(end, "ID:" + anchor.get("id")));
    }
}
