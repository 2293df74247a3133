/*
 * Walks the screens reached from the Mine tab's settings: real-name and international
 * verification, the payment password, binding a phone, web-login authorisation, language and the
 * service agreement. The helpers chain: settings() opens SettingActivity from the Mine tab, and
 * verification() opens 实名认证 from it. reopen() backs out of a verification page and destroys it
 * before opening a fresh one. payPassword() fills the payment-password form using the SMS code the
 * backend recorded. The settings activity stays underneath throughout, so the later steps of a
 * test start again from it. Some checks also require views to be wholly visible and save
 * screenshots under target/screens.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.WebAcitivity;
import com.video.yx.mine.activity.AuthorizeManagerActivity;
import com.video.yx.mine.activity.BindPhoneActivity;
import com.video.yx.mine.activity.FuwuActivity;
import com.video.yx.mine.activity.SecondPasswordActivity;
import com.video.yx.mine.activity.SettingActivity;
import com.video.yx.mine.activity.SwitchLanguageActivity;
import com.video.yx.mine.activity.VerifiedInternationActivity;
import com.video.yx.mine.view.dialog.PwdDialog;
import com.video.yx.study.ui.activity.MineLessonsActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import backend.Store;

/** The screens the Mine tab's settings open, the agreement and binding a phone among them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens the Mine tab for the user, taps the gear icon and returns the settings screen it
     * started; callers keep it to open further pages.
     */
    private static SettingActivity settings(Map<String, Object> user) {
        MainActivity main = MineData.mineTab(user);
        Screens.tap(main.findViewById(R.id.iv_setting));
        return Screens.next(main);
    }

    @Test
    public void realNameVerification() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        SettingActivity settings = settings(me);
        VerifiedInternationActivity verified = verification(settings);
        ((EditText) verified.findViewById(R.id.et_name)).setText("林小明");
        ((EditText) verified.findViewById(R.id.et_card_number)).setText("123");
        Screens.tap(verified.findViewById(R.id.tv_commit));
        // A three-digit card number is refused before anything is sent, so no realNameExamines row
        // exists for the user.
        assertEquals(0, MineData.store().where("realNameExamines", "userId", String.valueOf(me.get("id"))).size());

        ((EditText) verified.findViewById(R.id.et_card_number)).setText("11010519491231002X");
        Screens.tap(verified.findViewById(R.id.tv_commit));
        TextView state = verified.findViewById(R.id.tv_state);
        Screens.waitFor(() -> "审核通过".equals(state.getText().toString()));
        assertEquals("林小明", ((TextView) verified.findViewById(R.id.tv_person_name)).getText().toString());
        // The displayed number keeps only its first and last characters: for the 18-character
        // number, 1, then 16 asterisks, then X.
        assertEquals("1****************X", ((TextView) verified.findViewById(R.id.tv_id_number)).getText().toString());
        // Reopening shows that the approved state and name come from the stored record rather than
        // from the first page's fields.
        VerifiedInternationActivity again = reopen(settings, verified);
        Screens.waitFor(() -> "审核通过".equals(((TextView) again.findViewById(R.id.tv_state)).getText().toString())
                && "林小明".equals(((TextView) again.findViewById(R.id.tv_person_name)).getText().toString()));

        // 支付密码 asks a verified user for the name and ID number on record: a wrong number refused, the right one taken
        Screens.tap(again.findViewById(R.id.ivBack));
        // For a user with approved real-name verification, the payment-password form also asks for
        // the name and ID number and compares them with the record.
        SecondPasswordActivity pwd = payPassword(settings, me);
        ((EditText) pwd.findViewById(R.id.et_name)).setText("林小明");
        ((EditText) pwd.findViewById(R.id.et_card_number)).setText("110105194912310039");
        Screens.seeWhole(pwd.findViewById(R.id.et_card_number));
        Screens.savePng(pwd, new java.io.File("target/screens/pay-password-real-name.png"));
        Screens.tap(pwd.findViewById(R.id.btn_commit));
        // The card number typed here differs from the one on record, so the mismatch notice
        // appears and the form stays open.
        Screens.waitFor(() -> "姓名或身份证号与实名认证不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());
        ((EditText) pwd.findViewById(R.id.et_card_number)).setText("11010519491231002X");
        Screens.tap(pwd.findViewById(R.id.btn_commit));
        // With the matching number and the SMS code and passwords already filled in, the commit
        // succeeds and the form finishes.
        Screens.waitFor(pwd::isFinishing);
    }

    /** 支付密码 from the settings, filled in: the SMS code sent to the phone, 135790 twice. */
    private static SecondPasswordActivity payPassword(SettingActivity settings, Map<String, Object> me) {
        // btn_code asks the backend to send a code to the user's phone; the test polls
        // MineData.smsCode until one is recorded and types it in.
        Screens.tap(settings.findViewById(R.id.rl_setting_second_pwd));
        SecondPasswordActivity pwd = Screens.next(settings);
        Screens.tap(pwd.findViewById(R.id.btn_code));
        Screens.waitFor(() -> MineData.smsCode(String.valueOf(me.get("phone"))) != null);
        ((EditText) pwd.findViewById(R.id.et_code)).setText(MineData.smsCode(String.valueOf(me.get("phone"))));
        ((EditText) pwd.findViewById(R.id.et_password2)).setText("135790");
        ((EditText) pwd.findViewById(R.id.et_password3)).setText("135790");
        return pwd;
    }

    /** The two sides of the card, as the gallery hands them over: a green front, a blue back. */
    private static final int[] SIDES = {0xFF2E7D32, 0xFF1565C0};

    /** Whether the picture shows this colour (in its middle). */
    private static boolean shows(android.widget.ImageView v, int colour) {
        // Any drawable that is not a bitmap, including none at all, counts as not showing the
        // colour.
        if (!(v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return false;
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap();
        // Reads the pixel at (width/2, height/2); for the uniformly filled test pictures that
        // pixel is the fill colour.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == colour;
    }

    /** Back from the verification page (destroyed, as the system does with a finished screen) and 实名认证 again. */
    private static VerifiedInternationActivity reopen(SettingActivity settings, VerifiedInternationActivity verified) {
        Screens.tap(verified.findViewById(R.id.ivBack));
        // Tapping back must finish the verification page before it is destroyed.
        assertTrue(verified.isFinishing());
        // Robolectric keeps a finished activity alive until it is destroyed explicitly, so
        // onDestroy is run here before the page is opened again.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(verified);
        return verification(settings);
    }

    /** 实名认证 in the settings. */
    private static VerifiedInternationActivity verification(SettingActivity settings) {
        Screens.tap(settings.findViewById(R.id.rl_setting_verified));
        return Screens.next(settings);
    }

    /** 国际认证: the name, a passport's number and a picture of each side, picked from the gallery into the two-column grid; under review on reopening. */
    @Test
    public void internationalVerificationWithBothSidesOfTheCard() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        SettingActivity settings = settings(me);
        VerifiedInternationActivity verified = verification(settings);
        // Switches to the international tab by tapping its label, after which that tab's fragment
        // is found among the page's fragments.
        Screens.tapText("国际认证");
        android.view.View tab = verified.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.video.yx.mine.fragment.VerifiedInternationalFragment).findFirst().get().getView();
        ((EditText) tab.findViewById(R.id.et_card_number)).setText("P88123456");
        Screens.tap(tab.findViewById(R.id.tv_commit)); // no name yet
        // Only the card number is filled, so the toast asking for a name is expected.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) tab.findViewById(R.id.et_name)).setText("Lin Xiaoming");
        RecyclerView grid = tab.findViewById(R.id.rv_en_photos);
        // Each pass taps the add tile, captures the gallery request, writes an 8×8 PNG filled with
        // that side's colour, and returns its file Uri as RESULT_OK.
        for (int side = 0; side < 2; side++) {
            // A copy of the loop index that the lambda can capture.
            int at = side;
            Screens.waitForFrames(() -> grid.findViewHolderForAdapterPosition(at) != null);
            // The add tile is tapped at index side: at 0 before any picture, then at 1 once the
            // front is in the grid.
            Screens.tap(grid.findViewHolderForAdapterPosition(side).itemView.findViewById(R.id.iv_icon)); // the add tile
            // The captured request intent is passed back with the result so that the result
            // matches the request the page made.
            Intent gallery = shadowOf(verified).getNextStartedActivityForResult().intent;
            java.io.File f = new java.io.File(verified.getCacheDir(), "card" + side + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
                android.graphics.Bitmap card = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
                card.eraseColor(SIDES[side]);
                card.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(verified).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
        }
        // Two items once both sides are picked, so no add tile is left in the grid.
        Screens.waitForFrames(() -> grid.getAdapter().getItemCount() == 2 && grid.findViewHolderForAdapterPosition(1) != null);
        for (int side = 0; side < 2; side++) { // both sides whole, side by side, each with its delete corner
            Screens.seeWhole(grid.findViewHolderForAdapterPosition(side).itemView.findViewById(R.id.iv_icon));
            Screens.seeWhole(grid.findViewHolderForAdapterPosition(side).itemView.findViewById(R.id.iv_close));
        }
        Screens.savePng(verified, new java.io.File("target/screens/verified-international.png"));
        Screens.tap(tab.findViewById(R.id.tv_commit));
        // Committing with both pictures puts the record under review (审核中).
        Screens.waitFor(() -> "审核中".equals(((TextView) verified.findViewById(R.id.tv_en_state)).getText().toString()));
        VerifiedInternationActivity again = reopen(settings, verified);
        Screens.waitFor(() -> "审核中".equals(((TextView) again.findViewById(R.id.tv_en_state)).getText().toString())
                && "Lin Xiaoming".equals(((TextView) again.findViewById(R.id.tv_en_person_name)).getText().toString()));
        // The 9-character passport number is masked the same way: P, 7 asterisks, 6.
        assertEquals("P*******6", ((TextView) again.findViewById(R.id.tv_en_id_number)).getText().toString());
        // The reopened page loads the stored pictures: the green front in the first slot and the
        // blue back in the second.
        Screens.waitForFrames(() -> shows(again.findViewById(R.id.iv_zjpic_one), SIDES[0]) && shows(again.findViewById(R.id.iv_zjpic_two), SIDES[1]));
        Screens.savePng(again, new java.io.File("target/screens/verified-international-reopened.png"));

        // while it waits, 支付密码 asks no name or ID number and is set; 我的课程 still asks for a real name
        Screens.tap(again.findViewById(R.id.ivBack));
        SecondPasswordActivity pwd = payPassword(settings, me);
        // While the international record is under review, the name field of the payment-password
        // form is not shown.
        assertFalse(pwd.findViewById(R.id.et_name).isShown());
        Screens.savePng(pwd, new java.io.File("target/screens/pay-password-international.png"));
        Screens.tap(pwd.findViewById(R.id.btn_commit));
        Screens.waitFor(pwd::isFinishing);
        // nothing opens MineLessonsActivity (MineFragment's isCipher("lessons"), which would, is never called): opened directly
        MineLessonsActivity lessons = Robolectric.buildActivity(MineLessonsActivity.class).setup().get();
        Screens.tap(lessons.findViewById(R.id.tv_income_details));
        // Tapping the income-details entry is expected to show a PwdDialog prompting for real-name
        // verification.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PwdDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.showsWhole(ShadowDialog.getLatestDialog(), "您还未实名认证") && Screens.showsWhole(ShadowDialog.getLatestDialog(), "去认证"));
        Screens.savePng(ShadowDialog.getLatestDialog(), new java.io.File("target/screens/lessons-real-name-prompt.png"));
    }

    @Test
    public void bindingAnotherPhoneChangesTheAccountsPhone() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        SettingActivity settings = settings(me);
        Screens.tap(settings.findViewById(R.id.rl_setting_phone));
        BindPhoneActivity bind = Screens.next(settings);
        // A fresh phone number, different from the account's current one, to bind.
        String phone = MineData.phone();
        ((EditText) bind.findViewById(R.id.tv_phone)).setText(phone);
        Screens.tap(bind.findViewById(R.id.btn_code));
        Screens.waitFor(() -> MineData.smsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.tv_code)).setText(MineData.smsCode(phone));
        Screens.tap(bind.findViewById(R.id.btn_commit));
        Screens.waitFor(bind::isFinishing);
        // Binding replaces the phone stored in the signed-in user's map.
        assertEquals(phone, me.get("phone"));
        // The finished bind screen's result code and intent are handed to the settings screen by
        // hand, so its result handling runs and the phone label updates.
        shadowOf(settings).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals(phone, ((TextView) settings.findViewById(R.id.tv_setting_phone)).getText().toString());
    }

    @Test
    public void authorisedWebLoginIsRevoked() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        // One stored web authorisation for the user, of type "1".
        MineData.store().insert("mineWebAuth", Store.row("userId", String.valueOf(me.get("id")), "type", "1", "typeId", "T" + MineData.store().newId()));
        SettingActivity settings = settings(me);
        Screens.tap(settings.findViewById(R.id.rl_setting_authorize));
        AuthorizeManagerActivity auth = Screens.next(settings);
        RecyclerView rv = auth.findViewById(R.id.rv_aum_recyclerView);
        // The list is expected to hold two items for this one stored row; the test taps the first
        // item to revoke it.
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        Screens.tapRow(rv, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming in the dialog deletes every mineWebAuth row for the user.
        Screens.tap(confirm.findViewById(R.id.tv_damC_ok));
        Screens.waitFor(() -> MineData.store().where("mineWebAuth", "userId", String.valueOf(me.get("id"))).isEmpty());
    }

    @Test
    public void switchLanguageRestartsTheMainScreen() {
        TestBackend.get();
        // Starts from "zh" so that choosing row 1 and saving must change the stored language to
        // "en".
        AccountUtils.putLanguage("zh");
        SettingActivity settings = settings(MineData.user());
        Screens.tap(settings.findViewById(R.id.rl_setting_language));
        SwitchLanguageActivity lang = Screens.next(settings);
        Screens.tapRow(lang.findViewById(R.id.change_lan_recycler), 1);
        Screens.tap(lang.findViewById(R.id.save));
        assertEquals("en", AccountUtils.getLanguage());
        // Saving starts MainActivity again and finishes the language screen.
        Intent restart = shadowOf(lang).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(lang.isFinishing());
    }

    @Test
    public void serviceAgreementOpensTheUserProtocol() {
        TestBackend.get();
        SettingActivity settings = settings(MineData.user());
        Screens.tap(settings.findViewById(R.id.rl_setting_agreement));
        FuwuActivity fuwu = Screens.next(settings);
        assertTrue(Screens.texts(fuwu).contains("服务协议"));
        // The user-agreement entry opens the web screen with the INTENT_KEY_URL extra set to
        // Constant.PROTOCAL_USER.
        Screens.tap(fuwu.findViewById(R.id.yonghuxieyi));
        Intent web = shadowOf(fuwu).getNextStartedActivity();
        assertEquals(WebAcitivity.class.getName(), web.getComponent().getClassName());
        assertEquals(com.video.yx.Constant.PROTOCAL_USER, web.getStringExtra("INTENT_KEY_URL"));
    }
}
