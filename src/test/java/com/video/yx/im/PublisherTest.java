/*
 * Robolectric tests of publisher certification against the shared store. The personal test opens
 * the certification screen from the main screen's user tab. It checks that commit rejects a form
 * without photos and then an invalid ID number, picks both photos through pickPhoto, and waits for
 * the stored examine row and the review state. The company test seeds an enterprise examine row,
 * edits its name on the edit screen and checks that the same stored map is updated and its state
 * set to 1.
 */
package com.video.yx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.video.yx.APP;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.help.activity.EditExamineInfoActivity;
import com.video.yx.help.activity.PublisherExamineActivity;
import com.video.yx.testing.Screens;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import backend.Store;

/**
 * Personal publisher certification from the user centre's "实名认证" row: photos are required,
 * both ID photos are picked and uploaded by the screen, the ID number must be valid, then it waits for review.
 */
@RunWith(RobolectricTestRunner.class)
public class PublisherTest {

    @Test
    public void personalCertification() throws Exception {
        Map<String, Object> me = ImData.user("发布者");
        ImData.signIn(me);
        // Grants the location, phone-state and storage permissions before the main screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.video.yx.util.AccountUtils.putFirstclear("Firstclear");
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = screen.get();
            Screens.waitFor(() -> APP.oss != null); // the main screen sets up the upload client with the server's keys
            Screens.tap(main.findViewById(R.id.btn_me));
            Screens.waitFor(() -> main.findViewById(R.id.rl_certification) != null);
            Screens.tap(main.findViewById(R.id.rl_certification));
            PublisherExamineActivity certification = Screens.next(main);
            assertFalse(certification.findViewById(R.id.et_company_name).isShown()); // the personal form alone
            ((EditText) certification.findViewById(R.id.et_name)).setText("张三");
            ((EditText) certification.findViewById(R.id.et_card_number)).setText("11010519491231002Y");
            // With no photos yet, commit answers with the photo toast although the ID number is
            // also invalid, so photos are checked first.
            Screens.tap(certification.findViewById(R.id.tv_commit));
            assertEquals("请上传全部证件照片", ShadowToast.getTextOfLatestToast());

            pickPhoto(certification, R.id.ll_head_icon, "face.jpg");
            pickPhoto(certification, R.id.rl_head_icon_reverse, "back.jpg");
            // Reads the screen's private photos holder by reflection; its urls map reaching two
            // entries means both picks were uploaded.
            Object photos = org.robolectric.util.ReflectionHelpers.getField(certification, "photos");
            Screens.waitFor(() -> ((Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(photos, "urls")).size() == 2); // both uploaded
            Screens.tap(certification.findViewById(R.id.tv_commit));
            // Now that the photos are in, the number ending in Y fails the ID check.
            Screens.waitFor(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) certification.findViewById(R.id.et_card_number)).setText("11010519491231002X");
            Screens.tap(certification.findViewById(R.id.tv_commit));
            // Commit with a valid number writes the examine row keyed by this user's id.
            Screens.waitFor(() -> ImData.store().find("publisherExamines", "userId", me.get("id")) != null);
            // the screen shows the certification waiting for review
            Screens.waitFor(() -> "11010519491231002X".equals(((android.widget.TextView) certification.findViewById(R.id.tv_id_number)).getText().toString())
                    && certification.findViewById(R.id.tv_id_number).isShown());
            assertFalse(certification.findViewById(R.id.tv_add).isShown()); // no company yet to add another to
            Map<String, Object> stored = ImData.store().find("publisherExamines", "userId", me.get("id"));
            assertEquals("张三", stored.get("name"));
            // The face photo's URL must lie under Examine/ and the user's id, the path the uploads
            // are expected to use.
            org.junit.Assert.assertTrue(String.valueOf(stored.get("idNumberPhotoFaceUrl")).contains("Examine/" + me.get("id")));
        } finally {
            // Runs even when an assertion fails, so the main screen is always torn down before the
            // next test.
            screen.pause().stop().destroy(); // the tab fragments are shared instances
        }
    }

    /** A company's certification, listed on the certification screen, is edited there and waits for review again. */
    @Test
    public void companyCertificationEdited() {
        Map<String, Object> me = ImData.user("企业主");
        ImData.signIn(me);
        // The same picture URL fills the face, back and licence fields.
        String pic = System.getProperty("yx.server", "http://127.0.0.1:8090/") + "Examine/" + me.get("id") + "/p.jpg";
        // The row starts in state 3 with a remark; insert returns the stored map, which the
        // asserts read after the edit.
        Map<String, Object> company = ImData.store().insert("publisherExamines", Store.row("userId", me.get("id"), "kind", "enterprise",
                "enterpriseName", "童星文化", "legalPersonName", "王五", "legalPersonPhotoFaceUrl", pic, "legalPersonPhotoBackUrl", pic,
                "businessLicenseUrl", pic, "remark", "资料不清", "state", 3));
        PublisherExamineActivity certification = Robolectric.buildActivity(PublisherExamineActivity.class).setup().get();
        android.support.v7.widget.RecyclerView rv = certification.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // The only row is the company; tapping it opens the edit screen.
        Screens.tapRow(rv, 0);
        EditExamineInfoActivity edit = Screens.next(certification);
        // The company edit screen hides the personal name and ID number fields.
        assertFalse(edit.findViewById(R.id.et_name).isShown() || edit.findViewById(R.id.et_card_number).isShown());
        ((EditText) edit.findViewById(R.id.et_company_name)).setText("童星文化传媒");
        Screens.tap(edit.findViewById(R.id.tv_commit));
        // Finishing marks the saved edit; after it the company map holds the new name and state 1,
        // waiting for review again.
        Screens.waitFor(edit::isFinishing);
        assertEquals("童星文化传媒", company.get("enterpriseName"));
        assertEquals(1, company.get("state"));
    }

    /** Taps a photo slot and picks a picture in the gallery the screen opens. */
    private static void pickPhoto(Activity a, int slot, String name) throws Exception {
        // The slot tap is expected to start a gallery pick for a result.
        Screens.tap(a.findViewById(slot));
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // An 8 × 8 JPEG written to the cache directory is the picked picture.
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the picture's file Uri as a successful result for that same pick request.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }
}
