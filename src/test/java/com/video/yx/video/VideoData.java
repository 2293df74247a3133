package com.video.yx.video;

import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.CoreRoutes;
import backend.Store;
import backend.VideoRoutes;

/** Users and published videos made in the backend stand-in for the video tests, and signing in. */
final class VideoData {

    private static int phones;

    private VideoData() {
    }

    static Store store() {
        return TestBackend.get().store();
    }

    static Map<String, Object> user() {
        String phone = String.format("135%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        return CoreRoutes.createUser(store(), phone, "abc12345");
    }

    /** Signs the app in as this user, as a login would. */
    static void signIn(Map<String, Object> user) {
        AccountUtils.putFirstclear("Firstclear");
        AccountUtils.putToken(CoreRoutes.signIn(store(), user));
        AccountUtils.putUserId(String.valueOf(user.get("id")));
        AccountUtils.putUserNickName(String.valueOf(user.get("nickName")));
        AccountUtils.putUpgradeLevel("0");
    }

    /** A video the owner published (what the upload flow stores). */
    static Map<String, Object> video(Map<String, Object> owner, String describe) {
        return video(owner, describe, 30.5, 114.3);
    }

    /** A video the owner published at this place. */
    static Map<String, Object> video(Map<String, Object> owner, String describe, double latitude, double longitude) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("videoDescribe", describe);
        f.put("latitude", String.valueOf(latitude));
        f.put("longitude", String.valueOf(longitude));
        return VideoRoutes.publish(store(), String.valueOf(owner.get("id")), "v" + store().newId(),
                "127.0.0.1:" + com.video.yx.testing.TestBackend.get().port(), f);
    }

    /** What another user's app asks of the server (a POST as that user); returns the answer's status. */
    static String asUser(Map<String, Object> user, String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:"
                    + com.video.yx.testing.TestBackend.get().port() + "/" + path).openConnection();
            c.setRequestProperty("token", CoreRoutes.signIn(store(), user));
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String answer = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("status").getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the player's heart once: when the server has stored the like and answered, the count shows one more. */
    static void likeCountsOnce(android.app.Activity player, Map<String, Object> me) {
        com.video.yx.testing.Screens.waitForFrames(() -> player.findViewById(com.video.yx.R.id.tv_thumb) != null);
        android.widget.TextView count = player.findViewById(com.video.yx.R.id.tv_thumb);
        int before = Integer.parseInt(count.getText().toString());
        com.video.yx.testing.Screens.tap(player.findViewById(com.video.yx.R.id.layout_thumb));
        com.video.yx.testing.Screens.waitForFrames(() -> !store().where(VideoRoutes.VIDEO_LIKES, "userId", String.valueOf(me.get("id"))).isEmpty());
        long answered = System.currentTimeMillis() + 500; // the server's answer to the like has come back
        com.video.yx.testing.Screens.waitForFrames(() -> System.currentTimeMillis() > answered);
        org.junit.Assert.assertEquals(String.valueOf(before + 1), count.getText().toString());
    }

    /** The device stands at this place (the location stand-in reports it). */
    static void standAt(double latitude, double longitude) {
        com.amap.api.location.AMapLocation here = new com.amap.api.location.AMapLocation("test");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        com.amap.api.location.AMapLocationClient.setTestLocation(here);
    }

    /** The main screen on its video tab, as after the first start (location allowed). */
    static org.robolectric.android.controller.ActivityController<com.video.yx.MainActivity> videoTab() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE);
        org.robolectric.android.controller.ActivityController<com.video.yx.MainActivity> screen =
                org.robolectric.Robolectric.buildActivity(com.video.yx.MainActivity.class).setup();
        com.video.yx.testing.Screens.tap(screen.get().findViewById(com.video.yx.R.id.btn_video));
        return screen;
    }
}
