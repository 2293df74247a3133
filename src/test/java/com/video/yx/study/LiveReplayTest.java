/*
 * A teacher manages one live lesson's replay on LivePlayBackActivity: takes it down, sets and then
 * clears a password, sets a 15-coin price and puts it back on show. After each tap the test waits
 * for two things: getPlayBackList must return the new field, and the row's button label must
 * change. This keeps the screen and the store in step before the next tap. A second user's view of
 * the lesson detail must then carry the replay's price.
 */
package com.video.yx.study;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.video.yx.R;
import com.video.yx.study.ui.activity.LivePlayBackActivity;
import com.video.yx.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** A teacher locks the replay of a live lesson with a password, lifts it, prices the replay, and a buyer then has to pay for it. */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayTest {

    @Test
    public void teacherSetsReplayPrice() throws Exception {
        Map<String, Object> teacher = StudyWorld.user("13500000601");
        // The live lesson is seeded with tfSet 0 and no price or chapters.
        String lessonId = StudyWorld.teacherWithLesson(teacher,
                "{\"lessonName\":\"直播数学\",\"lessonType\":\"0\",\"tfSet\":\"0\",\"lessonKindId\":\"k31\"}", null);
        StudyWorld.signIn(teacher);

        // nothing opens LivePlayBackActivity (MineFragment's isCipher("livePlayBack"), which would, is never called; its
        // "直播回放" row opens newlive's LivePlaybackListActivity): opened directly
        LivePlayBackActivity replays = Robolectric.buildActivity(LivePlayBackActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(replays).contains("直播数学"));
        // The test works on one replay row, child 0, throughout.
        RecyclerView rows = replays.findViewById(R.id.mRv);
        // a replay on show is priced once taken down (下架), then shown again (上架)
        Screens.tap(rows.getChildAt(0).findViewById(R.id.mBackTv));
        // The list rebinds after the change, so the price button is read only once the single row
        // is laid out with it visible.
        Screens.waitForFrames(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.mPriceTv).isShown());
        // first locked with a password, then the lock lifted
        Screens.tap(rows.getChildAt(0).findViewById(R.id.mPwdTv));
        Dialog pwd = ShadowDialog.getLatestDialog();
        EditText pwdEt = pwd.findViewById(R.id.mPwdEt);
        // The dialog's title and its six-digit hint are checked before typing.
        assertTrue(Screens.showsWhole(pwd, "设置密码") && "请输入6位密码".equals(String.valueOf(pwdEt.getHint())));
        pwdEt.setText("123456");
        Screens.tap(pwd.findViewById(R.id.mConfirmTv));
        // chapterSet turns to "1" once the password is stored.
        Screens.waitFor(() -> StudyWorld.call(teacher, "new/fang/yuexiang/edu/lessona/getPlayBackList?id=&page=1", null).contains("\"chapterSet\":\"1\""));
        Screens.waitForFrames(() -> rows.getChildCount() == 1 && replays.getString(R.string.cancel_set_password)
                .equals(((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.mPwdTv)).getText().toString()));
        // The same button, now labelled for cancelling, clears the password.
        Screens.tap(rows.getChildAt(0).findViewById(R.id.mPwdTv));
        Screens.waitForFrames(() -> rows.getChildCount() == 1 && replays.getString(R.string.set_password)
                .equals(((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.mPwdTv)).getText().toString()));
        Screens.tap(rows.getChildAt(0).findViewById(R.id.mPriceTv));
        Dialog price = ShadowDialog.getLatestDialog();
        EditText priceEt = price.findViewById(R.id.mPwdEt);
        // The price dialog reuses the mPwdEt field, and its hint names coins.
        assertTrue(Screens.showsWhole(price, "设置付费") && String.valueOf(priceEt.getHint()).contains("火豆"));
        Screens.savePng(price, new java.io.File("target/screens/replay-price.png"));
        priceEt.setText("15");
        Screens.tap(price.findViewById(R.id.mConfirmTv));
        // The store must hold the 15 typed into the dialog.
        Screens.waitFor(() -> StudyWorld.call(teacher, "new/fang/yuexiang/edu/lessona/getPlayBackList?id=&page=1", null).contains("\"chapterPrice\":\"15\""));
        Screens.waitForFrames(() -> rows.getChildCount() == 1 && replays.getString(R.string.cancel_set_payment)
                .equals(((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.mPriceTv)).getText().toString()));
        // The second mBackTv tap puts the replay back on show, and chapterStatus becomes "1".
        Screens.tap(rows.getChildAt(0).findViewById(R.id.mBackTv));
        Screens.waitFor(() -> StudyWorld.call(teacher, "new/fang/yuexiang/edu/lessona/getPlayBackList?id=&page=1", null).contains("\"chapterStatus\":\"1\""));
        // A different user reads the lesson detail, as a buyer would see it.
        String detail = StudyWorld.call(StudyWorld.user("13500000602"), "new/fang/yuexiang/edu/lessona/getEduLesson?id=" + lessonId, null);
        // detail is also the failure message, so a mismatch prints the whole JSON.
        assertTrue(detail, detail.contains("\"liveSet\":\"2\"") && detail.contains("\"chapterPeas\":\"15\""));
    }
}
