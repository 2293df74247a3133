/*
 * Tests friend requests and contact-based recommendations across several users by switching the
 * signed-in user with ImData.signIn between steps, so one test plays every side. request and
 * findHer drive the search for 阿花 and the add-friend dialog; friends reads the signed-in user's
 * friend list from TIMFriendshipManager; row picks a pending request by its wording.
 * everyNumberOfAContactIsRecommended feeds a contacts cursor to the content resolver and runs the
 * ContactService intent that the page starts.
 */
package com.video.yx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.video.yx.R;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.im.activity.ChatDefaultMessageActivity;
import com.video.yx.im.activity.ChatHomeActivity;
import com.video.yx.im.activity.SearchGroupOrFriendActivity;
import com.video.yx.im.activity.UnFriendListActivity;
import com.video.yx.im.service.ContactService;
import com.video.yx.testing.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Two users find a third and ask to be friends; she sees both under 新的朋友, agrees to one (both are friends: his searches open the chat with her) and refuses the other (neither); 推荐 lists the users among the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    @Test
    public void requestsReachTheOtherUserWhoAgreesOrRefuses() throws Exception {
        Map<String, Object> me = ImData.user("我"), wang = ImData.user("老王"), hua = ImData.user("阿花同学");
        // Each request signs its sender in first, so 阿花 receives one request from me and one from
        // 老王.
        request(me, "我是同学");
        request(wang, "加个好友");
        ImData.signIn(hua);
        ChatDefaultMessageActivity requests = Robolectric.buildActivity(ChatDefaultMessageActivity.class).setup().get();
        RecyclerView rv = requests.findViewById(R.id.rv_pendency);
        // Both pending requests must be laid out before either is answered.
        Screens.waitForFrames(() -> rv.getChildCount() == 2);
        // Rows are picked by their wording, not by position, so the test does not depend on the
        // order of the list.
        Screens.tap(row(rv, "我是同学").findViewById(R.id.tv_cdm_agree));
        Screens.tap(row(rv, "加个好友").findViewById(R.id.tv_cdm_refuse));
        // Both rows must switch to their agreed and refused labels before the friend lists are
        // read.
        Screens.waitForFrames(() -> Screens.texts(requests).containsAll(Arrays.asList(requests.getString(R.string.str_cdm_agreed), requests.getString(R.string.str_cdm_refused))));
        assertEquals(Arrays.asList(me.get("id")), friends());
        ImData.signIn(me);
        assertEquals(Arrays.asList(hua.get("id")), friends());
        ImData.signIn(wang);
        assertTrue(friends().isEmpty());

        // her friend finds her in 搜索's 好友 tab and in 添加好友: the row offers 发消息 and opens the chat with her
        ImData.signIn(me);
        // The same search is run on both the 搜索 screen and the 添加好友 screen, and each must offer
        // 发消息 and open the chat.
        for (Class<? extends Activity> screen : Arrays.asList(SearchGroupOrFriendActivity.class, UnFriendListActivity.class)) {
            Activity search = Robolectric.buildActivity(screen).setup().get();
            TextView offer = findHer(search);
            assertEquals(search.getString(R.string.str_ufa_send_msg), offer.getText().toString());
            Screens.savePng(search, new java.io.File("target/screens/friend-" + screen.getSimpleName() + ".png"));
            Screens.tap(offer);
            ChatActivity chat = Screens.next(search);
            // The chat's title must name 阿花, which shows that the chat opened with her.
            Screens.waitFor(() -> "阿花同学".equals(((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString()));
        }
        // 老王, whom she refused, is still offered 加好友 and asked for a request
        ImData.signIn(wang);
        UnFriendListActivity add = Robolectric.buildActivity(UnFriendListActivity.class).setup().get();
        TextView offer = findHer(add);
        assertEquals(add.getString(R.string.str_ufa_add_friend), offer.getText().toString());
        Screens.tap(offer);
        // For a user who was refused, tapping 加好友 opens the dialog with its wording field, ready
        // for a new request.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.et_add_friend_wording).isShown());
    }

    /** 推荐's 同步通讯录 reads the phone's contacts: one name with two numbers recommends both users. */
    @Test
    public void everyNumberOfAContactIsRecommended() {
        Map<String, Object> me = ImData.user("我"), jia = ImData.user("老同学甲"), yi = ImData.user("老同学乙");
        // Two rows with the same name and different numbers, with the columns display_name and
        // data1, are served as the result for the phone-number contacts URI.
        org.robolectric.fakes.RoboCursor contacts = new org.robolectric.fakes.RoboCursor(); // the phone's contacts
        contacts.setColumnNames(Arrays.asList("display_name", "data1"));
        contacts.setResults(new Object[][]{{"老同学", jia.get("phone")}, {"老同学", yi.get("phone")}});
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
        ImData.signIn(me);
        org.robolectric.android.controller.ActivityController<ChatHomeActivity> home = Robolectric.buildActivity(ChatHomeActivity.class).setup();
        Screens.tapText("推荐");
        Screens.tapText("同步通讯录");
        // The service started by 同步通讯录 is built from its started intent, and handleIntent runs it
        // at once so the contacts are read before the page is checked.
        Robolectric.buildIntentService(ContactService.class, org.robolectric.Shadows.shadowOf(home.get()).getNextStartedService()).handleIntent();
        home.pause().resume(); // back on the page
        // Both users must be recommended, one for each number under the one contact name.
        Screens.waitForFrames(() -> Screens.texts(home.get()).containsAll(Arrays.asList("老同学甲", "老同学乙")));
    }

    /** The search screen's 加好友/发消息 in the row of 阿花, searched by her name. */
    private static TextView findHer(Activity a) {
        EditText search = a.findViewById(R.id.et_search);
        search.setText("阿花");
        // The search is sent as an IME search action, as if the keyboard's search key were
        // pressed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Exactly one result must be both in the adapter and laid out; a second match for 阿花 would
        // keep this waiting.
        Screens.waitForFrames(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        return list.getChildAt(0).findViewById(R.id.tv_unfriend_add);
    }

    /** The user finds 阿花 (通讯录's 添加) and sends her a request with these words. */
    private static void request(Map<String, Object> from, String words) {
        ImData.signIn(from);
        UnFriendListActivity add = Robolectric.buildActivity(UnFriendListActivity.class).setup().get();
        Screens.tap(findHer(add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_add_friend_wording)).setText(words);
        // Toasts are cleared first, so the wait below matches only the toast from this request and
        // not one left from an earlier request.
        ShadowToast.reset();
        Screens.tap(dialog.findViewById(R.id.tv_add_friend_sure));
        // The pending-review toast shows that the request was sent.
        Screens.waitFor(() -> add.getString(R.string.str_gma_dd_audit_friend).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View row(RecyclerView rv, String words) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (words.equals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_cdm_wording)).getText().toString())) return rv.getChildAt(i);
        }
        // The failure message names the wording that had no matching row.
        throw new AssertionError("no request reads " + words);
    }

    /** The ids in the signed-in user's friend list. */
    private static List<Object> friends() {
        List<Object> ids = new ArrayList<>();
        // Only onSuccess adds ids, and it adds the identifier of each friend's profile.
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMFriend> list) {
                for (TIMFriend f : list) ids.add(f.getTimUserProfile().getIdentifier());
            }
        });
        // The main looper is run until idle, so a callback delivered on it has filled ids before
        // the list is returned.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return ids;
    }
}
