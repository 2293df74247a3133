/*
 * Runs account and social flows against the test backend by calling presenters directly with small
 * view stubs that record each callback. The password test asks for an SMS code and tries a reset
 * with a wrong code, which gets status "300" and leaves the password unchanged. It then resets
 * with the code the backend issued, which gets "200" and makes the new password valid. The social
 * test sends a message, follows the receiver and lists the sender's friends. Signed in as the
 * receiver, it reads the message through the service interface.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.video.yx.mine.model.bean.ChatMsg;
import com.video.yx.mine.model.bean.Friend;
import com.video.yx.mine.model.bean.SystemMsg;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentImpl;
import com.video.yx.mine.present.impl.ChangePresentImpl;
import com.video.yx.mine.present.impl.MyFriendPresentImpl;
import com.video.yx.mine.present.impl.SendMsgPresentImpl;
import com.video.yx.mine.present.ipresenter.ChangePwdView;
import com.video.yx.mine.present.ipresenter.MyFriendView;
import com.video.yx.mine.present.ipresenter.SendMsgView;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.Constant;
import com.video.yx.mine.http.MineServiceApi;
import com.v8090.dev.http.HttpManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.CoreRoutes;

/** Account and social rules: reset a password with the SMS code; a private message reaches the other user; follows list. */
@RunWith(RobolectricTestRunner.class)
public class AccountSocialRulesTest {

    /**
     * Records the code and commit callbacks in fields that the test polls; a null field means that
     * callback has not come yet.
     */
    static class Pwd implements ChangePwdView {
        StatusBean code, done;
        String error;

        @Override public void successCode(StatusBean statusBean) { code = statusBean; }
        @Override public void error(String errorMsg) { error = errorMsg; }
        @Override public void successCheckPhone(StatusBean statusBean) { }
        @Override public void commitPwd(StatusBean statusBean) { done = statusBean; }
    }

    /**
     * Each presenter is given this one stub, and each success callback lands in its own field.
     */
    static class Social implements SendMsgView, MyFriendView, FollowView {
        StatusBean sent, followed;
        Friend friends;

        @Override public void sendMsgResult(StatusBean stateBean) { sent = stateBean; }
        @Override public void failResult(String msg) { }
        @Override public void friendData(Friend friend) { friends = friend; }
        @Override public void error(String data) { }
        @Override public void insertFollow(StatusBean bean) { followed = bean; }
        @Override public void isFocus(String status) { }
        @Override public void cancelFollow(StatusBean bean) { }
    }

    /**
     * Builds a map from alternating keys and values and runs it through
     * RequestUtil.getRequestData. An odd count throws on kv[i + 1], and a key that is not a String
     * throws on the cast.
     */
    private static Map<String, Object> data(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return RequestUtil.getRequestData(m);
    }

    /**
     * Posts the map as a JSON body, the form the service interface takes.
     */
    private static RequestBody body(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
    }

    @Test
    public void resetPasswordNeedsTheCode() {
        TestBackend.get();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> me = MineData.user();
        String phone = String.valueOf(me.get("phone"));
        Pwd view = new Pwd();
        ChangePresentImpl presenter = new ChangePresentImpl(view);
        presenter.getCode(data("phone", phone, "type", "2"), activity);
        Screens.waitFor(() -> view.code != null);

        // "x" is not the issued code, so the reset is refused with status "300".
        presenter.setPwd(data("phone", phone, "userPassword", "newpass88", "checkNum", "x"), activity);
        Screens.waitFor(() -> view.done != null);
        assertEquals("300", view.done.getStatus());
        // check returns null for the new password, so the refused reset did not change it.
        assertNull(CoreRoutes.check(MineData.store(), phone, "newpass88"));

        // Cleared so that the wait below sees the second response and not the first.
        view.done = null;
        // MineData.smsCode returns the code issued for this phone by the getCode call above.
        presenter.setPwd(data("phone", phone, "userPassword", "newpass88", "checkNum", MineData.smsCode(phone)), activity);
        Screens.waitFor(() -> view.done != null);
        assertEquals("200", view.done.getStatus());
        assertNotNull(CoreRoutes.check(MineData.store(), phone, "newpass88"));
    }

    @Test
    public void messageAndFollow() {
        TestBackend.get();
        Map<String, Object> sender = MineData.user(), receiver = MineData.user();
        String senderId = String.valueOf(sender.get("id")), receiverId = String.valueOf(receiver.get("id"));
        Social view = new Social();
        MineData.signIn(sender);
        new SendMsgPresentImpl(view).sendMsg(data("senderId", senderId, "receiverId", receiverId, "content", "你好", "type", "1"));
        Screens.waitFor(() -> view.sent != null);
        assertEquals("200", view.sent.getStatus());
        // A follow is needed for the receiver to appear in the sender's friend list.
        new FollowPresentImpl(view).insertFollow(data("firstRelatePerson", senderId, "relatedPerson", receiverId));
        Screens.waitFor(() -> view.followed != null);
        // An empty lastUserId is sent with the sender's id.
        new MyFriendPresentImpl(view).friendList(data("userId", senderId, "lastUserId", ""));
        Screens.waitFor(() -> view.friends != null);
        // The only follow made links the sender to the receiver, so the first friend is the
        // receiver.
        assertEquals(receiverId, view.friends.getList().get(0).getRelatedPerson());

        // The inbox presenter waits for ApiService; the same calls go straight through MineServiceApi here.
        MineData.signIn(receiver);
        MineServiceApi api = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class);
        // blockingFirst waits for the call, so no polling is needed on this path.
        SystemMsg inbox = api.getSystemMsg(body(data("type", "1", "receiverId", receiverId))).blockingFirst();
        SystemMsg.ListBean row = inbox.getList().get(0);
        assertEquals(senderId, row.getSenderId());
        // The sender and receiver ids come from the inbox row, so this call fetches that exact
        // conversation.
        ChatMsg chat = api.privateMsgInfo(body(data("senderId", row.getSenderId(), "receiverId", row.getReceiverId(), "type", "1"))).blockingFirst();
        assertEquals("你好", chat.getList().get(0).getContent());
        // isMe is "0" because the message was sent by the sender and read here by the signed-in
        // receiver.
        assertEquals("0", chat.getList().get(0).getIsMe());
    }
}
