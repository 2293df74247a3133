// Stand-in for Aliyun Player SDK (not served; a renderer service): only what this app calls.
package com.aliyun.player;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A player over a list of (url, uid) entries, in the order added. moveTo/moveToNext/moveToPrev
 * make an entry current and prepare it; they return false when there is no such entry.
 */
public class AliListPlayer extends AliPlayer {
    private final List<String> urls = new ArrayList<>();
    private final List<String> uids = new ArrayList<>();
    private int current = -1;
    private int preloadCount;
    private String definition;

    AliListPlayer(Context context) {
        super(context);
    }

    public void addUrl(String url, String uid) {
        urls.add(url);
        uids.add(uid);
    }

    public void clear() {
        stop();
        urls.clear();
        uids.clear();
        current = -1;
    }

    public boolean moveTo(String uid) {
        return moveToIndex(uids.indexOf(uid));
    }

    public boolean moveToNext() {
        return moveToIndex(current + 1);
    }

    public boolean moveToPrev() {
        return moveToIndex(current - 1);
    }

    private boolean moveToIndex(int index) {
        if (index < 0 || index >= urls.size() || state == RELEASED) return false;
        current = index;
        prepareUrl(urls.get(index));
        return true;
    }

    public void setPreloadCount(int count) { this.preloadCount = count; }
    public void setDefinition(String definition) { this.definition = definition; }
}
