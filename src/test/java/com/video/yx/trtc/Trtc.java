package com.video.yx.trtc;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.Backend;
import backend.CoreRoutes;
import backend.Store;

import org.robolectric.Robolectric;

/** Live-room test fixtures: users with a balance, signing one in on the app, an anchor going live. */
final class Trtc {
    private Trtc() {
    }

    static Store store() {
        return TestBackend.get().store();
    }

    private static Object settled;

    /**
     * Answers still on their way to the screens of the test before (the tests share one backend and one main looper)
     * arrive now; what they do to those finished screens is let go.
     */
    private static void settle() {
        if (settled == org.robolectric.RuntimeEnvironment.getApplication()) return;
        settled = org.robolectric.RuntimeEnvironment.getApplication();
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // frames too
            } catch (InterruptedException | RuntimeException late) {
                // a callback of a finished screen
            }
        }
    }

    /** A user with this phone (created once) holding the given peas. */
    static Map<String, Object> user(String phone, double peas) {
        settle();
        Map<String, Object> u = store().find(CoreRoutes.USERS, "phone", phone);
        if (u == null) u = CoreRoutes.createUser(store(), phone, "pw");
        u.put("peas", peas);
        return u;
    }

    static String token(Map<String, Object> u) {
        if (u.get("token") == null) u.put("token", CoreRoutes.signIn(store(), u));
        return (String) u.get("token");
    }

    /** The app signed in as this user (account, IM). */
    static void signIn(Map<String, Object> u) {
        AccountUtils.putToken(token(u));
        AccountUtils.putUserId(String.valueOf(u.get("id")));
        AccountUtils.putUserNo(String.valueOf(u.get("id")));
        AccountUtils.putUserNickName(String.valueOf(u.get("nickName")));
        AccountUtils.putUserMoneyGrade(String.valueOf(u.get("moneyGrade")));
        AccountUtils.putUserImSig("sig");
        TIMManager.getInstance().login(String.valueOf(u.get("id")), "sig", null);
    }

    /** Calls the backend as this user; returns the answer's obj. */
    static JsonObject call(Map<String, Object> u, String path, String json) throws Exception {
        JsonObject answer = answer(u, path, json);
        if (!"200".equals(answer.get("status").getAsString())) throw new AssertionError(path + ": " + answer);
        return answer.get("obj").isJsonObject() ? answer.getAsJsonObject("obj") : answer;
    }

    /** The whole answer (status, msg, obj) of a backend call as this user. */
    static JsonObject answer(Map<String, Object> u, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestBackend.get().port() + "/" + path).openConnection();
        c.setRequestProperty("token", token(u));
        if (json != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A live-room message arriving from the IM server (group, or C2C when group is null). */
    static void push(String group, Object from, Object message) {
        com.tencent.imsdk.TIMMessage m = new com.tencent.imsdk.TIMMessage();
        com.tencent.imsdk.TIMCustomElem e = new com.tencent.imsdk.TIMCustomElem();
        e.setData((message instanceof String ? (String) message : new Gson().toJson(message)).getBytes(StandardCharsets.UTF_8));
        m.addElement(e);
        TIMManager.getInstance().pushMessage(group == null ? com.tencent.imsdk.TIMConversationType.C2C : com.tencent.imsdk.TIMConversationType.Group,
                group == null ? String.valueOf(from) : group, String.valueOf(from), m);
        idle();
    }

    /** The anchor goes live (kind k1): liveType 0 free, 1 per entry, 2 password, 3 both; returns recordId/roomId/groupId. */
    static JsonObject goLive(Map<String, Object> anchor, int liveType, int money, String password) throws Exception {
        return call(anchor, "fang/yuexiang/live/record/startLive", "{\"liveKindId\":\"k1\",\"liveMoney\":\"" + money
                + "\",\"livePassword\":\"" + password + "\",\"roomDescribe\":\"" + anchor.get("nickName") + "的直播\",\"roomPicUrl\":\"http://127.0.0.1/c.jpg\",\"roomType\":\""
                + liveType + "\",\"tfTeach\":\"0\"}");
    }

    /** Ends every live but these anchors' (the tests share one backend, and the lists show one page of rooms). */
    @SafeVarargs
    static void onlyOnAir(Map<String, Object>... anchors) throws Exception {
        java.util.Set<String> keep = new java.util.HashSet<>();
        for (Map<String, Object> a : anchors) keep.add(String.valueOf(a.get("id")));
        for (Map<String, Object> room : store().where("trtc_rooms", "status", 1)) {
            if (!keep.contains(String.valueOf(room.get("userId")))) call(row(CoreRoutes.USERS, "id", room.get("userId")),
                    "fang/yuexiang/live/record/stopLive", "{\"recordId\":\"" + room.get("recordId") + "\"}");
        }
    }

    /** The viewer opens the anchor's room as the live list does (LiveTypeFragment, a list of one); other anchors' lives end but these. */
    @SafeVarargs
    static ScrollSingleLiveActivity openRoom(Map<String, Object> anchor, Map<String, Object> viewer, Map<String, Object>... alsoOnAir) throws Exception {
        Map<String, Object>[] onAir = java.util.Arrays.copyOf(alsoOnAir, alsoOnAir.length + 1);
        onAir[alsoOnAir.length] = anchor;
        onlyOnAir(onAir);
        signIn(viewer);
        JsonObject list = call(viewer, "fang/yuexiang/live/room/getLiveRoomList?roomType=&page=1", null);
        RoomListInfo.ObjBean room = null;
        for (RoomListInfo.ObjBean b : new Gson().fromJson(list.get("obj"), RoomListInfo.ObjBean[].class)) {
            if (String.valueOf(anchor.get("id")).equals(b.getUserId())) room = b;
        }
        Intent intent = new Intent().putExtra("infor", room).putExtra("position", 0).putExtra("liveId", room.getId());
        // the room's first requests are answered in the order sent, as over one connection (the pull URL before the
        // room status: the player starts only if the URL came first)
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.single());
        try {
            ScrollSingleLiveActivity act = Robolectric.buildActivity(ScrollSingleLiveActivity.class, intent).setup().get();
            com.video.yx.testing.Screens.waitFor(() -> act.findViewById(com.video.yx.R.id.iv_all_gift) != null); // the room's fragment has asked
            return act;
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /** The anchor, who went live before, opens the push screen as the go-live sheet does and starts a free live (first tapping the given views). */
    static com.video.yx.trtc.trtclive.AnchorPushStreamActivity anchorLive(Map<String, Object> anchor, int... taps) throws Exception {
        JsonObject before = goLive(anchor, 0, 0, "");
        call(anchor, "fang/yuexiang/live/record/stopLive", "{\"recordId\":\"" + before.get("recordId").getAsString() + "\"}");
        signIn(anchor);
        String last = "{\"status\":\"200\",\"obj\":" + call(anchor, "fang/yuexiang/live/room/existLiveRoom", null) + "}";
        Intent intent = new Intent().putExtra("LAST_LIVE_DATA", new Gson().fromJson(last, com.video.yx.trtc.bean.CreateLiveRoomInfo.class));
        org.robolectric.android.controller.ActivityController<com.video.yx.trtc.trtclive.AnchorPushStreamActivity> controller =
                Robolectric.buildActivity(com.video.yx.trtc.trtclive.AnchorPushStreamActivity.class, intent).setup();
        com.video.yx.trtc.trtclive.AnchorPushStreamActivity push = controller.get();
        OPEN.put(push, controller);
        Map<String, Object> room = row("trtc_rooms", "id", before.get("roomId").getAsString());
        com.video.yx.testing.Screens.waitFor(() -> !((android.widget.TextView) push.findViewById(com.video.yx.R.id.tv_ani_liveType)).getText().toString().isEmpty());
        for (int id : taps) com.video.yx.testing.Screens.tap(push.findViewById(id));
        com.video.yx.testing.Screens.tap(push.findViewById(com.video.yx.R.id.ll_anl_start));
        // the set-up panel closes once the app has the start's answer (room and record ids); the viewer count shows once the
        // room's first viewer list has come: a list asked for later (a viewer entering) must not be overwritten by that older answer
        com.video.yx.testing.Screens.waitFor(() -> Integer.valueOf(1).equals(room.get("status")) && !push.findViewById(com.video.yx.R.id.rl_anl_top).isShown()
                && ((android.widget.TextView) push.findViewById(com.video.yx.R.id.tv_anl_more)).length() > 0);
        return push;
    }

    private static final Map<android.app.Activity, org.robolectric.android.controller.ActivityController<?>> OPEN = new java.util.HashMap<>();

    /** The anchor's push screen goes away at the end of a test (else its window stays and is laid out in the next test). */
    static void close(android.app.Activity push) {
        OPEN.remove(push).pause().stop().destroy();
        idle();
    }

    /**
     * Watches the screen's frames for the view (a PK result that fades in and out between two checks of a test): the
     * flag turns true once a frame shows it whole with its picture, and the PNG is saved a moment later, once faded in.
     */
    static boolean[] seen(android.app.Activity screen, android.widget.ImageView v, String png) {
        boolean[] seen = {false};
        long[] since = {0};
        screen.getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(() -> {
            android.graphics.Rect r = new android.graphics.Rect();
            if (!v.isShown() || v.getDrawable() == null || !v.getGlobalVisibleRect(r) || r.width() != v.getWidth() || r.height() != v.getHeight()) return true;
            if (since[0] == 0) since[0] = android.os.SystemClock.uptimeMillis();
            if (!seen[0] && android.os.SystemClock.uptimeMillis() - since[0] >= 1000) {
                seen[0] = true;
                try {
                    com.video.yx.testing.Screens.savePng(screen, new java.io.File(png));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            return true;
        });
        return seen;
    }

    static Map<String, Object> row(String table, String field, Object value) {
        return store().find(table, field, value);
    }

    static boolean showsText(String text) {
        return textView(text) != null;
    }

    private static android.view.View textView(String text) {
        java.util.List<android.view.View> roots = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            roots.get(i).findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            for (android.view.View v : found) {
                if (v.isShown()) return v;
            }
        }
        return null;
    }

    /** The view is on a window now (for dialogs that answer an HTTP call). */
    static boolean shows(int id) {
        try {
            return com.video.yx.testing.Screens.dialogView(id) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    static Backend backend() {
        return TestBackend.get();
    }

    /** Lets the main thread run what is posted to it. */
    static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The live messages the room's IM group has heard. */
    static java.util.List<com.video.yx.trtc.bean.ChatMesInfo> heard(String group) {
        java.util.List<com.video.yx.trtc.bean.ChatMesInfo> heard = new java.util.ArrayList<>();
        com.tencent.imsdk.TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.Group, group).getLocalMessage(100, null,
                new com.tencent.imsdk.TIMValueCallBack<java.util.List<com.tencent.imsdk.TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(java.util.List<com.tencent.imsdk.TIMMessage> list) {
                        for (com.tencent.imsdk.TIMMessage m : list) {
                            heard.add(new com.google.gson.Gson().fromJson(new String(((com.tencent.imsdk.TIMCustomElem) m.getElement(0)).getData(),
                                    java.nio.charset.StandardCharsets.UTF_8), com.video.yx.trtc.bean.ChatMesInfo.class));
                        }
                    }
                });
        Trtc.idle();
        return heard;
    }

    /** How many views show this text within the screen, unscrolled. */
    static long onFirstScreen(android.app.Activity screen, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(v -> v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())).count();
    }
}
