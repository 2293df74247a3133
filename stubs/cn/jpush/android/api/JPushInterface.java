// Stand-in for JPush (not served; a server service): only what this app calls.
package cn.jpush.android.api;

import android.content.Context;

/** No push server: setAlias only remembers the alias (readable with getAlias) and calls nothing back. */
public class JPushInterface {
    private static String alias;

    private JPushInterface() {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
    }

    /** The alias last given to setAlias, or null. */
    public static String getAlias(Context context) {
        return alias;
    }
}
