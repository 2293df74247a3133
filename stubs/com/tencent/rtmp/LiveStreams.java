// Stand-in for the live CDN between the TRTC stand-in (an anchor's push) and the player stand-in (a viewer's pull); no SDK class.
package com.tencent.rtmp;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each anchor's room goes out as one stream, named by the stream id the anchor entered the room
 * with; a viewer plays it by that name (the play URL's file name: http://host/live/[stream id].flv).
 * It goes out at the anchor's portrait camera size, 368 x 640, or, while the anchor has a mix set
 * (TRTCCloud.setMixTranscodingConfig, a PK's two anchors side by side), at the mix's size. The
 * players of a stream hear of each change of its size.
 */
public final class LiveStreams {
    private static final int[] CAMERA = {368, 640};

    private static final Map<String, int[]> mixed = new HashMap<>();
    private static final Set<TXLivePlayer> players = new LinkedHashSet<>();

    private LiveStreams() {
    }

    /** The stream now goes out at this mix's size (width, height); null: the mix is cleared, the camera's size again. */
    public static void setMix(String stream, int[] size) {
        if (stream == null || stream.isEmpty()) return;
        List<TXLivePlayer> told;
        synchronized (LiveStreams.class) {
            int[] before = size(stream);
            if (size == null) mixed.remove(stream);
            else mixed.put(stream, size.clone());
            if (Arrays.equals(before, size(stream))) return;
            told = new ArrayList<>(players);
        }
        for (TXLivePlayer p : told) p.sizeChanged(stream);
    }

    /** The size (width, height) the stream goes out at now. */
    static synchronized int[] size(String stream) {
        int[] size = mixed.get(stream);
        return (size != null ? size : CAMERA).clone();
    }

    /** The stream a play URL names. */
    static String streamOf(String url) {
        String file = Uri.parse(url).getLastPathSegment();
        if (file == null) return url;
        int dot = file.lastIndexOf('.');
        return dot > 0 ? file.substring(0, dot) : file;
    }

    static synchronized void playing(TXLivePlayer player, boolean playing) {
        if (playing) players.add(player);
        else players.remove(player);
    }
}
