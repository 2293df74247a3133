/*
 * Drives the teacher side of the app under Robolectric against the test backend: each test seeds
 * users, children and records through EduData, signs a teacher in, starts TeacherMainActivity,
 * then taps through screens and checks what they show or what the store holds. teacherApp is the
 * shared setup path, and its order matters because the teacher record, the sign-in and the
 * ROLE_TEACHER flag must all be in place before the activity is built. homeworkForTheClass carries
 * a homework form up to the class choice, so the two homework tests differ only in how the server
 * answers the publish. Screens.next picks up the activity that the previous tap started.
 */
package com.video.yx.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.video.yx.R;
import com.video.yx.mine.fragment.MineFragment;
import com.video.yx.edu.teacher.TeacherMainActivity;
import com.video.yx.edu.teacher.activity.AssignHomeworkActivity;
import com.video.yx.edu.teacher.activity.ChooseClassAndStudentActivity;
import com.video.yx.edu.teacher.activity.ClassAddressBookActivity;
import com.video.yx.edu.teacher.activity.ClassAssignmentsActivity;
import com.video.yx.edu.teacher.activity.ClassZyDetailActivity;
import com.video.yx.edu.teacher.activity.GongYiKeChengActivity;
import com.video.yx.edu.teacher.activity.StudyRecordActivity;
import com.video.yx.edu.teacher.activity.TxlDetailActivity;
import com.video.yx.edu.teacher.weiget.ChooseClassAndSchoolView;
import com.video.yx.study.ui.activity.LessonsDetailActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.LKPrefUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The teacher app's tabs, class homework, the class address book, further study. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {

    /**
     * Returns a teacher's main screen that has already loaded its home tab. The teacher map is
     * registered as a teacher and signed in, the role flag is set and EduData.grant runs, all
     * before the activity is built, so the screen starts in teacher mode.
     */
    private static TeacherMainActivity teacherApp(Map<String, Object> teacher) {
        TestBackend.get();
        EduData.teacher(teacher);
        EduData.signIn(teacher);
        // Set before TeacherMainActivity is built; refusedLocationStillShowsTheTabs repeats these
        // same steps but without EduData.grant, so that its activity asks for permissions.
        LKPrefUtil.putBoolean("ROLE_TEACHER", true);
        EduData.grant();
        TeacherMainActivity main = Robolectric.buildActivity(TeacherMainActivity.class).setup().get();
        // Waiting for a lesson title means every caller starts from a home tab whose lessons are
        // on screen.
        EduData.see(main, "绘本讲读技巧");
        return main;
    }

    /**
     * Walks the four tabs in turn: the library tab must list both books, the study tab must reach
     * its empty layout, its img button must only toast, and the mine tab must end with a visible
     * MineFragment.
     */
    @Test
    public void tabsShowHomeLibraryStudyAndMine() {
        TeacherMainActivity main = teacherApp(EduData.user());
        EduData.tap(main, R.id.btn_shop);
        EduData.seeWhole(main, "猜猜我有多爱你");
        EduData.seeWhole(main, "小种子");
        EduData.tap(main, R.id.btn_video);
        // The empty layout is expected because this freshly made teacher has no watch records;
        // furtherStudyAndWatchHistory inserts one and gets a count instead.
        EduData.until(() -> main.findViewById(R.id.ll_ftS_layoutEmpty).isShown());
        Screens.tap(main.findViewById(R.id.img));
        assertEquals("开发中", ShadowToast.getTextOfLatestToast());
        EduData.tap(main, R.id.btn_me);
        // The check looks for a visible MineFragment instance rather than for text, because the
        // mine tab is identified by its fragment here.
        EduData.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment && f.isVisible()));
    }

    @Test
    public void setHomeworkForAClassAndSeeWhoDidIt() throws Exception {
        Map<String, Object> parent = EduData.user(), other = EduData.user();
        // The putAll on the returned child map places 小明 in class c2, 中一班, the class the teacher
        // picks later; 小刚 gets no class here, so only the first parent should receive the notice.
        EduData.baby(parent, "小明", true).putAll(Map.of("classesId", "c2", "classesName", "中一班"));
        EduData.baby(other, "小刚", true);
        AssignHomeworkActivity assign = homeworkForTheClass(teacherApp(EduData.user()), "读一本绘本");
        EduData.tap(assign, R.id.tv_atbH_fbZy);
        // Publishing closes the form, so waiting for isFinishing makes sure the save has been done
        // before the store is read.
        EduData.until(assign::isFinishing);
        List<Map<String, Object>> notices = EduData.store().where("edu_homework_notices", "userId", parent.get("id"));
        // The last notice stored for the parent is checked, so any notices that came earlier do
        // not affect the result.
        assertEquals("读一本绘本", notices.get(notices.size() - 1).get("content"));
        assertTrue(EduData.store().where("edu_homework_notices", "userId", other.get("id")).isEmpty());

        // A new list screen is built directly rather than reached through a tap, so it loads the
        // homework fresh after the publish.
        ClassAssignmentsActivity again = Robolectric.buildActivity(ClassAssignmentsActivity.class).setup().get();
        RecyclerView rv = again.findViewById(R.id.rcv_atcA_list);
        EduData.until(() -> rv.getChildCount() == 1);
        // One homework for a class with one child, 小明, who has not handed it in: 0 submitted and 1
        // not submitted.
        EduData.see(again, "已提交", "0", "未提交", "1");
        Screens.tapRow(rv, 0);
        ClassZyDetailActivity detail = Screens.next(again);
        EduData.see(detail, "读一本绘本");
        // The 未提交 tab must list 小明 by name, tying the counts to the child who was actually put in
        // the class.
        EduData.tap(detail, "未提交");
        EduData.seeWhole(detail, "小明");
        Screens.savePng(detail, new java.io.File("target/screens/homework-detail.png"));
    }

    /** From the teacher's home: 班级作业, a new homework with this text, and the class 中一班 chosen for it; the form is left open, not yet published. */
    private static AssignHomeworkActivity homeworkForTheClass(TeacherMainActivity main, String content) throws Exception {
        EduData.tap(main, "班级作业");
        ClassAssignmentsActivity list = Screens.next(main);
        EduData.tap(list, R.id.rl_atcA_bzZy);
        AssignHomeworkActivity assign = Screens.next(list);
        EduData.type(assign, R.id.et_atbH_content, content);
        EduData.tap(assign, R.id.ll_atbH_bz);
        ChooseClassAndStudentActivity choose = Screens.next(assign);
        EduData.see(choose, "中一班");
        ChooseClassAndSchoolView classes = choose.findViewById(R.id.cv_itcS_schoolView);
        // Row 1 of the chooser's root layout is tapped on its status icon; that it is 中一班 is
        // confirmed later when the form shows the class name.
        Screens.tap(classes.ll_llaV_root.getChildAt(1).findViewById(R.id.iv_itc_chooseStatus));
        Screens.savePng(choose, new java.io.File("target/screens/class-chooser.png"));
        EduData.tap(choose, R.id.tv_atcC_confirm);
        // The chooser's result is not passed back to the form by itself here, so its result code
        // and intent are handed to assign as the answer to the request the form started for a
        // result; without this step the form would never show 中一班.
        ShadowActivity chosen = shadowOf(choose);
        shadowOf(assign).receiveResult(shadowOf(assign).getNextStartedActivityForResult().intent,
                chosen.getResultCode(), chosen.getResultIntent());
        EduData.see(assign, "中一班");
        return assign;
    }

    /** Location refused at the first start: the tabs are built all the same (home shows its lessons, 视界 its page). */
    @Test
    public void refusedLocationStillShowsTheTabs() {
        // Same setup as teacherApp but without EduData.grant and without waiting for the home tab,
        // so the permission request is still pending when the test answers it.
        TestBackend.get();
        Map<String, Object> teacher = EduData.user();
        EduData.teacher(teacher);
        EduData.signIn(teacher);
        LKPrefUtil.putBoolean("ROLE_TEACHER", true);
        TeacherMainActivity main = Robolectric.buildActivity(TeacherMainActivity.class).setup().get();
        // The last permission request holds both the request code and the permission names that
        // the callback has to be given back.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // One result is needed per requested permission, and every one is set to denied, for
        // example three requested permissions give three DENIED entries.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused); // the system's dialog: refused
        EduData.see(main, "绘本讲读技巧");
        EduData.tap(main, R.id.btn_video);
        EduData.until(() -> main.findViewById(R.id.ll_ftS_layoutEmpty).isShown());
    }

    /** Publishing homework when the server can't take it: the teacher is told and the form stays. */
    @Test
    public void failedPublishIsTold() throws Exception {
        Map<String, Object> parent = EduData.user();
        EduData.baby(parent, "小丽", true).putAll(Map.of("classesId", "c2", "classesName", "中一班"));
        TeacherMainActivity main = teacherApp(EduData.user());
        // The backend is fetched only after teacherApp has run, so that only the save route is
        // changed and the earlier setup is untouched.
        backend.Backend server = TestBackend.get();
        String path = "fang/yuexiang/edu/homework/saveHomework";
        // The current handler is kept so that the finally block can put it back, and tests that
        // run after this one reach the normal save route.
        backend.Backend.Route save = server.route(path);
        server.on(path, r -> null); // nothing there: the server answers 404
        try {
            AssignHomeworkActivity assign = homeworkForTheClass(main, "画一幅画");
            EduData.tap(assign, R.id.tv_atbH_fbZy);
            // The toast text is what tells the teacher that publishing failed.
            EduData.until(() -> "发布作业失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
            // The form stays open after the failure, so the teacher's text and chosen class are
            // still there.
            assertFalse(assign.isFinishing());
        } finally {
            server.on(path, save);
        }
    }

    @Test
    public void classAddressBook() {
        Map<String, Object> parent = EduData.user();
        // This child is put in 中一班, so the class book lists the child together with the parent's
        // phone.
        EduData.baby(parent, "小红", false).putAll(Map.of("classesId", "c2", "classesName", "中一班"));
        TeacherMainActivity main = teacherApp(EduData.user());
        EduData.tap(main, "班级通讯录");
        ClassAddressBookActivity book = Screens.next(main);
        EduData.see(book, "中一班");
        EduData.tap(book, "中一班");
        TxlDetailActivity detail = Screens.next(book);
        EduData.scrollToLast(detail.findViewById(R.id.rcv_attD_list)); // the newest child comes last
        EduData.see(detail, "小红");
        // The parent's phone is shown as text, so it is turned into a String before the search.
        EduData.see(detail, String.valueOf(parent.get("phone")));
    }

    @Test
    public void furtherStudyAndWatchHistory() {
        Map<String, Object> teacher = EduData.user();
        // One watch record for this teacher (lesson ls2, chapter ls2_1) is stored before the app
        // starts, so the study tab has something to count.
        EduData.store().insert("edu_watch_records", new HashMap<>(Map.of("userId", String.valueOf(teacher.get("id")),
                "lessonId", "ls2", "chapterId", "ls2_1", "type", "1", "watchTime", "120", "updateTime", System.currentTimeMillis())));
        TeacherMainActivity main = teacherApp(teacher);
        EduData.tap(main, "学习进修");
        GongYiKeChengActivity courses = Screens.next(main);
        RecyclerView rv = courses.findViewById(R.id.rcv_aetG_list);
        EduData.see(courses, "绘本讲读技巧");
        // The first course row opens that lesson's detail screen, which must show the same lesson
        // title.
        Screens.tapRow(rv, 0);
        LessonsDetailActivity lesson = Screens.next(courses);
        EduData.see(lesson, "绘本讲读技巧");

        // Back on the main screen, the study tab counts the stored record as one course studied,
        // and its record list shows that record as 第1讲.
        EduData.tap(main, R.id.btn_video);
        EduData.see(main, "已学习1课程");
        EduData.tap(main, R.id.tv_ftS_studyRecord);
        StudyRecordActivity records = Screens.next(main);
        EduData.see(records, "第1讲");
    }
}
