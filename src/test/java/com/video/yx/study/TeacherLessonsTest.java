package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.view.dialog.ChooseImageDialog;
import com.video.yx.mine.view.dialog.PwdAndRenzhengDialog;
import com.video.yx.study.ui.activity.AddVideoActivity;
import com.video.yx.study.ui.activity.CreateLessonsActivity;
import com.video.yx.study.ui.activity.MineLessonsActivity;
import com.video.yx.study.ui.activity.StudyClassifyActivity;
import com.video.yx.study.ui.activity.VideoListActivity;
import com.video.yx.testing.Screens;
import com.video.yx.util.DateUtil;
import com.video.yx.util.PhotoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/** A teacher with a payment password and a real name creates a video lesson (cover, kind, price), adds a chapter by video code, and finds it among their lessons. */
@RunWith(RobolectricTestRunner.class)
public class TeacherLessonsTest {

    @Before
    public void freshFileProviderRoots() throws Exception {
        StudyWorld.freshFileProviderRoots();
    }

    @Test
    public void createLessonAddChapterThenListed() throws Exception {
        Map<String, Object> teacher = StudyWorld.user("13500000501");
        StudyWorld.call(teacher, "new/fang/yuexiang/edu/teacher/saveEduTeacher", "{\"name\":\"吴老师\",\"labels\":\"k31\"}");
        StudyWorld.signIn(teacher);
        APP.oss = new OSSClient(RuntimeEnvironment.getApplication(), "oss.example", new OSSPlainTextAKSKCredentialProvider("id", "secret"), new ClientConfiguration());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // nothing opens MineLessonsActivity (MineFragment's isCipher("lessons"), which would, is never called): opened
        // directly; adding a lesson asks for a payment password and a real name first
        MineLessonsActivity lessons = Robolectric.buildActivity(MineLessonsActivity.class).setup().get();
        Screens.tap(lessons.findViewById(R.id.tv_income_details));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PwdAndRenzhengDialog && ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_set_pwd));
        StudyWorld.payPassword(Screens.next(lessons), teacher, "135790");
        StudyWorld.realName(teacher);
        CreateLessonsActivity create = createWithCoverAndKind(lessons);

        ((EditText) create.findViewById(R.id.mLessonsEt)).setText("趣味编程");
        ((EditText) create.findViewById(R.id.mContentEt)).setText("用积木学编程");
        Screens.seeWhole(create.findViewById(R.id.mExpenseRb)); // a live lesson's 观看设置: three choices whole at 320 wide
        // the one field under 观看设置 is named for what 加密 or 付费 asks for
        Screens.tap(create.findViewById(R.id.mPwdRb));
        assertTrue(Screens.texts(create).contains("设置密码"));
        Screens.tap(create.findViewById(R.id.mExpenseRb));
        Screens.seeWhole(create.findViewById(R.id.mPwdSetEt));
        assertTrue(Screens.texts(create).contains("价格") && !Screens.texts(create).contains("设置密码"));
        assertEquals("请输入付费金额", ((EditText) create.findViewById(R.id.mPwdSetEt)).getHint().toString());
        Screens.savePng(create, new File("target/screens/create-lesson-price.png"));
        Screens.tap(create.findViewById(R.id.mVideoRb));
        ((EditText) create.findViewById(R.id.mPriceEt)).setText("0");
        Screens.waitFor(() -> OSSClient.OBJECTS.keySet().stream().anyMatch(k -> k.contains("UserPhoto/" + teacher.get("id"))));
        Screens.waitFor(() -> !create.getMOssImagePath().isEmpty()); // the upload callback posts the path to the screen
        while (shadowOf(create).getNextStartedActivity() != null) ; // the picker screens started above
        Screens.tap(create.findViewById(R.id.mSubmitBtn));
        Screens.waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);

        AddVideoActivity add = Screens.next(create);
        View chapter = ((RecyclerView) add.findViewById(R.id.mRv)).getChildAt(0);
        ((EditText) chapter.findViewById(R.id.mNameEt)).setText("第一讲 积木");
        Screens.tap(chapter.findViewById(R.id.mWebPageRb));
        Screens.seeWhole(chapter.findViewById(R.id.mExpenseRb));
        Screens.tap(chapter.findViewById(R.id.mExpenseRb)); // a paid chapter: its field asks for the price
        Screens.seeWhole(chapter.findViewById(R.id.mPwdSetEt));
        assertTrue(Screens.texts(add).contains("价格") && !Screens.texts(add).contains("设置密码"));
        assertEquals("请输入付费金额", ((EditText) chapter.findViewById(R.id.mPwdSetEt)).getHint().toString());
        Screens.savePng(add, new File("target/screens/chapter-price.png"));
        ((EditText) chapter.findViewById(R.id.mPwdSetEt)).setText("5");
        ((EditText) chapter.findViewById(R.id.mCodeEt)).setText("vc501");
        Thread.sleep(1000); // taps closer than NoFastClickUtils' interval are dropped
        Screens.tap(add.findViewById(R.id.tv_income_details));
        Screens.waitFor(add::isFinishing);

        // MineLessonsActivity again, opened directly (no caller)
        MineLessonsActivity mine = Robolectric.buildActivity(MineLessonsActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(mine).contains("趣味编程"));
        String mineList = StudyWorld.call(teacher, "new/fang/yuexiang/edu/lessona/getEduLessonListByStatus?lessonStatus=1&page=1", null);
        assertTrue(mineList, mineList.contains("\"lessonKindcName\":\"英语\"") && mineList.contains("\"chapterNum\":\"1\""));
    }

    /** A live lesson's start time: picked in the date dialog by touch (next year) and confirmed, shown on the form and sent with the lesson. */
    @Test
    public void liveLessonWithAPickedStartTime() throws Exception {
        Map<String, Object> teacher = StudyWorld.user("13500000503");
        StudyWorld.call(teacher, "new/fang/yuexiang/edu/teacher/saveEduTeacher", "{\"name\":\"郑老师\",\"labels\":\"k31\"}");
        StudyWorld.payPassword(teacher, "135790");
        StudyWorld.realName(teacher);
        APP.oss = new OSSClient(RuntimeEnvironment.getApplication(), "oss.example", new OSSPlainTextAKSKCredentialProvider("id", "secret"), new ClientConfiguration());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineLessonsActivity lessons = Robolectric.buildActivity(MineLessonsActivity.class).setup().get(); // opened directly (no caller)
        Calendar before = Calendar.getInstance();
        CreateLessonsActivity create = createWithCoverAndKind(lessons);
        Calendar after = Calendar.getInstance();
        ((EditText) create.findViewById(R.id.mLessonsEt)).setText("直播编程课");
        ((EditText) create.findViewById(R.id.mContentEt)).setText("周末直播");
        Screens.tap(create.findViewById(R.id.mLiveRb));

        Screens.tap(create.findViewById(R.id.mPlayTimeV));
        Dialog dialog = ShadowDialog.getLatestDialog();
        int year = before.get(Calendar.YEAR);
        Screens.tapText(String.valueOf(year)); // the year over the calendar opens the list of years
        Screens.tapText(String.valueOf(year + 1));
        // the dialog's line reads the choice: next year, this day, the time it opened at
        SimpleDateFormat minute = new SimpleDateFormat(DateUtil.FORMAT_LONG_NEW, Locale.getDefault());
        before.add(Calendar.YEAR, 1);
        after.add(Calendar.YEAR, 1);
        String picked = Screens.showsWhole(dialog, minute.format(before.getTime())) ? minute.format(before.getTime()) : minute.format(after.getTime());
        assertTrue(Screens.showsWhole(dialog, picked));
        Screens.savePng(dialog, new File("target/screens/lesson-start-time.png"));
        Screens.tapText(create.getString(android.R.string.ok));
        assertEquals(picked, ((TextView) create.findViewById(R.id.mPlayTimeTV)).getText().toString());

        Screens.waitFor(() -> !create.getMOssImagePath().isEmpty()); // the upload callback posts the path to the screen
        while (shadowOf(create).getNextStartedActivity() != null) ; // the picker screens started above
        Screens.tap(create.findViewById(R.id.mSubmitBtn));
        Screens.waitFor(create::isFinishing);
        assertEquals(picked, StudyWorld.backend().store().find("edu_lessons", "lessonName", "直播编程课").get("beginDatetime"));
    }

    /** A lesson's chapter list (已下架, 编辑) reads each chapter's kind: the paid one 付费. */
    @Test
    public void chapterListReadsEachChaptersKind() throws Exception {
        Map<String, Object> teacher = StudyWorld.user("13500000502");
        StudyWorld.teacherWithLesson(teacher, "{\"lessonName\":\"珠心算\",\"lessonType\":\"1\",\"tfSet\":\"2\",\"totalMoney\":\"30\",\"lessonKindId\":\"k21\"}",
                "[{\"chapterName\":\"免费节\",\"chapterSet\":\"0\",\"videoCode\":\"c1\"},"
                        + "{\"chapterName\":\"付费节\",\"chapterSet\":\"2\",\"chapterPrice\":\"10\",\"videoCode\":\"c2\"}]");
        StudyWorld.signIn(teacher);
        MineLessonsActivity lessons = Robolectric.buildActivity(MineLessonsActivity.class).setup().get(); // opened directly (no caller)
        Screens.waitFor(() -> Screens.texts(lessons).contains("珠心算"));
        Screens.tapText("下架"); // a lesson's chapters are edited while it is down
        Screens.tapText("已下架");
        Screens.waitForFrames(() -> Screens.texts(lessons).contains("编辑"));
        Screens.tapText("编辑");
        VideoListActivity chapters = Screens.next(lessons);
        RecyclerView rv = chapters.findViewById(R.id.mRv);
        Screens.waitForFrames(() -> rv.getChildCount() == 2);
        Screens.savePng(chapters, new File("target/screens/chapter-list.png"));
        assertTrue(Screens.texts(chapters).containsAll(java.util.Arrays.asList("免费节", "免费", "付费节", "付费")));
        Screens.tap(rv.getChildAt(1).findViewById(R.id.mEditTv));
        com.video.yx.study.ui.activity.EditVideoActivity edit = Screens.next(chapters);
        // the chapter's details come from the server: 付费 is picked, and 观看设置's three choices show whole at 320 wide
        Screens.waitForFrames(() -> ((android.widget.RadioButton) edit.findViewById(R.id.mExpenseRb)).isChecked());
        Screens.seeWhole(edit.findViewById(R.id.mExpenseRb));
        Screens.seeWhole(edit.findViewById(R.id.mPriceEt)); // its price, under 章节价格, and no password field
        assertTrue(Screens.texts(edit).containsAll(java.util.Arrays.asList("章节价格", "10")) && !Screens.texts(edit).contains("设置密码"));
        Screens.savePng(edit, new File("target/screens/edit-chapter.png"));
    }

    /** 添加课程 on the teacher's lessons opens the form: a cover from the gallery (cropped) and the first kind are picked. */
    private static CreateLessonsActivity createWithCoverAndKind(MineLessonsActivity lessons) throws Exception {
        Screens.tap(lessons.findViewById(R.id.tv_income_details));
        Screens.waitFor(() -> shadowOf(lessons).peekNextStartedActivity() != null);
        CreateLessonsActivity create = Screens.next(lessons);
        Screens.tap(create.findViewById(R.id.mUploadIv));
        Screens.tap(((ChooseImageDialog) ShadowDialog.getLatestDialog()).getFromFileView());
        Screens.waitFor(() -> shadowOf(create).peekNextStartedActivityForResult() != null);
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpeg(new File(create.getCacheDir(), "cover.jpg")))));
        Intent crop = shadowOf(create).getNextStartedActivityForResult().intent;
        jpeg(new File(PhotoUtils.cropImageUri.getPath()));
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, null);

        Screens.tap(create.findViewById(R.id.mCategoryV));
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        StudyClassifyActivity classify = Robolectric.buildActivity(StudyClassifyActivity.class, pick).setup().get();
        RecyclerView right = classify.findViewById(R.id.mRightRv);
        Screens.waitFor(() -> right.getChildCount() > 0);
        Screens.tap(right.getChildAt(0));
        shadowOf(create).receiveResult(pick, shadowOf(classify).getResultCode(), shadowOf(classify).getResultIntent());
        return create;
    }

    private static File jpeg(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
