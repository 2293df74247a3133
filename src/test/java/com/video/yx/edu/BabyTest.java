/*
 * Robolectric tests of the child-profile screens reached from the main screen. They add a child
 * through a chain of pickers, edit its name and relation, and switch the child shown in homework.
 * Data is seeded and read through EduData's store, and screens are taken in order with
 * Screens.next. result hands a picker's outcome back to the screen that started it, because
 * Robolectric does not deliver activity results by itself.
 */
package com.video.yx.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.activity.HomeWorkActivity;
import com.video.yx.edu.user.tsg.mine.BabyActivity;
import com.video.yx.edu.user.tsg.mine.BabyDetailActivity;
import com.video.yx.edu.user.tsg.mine.BabyRelationActivity;
import com.video.yx.edu.user.tsg.mine.ChangeBabyActivity;
import com.video.yx.edu.user.tsg.mine.ChooseClassActivity;
import com.video.yx.edu.user.tsg.mine.ChooseQvActivity;
import com.video.yx.edu.user.tsg.mine.ChooseSchoolActivity;
import com.video.yx.edu.user.tsg.mine.ChooseShengActivity;
import com.video.yx.edu.user.tsg.mine.ChooseShiActivity;
import com.video.yx.testing.Screens;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Children's profiles (add through the pickers, edit, relation, switch) and a child's homework. */
@RunWith(RobolectricTestRunner.class)
public class BabyTest {

