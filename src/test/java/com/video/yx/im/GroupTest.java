package com.video.yx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.im.activity.EditNoticeActivity;
import com.video.yx.im.activity.GroupDetailActivity;
import com.video.yx.im.activity.GroupManageActivity;
import com.video.yx.im.activity.GroupMemberActivity;
import com.video.yx.im.activity.SearchGroupActivity;
import com.video.yx.testing.Screens;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Join a free group from the group search; a paid group is refused unpaid (applied to, it reads 审核中 until the owner agrees,
 * and its fee moves on his consent), a password group without its password and joined with it; the owner edits
 * the notice, makes a member admin and renames the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void joinFreeGroup() {
        Map<String, Object> owner = ImData.user("群主");
        Map<String, Object> me = ImData.user("我");
        Map<String, Object> free = ImData.group(owner, "读书会" + owner.get("id"), 0, 0, "");
        ImData.signIn(me);
        Screens.tap(searchRow("读书会" + owner.get("id")).findViewById(R.id.tv_chat_group_join));
        Screens.waitFor(() -> ImData.inGroup(free, me));
        detailOf("读书会" + owner.get("id")); // a member's entries
    }

    @Test
    public void paidOrPasswordGroupRefused() {
        Map<String, Object> owner = ImData.user("群主");
        Map<String, Object> me = ImData.user("我");
        Map<String, Object> paid = ImData.group(owner, "付费群" + owner.get("id"), 1, 0, "");
        Map<String, Object> locked = ImData.group(owner, "密码群" + owner.get("id"), 0, 1, "8888");
        ImData.signIn(me);
        Screens.tap(searchRow("付费群" + owner.get("id")).findViewById(R.id.tv_chat_group_join));
        Screens.waitFor(() -> "该群为收费群，请先支付入群费用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入本群需支付20火豆", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_join_content)).getText().toString());
        Screens.tap(searchRow("密码群" + owner.get("id")).findViewById(R.id.tv_chat_group_join));
        Screens.waitFor(() -> "入群密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.et_join_password).isShown());
        assertFalse(ImData.inGroup(paid, me) || ImData.inGroup(locked, me));
    }

    /** A password group's typed password goes with the join, from 搜索's 群组 tab and from 加入群: a wrong one is refused, the right one lets him in. */
    @Test
    public void passwordGroupJoinsWithItsPassword() {
        Map<String, Object> owner = ImData.user("群主");
        Map<String, Object> me = ImData.user("小李");
        Map<String, Object> locked = ImData.group(owner, "暗号群" + owner.get("id"), 0, 1, "6666");
        ImData.signIn(me);
        com.video.yx.im.activity.SearchGroupOrFriendActivity search = Robolectric.buildActivity(com.video.yx.im.activity.SearchGroupOrFriendActivity.class).setup().get();
        Screens.tapText("群组");
        ((EditText) search.findViewById(R.id.et_search_group)).setText("暗号群" + owner.get("id"));
        Screens.tap(search.findViewById(R.id.tv_search_group));
        RecyclerView rv = search.findViewById(R.id.rv_search_group);
        Screens.waitForFrames(() -> rv.getChildCount() == 1);
        Screens.tap(rv.getChildAt(0).findViewById(R.id.tv_chat_group_join));
        ((EditText) Screens.dialogView(R.id.et_join_password)).setText("1234");
        Screens.tap(Screens.dialogView(R.id.tv_join_sure));
        Screens.waitFor(() -> "入群密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ImData.inGroup(locked, me));
        Screens.tap(searchRow("暗号群" + owner.get("id")).findViewById(R.id.tv_chat_group_join));
        ((EditText) Screens.dialogView(R.id.et_join_password)).setText("6666");
        Screens.tap(Screens.dialogView(R.id.tv_join_sure));
        Screens.waitFor(() -> ImData.inGroup(locked, me));
    }

    /** The owner sets 入群设置 to 需要审核 in 群管理: 加入 on its search row files an application that waits for him, and his 同意 lets her in. */
    @Test
    public void reviewedGroupApplicationWaitsForTheOwner() throws Exception {
        Map<String, Object> owner = ImData.user("群主");
        Map<String, Object> me = ImData.user("小赵");
        Map<String, Object> group = ImData.group(owner, "审核群" + owner.get("id"), 0, 0, "");
        ImData.signIn(owner);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("groupId", String.valueOf(group.get("groupNo")))).setup().get();
        Screens.waitForFrames(() -> Screens.showsWhole(detail, "审核群" + owner.get("id")));
        Screens.tap(detail.findViewById(R.id.ll_manage));
        GroupManageActivity manage = Screens.next(detail);
        Screens.waitForFrames(() -> Screens.showsWhole(manage, "无需审核"));
        Screens.tap(manage.findViewById(R.id.rl_gmg_option));
        com.video.yx.im.activity.SelectLabelActivity option = Screens.next(manage);
        Screens.tapText("需要审核");
        Screens.tap(option.findViewById(R.id.tv_sure));
        org.robolectric.Shadows.shadowOf(manage).receiveResult(option.getIntent(), org.robolectric.Shadows.shadowOf(option).getResultCode(),
                org.robolectric.Shadows.shadowOf(option).getResultIntent());
        Screens.waitForFrames(() -> Screens.showsWhole(manage, "需要审核"));
        Screens.savePng(manage, new java.io.File("target/screens/group-manage-review.png"));

        ImData.signIn(me);
        View row = searchRow("审核群" + owner.get("id"));
        Screens.tap(row.findViewById(R.id.tv_chat_group_join));
        Screens.waitForFrames(() -> Screens.showsWhole((android.app.Activity) row.getContext(), "审核中"));
        ImData.signIn(owner);
        com.video.yx.im.activity.ChatDefaultMessageActivity notices = groupApplications("审核群" + owner.get("id") + "：小赵申请加入群");
        Screens.tapText("同意");
        Screens.waitFor(() -> ImData.inGroup(group, me) && Screens.texts(notices).contains("已同意"));
    }

    /** A paid group's application, its fee agreed to, waits for the owner; his consent moves the fee from the applicant's 火豆 to his, and is refused with a word while she has too few. */
    @Test
    public void paidGroupFeeMovesOnTheOwnersConsent() throws Exception {
        Map<String, Object> owner = ImData.user("群主");
        Map<String, Object> me = ImData.user("小张");
        Map<String, Object> paid = ImData.group(owner, "书画群" + owner.get("id"), 1, 0, "");
        me.put("peas", 5.0);
        ImData.signIn(me);
        View row = searchRow("书画群" + owner.get("id"));
        Screens.tap(row.findViewById(R.id.tv_chat_group_join));
        Screens.waitFor(() -> "该群为收费群，请先支付入群费用".equals(ShadowToast.getTextOfLatestToast()));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_join_sure));
        Screens.waitForFrames(() -> Screens.showsWhole((android.app.Activity) row.getContext(), "审核中"));
        Screens.savePng((android.app.Activity) row.getContext(), new java.io.File("target/screens/group-search-applied.png"));

        ImData.signIn(owner);
        com.video.yx.im.activity.ChatDefaultMessageActivity notices = groupApplications("书画群" + owner.get("id") + "：小张申请加入群");
        Screens.tapText("同意");
        Screens.waitFor(() -> "对方火豆不足，无法入群".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ImData.inGroup(paid, me));
        me.put("peas", 25.0);
        Screens.tapText("同意");
        Screens.waitFor(() -> ImData.inGroup(paid, me) && Screens.texts(notices).contains("已同意"));
        Screens.savePng(notices, new java.io.File("target/screens/group-applications.png"));
        assertEquals("5.0", String.valueOf(me.get("peas")));
        assertEquals("20.0", String.valueOf(owner.get("peas")));
    }

    /** 加入群 from the chat's ＋: a search made as the screen opens keeps its row when the opening answer (every group) comes after it, and the row opens its group. */
    @Test
    public void searchKeepsItsRowWhenTheOpeningAnswerComesLater() throws Exception {
        Map<String, Object> owner = ImData.user("群主");
        ImData.group(owner, "晚读群" + owner.get("id"), 0, 0, "");
        String name = "早读群" + owner.get("id");
        ImData.group(owner, name, 0, 0, "");
        ImData.signIn(owner);
        backend.Backend server = com.video.yx.testing.TestBackend.get();
        backend.Backend.Route search = server.route("f/im/searchGroupnew");
        java.util.concurrent.CountDownLatch opening = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        server.on("f/im/searchGroupnew", r -> { // the ask for every group is answered once released
            if (!r.param("groupOther", "").isEmpty() || !opening.await(10, java.util.concurrent.TimeUnit.SECONDS)) return search.handle(r);
            Object all = search.handle(r);
            answered.set(true);
            return all;
        });
        try {
            com.video.yx.im.activity.ChatHomeActivity home = Robolectric.buildActivity(com.video.yx.im.activity.ChatHomeActivity.class).setup().get();
            Screens.tap(home.findViewById(R.id.iv_qu_chat_add));
            Screens.tapText("加入群");
            SearchGroupActivity screen = Screens.next(home);
            RecyclerView rv = screen.findViewById(R.id.recyclerView);
            ((EditText) screen.findViewById(R.id.et_search)).setText(name);
            ((EditText) screen.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Screens.waitForFrames(() -> rv.getChildCount() == 1 && Screens.showsWhole(screen, name));
            opening.countDown();
            Screens.waitFor(answered::get);
            for (int i = 0; i < 50; i++) { // the opening answer reaches the screen
                Thread.sleep(20);
                Screens.waitForFrames(() -> true);
            }
            Screens.savePng(screen, new java.io.File("target/screens/group-search-late-opening.png"));
            assertEquals(1, rv.getAdapter().getItemCount());
            Screens.tap(rv.getChildAt(0).findViewById(R.id.tv_chat_group_name));
            GroupDetailActivity detail = Screens.next(screen);
            Screens.waitFor(() -> Screens.showsWhole(detail, name));
        } finally {
            server.on("f/im/searchGroupnew", search);
            opening.countDown();
        }
    }

    /** The signed-in owner's notices on their 群组 tab, once they show this application. */
    private static com.video.yx.im.activity.ChatDefaultMessageActivity groupApplications(String application) {
        com.video.yx.im.activity.ChatDefaultMessageActivity notices = Robolectric.buildActivity(com.video.yx.im.activity.ChatDefaultMessageActivity.class).setup().get();
        java.util.ArrayList<View> groupTab = new java.util.ArrayList<>();
        notices.findViewById(R.id.tabLayout).findViewsWithText(groupTab, "群组", View.FIND_VIEWS_WITH_TEXT);
        Screens.tap(groupTab.get(0));
        Screens.waitFor(() -> Screens.texts(notices).contains(application));
        return notices;
    }

    /** A fresh group search: once its first page is in, searches name and returns the row shown for it. */
    private static View searchRow(String name) {
        SearchGroupActivity search = Robolectric.buildActivity(SearchGroupActivity.class).setup().get();
        RecyclerView rv = search.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // the opening list may already be this one group: the search's own answer redraws the list, and a tap before it is lost
        int[] redrawn = {0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redrawn[0]++;
            }
        });
        ((EditText) search.findViewById(R.id.et_search)).setText(name);
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitForFrames(() -> redrawn[0] > 0 && rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1
                && name.equals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_chat_group_name)).getText().toString()));
        return rv.getChildAt(0);
    }

    /** The group's page, opened from its search row: it opens on its title and the group's name, and each entry shows once, with its word. */
    private static GroupDetailActivity detailOf(String name) {
        View row = searchRow(name);
        Screens.tap(row.findViewById(R.id.tv_chat_group_name));
        GroupDetailActivity detail = Screens.next((android.app.Activity) row.getContext());
        Screens.waitFor(() -> Screens.showsWhole(detail, "群资料") && Screens.showsWhole(detail, name));
        for (String entry : new String[]{"群评价", "会议记录", "群礼物", "群文档", "语音存档"}) {
            assertEquals(entry, 1, java.util.Collections.frequency(Screens.texts(detail), entry));
        }
        return detail;
    }

    @Test
    public void ownerEditsNotice() throws Exception {
        Map<String, Object> owner = ImData.user("群主");
        Map<String, Object> group = ImData.group(owner, "亲子群" + owner.get("id"), 0, 0, "");
        ImData.signIn(owner);
        GroupDetailActivity detail = detailOf("亲子群" + owner.get("id"));
        Screens.savePng(detail, new java.io.File("target/screens/group-detail.png"));
        Screens.tap(detail.findViewById(R.id.ll_notice));
        EditNoticeActivity edit = Screens.next(detail);
        ((EditText) edit.findViewById(R.id.et_notice)).setText("周六读书");
        Screens.tap(edit.findViewById(R.id.tv_notice_save));
        Screens.waitFor(edit::isFinishing);
        assertEquals("周六读书", group.get("content"));
        Screens.waitFor(() -> Screens.texts(detail).contains("周六读书"));
    }

    /** From the group's page the owner sees every member, one a row, makes one admin, and renames the group in 群管理 (each setting beside its name). */
    @Test
    public void ownerMakesAMemberAdminAndRenamesTheGroup() throws Exception {
        Map<String, Object> owner = ImData.user("老陈");
        Map<String, Object> member = ImData.user("小王");
        Map<String, Object> group = ImData.group(owner, "书友群", 0, 0, "");
        ImData.join(group, member);
        ImData.signIn(owner);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("groupId", String.valueOf(group.get("groupNo")))).setup().get();
        Screens.waitFor(() -> Screens.texts(detail).contains("书友群"));
        Screens.tap(detail.findViewById(R.id.ll_enter));
        GroupMemberActivity members = Screens.next(detail);
        Screens.waitForFrames(() -> Screens.showsWhole(members, "老陈") && Screens.showsWhole(members, "小王"));
        Screens.savePng(members, new java.io.File("target/screens/group-members.png"));
        Screens.tapText("小王");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.uikit_sure_ok));
        Screens.waitFor(() -> ImData.store().where("study_group_members", "groupNo", group.get("groupNo")).stream()
                .anyMatch(m -> String.valueOf(member.get("id")).equals(String.valueOf(m.get("userId"))) && "2".equals(String.valueOf(m.get("memberType")))));

        Screens.tap(detail.findViewById(R.id.ll_manage));
        GroupManageActivity manage = Screens.next(detail);
        Screens.waitForFrames(() -> Screens.showsWhole(manage, "书友群"));
        Screens.savePng(manage, new java.io.File("target/screens/group-manage.png"));
        Screens.tapText("书友群"); // the name, on its row
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_group_name)).setText("书友二群");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_group_name_sure));
        Screens.waitFor(() -> "书友二群".equals(group.get("name")));
        Screens.waitForFrames(() -> Screens.showsWhole(manage, "书友二群"));
    }
}
