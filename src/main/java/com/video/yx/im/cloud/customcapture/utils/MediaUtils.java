package com.video.yx.im.cloud.customcapture.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.video.yx.APP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Facts about a local video file: its size, its length and a first-frame picture (the study
 * chapter upload shows them before the video is sent).
 */
public class MediaUtils {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /** The size of the file (or of all files in the folder) in the unit sizeType names. */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long bytes = file.isDirectory() ? folderSize(file) : file.length();
        switch (sizeType) {
            case SIZETYPE_KB:
                return bytes / 1024.0;
            case SIZETYPE_MB:
                return bytes / 1024.0 / 1024.0;
            case SIZETYPE_GB:
                return bytes / 1024.0 / 1024.0 / 1024.0;
            default:
                return bytes;
        }
    }

    private static long folderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) size += f.isDirectory() ? folderSize(f) : f.length();
        }
        return size;
    }

    /** The video's length in seconds; 0 when it can't be read. */
    public static long getLocalVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms) / 1000;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The video's first frame, or null. */
    public static Bitmap getVideoThumb(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Saves the picture as a JPEG in the cache folder and returns its path ("" without a picture). */
    public static String bitmapToImagePath(Bitmap bitmap) {
        if (bitmap == null) return "";
        File file = new File(APP.getContext().getCacheDir(), "video_thumb_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
