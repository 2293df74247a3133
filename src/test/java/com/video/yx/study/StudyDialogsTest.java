/*
 * Exercises the three study dialogs against lessons seeded per test. chapterList opens a lesson's
 * detail on its chapter tab and returns the chapter list once its single row is laid out. tap
 * waits out the click interval, taps that row and returns the newly shown dialog; confirm types
 * into a dialog's password field and presses confirm. The locked-chapter test checks that a wrong
 * password is refused before the right one plays. The paid-chapter test checks that 10 coins move
 * from buyer to teacher. The watch-history test joins the lesson's group, plays the chapter, then
 * deletes the record. chapters is package-visible and also used by MyLessonsTest.
 */
package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.video.yx.Extra;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.activity.EduVideoActivity;
import com.video.yx.study.ui.activity.LessonsDetailActivity;
import com.video.yx.study.ui.activity.WatchRecordsActivity;
import com.video.yx.study.ui.fragment.LessonsFragment;
import com.video.yx.testing.Screens;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The study dialogs, from a lesson's chapter list (the detail's 目录 tab): a locked chapter's password
 * (view/StudyPwdDialog), a paid chapter's purchase, this chapter only, with coins and the payment password (view/StudyPayDialog);
 * and the watch history's delete (view/DeleteWatchDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class StudyDialogsTest {

    /** The lesson's detail on its chapter list, the chapters laid out. */
    private static RecyclerView chapterList(String lessonId) {
        // The detail is built with only the lesson id extra.
        LessonsDetailActivity detail = Robolectric.buildActivity(LessonsDetailActivity.class,
                new Intent().putExtra(Extra.LESSONS_ID, lessonId)).setup().get();
        TabLayout tabs = detail.findViewById(R.id.mTabLayout);
        // Three tabs are waited for before the second one is tapped.
        Screens.waitFor(() -> tabs.getTabCount() == 3);
        // Child 1 of the tab strip is the second tab, 目录.
        Screens.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // Each lesson seeded here has one chapter, so exactly one laid-out child marks the list as
        // ready.
        Screens.waitForFrames(() -> chapters(detail) != null && chapters(detail).getChildCount() == 1);
        return chapters(detail);
    }

    /**
     * Looks through the detail's fragments for a LessonsFragment that already has a view and
     * returns its mRv list; it returns null when none does, so callers test for null first.
     */
    static RecyclerView chapters(LessonsDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof LessonsFragment && f.getView() != null) return f.getView().findViewById(R.id.mRv);
        }
        return null;
    }

    /** Taps the chapter (NoFastClickUtils drops taps closer than its interval) and returns the dialog it opens. */
    private static Dialog tap(RecyclerView chapters) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Remembered so the wait below needs a different dialog, not one left over from an earlier
        // step.
        Dialog before = ShadowDialog.getLatestDialog();
        Screens.tap(chapters.getChildAt(0));
        // The new dialog must also be showing, not merely created.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Types into mPwdEt, the field both the password dialog and the pay sheet here carry, then
     * presses mConfirmTv.
     */
    private static void confirm(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.mPwdEt)).setText(password);
        Screens.tap(dialog.findViewById(R.id.mConfirmTv));
    }

    @Test
    public void lockedChapterPlaysWithItsPassword() {
        Map<String, Object> teacher = StudyWorld.user("13500002101");
        String lessonId = StudyWorld.teacherWithLesson(teacher,
                "{\"lessonName\":\"加密的课\",\"lessonType\":\"1\",\"tfSet\":\"0\",\"totalMoney\":\"0\",\"lessonKindId\":\"k21\"}",
                "[{\"chapterName\":\"加密节\",\"chapterSet\":\"1\",\"chapterPassword\":\"888\",\"videoCode\":\"s1\"}]");
        StudyWorld.signIn(StudyWorld.user("13500002102"));
        RecyclerView chapters = chapterList(lessonId);
        // The list's context is cast back to the detail so that its started activities can be
        // inspected.
        LessonsDetailActivity detail = (LessonsDetailActivity) chapters.getContext();

        Dialog password = tap(chapters);
        // A wrong password: a toast must appear and no activity may start.
        confirm(password, "123");
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(null, shadowOf(detail).peekNextStartedActivity());
        // In the same dialog the right password makes the chapter play in EduVideoActivity.
        confirm(password, "888");
        Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(EduVideoActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void paidChapterIsBoughtWithCoinsAndThePaymentPassword() {
        Map<String, Object> teacher = StudyWorld.user("13500002103");
        String lessonId = StudyWorld.teacherWithLesson(teacher,
                "{\"lessonName\":\"付费的课\",\"lessonType\":\"1\",\"tfSet\":\"2\",\"totalMoney\":\"30\",\"lessonKindId\":\"k21\"}",
                "[{\"chapterName\":\"付费节\",\"chapterSet\":\"2\",\"chapterPrice\":\"10\",\"videoCode\":\"s2\"}]");
        Map<String, Object> buyer = StudyWorld.user("13500002104");
        buyer.put("peas", 50);
        StudyWorld.payPassword(buyer, "246810");
        RecyclerView chapters = chapterList(lessonId);
        LessonsDetailActivity detail = (LessonsDetailActivity) chapters.getContext();

        Dialog choose = tap(chapters);
        Screens.tap(choose.findViewById(R.id.rl_dcpT_look)); // not the borrowing service: this chapter only
        Screens.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mNumberTv) != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay sheet names the chapter's 10-coin price, not the lesson's 30.
        assertTrue(((android.widget.TextView) pay.findViewById(R.id.mNumberTv)).getText().toString().contains("10"));
        confirm(pay, "246810");
        Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(EduVideoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // 50 − 10 = 40 for the buyer; the teacher's 10 shows that the chapter price reached the
        // teacher.
        assertEquals(40.0, Double.parseDouble(String.valueOf(buyer.get("peas"))), 0.001);
        assertEquals(10.0, Double.parseDouble(String.valueOf(teacher.get("peas"))), 0.001);
    }

    @Test
    public void watchRecordIsDeletedAfterTheAsk() throws Exception {
        Map<String, Object> teacher = StudyWorld.user("13500002105");
        // The group is created through the backend, and its groupId is parsed from the JSON reply
        // with Gson.
        String group = com.google.gson.JsonParser.parseString(StudyWorld.call(teacher, "base/im/createNewGroup", "{\"name\":\"看过的课群\"}"))
                .getAsJsonObject().get("groupId").getAsString();
        String lessonId = StudyWorld.teacherWithLesson(teacher,
                "{\"lessonName\":\"看过的课\",\"lessonType\":\"1\",\"tfSet\":\"0\",\"totalMoney\":\"0\",\"lessonKindId\":\"k21\",\"tfGroup\":\"1\",\"imGroupId\":\"" + group + "\"}",
                "[{\"chapterName\":\"第一节\",\"chapterSet\":\"0\",\"videoCode\":\"s3\"}]");
        Map<String, Object> viewer = StudyWorld.user("13500002106");
        StudyWorld.signIn(viewer);
        RecyclerView chapters = chapterList(lessonId);
        LessonsDetailActivity detail = (LessonsDetailActivity) chapters.getContext();
        tap(chapters); // the lesson's group: asked before the chapter plays (after the request's progress dialog)
        // Frames are run until the join question is fully visible.
        Screens.waitForFrames(() -> Screens.showsWhole(ShadowDialog.getLatestDialog(), "本课程有群聊，是否加入？"));
        Dialog join = ShadowDialog.getLatestDialog();
        Screens.savePng(join, new java.io.File("target/screens/join-lesson-group.png"));
        // Confirming joins the group, and the chapter then plays.
        Screens.tap(join.findViewById(R.id.mConfirmTv));
        Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The player is run through to destroy at once; the watch record is expected after that.
        Robolectric.buildActivity(EduVideoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().pause().stop().destroy();
        Screens.waitFor(() -> !StudyWorld.backend().store().where("edu_watch_records", "userId", viewer.get("id")).isEmpty());

        // MineFragment's "观看记录" row
        WatchRecordsActivity history = Robolectric.buildActivity(WatchRecordsActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.mRv);
        // The history holds exactly the one watched lesson.
        Screens.waitForFrames(() -> rows.getChildCount() == 1);
        // mDeleteIv opens the confirmation, and nothing is removed until it is confirmed.
        Screens.tap(rows.getChildAt(0).findViewById(R.id.mDeleteIv));
        Dialog ask = ShadowDialog.getLatestDialog();
        Screens.tap(ask.findViewById(R.id.mConfirmTv));
        // The store must lose the record first; then the list must drop the lesson's name.
        Screens.waitFor(() -> StudyWorld.backend().store().where("edu_watch_records", "userId", viewer.get("id")).isEmpty());
        Screens.waitForFrames(() -> !Screens.texts(history).contains("看过的课"));
    }
}
