package com.video.yx.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.MusicActivity;
import com.video.yx.video.downloader.DownloaderManager;
import com.video.yx.video.fragment.MusicFragment;
import com.video.yx.video.music.music.MusicLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.VideoRoutes;

/** A track picked for a recording (拍视频 → 配乐) is downloaded from the server and handed to the record screen; each track is listed once. */
@RunWith(RobolectricTestRunner.class)
public class MusicTrackTest {

    @Test
    public void pickedTrackIsDownloadedForTheRecording() throws Exception {
        VideoData.signIn(VideoData.user());
        // the host's part: a bind to FileDownloader's download service gets the service's own binder
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(service.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));
        // and the device's player reads a track (the server's are 2 s long)
        ShadowMediaPlayer.setMediaInfoProvider(track -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        TCVideoRecordActivity record = Robolectric.buildActivity(TCVideoRecordActivity.class, new Intent().putExtra("type", 3)).setup().get();
        Screens.tap(record.musicButton);
        MusicActivity music = Screens.next(record);
        Screens.waitForFrames(() -> Screens.texts(music).contains("晴天"));
        Screens.tapText("晴天");
        Screens.waitForFrames(() -> !DownloaderManager.getInstance().getDbController().getResourceByType(MusicLoader.EFFECT_MUSIC).isEmpty());
        Screens.tap(music.findViewById(R.id.tv_music_done));
        assertTrue(music.isFinishing());
        Shadows.shadowOf(record).receiveResult(music.getIntent(), Shadows.shadowOf(music).getResultCode(), Shadows.shadowOf(music).getResultIntent());
        assertArrayEquals((byte[]) VideoData.store().find(VideoRoutes.MUSIC, "musicname", "晴天").get("file"),
                java.nio.file.Files.readAllBytes(new java.io.File(record.musicPath).toPath()));
    }

    /** The music picker opened from the recorder, on the tab of the category labelled label, once its rows show. */
    private static RecyclerView tracksOf(String label) {
        VideoData.signIn(VideoData.user());
        TCVideoRecordActivity record = Robolectric.buildActivity(TCVideoRecordActivity.class, new Intent().putExtra("type", 3)).setup().get();
        Screens.tap(record.musicButton);
        MusicActivity music = Screens.next(record);
        Screens.waitForFrames(() -> Screens.texts(music).contains("晴天"));
        Screens.tapText(label);
        RecyclerView tracks = music.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MusicFragment && f.getUserVisibleHint()).findFirst().get().getView().findViewById(R.id.recyclerView);
        Screens.waitForFrames(() -> tracks.getChildCount() > 0);
        Screens.seeWhole(tracks.getChildAt(0));
        return tracks;
    }

    /** Each track is listed once: after the next page is pulled in, and after coming back to a tab. */
    @Test
    public void eachTrackIsListedOnce() {
        for (int n = 1; n <= 10; n++) {
            VideoData.store().insert(VideoRoutes.MUSIC, backend.Store.row("id", "light" + n, "musicType", "light", "musicname", "小夜曲" + n,
                    "author", "佚名", "icon", "", "playurl", "music/light" + n + ".wav"));
        }
        RecyclerView light = tracksOf("轻音乐"); // a full first page; the second has one track
        MusicActivity music = (MusicActivity) light.getContext();
        Screens.pullUpAtTheEnd(light);
        Screens.waitForFrames(() -> light.getAdapter().getItemCount() >= 11);
        assertEquals(11, light.getAdapter().getItemCount());

        Screens.tapText("热门"); // its one-page list came with the last-page answer
        long answered = System.currentTimeMillis() + 500;
        Screens.waitForFrames(() -> System.currentTimeMillis() > answered);
        assertEquals(1, java.util.Collections.frequency(Screens.texts(music), "晴天"));
    }

    /** The picker turned on its side (a configuration change) comes back with its tracks. */
    @Test
    public void pickerComesBackWhenTurned() {
        VideoData.signIn(VideoData.user());
        TCVideoRecordActivity record = Robolectric.buildActivity(TCVideoRecordActivity.class, new Intent().putExtra("type", 3)).setup().get();
        Screens.tap(record.musicButton);
        org.robolectric.android.controller.ActivityController<MusicActivity> picker =
                Robolectric.buildActivity(MusicActivity.class, Shadows.shadowOf(record).getNextStartedActivity()).setup();
        Screens.waitForFrames(() -> Screens.texts(picker.get()).contains("晴天"));
        RuntimeEnvironment.setQualifiers("+land");
        picker.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        picker.visible(); // the new screen's window shows, as after any turn
        MusicActivity turned = picker.get();
        Screens.waitForFrames(() -> Screens.texts(turned).contains("晴天"));
        Screens.tap(turned.findViewById(R.id.tv_music_done));
        assertTrue(turned.isFinishing());
    }

    /** A next page that fails to come ends its spinner, and the next pull asks for that page again. */
    @Test
    public void failedNextPageIsAskedAgain() {
        VideoData.store().insert(VideoRoutes.DICT, backend.Store.row("type", "music", "label", "安静", "value", "calm"));
        for (int n = 1; n <= 11; n++) {
            VideoData.store().insert(VideoRoutes.MUSIC, backend.Store.row("id", "calm" + n, "musicType", "calm", "musicname", "夜曲" + n,
                    "author", "佚名", "icon", "", "playurl", "music/calm" + n + ".wav"));
        }
        RecyclerView calm = tracksOf("安静"); // a full first page; the second has one track
        backend.Backend server = com.video.yx.testing.TestBackend.get();
        backend.Backend.Route list = server.route("base/mine/getMusic");
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        server.on("base/mine/getMusic", r -> {
            asked.incrementAndGet();
            return null; // nothing there: the server answers 404
        });
        try {
            Screens.pullUpAtTheEnd(calm);
            Screens.waitForFrames(() -> asked.get() > 0);
            long failed = System.currentTimeMillis() + 500; // the failure has come back
            Screens.waitForFrames(() -> System.currentTimeMillis() > failed);
        } finally {
            server.on("base/mine/getMusic", list);
        }
        Screens.pullUpAtTheEnd(calm);
        Screens.waitForFrames(() -> calm.getAdapter().getItemCount() >= 11);
        assertEquals(11, calm.getAdapter().getItemCount());
    }
}
