/*
 * Three flows around lessons a user has engaged with, each building its screens directly and
 * seeding data through StudyWorld. In the first, a buyer pays for a 30-coin lesson through the
 * backend, opens it from bought courses, reaches its order and rates four star rows with a written
 * review. The 80-point review must then show in the review list and from the score endpoint. The
 * second plays a free lesson's chapter from the detail's chapter tab and expects the lesson in the
 * watch history once the player is destroyed. The third files a report from the detail menu and
 * checks the kind ids stored for it.
 */
package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.video.yx.Extra;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.activity.EduVideoActivity;
import com.video.yx.study.ui.activity.BuyLessonsActivity;
import com.video.yx.study.ui.activity.EvaluateActivity;
import com.video.yx.study.ui.activity.LessonsDetailActivity;
import com.video.yx.study.ui.activity.LessonsOrderDetailActivity;
import com.video.yx.study.ui.activity.MineEvaluateActivity;
import com.video.yx.study.ui.activity.ReportActivity;
import com.video.yx.study.ui.activity.WatchRecordsActivity;
import com.video.yx.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** A bought lesson shows in my courses, its order opens, it gets a review, and the review shows in my reviews; a played chapter's lesson shows in the watch history; a report carries its kind. */
@RunWith(RobolectricTestRunner.class)
public class MyLessonsTest {

    @Test
    public void boughtLessonOrderThenReview() {
        Map<String, Object> teacher = StudyWorld.user("13500000301");
        String lessonId = StudyWorld.teacherWithLesson(teacher,
                "{\"lessonName\":\"少儿绘画\",\"lessonType\":\"1\",\"tfSet\":\"2\",\"totalMoney\":\"30\",\"lessonKindId\":\"k21\"}",
                "[{\"chapterName\":\"线条\",\"chapterSet\":\"2\",\"chapterPrice\":\"10\",\"videoCode\":\"d1\"}]");
        Map<String, Object> buyer = StudyWorld.user("13500000302");
        // 50 coins cover the 30 the whole lesson costs.
        buyer.put("peas", 50);
        StudyWorld.payPassword(buyer, "654321");
        // Buys directly through the endpoint, with type 1, an empty chapterId and the password set
        // just above.
        StudyWorld.call(buyer, "new/fang/yuexiang/edu/lessona/saveBuyLesson",
                "{\"lessonId\":\"" + lessonId + "\",\"type\":\"1\",\"chapterId\":\"\",\"cipher\":\"654321\"}");

        // MineFragment's "已购课程" row
        BuyLessonsActivity bought = Robolectric.buildActivity(BuyLessonsActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(bought).contains("少儿绘画"));
        Screens.tap(((RecyclerView) bought.findViewById(R.id.mRv)).getChildAt(0));
        LessonsOrderDetailActivity order = Screens.next(bought);
        // The order shows the lesson's full 30-coin price.
        Screens.waitFor(() -> Screens.texts(order).contains("30火豆"));

        Screens.tap(order.findViewById(R.id.mSubmitBtn));
        EvaluateActivity evaluate = Screens.next(order);
        for (int id : new int[]{R.id.mStarView1, R.id.mStarView2, R.id.mStarView3, R.id.mStarView4}) {
            // Child index 3 is each star row's fourth star; four rows set this way are expected to
            // give the 80 points checked below.
            Screens.tap(((ViewGroup) evaluate.findViewById(id)).getChildAt(3));
        }
        ((EditText) evaluate.findViewById(R.id.edContent)).setText("讲得清楚");
        Screens.tap(evaluate.findViewById(R.id.mSubmitBtn));
        // Finishing means the review was accepted.
        Screens.waitFor(evaluate::isFinishing);

        MineEvaluateActivity mine = Robolectric.buildActivity(MineEvaluateActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(mine).contains("80分") && Screens.texts(mine).contains("讲得清楚"));
        // The score may come back as 80.0; dropping ".0" compares it as 80.
        assertEquals("80", StudyWorld.call(buyer, "new/fang/yuexiang/edu/lessonscore/getLessonScore?lessonId=" + lessonId, null).replace(".0", ""));
    }

