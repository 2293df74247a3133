package com.video.yx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.video.yx.R;
import com.video.yx.im.activity.ChatDefaultMessageActivity;
import com.video.yx.im.activity.UnFriendListActivity;
import com.video.yx.testing.Screens;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 3: find a user and send a friend request; agree to a request another user sent. */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    @Test
    public void findAndAddFriend() {
        Map<String, Object> me = ImData.user("我");
        ImData.user("阿花同学");
        ImData.signIn(me);
        UnFriendListActivity a = Robolectric.buildActivity(UnFriendListActivity.class).setup().get();
        EditText search = a.findViewById(R.id.et_search);
        search.setText("阿花");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        Screens.waitForFrames(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        Screens.tap(list.getChildAt(0).findViewById(R.id.tv_unfriend_add));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_add_friend_wording)).setText("我是同学");
        Screens.tap(d.findViewById(R.id.tv_add_friend_sure));
        Screens.waitFor(() -> a.getString(R.string.str_gda_add_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(friends().contains("阿花同学"));
    }

    @Test
    public void agreeToRequest() {
        Map<String, Object> me = ImData.user("我");
        Map<String, Object> other = ImData.user("老王");
        ImData.signIn(me);
        TIMFriendshipManager.getInstance().receiveFriendRequest(String.valueOf(other.get("id")), "老王", "加个好友");
        ChatDefaultMessageActivity a = Robolectric.buildActivity(ChatDefaultMessageActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(a).contains("加个好友"));
        RecyclerView rv = a.findViewById(R.id.rv_pendency);
        Screens.waitForFrames(() -> rv.getChildCount() > 0);
        Screens.tap(rv.getChildAt(0).findViewById(R.id.tv_cdm_agree));
        Screens.waitFor(() -> Screens.texts(a).contains(a.getString(R.string.str_cdm_agreed)));
        assertTrue(friends().contains("老王"));
    }

    private static List<String> friends() {
        List<String> names = new ArrayList<>();
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMFriend> list) {
                for (TIMFriend f : list) names.add(f.getTimUserProfile().getNickName());
            }
        });
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return names;
    }
}
