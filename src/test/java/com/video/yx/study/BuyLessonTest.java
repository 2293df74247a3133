/*
 * Buys a live lesson's paid replay through the UI. A teacher's lesson priced at 20 coins is
 * seeded, and a buyer with 100 coins signs in, finds it on the study home and opens its detail.
 * The first attempt, made before any payment password exists, must be refused with a toast and
 * leave the balance at 100. After StudyWorld.payPassword sets a password, the same dialog flow
 * pays, starts VideoPlayerActivity with the lesson's live video URL and leaves 100 − 20 = 80
 * coins. payWith holds the steps both attempts share: opening, checking and confirming the pay
 * sheet.
 */
package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.video.yx.Extra;
import com.video.yx.R;
import com.video.yx.study.ui.activity.LessonsDetailActivity;
import com.video.yx.study.ui.activity.QuStudyActivity;
import com.video.yx.study.ui.activity.VideoPlayerActivity;
import com.video.yx.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A live lesson's paid replay is bought with coins and the payment password set in the app, then plays. */
@RunWith(RobolectricTestRunner.class)
public class BuyLessonTest {

    @Test
    public void buyReplayWithCoinsThenPlay() throws Exception {
        Map<String, Object> teacher = StudyWorld.user("13500000201");
        // The lesson JSON gives type 0, tfSet 2 and a total of 20; null is passed where other
        // tests give a chapter array.
        String lessonId = StudyWorld.teacherWithLesson(teacher,
                "{\"lessonName\":\"直播英语课\",\"lessonType\":\"0\",\"tfSet\":\"2\",\"totalMoney\":\"20\",\"lessonKindId\":\"k11\"}", null);
        Map<String, Object> buyer = StudyWorld.user("13500000202");
        // The balance the test checks: 100 before paying and 80 after, read back from this same
        // map.
        buyer.put("peas", 100);
        StudyWorld.signIn(buyer);

        QuStudyActivity home = Robolectric.buildActivity(QuStudyActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(home).contains("直播英语课"));
        assertEquals(true, Screens.texts(home).contains("20火豆")); // its price, as a video lesson's shows
        Screens.tap(((RecyclerView) home.findViewById(R.id.mCurriculumRv)).getChildAt(0));
        LessonsDetailActivity detail = Screens.next(home);
        // mLockTv is what gets tapped to buy, so the test waits until it is visible.
        Screens.waitFor(() -> detail.findViewById(R.id.mLockTv).isShown());

        // no payment password yet: the purchase is refused
        Dialog pay = payWith(detail, "123456");
        Screens.waitFor(() -> "请先设置二级密码".equals(ShadowToast.getTextOfLatestToast()));
        // The refused sheet is dismissed with its cancel button before the second attempt.
        Screens.tap(pay.findViewById(R.id.mCancelTv));
        // The balance is still 100: nothing is charged when the purchase is refused.
        assertEquals(100.0, Double.parseDouble(String.valueOf(buyer.get("peas"))), 0.001);

        StudyWorld.payPassword(buyer, "123456");
        // The same password, now registered, so this attempt goes through.
        payWith(detail, "123456");

        Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player URL is built from the seeded lesson id: video/study/live_ plus the id plus
        // .mp4.
        assertEquals("video/study/live_" + lessonId + ".mp4", play.getStringExtra(Extra.LESSONS_VIDEO_URL));
        // 100 − 20 = 80 coins after the purchase.
        assertEquals(80.0, Double.parseDouble(String.valueOf(buyer.get("peas"))), 0.001);
    }

    /** Taps the lock and confirms the pay sheet with the password. */
    private static Dialog payWith(LessonsDetailActivity detail, String password) throws Exception {
        try {
            Thread.sleep(1000); // taps closer than NoFastClickUtils' interval are dropped
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // A tap on the lock opens the pay sheet.
        Screens.tap(detail.findViewById(R.id.mLockTv));
        // The wait also requires mPwdEt, so only a showing dialog that has the password field
        // counts as the pay sheet.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.mPwdEt) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        EditText pwd = pay.findViewById(R.id.mPwdEt);
        // the balance named, the payment password asked for by name and kept hidden
        assertTrue(Screens.showsWhole(pay, "余额：") && "请输入支付密码".equals(String.valueOf(pwd.getHint()))
                && pwd.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        // A PNG of the sheet is written under target/screens.
        Screens.savePng(pay, new java.io.File("target/screens/lesson-pay.png"));
        // The field is tapped before its text is set, as a user would focus it.
        Screens.tap(pwd);
        pwd.setText(password);
        Screens.tap(pay.findViewById(R.id.mConfirmTv));
        // The sheet is returned so the first, refused attempt can be cancelled through it.
        return pay;
    }
}
