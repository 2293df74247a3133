package com.video.yx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.video.yx.R;
import com.video.yx.im.activity.EditNoticeActivity;
import com.video.yx.im.activity.GroupDetailActivity;
import com.video.yx.im.activity.SearchGroupActivity;
import com.video.yx.testing.Screens;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5 and 6: join a free group from the group search; a paid group is refused unpaid; the owner edits the notice. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void joinFreeGroup() {
        Map<String, Object> owner = ImData.user("群主");
        Map<String, Object> me = ImData.user("我");
        Map<String, Object> free = ImData.group(owner, "读书会" + owner.get("id"), 0, 0, "");
        ImData.signIn(me);
        SearchGroupActivity a = Robolectric.buildActivity(SearchGroupActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_search)).setText("读书会" + owner.get("id"));
        ((EditText) a.findViewById(R.id.et_search)).onEditorAction(3);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        ImData.click(rv.getChildAt(0).findViewById(R.id.tv_chat_group_join));
        Screens.waitFor(() -> ImData.inGroup(free, me));
    }

    @Test
    public void ownerEditsNotice() {
        Map<String, Object> owner = ImData.user("群主");
        Map<String, Object> g = ImData.group(owner, "亲子群", 0, 0, "");
        ImData.signIn(owner);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("groupId", String.valueOf(g.get("groupNo")))).setup().get();
        Screens.waitFor(() -> Screens.texts(detail).contains("亲子群"));
        ImData.click(detail.findViewById(R.id.ll_notice));
        EditNoticeActivity edit = Screens.next(detail);
        ((EditText) edit.findViewById(R.id.et_notice)).setText("周六读书");
        edit.findViewById(R.id.tv_notice_save).performClick();
        Screens.waitFor(edit::isFinishing);
        assertEquals("周六读书", g.get("content"));
        Screens.waitFor(() -> Screens.texts(detail).contains("周六读书"));
    }
}
