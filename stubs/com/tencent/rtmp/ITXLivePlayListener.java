// Stand-in for Tencent LiteAV live player (not served; a renderer): only what this app calls, keeping the state it reads back.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
