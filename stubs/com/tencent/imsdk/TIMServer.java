// Stand-in for Tencent IM SDK (not served; a server): the server's side that the app's server talks to.
package com.tencent.imsdk;

/**
 * The groups the IM server knows. The app's server makes them (through the IM server's REST API),
 * so it answers for them: setGroups hands over its lookup. Its messages to users and groups go the
 * same way (sendCustom, sendGroupCustom). Plain Java, for the app's server.
 */
public final class TIMServer {

    /** What the server knows of a group. */
    public interface Groups {
        /** The owner, who answers join applications; "" for a chat room anyone enters; null for no such group. */
        String owner(String groupId);
    }

    private static volatile Groups groups;
    /** The app's IM on this machine (set when the app first uses it; null while the server runs alone). */
    static volatile TIMManager device;

    private TIMServer() {
    }

    public static void setGroups(Groups lookup) {
        groups = lookup;
    }

    /** A custom message (its JSON) that the app's server sends a user as "admin": kept for that user, shown if signed in here. */
    public static void sendCustom(String toUser, String json) {
        TIMManager d = device;
        if (d == null) return;
        d.deliver(toUser, TIMConversationType.C2C, "admin", "admin", custom(json));
    }

    /** A custom message (its JSON) that the app's server sends a group as "admin": shown if this device's user is in it. */
    public static void sendGroupCustom(String groupId, String json) {
        TIMManager d = device;
        if (d == null || !TIMGroupManager.getInstance().joined(d.owner(), groupId)) return;
        d.deliver(d.owner(), TIMConversationType.Group, groupId, "admin", custom(json));
    }

    /** A message of one custom element holding the JSON. */
    private static TIMMessage custom(String json) {
        TIMCustomElem e = new TIMCustomElem();
        e.setData(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        TIMMessage m = new TIMMessage();
        m.addElement(e);
        return m;
    }

    /** Whether the user's application to join the group waits for an answer (false while the server runs alone). */
    public static boolean applying(String groupId, String user) {
        return device != null && TIMGroupManager.getInstance().waiting(groupId, user);
    }

    /** Files the user's application to join the group with its owner, as applyJoinGroup does (nothing while the server runs alone). */
    public static void apply(String groupId, String user, String nick, String reason) {
        if (device != null) TIMGroupManager.getInstance().file(groupId, owner(groupId), user, nick, reason);
    }

    /** Whether the two users are friends: one's request the other agreed to (false while the server runs alone). */
    public static boolean friends(String a, String b) {
        return device != null && TIMFriendshipManager.getInstance().friends(a, b);
    }

    static String owner(String groupId) {
        Groups g = groups;
        return g == null || groupId == null ? null : g.owner(groupId);
    }
}
