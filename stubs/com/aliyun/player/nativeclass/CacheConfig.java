// Stand-in for Aliyun Player SDK (not served; a renderer service): only what this app calls.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
