/*
 * Signs in a viewer and opens the course list, where a free replay starts the player at once. The
 * test checks that the player lists the one handout seeded for that live id. It then sends a
 * comment through the discussion input dialog. The comment must be stored and shown with the
 * filtered word replaced by four asterisks.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.qcloud.uikit.greendao.PersonObj;
import com.video.yx.R;
import com.video.yx.newlive.activity.CourseLiveActivity;
import com.video.yx.newlive.activity.EducationVideoStartActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import backend.Store;

/**
 * From the course list: watching a replay shows its handouts; a comment typed in the discussion goes through the
 * keyword filter and shows, masked, at the top of the discussion.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayWatchTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void handoutsAndMaskedComment() {
        TestBackend.get();
        Map<String, Object> teacher = LiveData.user(0);
        // Teacher and viewer are separate users made the same way; only the viewer signs in, so
        // the comment is the viewer's.
        Map<String, Object> viewer = LiveData.user(0);
        Map<String, Object> replay = LiveData.replay(teacher, "识字第一课", "0", 0, true);
        // The handout is linked to the replay by its liveId, which is the key the player's handout
        // list matches.
        LiveData.store().insert("handouts", Store.row("liveId", replay.get("liveId"), "userId", teacher.get("id"),
                "nickName", teacher.get("nickName"), "userType", "1", "type", "0", "content", "第一页：认识汉字",
                "fileName", "", "createDate", System.currentTimeMillis()));
        LiveData.signIn(viewer);

        // the course list, newest first: a free replay opens the player at once
        CourseLiveActivity list = LiveData.build(CourseLiveActivity.class, null).get();
        RecyclerView rows = list.findViewById(R.id.rv_alcA_recyclerView);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() >= 1);
        // firstReplay finds the replay row in the course list, which may also hold other rows.
        CourseLiveTest.tap(rows, CourseLiveTest.firstReplay(rows));
        // The player starts asynchronously, so the started intent is polled before it is opened.
        Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        EducationVideoStartActivity watch = LiveData.opened(list, EducationVideoStartActivity.class).get();
        RecyclerView handouts = watch.findViewById(R.id.recy_handou);
        Screens.waitFor(() -> handouts.getAdapter().getItemCount() == 1);

        // The discussion tab comes first; the all-messages button then opens the input dialog that
        // the next line reads.
        Screens.tap(watch.findViewById(R.id.lay_discuss));
        Screens.tap(watch.findViewById(R.id.iv_all_msg));
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.ed_content);
        input.setText("老师讲得好 fuck");
        // The send action on the keyboard submits the comment, so no send button is tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView discuss = watch.findViewById(R.id.list_discuss);
        Screens.waitFor(() -> discuss.getAdapter().getCount() == 1);
        List<Map<String, Object>> comments = LiveData.store().where("teachComments", "liveId", replay.get("liveId"));
        assertEquals(1, comments.size());
        // The four-letter word becomes four asterisks in the stored row.
        assertEquals("老师讲得好 ****", comments.get(0).get("content"));
        // The list shows the same masked text, so the screen does not keep the typed version.
        assertEquals("老师讲得好 ****", ((PersonObj) discuss.getAdapter().getItem(0)).getContent());
    }
}
