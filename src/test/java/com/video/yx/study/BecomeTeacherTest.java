/*
 * Drives the teacher signup screen end to end under Robolectric. A signed-in user picks an avatar
 * through the image chooser, and the gallery and crop results are answered by hand with small JPEG
 * files. The name, signature, intro and two kinds are then filled in, and the form is submitted
 * once the avatar upload has landed. Afterwards the profile screen must show the new name and a
 * kind, and the backend must answer that the user is a teacher. The @Before hook resets
 * StudyWorld's file provider roots before each test.
 */
package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.view.dialog.ChooseImageDialog;
import com.video.yx.study.ui.activity.CreateTeacherActivity;
import com.video.yx.study.ui.activity.TeacherInfoActivity;
import com.video.yx.testing.Screens;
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
import java.util.Map;

/** A user becomes a teacher (avatar picked, cropped and uploaded, kinds chosen) and sees the teacher profile. */
@RunWith(RobolectricTestRunner.class)
public class BecomeTeacherTest {

    @Before
    public void freshFileProviderRoots() throws Exception {
        StudyWorld.freshFileProviderRoots();
    }

    @Test
    public void createTeacherThenProfile() throws Exception {
        Map<String, Object> u = StudyWorld.user("13500000401");
        StudyWorld.signIn(u);
        // The app's static OSS client is set before the activity is built, so the avatar upload
        // has a client to go through; the test later looks for the uploaded key in
        // OSSClient.OBJECTS.
        APP.oss = new OSSClient(RuntimeEnvironment.getApplication(), "oss.example", new OSSPlainTextAKSKCredentialProvider("id", "secret"), new ClientConfiguration());
        // The permission is granted on the application's shadow before the activity is built, so
        // it already holds when the file pick is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // nothing opens CreateTeacherActivity (MineFragment's isTeacher, which would for a user not yet a teacher, is
        // reached only from its isCipher, which is never called): opened directly
        CreateTeacherActivity create = Robolectric.buildActivity(CreateTeacherActivity.class).setup().get();
        RecyclerView kinds = create.findViewById(R.id.mRv);
        // The kinds list loads asynchronously; at least two rows must be laid out, because
        // children 0 and 1 are tapped later.
        Screens.waitFor(() -> kinds.getChildCount() > 1);

        // The avatar image opens a ChooseImageDialog; its from-file view is the path that starts a
        // pick activity for result.
        Screens.tap(create.findViewById(R.id.mUploadIv));
        Screens.tap(((ChooseImageDialog) ShadowDialog.getLatestDialog()).getFromFileView());
        // The pick is only peeked here, so the same intent can still be taken and answered on the
        // next step.
        Screens.waitFor(() -> shadowOf(create).peekNextStartedActivityForResult() != null);
        File picked = jpeg(create.getCacheDir(), "picked.jpg");
        // Answering the pick with RESULT_OK and the picked file's Uri makes the activity start the
        // crop step, whose intent is read next.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(create).getNextStartedActivityForResult().intent;
        // The crop output is written at the path PhotoUtils.cropImageUri points to before the crop
        // result is delivered, so a decodable JPEG is there when the activity reads it.
        jpeg(new File(PhotoUtils.cropImageUri.getPath()).getParentFile(), new File(PhotoUtils.cropImageUri.getPath()).getName());
        // The crop result carries no data intent; the image has to come from cropImageUri.
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, null);

        ((EditText) create.findViewById(R.id.mNameEt)).setText("李老师");
        ((EditText) create.findViewById(R.id.mSignEt)).setText("快乐学英语");
        ((EditText) create.findViewById(R.id.mContentEt)).setText("十年少儿英语教学");
        Screens.tap(kinds.getChildAt(0));
        Screens.tap(kinds.getChildAt(1));
        // Submit is held back until OSSClient.OBJECTS has a key containing UserPhoto/ and this
        // user's id, that is, until the avatar upload has finished.
        Screens.waitFor(() -> OSSClient.OBJECTS.keySet().stream().anyMatch(k -> k.contains("UserPhoto/" + u.get("id"))));
        Screens.tap(create.findViewById(R.id.mSubmitBtn));
        // The activity finishing is the sign that the submit was accepted.
        Screens.waitFor(create::isFinishing);

        // Built fresh rather than reached from the signup screen; it shows the signed-in user's
        // teacher profile.
        TeacherInfoActivity info = Robolectric.buildActivity(TeacherInfoActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(info).contains("李老师") && Screens.texts(info).contains("英语"));
        // The backend must report this user as a teacher once the submit is stored.
        assertEquals("1", StudyWorld.call(u, "new/fang/yuexiang/edu/teacher/existsTeacher", null));
    }

    /**
     * Writes an 8×8 ARGB bitmap as a JPEG at quality 90 to dir/name, creating dir if needed and
     * overwriting any file already there; it is a minimal decodable image for the pick and crop
     * results.
     */
    private static File jpeg(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
