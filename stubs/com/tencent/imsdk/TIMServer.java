// Stand-in for Tencent IM SDK (not served; a server): the server's side that the app's server talks to.
package com.tencent.imsdk;

/**
 * The groups the IM server knows. The app's server makes them (through the IM server's REST API),
 * so it answers for them: setGroups hands over its lookup. Plain Java, for the app's server.
 */
public final class TIMServer {

    /** What the server knows of a group. */
    public interface Groups {
        /** The owner, who answers join applications; "" for a chat room anyone enters; null for no such group. */
        String owner(String groupId);
    }

    private static volatile Groups groups;

    private TIMServer() {
    }

    public static void setGroups(Groups lookup) {
        groups = lookup;
    }

    static String owner(String groupId) {
        Groups g = groups;
        return g == null || groupId == null ? null : g.owner(groupId);
    }
}
