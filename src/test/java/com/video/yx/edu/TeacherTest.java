package com.video.yx.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.video.yx.R;
import com.video.yx.edu.teacher.TeacherMainActivity;
import com.video.yx.edu.teacher.activity.AssignHomeworkActivity;
import com.video.yx.edu.teacher.activity.ChooseClassAndStudentActivity;
import com.video.yx.edu.teacher.activity.ClassAddressBookActivity;
import com.video.yx.edu.teacher.activity.ClassAssignmentsActivity;
import com.video.yx.edu.teacher.activity.ClassZyDetailActivity;
import com.video.yx.edu.teacher.activity.GongYiKeChengActivity;
import com.video.yx.edu.teacher.activity.StudyRecordActivity;
import com.video.yx.edu.teacher.activity.TxlDetailActivity;
import com.video.yx.study.ui.activity.LessonsDetailActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.LKPrefUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 2-5: the teacher app's tabs, class homework, the class address book, further study. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {

    private static TeacherMainActivity teacherApp(Map<String, Object> teacher) {
        TestBackend.get();
        EduData.teacher(teacher);
        EduData.signIn(teacher);
        LKPrefUtil.putBoolean("ROLE_TEACHER", true);
        EduData.grant();
        TeacherMainActivity main = Robolectric.buildActivity(TeacherMainActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(main).contains("亲子阅读入门"));
        return main;
    }

    @Test
    public void tabsShowHomeLibraryStudyAndMine() {
        TeacherMainActivity main = teacherApp(EduData.user());
        EduData.click(main, R.id.btn_shop);
        Screens.waitFor(() -> Screens.texts(main).contains("猜猜我有多爱你"));
        EduData.click(main, R.id.btn_video);
        Screens.waitFor(() -> Screens.texts(main).contains("已学习0课程"));
        EduData.click(main, R.id.btn_me);
        Screens.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 4);
    }

    @Test
    public void setHomeworkForAClassAndSeeWhoDidIt() {
        Map<String, Object> parent = EduData.user();
        EduData.baby(parent, "小明", true);
        TeacherMainActivity main = teacherApp(EduData.user());
        EduData.tap(main, "班级作业");
        ClassAssignmentsActivity list = Screens.next(main);
        EduData.click(list, R.id.rl_atcA_bzZy);
        AssignHomeworkActivity assign = Screens.next(list);
        EduData.type(assign, R.id.et_atbH_content, "读一本绘本");
        EduData.click(assign, R.id.ll_atbH_bz);
        ChooseClassAndStudentActivity choose = Screens.next(assign);
        Screens.waitFor(() -> Screens.texts(choose).contains("小一班"));
        EduData.click(choose, R.id.tv_atcC_chooseAll);
        EduData.click(choose, R.id.tv_atcC_confirm);
        ShadowActivity chosen = shadowOf(choose);
        shadowOf(assign).receiveResult(shadowOf(assign).getNextStartedActivityForResult().intent,
                chosen.getResultCode(), chosen.getResultIntent());
        Screens.waitFor(() -> Screens.texts(assign).contains("小一班"));
        EduData.click(assign, R.id.tv_atbH_fbZy);
        Screens.waitFor(assign::isFinishing);
        List<Map<String, Object>> notices = EduData.store().where("edu_homework_notices", "userId", parent.get("id"));
        assertEquals("读一本绘本", notices.get(notices.size() - 1).get("content"));

        ClassAssignmentsActivity again = Robolectric.buildActivity(ClassAssignmentsActivity.class).setup().get();
        RecyclerView rv = again.findViewById(R.id.rcv_atcA_list);
        Screens.waitFor(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        ClassZyDetailActivity detail = Screens.next(again);
        Screens.waitFor(() -> Screens.texts(detail).contains("读一本绘本") && Screens.texts(detail).contains("小明"));
    }

    @Test
    public void classAddressBook() {
        Map<String, Object> parent = EduData.user();
        EduData.baby(parent, "小红", false);
        TeacherMainActivity main = teacherApp(EduData.user());
        EduData.tap(main, "班级通讯录");
        ClassAddressBookActivity book = Screens.next(main);
        Screens.waitFor(() -> Screens.texts(book).contains("小一班"));
        EduData.tap(book, "小一班");
        TxlDetailActivity detail = Screens.next(book);
        Screens.waitFor(() -> Screens.texts(detail).contains("小红"));
        assertTrue(Screens.texts(detail).contains(String.valueOf(parent.get("phone"))));
    }

    @Test
    public void furtherStudyAndWatchHistory() {
        Map<String, Object> teacher = EduData.user();
        TeacherMainActivity main = teacherApp(teacher);
        EduData.tap(main, "学习进修");
        GongYiKeChengActivity courses = Screens.next(main);
        RecyclerView rv = courses.findViewById(R.id.rcv_aetG_list);
        Screens.waitFor(() -> Screens.texts(courses).contains("幼儿情绪引导"));
        rv.getChildAt(0).performClick();
        LessonsDetailActivity lesson = Screens.next(courses);
        Screens.waitFor(() -> Screens.texts(lesson).contains("第1讲"));

        EduData.store().insert("edu_watch_records", new HashMap<>(Map.of("userId", String.valueOf(teacher.get("id")),
                "lessonId", "ls2", "chapterId", "ls2_1", "type", "1", "watchTime", "120", "updateTime", System.currentTimeMillis())));
        EduData.click(main, R.id.btn_video);
        Screens.waitFor(() -> Screens.texts(main).contains("已学习1课程"));
        EduData.click(main, R.id.tv_ftS_studyRecord);
        StudyRecordActivity records = Screens.next(main);
        Screens.waitFor(() -> Screens.texts(records).contains("第1讲"));
    }
}
