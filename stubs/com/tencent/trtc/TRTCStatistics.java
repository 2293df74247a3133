// Stand-in for Tencent TRTC SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.trtc;

/** Only passed through to listeners; no statistics are produced. */
public class TRTCStatistics {
}