    /** Hands the result that `picker` set back to `caller`, as the system would. */
    static void result(Activity caller, Activity picker) {
        // Takes the intent the caller started for a result and feeds the picker's result code and
        // data into the caller's onActivityResult.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Gets the screen the previous one started, waits until the text shows, and taps it. T is an
     * unchecked cast, so a wrong screen class fails at the caller's assignment.
     */
    static <T extends Activity> T pick(Activity from, String text) {
        T next = Screens.next(from);
        EduData.see(next, text);
        EduData.tap(next, text);
        return next;
    }

    @Test
    public void addABabyThenEditIt() throws Exception {
        Map<String, Object> parent = EduData.user();
        MainActivity main = EduData.home(parent);
        EduData.tap(main, R.id.btn_me);
        EduData.until(() -> main.findViewById(R.id.tongshuguan_allbaby) != null);
        EduData.tap(main, R.id.tongshuguan_allbaby);
        BabyActivity babies = Screens.next(main);
        EduData.tap(babies, R.id.addbaobao);
        BabyDetailActivity form = Screens.next(babies);
        // Submitting the empty form must be refused with the toast asking for school and class.
        EduData.tap(form, R.id.tijiao);
        assertEquals("请选择学校和班级！", ShadowToast.getTextOfLatestToast());

        EduData.tap(form, R.id.choose_school);
        // The province, city, district and school pickers each open from the one before.
        ChooseShengActivity sheng = pick(form, "陕西省");
        ChooseShiActivity shi = pick(sheng, "西安市");
        ChooseQvActivity qv = pick(shi, "雁塔区");
        ChooseSchoolActivity school = pick(qv, "小太阳幼儿园");
        // Waits for the chosen school's address to reach the form before the class picker is
        // started from the form.
        EduData.until(() -> ((TextView) form.findViewById(R.id.address)).getText().length() > 0);
        EduData.tap(form, R.id.chooseclass);
        ChooseClassActivity cls = pick(form, "中一班");
        EduData.tap(cls, R.id.tijiao);
        EduData.until(() -> "中一班".equals(((TextView) form.findViewById(R.id.banji)).getText().toString()));
        EduData.tap(form, R.id.ll_abd_relation);
        BabyRelationActivity relation = pick(form, "爸爸");
        // The relation comes back as an activity result, which has to be handed over by hand.
        result(form, relation);
        EduData.type(form, R.id.name, "小米");
        EduData.tap(form, R.id.ll_abd_babyBirthDay);
        // Accepts the date dialog's preset date with its positive button.
        Screens.tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        EduData.until(() -> ((TextView) form.findViewById(R.id.shengri)).length() > 0);
        Screens.seeWhole(form.findViewById(R.id.tizhong)); // the weight, without which 提交 is refused
        EduData.type(form, R.id.tizhong, "16");
        // Window coordinates: the weight field's top must lie above the submit button's, for
        // example y 900 before y 1400.
        int[] weightAt = new int[2], submitAt = new int[2];
        form.findViewById(R.id.tizhong).getLocationInWindow(weightAt);
        form.findViewById(R.id.tijiao).getLocationInWindow(submitAt);
        assertTrue("体重 comes after 提交", weightAt[1] < submitAt[1]);
        Screens.savePng(form, new java.io.File("target/screens/baby-form.png"));
        EduData.tap(form, R.id.tijiao);
        EduData.until(form::isFinishing);
        // parentsUserId is matched as a string, whatever type the user's id has.
        List<Map<String, Object>> mine = EduData.store().where("edu_babies", "parentsUserId", String.valueOf(parent.get("id")));
        // This is the class chosen in the picker, not the c1 that EduData.baby seeds.
        assertEquals("c2", mine.get(0).get("classesId"));
        assertEquals("1", String.valueOf(mine.get(0).get("relationship")));

        // Resumed by hand, as it would be when the form closes, and the list is then expected to
        // show the new child.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(babies);
        EduData.see(babies, "小米");
        EduData.tap(babies, "小米");
        BabyDetailActivity edit = Screens.next(babies);
        EduData.until(() -> "小米".equals(((TextView) edit.findViewById(R.id.name)).getText().toString()));
        EduData.type(edit, R.id.name, "小米粒");
        EduData.tap(edit, R.id.tijiao);
        EduData.until(edit::isFinishing);
        // This reads the record fetched before the edit, so it passes only if the store changes
        // that map in place.
        assertEquals("小米粒", mine.get(0).get("name"));
    }

    @Test
    public void editABabysRelation() {
        Map<String, Object> parent = EduData.user();
        // Seeded with relation 2 (妈妈), and birthday and weight are set so that submitting is
        // accepted.
        Map<String, Object> baby = EduData.baby(parent, "豆豆", false);
        baby.put("birthday", "2020-01-01");
        baby.put("weight", "16");
        MainActivity main = EduData.home(parent);
        EduData.tap(main, R.id.btn_me);
        EduData.until(() -> main.findViewById(R.id.tongshuguan_allbaby) != null);
        EduData.tap(main, R.id.tongshuguan_allbaby);
        BabyActivity babies = Screens.next(main);
        EduData.see(babies, "豆豆");
        EduData.tap(babies, "豆豆");
        BabyDetailActivity edit = Screens.next(babies);
        EduData.until(() -> "妈妈".equals(((TextView) edit.findViewById(R.id.guanxi)).getText().toString()));
        EduData.tap(edit, R.id.ll_abd_relation);
        BabyRelationActivity relation = pick(edit, "爸爸");
        result(edit, relation);
        EduData.until(() -> "爸爸".equals(((TextView) edit.findViewById(R.id.guanxi)).getText().toString()));
        EduData.tap(edit, R.id.tijiao);
        EduData.until(edit::isFinishing);
        // Picking 爸爸 must store relation 1 together with its name.
        assertEquals("1", String.valueOf(baby.get("relationship")));
        assertEquals("爸爸", baby.get("relationshipName"));
    }

    /** Homework a teacher set for this baby (what saveHomework stores). */
    private static Map<String, Object> homework(Map<String, Object> baby, String content) {
        // Inserts a homework, then the row that assigns it to the baby with status 0, and returns
        // that row.
        Map<String, Object> hw = EduData.store().insert("edu_homework", new HashMap<>(Map.of("teacherId", "t0",
                "content", content, "photo", "", "className", "小一班", "createDate", System.currentTimeMillis())));
        return EduData.store().insert("edu_user_homework", new HashMap<>(Map.of("homeworkId", hw.get("id"),
                "babyId", baby.get("babyId"), "status", "0")));
    }

    @Test
    public void switchChildAndSubmitHomework() {
        Map<String, Object> parent = EduData.user();
        // The first child's homework is only used to check what shows, while the second child's
        // row is kept to check its status.
        homework(EduData.baby(parent, "大宝", true), "读一本书");
        Map<String, Object> todo = homework(EduData.baby(parent, "二宝", true), "画一幅画");
        MainActivity main = EduData.home(parent);
        EduData.tap(main, "家庭作业");
        HomeWorkActivity homework = Screens.next(main);
        // The first child is the one shown before any switch.
        EduData.see(homework, "大宝 的家庭作业", "读一本书");
        EduData.tap(homework, R.id.tv_aeuW_rightMore);
        ChangeBabyActivity change = pick(homework, "二宝");
        result(homework, change);
        EduData.see(homework, "二宝 的家庭作业", "画一幅画");
        EduData.tap(homework, "提交作业");
        EduData.see(homework, "已完成");
        // Submitting must change the second child's row status from 0 to 1.
        assertEquals("1", todo.get("status"));
    }
}
