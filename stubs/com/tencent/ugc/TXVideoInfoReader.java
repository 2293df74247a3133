// Stand-in for Tencent UGC SDK video info reader (not served; a device): only what this app calls, keeping the state it reads back.
package com.tencent.ugc;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Reads a local video file's frame rate, audio sample rate and duration with the platform media
 * classes. Returns null when the file does not exist; fields the file does not expose stay 0.
 */
public class TXVideoInfoReader {
    private static final TXVideoInfoReader INSTANCE = new TXVideoInfoReader();

    private TXVideoInfoReader() {
    }

    public static TXVideoInfoReader getInstance() {
        return INSTANCE;
    }

    public TXVideoEditConstants.TXVideoInfo getVideoFileInfo(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                String mime = f.containsKey(MediaFormat.KEY_MIME) ? f.getString(MediaFormat.KEY_MIME) : "";
                if (mime != null && mime.startsWith("video/") && f.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    info.fps = f.getInteger(MediaFormat.KEY_FRAME_RATE);
                } else if (mime != null && mime.startsWith("audio/") && f.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                    info.audioSampleRate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                }
                if (f.containsKey(MediaFormat.KEY_DURATION)) {
                    info.duration = Math.max(info.duration, f.getLong(MediaFormat.KEY_DURATION) / 1000L);
                }
            }
        } catch (Throwable ignored) {
            // unreadable container: keep what was read
        } finally {
            if (extractor != null) {
                try {
                    extractor.release();
                } catch (Throwable ignored) {
                }
            }
        }
        if (info.duration == 0) {
            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (d != null) info.duration = Long.parseLong(d.trim());
            } catch (Throwable ignored) {
            } finally {
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return info;
    }
}
