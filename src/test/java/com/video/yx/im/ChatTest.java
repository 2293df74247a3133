/*
 * Runs the messenger screens with messages pushed into the chat SDK through
 * TIMManager.pushMessage, as if a peer had sent them. The tests then open the chat list and a chat
 * and check titles, sent text and forwarding. Users and groups come from ImData, and ImData.signIn
 * sets the current user; reopenedAppSendsAMessage instead signs in through the app's own welcome,
 * guide and login screens, then reopens the app. Screens.waitFor and waitForFrames wait for the
 * screens to update before checks, and Screens.next returns the activity started by the last
 * action.
 */
package com.video.yx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.video.yx.GuideActivity;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.WelcomeActivity;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.im.activity.ChatHomeActivity;
import com.video.yx.testing.Screens;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A received message shows in the chat list, opens the chat under the partner's name, a reply is sent and forwarded. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void receiveReplyAndForward() {
        Map<String, Object> me = ImData.user("我");
        Map<String, Object> friend = ImData.user("小明");
        ImData.signIn(me);
        TIMMessage hello = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("你好");
        hello.addElement(text);
        // A one-to-one message in which the partner's id is used both as the conversation and as
        // the sender, so it arrives as 小明 writing to me.
        TIMManager.getInstance().pushMessage(TIMConversationType.C2C, String.valueOf(friend.get("id")), String.valueOf(friend.get("id")), hello);

        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(home).contains("你好"));
        ListView sessions = home.findViewById(R.id.uikit_session_list);
        // The rows are laid out only after the text shows, so the test waits for them before
        // tapping the first and only session.
        Screens.waitForFrames(() -> sessions.getChildCount() > 0);
        Screens.tap(sessions.getChildAt(0));
        ChatActivity chat = Screens.next(home);
        // the session list knew only the partner's id: the chat's title is the partner's name
        Screens.waitFor(() -> "小明".equals(((android.widget.TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString()));
        ((EditText) chat.findViewById(R.id.uikit_chat_input)).setText("在吗");
        Screens.tap(chat.findViewById(R.id.uikit_chat_send));
        Screens.waitFor(() -> Screens.texts(chat).contains("在吗"));

        ListView messages = chat.findViewById(R.id.uikit_chat_list);
        // Adapter position 1 is the reply 在吗, after the received 你好 at 0. The child index is the
        // position minus the first visible one: with first visible 0 the row is child 1, with
        // first visible 1 it is child 0.
        Screens.waitForFrames(() -> messages.getFirstVisiblePosition() <= 1 && messages.getLastVisiblePosition() >= 1);
        Screens.longPress(messages.getChildAt(1 - messages.getFirstVisiblePosition()));
        // The long press opens a confirm dialog, and its OK button starts the picker for the chat
        // to forward to.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.tap(confirm.findViewById(R.id.uikit_sure_ok));
        android.content.Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.video.yx.im.activity.NearestChatActivity", pick.getComponent().getClassName());
        SessionInfo to = new SessionInfo();
        to.setPeer(String.valueOf(friend.get("id")));
        to.setTitle("小明");
        // The pick is answered with code 100 and a SessionInfo under the extra "info" that names
        // the same partner, so the copy lands in this chat: 你好, 在吗 and the forwarded 在吗 make three
        // messages.
        shadowOf(chat).receiveResult(pick, 100, new android.content.Intent().putExtra("info", to));
        com.tencent.qcloud.uikit.business.chat.view.ChatPanel panel = chat.findViewById(R.id.chat_panel);
        Screens.waitFor(() -> panel.getMessages().size() == 3);

        chat.onBackPressed();
        // Leaving the chat reports RESULT_SESSION_CHANGED, so the list screen knows to refresh.
        assertEquals(ChatActivity.RESULT_SESSION_CHANGED, shadowOf(chat).getResultCode());
        assertTrue(chat.isFinishing());
        com.tencent.qcloud.uikit.business.session.view.SessionPanel list = home.findViewById(R.id.session_panel);
        // The home list is refreshed by hand, and its first session must carry the partner's name
        // rather than the id it was first known by.
        list.updateItemSession();
        assertEquals("小明", list.getSessions().get(0).getTitle());
    }

    /** A user signed in on an earlier run reopens the app (the chat service starts signed out) and sends a message. */
    @Test
    public void reopenedAppSendsAMessage() {
        Map<String, Object> me = ImData.user("我");
        Map<String, Object> friend = ImData.user("小明");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The package's launch intent starts WelcomeActivity as the launcher would, and the same
        // intent is used again for the reopen further down.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // On the first start the welcome screen moves on to the guide, and the guide's start
        // button leads to the main screen.
        GuideActivity guide = Screens.next(Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get());
        Screens.tap(guide.findViewById(R.id.tv_guide_start));
        MainActivity first = Screens.next(guide);
        // Not yet signed in, so the 我 tab opens the login screen.
        Screens.tap(first.findViewById(R.id.btn_me));
        Activity login = Screens.next(first);
        Screens.tap(login.findViewById(R.id.iv_aelM_choose));
        ((EditText) login.findViewById(R.id.et_fel_inputTel)).setText(String.valueOf(me.get("phone")));
        ((EditText) login.findViewById(R.id.et_fel_inputPsd)).setText("abc12345");
        Screens.tap(login.findViewById(R.id.tv_fel_login));
        // Login finishes its screen. The main screen is then resumed by hand, and the sign-in
        // counts once the chat SDK's login user equals my id.
        Screens.waitForFrames(login::isFinishing);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(first); // back on the main screen
        Screens.waitForFrames(() -> String.valueOf(me.get("id")).equals(TIMManager.getInstance().getLoginUser())); // signed into the chat service

        TIMManager.getInstance().logout(null); // the app's process ends: the next one starts signed out of the chat service
        // On the reopen the welcome screen goes straight to MainActivity, with no guide in
        // between.
        MainActivity main = Screens.next(Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get());
        Screens.waitForFrames(() -> Screens.texts(main).contains("童书馆")); // it stays on the home tab
        String from = String.valueOf(friend.get("id"));
        TIMMessage hello = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("你好");
        hello.addElement(text);
        // The message is pushed after the reopen, so it has to reach this run's chat list even
        // though the chat service started signed out.
        TIMManager.getInstance().pushMessage(TIMConversationType.C2C, from, from, hello);
        Screens.tap(main.findViewById(R.id.btn_me));
        // The message icon on the 我 tab is found and tapped only once it is shown.
        Screens.waitForFrames(() -> main.findViewById(R.id.message_image) != null && main.findViewById(R.id.message_image).isShown());
        Screens.tap(main.findViewById(R.id.message_image));
        Activity inbox = Screens.next(main);
        Screens.tap(inbox.findViewById(R.id.chatLayout));
        ChatHomeActivity home = Screens.next(inbox);
        Screens.waitForFrames(() -> Screens.texts(home).contains("你好"));
        Screens.tapText("你好");
        ChatActivity chat = Screens.next(home);
        EditText input = chat.findViewById(R.id.uikit_chat_input);
        input.setText("在吗");
        Screens.tap(chat.findViewById(R.id.uikit_chat_send));
        Screens.waitForFrames(() -> input.length() == 0 && Screens.texts(chat).contains("在吗")); // sent: it shows in the chat, the input is cleared
    }

    /** New conversations show the sender's nickname and the group's name, not their ids; a group red envelope shows as one. */
    @Test
    public void chatListNamesSendersAndGroups() {
        Map<String, Object> me = ImData.user("我");
        Map<String, Object> friend = ImData.user("小红");
        Map<String, Object> group = ImData.group(friend, "周末群", 0, 0, "");
        ImData.join(group, me);
        ImData.signIn(me);
        String from = String.valueOf(friend.get("id"));
        TIMMessage hello = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("你好");
        hello.addElement(text);
        TIMManager.getInstance().pushMessage(TIMConversationType.C2C, from, from, hello);
        TIMMessage red = new TIMMessage();
        com.tencent.imsdk.TIMCustomElem elem = new com.tencent.imsdk.TIMCustomElem();
        // A custom element whose JSON marks a red packet with id 1 and the text 周末快乐; the list
        // must show it as [红包] 周末快乐.
        elem.setData("{\"type\":\"redPacket\",\"redId\":\"1\",\"peasContent\":\"周末快乐\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        red.addElement(elem);
        // A group message uses the group's groupNo as the conversation id, with the friend as the
        // sender.
        TIMManager.getInstance().pushMessage(TIMConversationType.Group, String.valueOf(group.get("groupNo")), from, red);

        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        // The list must show the sender's nickname and the group name, never the ids that the
        // pushes carried.
        Screens.waitForFrames(() -> Screens.texts(home).containsAll(java.util.Arrays.asList("小红", "你好", "周末群", "[红包] 周末快乐")));
        Screens.tapText("周末群");
        ChatActivity chat = Screens.next(home);
        assertEquals("周末群", ((android.widget.TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());
    }
}
