// Stand-in for Tencent UGC SDK video info reader (not served; a device): only what this app calls, keeping the state it reads back.
package com.tencent.ugc;

public class TXVideoEditConstants {
    /** Media facts of one video file; 0 where the file does not say. */
    public static class TXVideoInfo {
        public float fps;
        public int audioSampleRate;
        /** Milliseconds. */
        public long duration;
    }
}
