/*
 * Drives the education live room (EducationLookActivity) under Robolectric against the test
 * backend's store. It covers entering from the video search's hot lives, liking, chatting, paying
 * for a paid room, the anchor's user card and the gift sheet. Each test seeds users and a room row
 * through LiveData and room, then signs the viewer in. It opens the room from a list tap, or
 * directly with an intent whose "infor" extra is the ObjBean that bean builds from the row.
 * Assertions read back store tables and the users' peas, so the waits poll until the app's
 * requests have reached the backend.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.video.yx.R;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.newlive.activity.EducationLookActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;
import com.video.yx.video.activity.VideoSearchActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import backend.Store;

/**
 * From the video search's hot lives: an education live on the older room. A free room lets
 * the viewer in (counted, likes); its message dialog sends chat through the room's group,
 * kept in the discussion. A paid room asks for the coins first.
 */
@RunWith(RobolectricTestRunner.class)
public class EduLookTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    /**
     * Uses a free room (liveType 0, price 0) and a viewer with no coins, so entering needs no
     * payment.
     */
    @Test
    public void enterLikeAndChat() throws Exception {
        TestBackend.get();
        Map<String, Object> anchor = LiveData.user(0);
        Map<String, Object> viewer = LiveData.user(0);
        Map<String, Object> room = room(anchor, 0, 0);
        LiveData.signIn(viewer);
        // Stores an IM signature in the account before the room opens; the chat check below reads
        // the room's group conversation through TIMManager.
        AccountUtils.putUserImSig("sig");

        // the video search screen's hot lives
        VideoSearchActivity search = LiveData.build(VideoSearchActivity.class, null).get();
        RecyclerView hot = search.findViewById(R.id.rmzb_recycler);
        Screens.waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // Rows are matched by the anchor's nickname, which room copied into the room row, so the
        // tap lands on this test's room even if other rooms are listed.
        LiveData.tapRowWith(hot, String.valueOf(anchor.get("nickName")));
        EducationLookActivity look = LiveData.opened(search, EducationLookActivity.class).get();
        // Entry shows up as a row in eduRoomViewers keyed by the viewer's id; the nickname wait
        // then confirms the room has loaded its anchor info.
        Screens.waitFor(() -> LiveData.store().find("eduRoomViewers", "userId", viewer.get("id")) != null);
        Screens.waitFor(() -> String.valueOf(anchor.get("nickName")).equals(((TextView) look.findViewById(R.id.tv_all_zbNick)).getText().toString()));

        Screens.tap(look.findViewById(R.id.iv_all_like));
        // room is the map the store's insert returned; the wait polls its likeNum until the like
        // has raised it from 0 to 1.
        Screens.waitFor(() -> Integer.valueOf(1).equals(room.get("likeNum")));

        Screens.tap(look.findViewById(R.id.iv_all_msg));
        // The message button opens a dialog and its discussion entry puts up the input, which the
        // next line looks up in whichever dialog is now the latest.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lay_discuss));
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.ed_content);
        input.setText("赌博不好");
        // Sending goes through the editor's IME send action, as a keyboard's send key would, not
        // through a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.waitFor(() -> !LiveData.store().where("teachComments", "liveId", room.get("liveId")).isEmpty());
        // The stored comment keeps the text after its first two characters, which come back as two
        // asterisks, so the check proves the content was altered before saving.
        assertEquals("**不好", LiveData.store().where("teachComments", "liveId", room.get("liveId")).get(0).get("content"));
        // The group conversation id is the room's liveId, such as R42 for an anchor with id 42; a
        // non-null last message shows the chat also went out through the group.
        assertNotNull(TIMManager.getInstance().getConversation(TIMConversationType.Group, String.valueOf(room.get("liveId"))).getLastMsg());

        // Writes a screenshot of the room to target/screens; no assertion depends on it.
        Screens.savePng(look, new java.io.File("target/screens/edu-room.png"));

        // leaving takes the viewer off the room's viewer list
        Screens.tap(look.findViewById(R.id.iv_all_gzBack));
        Screens.waitFor(() -> LiveData.store().find("eduRoomViewers", "userId", viewer.get("id")) == null);
    }

    @Test
    public void paidRoomNeedsCoins() {
        // Paid room: liveType 1 at 5 coins, with a viewer holding 2, short by 3.
        TestBackend.get();
        Map<String, Object> anchor = LiveData.user(0);
        Map<String, Object> viewer = LiveData.user(2);
        Map<String, Object> room = room(anchor, 1, 5);
        LiveData.signIn(viewer);
        // Opened straight from an intent, skipping the search list, with the room's bean under the
        // "infor" key.
        EducationLookActivity look = LiveData.build(EducationLookActivity.class,
                new Intent().putExtra("infor", bean(room))).get();
        // The pay panel is visible before anything plays; its OK button tries the payment.
        Screens.waitFor(() -> look.findViewById(R.id.rl_all_ffPayInfo).getVisibility() == View.VISIBLE);
        Screens.tap(look.findViewById(R.id.tv_all_ffOK));
        Screens.waitFor(() -> "豆余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the viewer's map to 6 coins lets the retry succeed, since LiveData.peas reads
        // this map.
        viewer.put("peas", 6.0);
        Screens.tap(look.findViewById(R.id.tv_all_ffOK));
        Screens.waitFor(() -> look.findViewById(R.id.rl_all_ffPayInfo).getVisibility() == View.GONE);
        // Worked through: 6 less the price of 5 leaves the viewer 1, and the anchor goes from 0 to
        // 5, so the whole price is paid to the anchor.
        assertEquals(1.0, LiveData.peas(viewer), 0.001);
        assertEquals(5.0, LiveData.peas(anchor), 0.001);
    }

    /** The room's user card (view/LivePersonInfoDialog), from the anchor's head: the anchor's name; its "私信" opens a chat with the anchor. */
    @Test
    public void anchorCardOpensAChat() {
        TestBackend.get();
        Map<String, Object> anchor = LiveData.user(0);
        Map<String, Object> viewer = LiveData.user(0);
        Map<String, Object> room = room(anchor, 0, 0);
        LiveData.signIn(viewer);
        AccountUtils.putUserImSig("sig");
        EducationLookActivity look = LiveData.build(EducationLookActivity.class, new Intent().putExtra("infor", bean(room))).get();
        String nick = String.valueOf(anchor.get("nickName"));
        Screens.waitFor(() -> nick.equals(((TextView) look.findViewById(R.id.tv_all_zbNick)).getText().toString())
                && look.findViewById(R.id.tv_all_attention).isShown()); // the room has its follow state (which closes an open card)
        // Tapping the anchor's head area opens the user card as the latest dialog; its name fills
        // in after loading, hence the wait.
        Screens.tap(look.findViewById(R.id.ll_all_zbInfo));
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> nick.equals(((TextView) card.findViewById(R.id.tv_name)).getText().toString()));
        Screens.tap(card.findViewById(R.id.layout_msg));
        // The card starts the chat at once, so the started intent is read without a wait.
        Intent chat = org.robolectric.Shadows.shadowOf(look).getNextStartedActivity();
        assertEquals(com.video.yx.im.activity.ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed by the anchor's id as a string in INTENT_DATA and titled with the
        // nickname.
        assertEquals(String.valueOf(anchor.get("id")), chat.getStringExtra("INTENT_DATA"));
        assertEquals(nick, chat.getStringExtra("title"));
    }

    /** The gift sheet (view/GiftDialog) from the room's gift button: its gifts read on the sheet, one is sent (paid in coins to the anchor) and the room's 火豆 counter rises by its worth; 开通贵族 opens the noble page. */
    @Test
    public void giftSheetSendsAGift() throws Exception {
        TestBackend.get();
        Map<String, Object> anchor = LiveData.user(0);
        // A viewer with 10 coins pays for one gift from the sheet.
        Map<String, Object> viewer = LiveData.user(10);
        Map<String, Object> room = room(anchor, 0, 0);
        LiveData.signIn(viewer);
        EducationLookActivity look = LiveData.build(EducationLookActivity.class, new Intent().putExtra("infor", bean(room))).get();
        TextView fire = look.findViewById(R.id.tv_all_huoDou);
        // A fresh room's counter starts at 火豆: 0.0, so the later 1.0 comes from this gift alone.
        Screens.waitFor(() -> String.valueOf(anchor.get("nickName")).equals(((TextView) look.findViewById(R.id.tv_all_zbNick)).getText().toString())
                && "火豆: 0.0".equals(fire.getText().toString()));
        Screens.tap(look.findViewById(R.id.iv_all_gift));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet fills asynchronously; the wait holds until the balance text and at least one
        // gift page are in place before a gift is picked by its name.
        Screens.waitForFrames(() -> ((TextView) sheet.findViewById(R.id.tv_balance)).length() > 0 && ((android.view.ViewGroup) sheet.findViewById(R.id.viewpager)).getChildCount() > 0);
        Screens.tapText("小太阳");
        // Saves the room with the sheet drawn over it where the sheet's window sits.
        savePng(look, sheet.findViewById(R.id.btn_send), new java.io.File("target/screens/gift-sheet.png"));
        Screens.tap(sheet.findViewById(R.id.btn_send));
        // Worked through: 10 coins less the gift's 1 leaves 9, and the sheet closing marks the
        // send as done.
        Screens.waitFor(() -> LiveData.peas(viewer) == 9.0 && !sheet.isShowing()); // sent: the sheet closes
        // The gift's coin goes to the anchor, who started at 0.
        assertEquals(1.0, LiveData.peas(anchor), 0.001);
        Screens.waitFor(() -> "火豆: 1.0".equals(fire.getText().toString())); // the room's counter: the gift's price × its damage

        // Reopening the sheet gives a new dialog, read again as the latest one, whose open link
        // starts TosigninActivity.
        Screens.tap(look.findViewById(R.id.iv_all_gift));
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        Screens.tap(again.findViewById(R.id.tv_open));
        assertEquals(com.video.yx.news.activity.TosigninActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(look).getNextStartedActivity().getComponent().getClassName());
    }

    /** A class list that begins with the 真爱 class (which gets no tab): the sheet's first tab loads the first class that has one. */
    @Test
    @SuppressWarnings("unchecked")
    public void giftSheetLoadsTheFirstTabbedClass() throws Exception {
        backend.Backend server = TestBackend.get();
        backend.Backend.Route classes = server.route("base/app/selectGiftClass");
        // Wraps the gift-class route: the original handler's answer is kept, and a class with id
        // love that gets no tab is put first in its list.
        server.on("base/app/selectGiftClass", r -> {
            Map<String, Object> answer = (Map<String, Object>) classes.handle(r);
            // Copied into a new ArrayList before the insert, so the prepend does not depend on
            // whether the handler's list can grow.
            java.util.List<Object> list = new java.util.ArrayList<>((java.util.List<Object>) answer.get("list"));
            list.add(0, Map.of("id", "love", "name", "真爱"));
            answer.put("list", list);
            return answer;
        });
        // The finally block restores the original handler even when the wait fails, so later tests
        // in this JVM get the unaltered class list.
        try {
            Map<String, Object> anchor = LiveData.user(0);
            LiveData.signIn(LiveData.user(10));
            EducationLookActivity look = LiveData.build(EducationLookActivity.class, new Intent().putExtra("infor", bean(room(anchor, 0, 0)))).get();
            Screens.waitFor(() -> String.valueOf(anchor.get("nickName")).equals(((TextView) look.findViewById(R.id.tv_all_zbNick)).getText().toString()));
            Screens.tap(look.findViewById(R.id.iv_all_gift));
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            // Passes only when the first tab, 热门, and one of its gifts are both wholly shown,
            // meaning the sheet skipped the tabless class instead of loading it.
            Screens.waitForFrames(() -> Screens.showsWhole(sheet, "热门") && Screens.showsWhole(sheet, "小太阳"));
        } finally {
            server.on("base/app/selectGiftClass", classes);
        }
    }

    /** The screen with a sheet (any view of it) over it where its window's gravity puts it, as they show. */
    private static void savePng(android.app.Activity screen, View sheet, java.io.File file) throws Exception {
        // back is the activity's whole window; front is the root of the dialog window that holds
        // the given view.
        View back = screen.getWindow().getDecorView(), front = sheet.getRootView();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(back.getWidth(), back.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bmp);
        back.draw(canvas);
        // Masking keeps only the vertical gravity bits, so a horizontal flag such as
        // CENTER_HORIZONTAL does not spoil the comparisons below.
        int gravity = ((android.view.WindowManager.LayoutParams) front.getLayoutParams()).gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;
        int free = back.getHeight() - front.getHeight();
        // The sheet is centred across and placed down by gravity: for a 1080×1920 screen and a
        // 1080×800 sheet, free is 1120, giving an offset of 1120 at BOTTOM, 0 at TOP and 560
        // otherwise.
        canvas.translate((back.getWidth() - front.getWidth()) / 2f, gravity == android.view.Gravity.BOTTOM ? free : gravity == android.view.Gravity.TOP ? 0 : free / 2f);
        front.draw(canvas);
        // Creates target/screens if needed; the output stream below would fail without the
        // directory.
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static Map<String, Object> room(Map<String, Object> anchor, int liveType, double money) {
        String no = String.valueOf(anchor.get("id"));
        return LiveData.store().insert("eduLiveRooms", Store.row("userId", anchor.get("id"), "roomNo", no,
                "liveId", "R" + no, "nickName", anchor.get("nickName"), "photo", "", "roomDescribe", "汉字课",
                "roomPicUrl", "", "roomType", "e1", "liveType", liveType, "livePassword", "", "liveMoney", money,
                "flv", "http://127.0.0.1/live/" + no + ".flv", "likeNum", 0, "liveStatus", 1));
    }

    /**
     * Builds the bean the room screen takes as its "infor" extra from five of the row's fields,
     * each through String.valueOf, so a missing field becomes the string null.
     */
    static LiveRoom.ObjBean bean(Map<String, Object> room) {
        LiveRoom.ObjBean b = new LiveRoom.ObjBean();
        b.setUserId(String.valueOf(room.get("userId")));
        b.setRoomNo(String.valueOf(room.get("roomNo")));
        b.setLiveId(String.valueOf(room.get("liveId")));
        b.setNickName(String.valueOf(room.get("nickName")));
        b.setFlv(String.valueOf(room.get("flv")));
        return b;
    }
}