    @Test
    public void playedChapterShowsInWatchHistory() {
        Map<String, Object> teacher = StudyWorld.user("13500000303");
        String lessonId = StudyWorld.teacherWithLesson(teacher,
                "{\"lessonName\":\"趣味算术\",\"lessonType\":\"1\",\"tfSet\":\"0\",\"totalMoney\":\"0\",\"lessonKindId\":\"k21\"}",
                "[{\"chapterName\":\"加法\",\"chapterSet\":\"0\",\"videoCode\":\"m1\"}]");
        Map<String, Object> viewer = StudyWorld.user("13500000304");
        StudyWorld.signIn(viewer);

        // a lesson row opens the detail; its chapters tab plays a chapter in EduVideoActivity
        LessonsDetailActivity detail = Robolectric.buildActivity(LessonsDetailActivity.class,
                new Intent().putExtra(Extra.LESSONS_ID, lessonId)).setup().get();
        TabLayout tabs = detail.findViewById(R.id.mTabLayout);
        Screens.waitFor(() -> tabs.getTabCount() == 3);
        // The tab strip is the TabLayout's first child, and its child 1 is the second tab, the
        // chapter list.
        Screens.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // chapters returns null until the LessonsFragment has a view, so null is ruled out before
        // the count is read.
        Screens.waitForFrames(() -> StudyDialogsTest.chapters(detail) != null && StudyDialogsTest.chapters(detail).getChildCount() == 1);
        Screens.tap(StudyDialogsTest.chapters(detail).getChildAt(0));
        Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Built from the intent the chapter tap started, so the player gets that intent's extras.
        ActivityController<EduVideoActivity> play = Robolectric.buildActivity(EduVideoActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        // The player is run through pause, stop and destroy before the store is checked for a
        // watch record.
        play.pause().stop().destroy();
        // The record is looked up in the backend store by this viewer's id.
        Screens.waitFor(() -> !StudyWorld.backend().store().where("edu_watch_records", "userId", viewer.get("id")).isEmpty());

        // MineFragment's "观看记录" row
        WatchRecordsActivity history = Robolectric.buildActivity(WatchRecordsActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(history).contains("趣味算术"));
    }

    /** The detail's menu 举报 files a report with the kind the user ticked. */
    @Test
    public void reportCarriesTheTickedKind() {
        String lessonId = StudyWorld.teacherWithLesson(StudyWorld.user("13500000305"),
                "{\"lessonName\":\"手工折纸\",\"lessonType\":\"1\",\"tfSet\":\"0\",\"totalMoney\":\"0\",\"lessonKindId\":\"k21\"}",
                "[{\"chapterName\":\"纸鹤\",\"chapterSet\":\"0\",\"videoCode\":\"p1\"}]");
        StudyWorld.signIn(StudyWorld.user("13500000306"));
        LessonsDetailActivity detail = Robolectric.buildActivity(LessonsDetailActivity.class,
                new Intent().putExtra(Extra.LESSONS_ID, lessonId)).setup().get();
        Screens.waitFor(() -> ((TabLayout) detail.findViewById(R.id.mTabLayout)).getTabCount() == 3);
        // right_img opens the detail's menu, where 举报 is picked by its text.
        Screens.tap(detail.findViewById(R.id.right_img));
        Screens.tapText("举报");
        ReportActivity report = Screens.next(detail);
        // The report kinds are shown on the report screen before 侵权 can be tapped, so frames run
        // until it appears.
        Screens.waitForFrames(() -> Screens.texts(report).contains("侵权"));
        Screens.tapText("侵权");
        ((EditText) report.findViewById(R.id.etContent)).setText("内容抄袭");
        Screens.tap(report.findViewById(R.id.mSubmitBtn));
        Screens.waitFor(report::isFinishing);
        // kindIds is compared exactly, trailing comma included, so any change in how ticked kinds
        // are joined fails here.
        assertEquals("c3,", StudyWorld.backend().store().find("study_complaints", "lessonId", lessonId).get("kindIds"));
    }
}
