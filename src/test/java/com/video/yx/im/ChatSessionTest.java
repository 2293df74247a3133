/*
 * Uses the chat kit's ChatPanel and SessionPanel directly inside a bare Activity. TUIKit's login
 * state decides whether a send adds to the panel's message list, and a SessionPanel built after
 * the send reads the session that the send created. send puts text in the input and taps the send
 * button, the same way a user sends a message.
 */
package com.video.yx.im;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.view.ChatPanel;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.video.yx.R;
import com.video.yx.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A message sent in the chat panel shows in the chat and, with the chat's title, in the session list; signed out, nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {

    @Test
    public void sentMessageShowsInChatAndSessionList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TUIKit.login("me", "sig", null);
        ChatPanel chat = new ChatPanel(activity);
        activity.setContentView(chat);
        chat.setBaseChatId("peer1", false, "Bob", null);
        // Signed out before the first send, so the panel keeps no message. Logging back in as the
        // same user lets the second send count.
        TUIKit.logout(null);
        send(chat, "hello");
        assertEquals(0, chat.getMessages().size());

        TUIKit.login("me", "sig", null);
        send(chat, "hello");
        assertEquals(1, chat.getMessages().size());
        assertEquals("hello", chat.getMessages().get(0).getExtra());

        // The session list is built only after the send, and its one session takes its title Bob
        // from the setBaseChatId call.
        SessionPanel sessions = new SessionPanel(activity);
        sessions.initDefault();
        assertEquals(1, sessions.getSessions().size());
        assertEquals("Bob", sessions.getSessions().get(0).getTitle());
        assertEquals("hello", sessions.getSessions().get(0).getLastMessage());
    }

    private static void send(ChatPanel chat, String text) {
        ((EditText) chat.findViewById(R.id.uikit_chat_input)).setText(text);
        Screens.tap(chat.findViewById(R.id.uikit_chat_send));
    }
}
