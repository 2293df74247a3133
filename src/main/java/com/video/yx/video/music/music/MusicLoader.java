/*
 * Matches a list of online songs against the downloader's stored records, and downloads songs into
 * a music folder in the app's storage. Records are written and queried under the same type, 5, and
 * matched by song id. A song saved through downloadMusicNew therefore gets its path filled on the
 * next loadAllMusic. Results go to the LoadCallback set beforehand; without one, loadAllMusic
 * still updates the songs but reports nothing.
 */
package com.video.yx.video.music.music;

import android.content.Context;

import com.video.yx.video.downloader.DownloaderManager;
import com.video.yx.video.downloader.FileDownloaderCallback;
import com.video.yx.video.downloader.FileDownloaderModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音乐的加载与下载：在线音乐下载到应用目录下的 music/，记录类型为 5
 */
public class MusicLoader {

    /**
     * Type used both to tag new downloads and to query existing ones; changing it hides earlier
     * downloads from loadAllMusic.
     */
    public static final int EFFECT_MUSIC = 5;

    public interface LoadCallback {
        void onLoadLocalMusicCompleted(List<EffectBody<MusicFileBean>> localMusicList);

        void onLoadNetMusicCompleted(List<EffectBody<MusicFileBean>> netMusicList);
    }

    private final Context mContext;
    private LoadCallback callback;

    public MusicLoader(Context context) {
        mContext = context;
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /** 把在线音乐交给回调；已下载且文件仍在的，带上本地路径 */
    public void loadAllMusic(List<MusicFileBean> netMusics) {
        // Fetches the stored records of this type once, then checks each song against each record,
        // so the work grows with songs times records.
        List<FileDownloaderModel> records = DownloaderManager.getInstance().getDbController().getResourceByType(EFFECT_MUSIC);
        List<EffectBody<MusicFileBean>> list = new ArrayList<>();
        for (MusicFileBean music : netMusics) {
            for (FileDownloaderModel record : records) {
                // A record counts only if its id equals the song's id and its file is still on
                // disk. If several match, the last one in the list sets the path. The bean passed
                // in is changed in place.
                if (music.getMusicId() != null && music.getMusicId().equals(record.getDownload())
                        && new File(record.getPath()).exists()) {
                    music.setPath(record.getPath());
                }
            }
            list.add(new EffectBody<>(music, false));
        }
        if (callback != null) {
            // The local list is always delivered empty, and before the online list.
            callback.onLoadLocalMusicCompleted(new ArrayList<EffectBody<MusicFileBean>>());
            callback.onLoadNetMusicCompleted(list);
        }
    }

    public void downloadMusicNew(MusicFileBean music, FileDownloaderCallback downloaderCallback) {
        // Uses the app's external files folder, or internal storage when that returns null; either
        // way the songs go into a music subfolder.
        File dir = new File(mContext.getExternalFilesDir(null) == null ? mContext.getFilesDir() : mContext.getExternalFilesDir(null), "music");
        dir.mkdirs();
        FileDownloaderModel model = new FileDownloaderModel();
        model.setEffectType(EFFECT_MUSIC);
        model.setDownload(music.getMusicId());
        model.setUrl(music.getPlayurl());
        // Names the file after the song id, e.g. id 42 becomes music/42.mp3. The same id goes into
        // the record's download field, which loadAllMusic matches on.
        model.setPath(new File(dir, music.getMusicId() + ".mp3").getAbsolutePath());
        DownloaderManager.getInstance().startTask(mContext, model, downloaderCallback);
    }
}
