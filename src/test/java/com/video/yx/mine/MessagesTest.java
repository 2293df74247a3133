/*
 * Robolectric tests of the message screens and of the fans and follows lists. Messages are
 * inserted straight into the store's mineMessages rows and the user is signed in. MyMsgActivity is
 * then opened the way a tapped chat notification opens it: a "chat_clicked" broadcast carries a
 * position, and the intent it starts builds the activity. The tests then read adapter counts,
 * visible texts and store rows to check that opening, replying, deleting and following back took
 * effect.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.mine.activity.ChatMsgActivity;
import com.video.yx.mine.activity.MyFansActivity;
import com.video.yx.mine.activity.MyFollowFriendsActivity;
import com.video.yx.mine.activity.MyMsgActivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.activity.PersonalInfoActivity;
import com.video.yx.mine.activity.SystemInfoActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import backend.Store;

/** Messages opened from their notification; fans and follows from the profile pages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private static String id(Map<String, Object> u) {
        return String.valueOf(u.get("id"));
    }

    /**
     * Inserts an unread message (status "0") from one user to another. Its type decides where it
     * lands: the tests put type "1" in the private list, "2" in the work list and "3" in the
     * system list.
     */
    private static Map<String, Object> message(String type, Map<String, Object> from, Map<String, Object> to, String content) {
        return MineData.store().insert("mineMessages", Store.row("type", type, "senderId", id(from), "receiverId", id(to), "title", content,
                "content", content, "status", "0", "messageType", "0", "createTime", System.currentTimeMillis()));
    }

    /**
     * position picks the tab that opens: "0" for private messages and "1" for work notices in
     * these tests.
     */
    private static MyMsgActivity openFromNotification(String position) {
        Application app = RuntimeEnvironment.getApplication();
        // the system delivers the tapped chat notification to the receiver the manifest registers
        app.sendBroadcast(new Intent("chat_clicked").setPackage(app.getPackageName()).putExtra("position", position));
        // Running the main looper lets the broadcast reach its receiver, which then starts the
        // activity whose intent is read next.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MyMsgActivity.class, open).setup().get();
    }

    @Test
    public void privateMessageIsAnswered() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user(), friend = MineData.user(), other = MineData.user();
        // Two senders give two rows, one per conversation.
        message("1", other, me, "新年好");
        message("1", friend, me, "周末一起拍吗");
        MineData.signIn(me);
        MyMsgActivity msgs = openFromNotification("0");
        RecyclerView rv = msgs.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // each message a row: both show
        Screens.waitForFrames(() -> Screens.showsWhole(msgs, "新年好") && Screens.showsWhole(msgs, "周末一起拍吗"));
        Screens.savePng(msgs, new java.io.File("target/screens/private-messages.png"));
        Screens.tapText("周末一起拍吗");
        ChatMsgActivity chat = Screens.next(msgs);
        RecyclerView conversation = chat.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> conversation.getAdapter().getItemCount() == 1);
        // userBean is read by reflection, and sending is held back until the chat has loaded the
        // other user.
        Screens.waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(chat, "userBean") != null);
        ((EditText) chat.findViewById(R.id.et_content)).setText("好的");
        Screens.tap(chat.findViewById(R.id.btn_send));
        Screens.waitFor(() -> conversation.getAdapter().getItemCount() == 2);
        // each message a row: theirs and mine both show
        Screens.waitForFrames(() -> Screens.showsWhole(chat, "周末一起拍吗") && Screens.showsWhole(chat, "好的"));
        Screens.savePng(chat, new java.io.File("target/screens/private-chat.png"));
        assertEquals("好的", MineData.store().find("mineMessages", "senderId", id(me)).get("content"));
    }

    @Test
    public void workNoticeDeletedAndSystemNoticeRead() {
        TestBackend.get();
        Map<String, Object> me = MineData.user(), admin = MineData.user();
        Map<String, Object> notice = message("2", admin, me, "报名已通过");
        message("3", admin, me, "系统维护通知");
        MineData.signIn(me);
        MyMsgActivity msgs = openFromNotification("1");
        RecyclerView work = msgs.findViewById(R.id.fl_msg_work).findViewById(R.id.recyclerView);
        Screens.waitFor(() -> work.getAdapter().getItemCount() == 1);
        Screens.tapRow(work, 0);
        // Opening the notice marks it read: status "0" becomes "1".
        Screens.waitFor(() -> "1".equals(notice.get("status"))); // opened: read
        // Long-pressing the same row offers deletion in a dialog, and its ok button removes the
        // row.
        Screens.longPress(work.findViewHolderForAdapterPosition(0).itemView);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delMsg_ok));
        // The notice counts as deleted when no type "2" message for me is left in the store.
        Screens.waitFor(() -> MineData.store().where("mineMessages", "type", "2").stream().noneMatch(m -> id(me).equals(m.get("receiverId"))));

        Screens.tap(msgs.findViewById(R.id.tv_msg_system));
        // Looked up from the whole activity after the system tab is chosen; the list must then
        // hold the one type "3" notice.
        RecyclerView rv = msgs.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        Screens.tapRow(rv, 0);
        SystemInfoActivity info = Screens.next(msgs);
        assertTrue(Screens.texts(info).contains("系统维护通知"));
    }

    @Test
    public void longPressOnASignUpNoticeOnlyOffersItsDeletion() {
        TestBackend.get();
        Map<String, Object> me = MineData.user(), actor = MineData.user();
        // messageType "1" with a messageId makes this work notice a sign-up notice.
        MineData.store().insert("mineMessages", Store.row("type", "2", "senderId", id(actor), "receiverId", id(me), "title", "新的报名",
                "content", "有人报名了", "status", "0", "messageType", "1", "messageId", "1", "createTime", System.currentTimeMillis()));
        MineData.signIn(me);
        MyMsgActivity msgs = openFromNotification("1");
        RecyclerView work = msgs.findViewById(R.id.fl_msg_work).findViewById(R.id.recyclerView);
        Screens.waitFor(() -> work.getAdapter().getItemCount() == 1);
        Screens.longPress(work.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No activity was started, so the long press opened only the dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // the sign-ups don't open too
    }

    @Test
    public void followsAndFollowingBackAFan() {
        TestBackend.get();
        Map<String, Object> me = MineData.user(), star = MineData.user(), fan = MineData.user();
        MineData.store().insert("follows", Store.row("userId", id(me), "followId", id(star)));
        MineData.store().insert("follows", Store.row("userId", id(fan), "followId", id(me)));
        MainActivity main = MineData.mineTab(me);
        Screens.tap(main.findViewById(R.id.head_icon));
        PersonalHomePageActivity home = Screens.next(main);
        Screens.tap(home.findViewById(R.id.tv_follow));
        MyFollowFriendsActivity follows = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(follows).contains(String.valueOf(star.get("nickName"))));

        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        Screens.tap(profile.findViewById(R.id.profile_fans));
        MyFansActivity fans = Screens.next(profile);
        ListView lv = fans.findViewById(R.id.fans_lv);
        Screens.waitForFrames(() -> lv.getCount() == 1 && lv.getChildCount() == 1);
        // Following back from the fan's row must add a follows row from me to fan.
        Screens.tap(lv.getChildAt(0).findViewById(R.id.tv_follow));
        Screens.waitFor(() -> MineData.store().where("follows", "userId", id(me)).stream().anyMatch(f -> id(fan).equals(String.valueOf(f.get("followId")))));
    }
}
