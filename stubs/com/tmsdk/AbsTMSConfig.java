// Stand-in for Tencent TMSDK (not served; an ad service): only what this app calls.
package com.tmsdk;

/** Settings the app overrides; only the server address is used by it. */
public abstract class AbsTMSConfig {
    public String getServerAddress() {
        return null;
    }
}
