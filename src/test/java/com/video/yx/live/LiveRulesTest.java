/*
 * Checks backend rules over HTTP without any screen: a replay password's length, access granted
 * only after the right password, the default address passing on when it is deleted, and a goods
 * combo's stock running out. post sends each JSON body wrapped under a data key to the test
 * backend's port and parses the reply. The tests compare its status field or its obj contents.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.yx.testing.TestBackend;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import backend.Store;

/** The backend rules the live jobs rest on: replay passwords, the last default address, goods stock. */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void passwordReplayOpensOnlyWithThePassword() {
        Map<String, Object> owner = LiveData.user(0);
        Map<String, Object> viewer = LiveData.user(0);
        Map<String, Object> replay = LiveData.replay(owner, "密码课", "0", 0, false);
        String id = String.valueOf(replay.get("id"));
        // A two-digit password is refused with status 202; the four-digit one on the next line is
        // accepted with 200.
        assertEquals("202", post("f/live/setTeachLivePassword", "{\"userId\":\"" + owner.get("id") + "\",\"teachLiveId\":\"" + id + "\",\"isUp\":\"1\",\"livePassword\":\"12\"}").get("status").getAsString());
        assertEquals("200", post("f/live/setTeachLivePassword", "{\"userId\":\"" + owner.get("id") + "\",\"teachLiveId\":\"" + id + "\",\"isUp\":\"1\",\"livePassword\":\"1234\"}").get("status").getAsString());
        String ask = "{\"userId\":\"" + viewer.get("id") + "\",\"teachLiveId\":\"" + id + "\",\"entryMode\":\"2\",\"livePassword\":\"%s\"}";
        // entryMode 2 asks for password entry; a wrong password gets status 201 and leaves isHave
        // at 0, so a failed try grants nothing.
        assertEquals("201", post("base/live/getTeachLiveInfo", String.format(ask, "0000")).get("status").getAsString());
        assertEquals("0", post("base/live/isHaveTeachLive", String.format(ask, "")).getAsJsonObject("obj").get("isHave").getAsString());
        assertEquals("200", post("base/live/getTeachLiveInfo", String.format(ask, "1234")).get("status").getAsString());
        // After the right password, isHave turns to 1, so the viewer now holds the replay.
        assertEquals("1", post("base/live/isHaveTeachLive", String.format(ask, "")).getAsJsonObject("obj").get("isHave").getAsString());
    }

    @Test
    public void deletingTheDefaultAddressPassesItOn() {
        Map<String, Object> me = LiveData.user(0);
        String add = "{\"regUserId\":\"" + me.get("id") + "\",\"consignee\":\"%s\",\"phone\":\"13800138000\",\"townId\":\"110101\",\"street\":\"1号\",\"state\":\"0\"}";
        // Both addresses are sent with state 0, yet the first is stored as the default, state 1.
        String first = post("f/live/addAddress", String.format(add, "甲")).getAsJsonObject("obj").get("id").getAsString();
        post("f/live/addAddress", String.format(add, "乙"));
        assertEquals(1, LiveData.store().find("addresses", "id", first).get("state"));
        post("f/live/delete", "{\"addressId\":\"" + first + "\"}");
        // After the default is deleted, the user's remaining address, the second, becomes state 1.
        assertEquals(1, LiveData.store().where("addresses", "regUserId", me.get("id")).get(0).get("state"));
    }

    @Test
    public void ordersTakeStockAndStopAtZero() {
        Map<String, Object> me = LiveData.user(0);
        String address = String.valueOf(LiveData.store().insert("addresses", Store.row("regUserId", me.get("id"), "state", 1)).get("id"));
        String order = "{\"buyerId\":\"" + me.get("id") + "\",\"buyerAddressId\":\"" + address + "\",\"goodsId\":\"g102\",\"comboId\":\"g102-1\",\"number\":%d}";
        // Worked through: 21 exceeds the stock and is refused with 201, 20 is accepted and takes
        // the stock to zero, and a further order of 1 is refused.
        assertEquals("201", post("f/live/goodsOrder", String.format(order, 21)).get("status").getAsString());
        assertEquals("200", post("f/live/goodsOrder", String.format(order, 20)).get("status").getAsString());
        assertEquals("201", post("f/live/goodsOrder", String.format(order, 1)).get("status").getAsString());
    }

    static JsonObject post(String path, String data) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestBackend.get().port() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                // Every request body is wrapped as {"data": ...}, so callers pass only the inner
                // JSON.
                out.write(("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter makes next() return the whole reply as one token; an empty reply
            // throws, and the catch below turns that into a failure.
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.next()).getAsJsonObject();
            }
        } catch (Exception e) {
            // Any failure fails the test as an AssertionError, with no checked exceptions at the
            // call sites; this includes the IOException HttpURLConnection throws on an HTTP error
            // status.
            throw new AssertionError(e);
        }
    }
}
