/*
 * A Robolectric test that builds a group with an owner and a member, sends a red envelope through
 * the backend routes and pushes its custom message into the group conversation. The member opens
 * the chat, taps the message and grabs from the detail screen. The member then grabs again from a
 * fresh detail screen, and finally checks the records screen's received and sent tabs.
 */
package com.video.yx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.video.yx.R;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.im.activity.RecordActivity;
import com.video.yx.im.activity.RedenvelopesDetailActivity;
import com.video.yx.testing.Screens;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ImRoutes;

/** A group red envelope in the group chat is grabbed once (equal shares) and shows in the records (received, not sent). */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest {

    @Test
    public void grabOnceAndSeeRecords() throws Exception {
        Map<String, Object> owner = ImData.user("群主");
        Map<String, Object> me = ImData.user("我");
        Map<String, Object> group = ImData.group(owner, "红包群", 0, 0, "");
        ImData.join(group, me);
        ImData.signIn(me);
        String groupId = String.valueOf(group.get("groupNo"));
        // 30 peas split over 3 shares; with equal shares each grab is 30 / 3 = 10.
        Map<String, Object> red = ImRoutes.sendRed(ImData.store(), groupId, String.valueOf(owner.get("id")), "1", 30, 3, "新年快乐");
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The custom element's UTF-8 JSON names the redPacket type and the envelope id, which the
        // chat turns into the tappable envelope line.
        elem.setData(("{\"type\":\"redPacket\",\"redId\":\"" + red.get("id") + "\",\"peasContent\":\"新年快乐\"}").getBytes(StandardCharsets.UTF_8));
        msg.addElement(elem);
        // Pushed as from the owner into the group conversation, so the chat opened below has
        // exactly one message.
        TIMManager.getInstance().pushMessage(TIMConversationType.Group, groupId, String.valueOf(owner.get("id")), msg);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("INTENT_DATA", groupId)
                .putExtra("IS_GROUP", true).putExtra("title", "红包群")).setup().get();
        ListView list = chat.findViewById(R.id.uikit_chat_list);
        Screens.waitFor(() -> list.getAdapter().getCount() == 1);
        Screens.tapText("[红包] 新年快乐");
        RedenvelopesDetailActivity detail = Screens.next(chat);
        Screens.waitFor(() -> Screens.texts(detail).contains("10"));
        assertTrue(Screens.texts(detail).contains("新年快乐"));
        // The grab is credited to the member's peas in the store.
        assertEquals("10", String.valueOf(ImData.store().find("users", "id", me.get("id")).get("peas")));

        // A second grab gets nothing more.
        RedenvelopesDetailActivity again = Robolectric.buildActivity(RedenvelopesDetailActivity.class, new Intent()
                .putExtra("hongbaoid", String.valueOf(red.get("id"))).putExtra("groupid", groupId)).setup().get();
        // A second detail screen for the same envelope still shows the 10 already taken, and the
        // balance stays 10.
        Screens.waitFor(() -> Screens.texts(again).contains("10"));
        assertEquals("10", String.valueOf(ImData.store().find("users", "id", me.get("id")).get("peas")));

        Screens.tap(detail.findViewById(R.id.iv_right));
        RecordActivity records = Screens.next(detail);
        Screens.waitFor(() -> Screens.texts(records).contains("群主"));
        Screens.savePng(records, new java.io.File("target/screens/red-records.png"));
        assertFalse(Screens.texts(records).contains("普通红包")); // the tabs' underlines carry no words
        Screens.tapText("发出的"); // mine sent: none
        // On the sent tab the owner's name disappears, since the member sent no envelope.
        Screens.waitForFrames(() -> !Screens.texts(records).contains("群主"));
    }
}
