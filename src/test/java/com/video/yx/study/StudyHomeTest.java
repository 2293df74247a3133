package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.video.yx.R;
import com.video.yx.study.ui.activity.HighLessonsActivity;
import com.video.yx.study.ui.activity.LiveListActivity;
import com.video.yx.study.ui.activity.QuStudyActivity;
import com.video.yx.study.ui.activity.QuStudySearchActivity;
import com.video.yx.study.ui.activity.StudyClassifyActivity;
import com.video.yx.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The study home (opened from the edu home tab) shows teachers and lessons with their prices, and leads on to the lesson list, the kinds and the live hall. */
@RunWith(RobolectricTestRunner.class)
public class StudyHomeTest {

    @Test
    public void homeShowsTeachersAndLessonsAndOpensListAndKinds() throws Exception {
        Map<String, Object> teacher = StudyWorld.user("13500000101");
        teacher.put("nickName", "周老师");
        // a video lesson as CreateLessonsActivity sends it: its price in totalMoney
        StudyWorld.teacherWithLesson(teacher, "{\"lessonName\":\"少儿英语启蒙\",\"lessonType\":\"1\",\"tfSet\":\"0\",\"lessonPrice\":\"\",\"totalMoney\":\"25\",\"lessonKindId\":\"k11\"}",
                "[{\"chapterName\":\"第一课\",\"chapterSet\":\"0\",\"videoCode\":\"en1\"}]");
        // and a class on air, as the teacher's go-live sends it
        StudyWorld.call(teacher, "fang/yuexiang/live/record/startLive", "{\"liveKindId\":\"e1\",\"roomDescribe\":\"周老师的绘本直播课\",\"roomType\":\"0\"}");
        StudyWorld.signIn(StudyWorld.user("13500000102"));

        // EduHomeFragment's "学习" grid item
        QuStudyActivity home = Robolectric.buildActivity(QuStudyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuStudyActivity.class)).setup().get();
        Screens.waitFor(() -> Screens.texts(home).contains("周老师") && Screens.texts(home).contains("少儿英语启蒙"));
        assertEquals("25火豆", priceShown(home.findViewById(R.id.mCurriculumRv), "少儿英语启蒙"));

        Screens.tap(home.findViewById(R.id.mCurriculumTv));
        HighLessonsActivity list = Screens.next(home);
        Screens.waitFor(() -> lessonNames(list).contains("少儿英语启蒙"));

        Screens.tap(home.findViewById(R.id.mClassifyIv));
        StudyClassifyActivity kinds = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(kinds).contains("语言") && Screens.texts(kinds).contains("英语"));
        assertTrue(Screens.texts(kinds).contains("艺术"));

        // 直播间 → 更多: the hall lists the class on air (searched for: other tests' rooms may fill its first page)
        Screens.tap(home.findViewById(R.id.mLiveTv));
        LiveListActivity hall = Screens.next(home);
        Screens.waitForFrames(() -> ((android.support.v7.widget.RecyclerView) hall.findViewById(R.id.mRv)).getAdapter().getItemCount() > 0);
        android.widget.EditText word = hall.findViewById(R.id.mEt);
        word.setText("绘本直播课");
        word.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Screens.waitForFrames(() -> Screens.showsWhole(hall, "周老师的绘本直播课"));
        Screens.savePng(hall, new java.io.File("target/screens/study-live-hall.png"));

        // 搜索: the first search fills the 讲师 tab
        Screens.tap(home.findViewById(R.id.mSearchV));
        QuStudySearchActivity search = Screens.next(home);
        android.widget.EditText box = search.findViewById(R.id.mEt);
        box.setText("周");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Screens.waitForFrames(() -> Screens.texts(search).contains("周老师"));
        assertTrue(Screens.showsWhole(search, "讲师") && Screens.showsWhole(search, "周老师"));
        Screens.savePng(search, new java.io.File("target/screens/study-search.png"));

        // 热搜: on the 课程 tab, with the box cleared, a hot word shows its lessons at once
        Screens.tapText("课程");
        box.setText("");
        Screens.tapText("英语");
        Screens.waitForFrames(() -> Screens.texts(search).contains("少儿英语启蒙"));
    }

    /** The price a lesson's row shows. */
    private static String priceShown(android.support.v7.widget.RecyclerView rv, String lesson) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            android.view.View row = rv.getChildAt(i);
            if (lesson.equals(((android.widget.TextView) row.findViewById(R.id.mNameTv)).getText().toString())) {
                return ((android.widget.TextView) row.findViewById(R.id.mPriceTv)).getText().toString();
            }
        }
        return null;
    }

    /** The lessons the list holds (the screen shows only those that fit). */
    private static java.util.List<String> lessonNames(HighLessonsActivity list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.mRv);
        for (Object l : ((com.video.yx.study.ui.adapter.StudyLessonsAdapter) rv.getAdapter()).getDataList()) {
            out.add(((com.video.yx.bean.LessonsBean) l).getLessonName());
        }
        return out;
    }
}
