/*
 * Robolectric tests that walk the real profile screens against the test backend: editing the
 * nickname, actor types and signature, the album, and head-photo upload. Most tests reach the edit
 * screen the same way: sign in, open the user's own home page, and tap tv_guanzhu. Results a real
 * picker or cropper would return are written to files and handed back with receiveResult. Tests
 * that replace a backend route keep the original Route and put it back in a finally block. This
 * way a failed assertion does not leave later tests running against the altered server.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.video.yx.APP;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.mine.activity.ActorTypesActivity;
import com.video.yx.mine.activity.LookPicActivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.activity.PicUploadActivity;
import com.video.yx.mine.activity.StorePersonalInfoActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import backend.Store;

/** Edit my profile from my home page (its actor types too); my album behind it, and a photo uploaded to it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Signs the given user in, then opens PersonalHomePageActivity with personalType 1, the value
     * these tests use for the user's own page. It taps tv_guanzhu and returns the
     * StorePersonalInfoActivity that the tap starts. The caller must have set up the backend
     * first.
     */
    private static StorePersonalInfoActivity editProfile(Map<String, Object> me) {
        MineData.signIn(me);
        Intent own = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class).putExtra("personalType", 1);
        PersonalHomePageActivity home = Robolectric.buildActivity(PersonalHomePageActivity.class, own).setup().get();
        Screens.tap(home.findViewById(R.id.tv_guanzhu));
        return Screens.next(home);
    }

    @Test
    public void editNicknameIsSaved() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        me.put("nickName", "小林");
        StorePersonalInfoActivity edit = editProfile(me);
        EditText nick = edit.findViewById(R.id.tv_nickname);
        // The field starts empty and fills only once the profile arrives, so its text is polled
        // rather than read straight away.
        Screens.waitFor(() -> "小林".equals(nick.getText().toString()));
        assertTrue(Screens.texts(edit).contains(String.valueOf(me.get("phone")))); // beside 手机号
        // Keeps an image of the edit screen under target/screens.
        Screens.savePng(edit, new java.io.File("target/screens/edit-profile.png"));
        Screens.tap(nick);
        nick.setText("林导演");
        // Submitting should both save the name on the server and close the screen, and the wait
        // below requires both.
        Screens.tap(edit.findViewById(R.id.submit));
        // saved: the app keeps the new name and the screen closes
        Screens.waitFor(() -> "林导演".equals(AccountUtils.getUserNickName()) && edit.isFinishing());
        // The same map given to signIn shows the new name, so the change reached the server-side
        // record and not only the app's local account.
        assertEquals("林导演", me.get("nickName"));
    }

    @Test
    public void anUploadedPhotoShowsInTheAlbum() throws Exception {
        // This test goes the longer way, from the mine tab through the head icon, because the main
        // screen is where the upload client is prepared.
        MainActivity main = MineData.mineTab(MineData.user());
        Screens.waitFor(() -> APP.oss != null); // the main screen sets up the upload client with the server's keys
        Screens.tap(main.findViewById(R.id.head_icon));
        PersonalHomePageActivity home = Screens.next(main);
        Screens.tap(home.findViewById(R.id.tv_guanzhu));
        StorePersonalInfoActivity edit = Screens.next(home);
        Screens.tap(edit.findViewById(R.id.rl_my_album));
        PicUploadActivity album = Screens.next(edit);
        RecyclerView rv = album.findViewById(R.id.recyclerView);
        // Polls frame by frame until the grid has laid out and bound its first cell.
        Screens.waitForFrames(() -> rv.findViewHolderForAdapterPosition(0) != null);
        Screens.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img)); // the add tile
        // the picker hands back a green photo
        File photo = new File(album.getCacheDir(), "green.png");
        // A 16×16 bitmap filled with one opaque colour. Any pixel of the image the album later
        // shows can then be checked against that colour.
        Bitmap green = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the colour written here can come back from the server unchanged.
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker hands back a list of file paths under "select_result". The list here holds
        // just the one file.
        ArrayList<String> picked = new ArrayList<>(java.util.Collections.singletonList(photo.getPath()));
        // Answers the album's pending picker request as if the user had chosen this file.
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        // uploaded, saved, and shown in the album's first cell, loaded from the server
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(0) != null
                && ((ImageView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img)).getDrawable() instanceof BitmapDrawable);
        // Takes the bitmap behind the first cell's ImageView. The wait above made sure it is a
        // BitmapDrawable.
        Bitmap shown = ((BitmapDrawable) ((ImageView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img)).getDrawable()).getBitmap();
        // The centre pixel must equal the fill colour, so the image shown is the uploaded one and
        // not a placeholder.
        assertEquals(0xFF2E7D32, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        Screens.savePng(album, new File("target/screens/album-upload.png"));
    }

    /** A head photo picked and cropped that the picture store refuses: the upload's loading goes away. */
    @Test
    public void failedHeadPhotoUploadLeavesNoLoading() throws Exception {
        // The server is kept so its picture-store route can be swapped out for this test.
        backend.Backend server = TestBackend.get();
        MainActivity main = MineData.mineTab(MineData.user());
        Screens.waitFor(() -> APP.oss != null);
        Screens.tap(main.findViewById(R.id.head_icon));
        PersonalHomePageActivity home = Screens.next(main);
        Screens.tap(home.findViewById(R.id.tv_guanzhu));
        StorePersonalInfoActivity edit = Screens.next(home);
        // At this point the latest dialog is the one the edit screen shows while the profile
        // loads. The same object is expected to be reused for the upload.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(com.video.yx.video.view.LoadingDialog.class, loading.getClass());
        Screens.waitFor(() -> !loading.isShowing()); // the profile has come
        Screens.tap(edit.findViewById(R.id.ll_head_icon));
        // Opens the choose-image dialog and takes its from-file option, which starts a picker for
        // a result.
        Screens.tap(((com.video.yx.mine.view.dialog.ChooseImageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getFromFileView());
        Screens.waitFor(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
        File photo = new File(edit.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the photo's file URI as the picker's result. The edit screen then asks for a
        // crop, which the next line reads.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        // The crop request is taken now but answered only after the picture route is swapped.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Writes a cropped image to PhotoUtils.cropImageUri, where the screen expects the crop's
        // output.
        try (FileOutputStream out = new FileOutputStream(com.video.yx.util.PhotoUtils.cropImageUri.getPath())) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Keeps the real picture-store route so the finally block can put it back.
        backend.Backend.Route store = server.route("img/*");
        server.on("img/*", r -> null); // nothing there: the server answers 404
        try {
            // Completes the crop with no intent. The screen then uploads the image it finds at
            // cropImageUri.
            shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
            // The upload shows the same loading dialog again. The wait below passes only if that
            // dialog is dismissed after the 404.
            assertTrue(loading == org.robolectric.shadows.ShadowDialog.getLatestDialog()); // shown again for the upload
            Screens.waitFor(() -> !loading.isShowing());
        } finally {
            // Restored even when an assertion fails, so later tests upload normally.
            server.on("img/*", store);
        }
    }

    @Test
    public void albumShowsDeletesAndOpensPhotos() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        // Four album rows are written straight into the store for this user, with no upload.
        for (String p : new String[]{"Album/a.png", "Album/b.png", "Album/c.png", "Album/d.png"}) {
            MineData.store().insert("mineAlbum", Store.row("userId", String.valueOf(me.get("id")), "photoUrl", p));
        }
        StorePersonalInfoActivity edit = editProfile(me);
        Screens.tap(edit.findViewById(R.id.rl_my_album));
        PicUploadActivity album = Screens.next(edit);
        RecyclerView rv = album.findViewById(R.id.recyclerView);
        // Four photos plus the add tile make five cells.
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 5);
        // the fourth photo and the add tile show on the screen, on the grid's second row; no 上传 that does nothing
        Screens.waitForFrames(() -> rv.findViewHolderForAdapterPosition(4) != null
                && Screens.whole(rv.findViewHolderForAdapterPosition(3).itemView) && Screens.whole(rv.findViewHolderForAdapterPosition(4).itemView));
        assertFalse(Screens.texts(album).contains("上传"));
        Screens.savePng(album, new File("target/screens/album.png"));
        // Deletes the first photo through its delete badge.
        Screens.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete));
        // The store drops from four rows to three for this user.
        Screens.waitFor(() -> MineData.store().where("mineAlbum", "userId", String.valueOf(me.get("id"))).size() == 3);
        // The grid then shows three photos plus the add tile, and its first cell is bound again.
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 4 && rv.findViewHolderForAdapterPosition(0) != null);
        // Tapping a remaining photo opens it full size.
        Screens.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img));
        LookPicActivity look = Screens.next(album);
        assertEquals(LookPicActivity.class, look.getClass());
    }

    /** 艺人类型: the five types show, each its tick box and word on one row; the one ticked is saved with the profile. */
    @Test
    public void actorTypeIsPickedAndSaved() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        StorePersonalInfoActivity edit = editProfile(me);
        // Opens the actor-type list from the edit screen.
        Screens.tap(edit.findViewById(R.id.rl_category_artist));
        ActorTypesActivity types = Screens.next(edit);
        // Each of the five type words must be fully visible. This is the one-row-per-type layout
        // the doc comment describes.
        Screens.waitForFrames(() -> java.util.stream.Stream.of("主演", "配角", "群演", "模特", "主持").allMatch(t -> Screens.showsWhole(types, t)));
        Screens.savePng(types, new java.io.File("target/screens/actor-types.png"));
        Screens.tapText("模特");
        Screens.tap(types.findViewById(R.id.tv_income_details)); // 保存
        // Passes the types screen's result code and intent back to the edit screen, which
        // Robolectric does not do on its own.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // The picked type shows on the edit screen before anything is saved.
        Screens.waitFor(() -> Screens.texts(edit).contains("模特"));
        Screens.tap(edit.findViewById(R.id.submit));
        // After submit, the server record holds "4" for 模特, the fourth word in the list above.
        Screens.waitFor(() -> "4".equals(me.get("actorType")));
    }

    /** The owner taps the signature row while the profile is still on its way: nothing happens until it comes, then the row opens the editor. */
    @Test
    public void signatureTappedBeforeTheProfileComes() throws Exception {
        backend.Backend server = TestBackend.get();
        // The profile route is wrapped so that its answer waits on the latch, for at most ten
        // seconds. Then the original handler answers.
        String path = "base/mine/getPersonalInfo";
        backend.Backend.Route profile = server.route(path);
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        server.on(path, r -> {
            held.await(10, java.util.concurrent.TimeUnit.SECONDS);
            return profile.handle(r);
        });
        try {
            MineData.signIn(MineData.user());
            Intent own = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class).putExtra("personalType", 1);
            PersonalHomePageActivity home = Robolectric.buildActivity(PersonalHomePageActivity.class, own).setup().get();
            // Tapped while the profile is still held, so no activity may start yet.
            Screens.tap(home.findViewById(R.id.gxqm));
            assertNull(shadowOf(home).getNextStartedActivity());
            // Releases the held profile answer.
            held.countDown();
            // The page showing 编辑个性签名 is the sign that the profile has come.
            Screens.waitFor(() -> Screens.texts(home).contains("编辑个性签名"));
            Screens.tap(home.findViewById(R.id.gxqm));
            assertEquals(com.video.yx.mine.activity.ModifySignatureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Counted down again in case an assertion failed before the release, so the handler
            // thread is not left blocked. The original route is then restored.
            held.countDown();
            server.on(path, profile);
        }
    }
}
