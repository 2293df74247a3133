/*
 * JUnit tests run under Robolectric that call the backend over HTTP and check two server rules. An
 * OSS key reply must decrypt to non-empty credentials. Coin rewards for score code 1007 must be
 * granted three times, then refused.
 */
package com.video.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.yx.util.AESUtil;
import com.video.yx.testing.TestBackend;

import java.util.Map;

import backend.Backend;
import backend.CoreRoutes;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the start and the share sheet rest on: the OSS keys decrypt with the app's key; shares pay coins 3 times a day. */
@RunWith(RobolectricTestRunner.class)
public class CoreApiRulesTest {

    /**
     * Posts JSON to Constant.IP plus the path with a fresh OkHttpClient and blocks until the
     * reply. It parses the whole body as a JSON object without looking at the HTTP code.
     */
    private static JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(Constant.IP + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    @Test
    public void ossKeysDecryptWithTheAppKey() throws Exception {
        TestBackend.get();
        JsonObject answer = post("base/app/getAliKey", "{\"data\":{\"type\":\"oss\"}}");
        // The obj field is an encrypted string, and AESUtil.Decrypt must turn it into JSON text
        // holding both key fields.
        JsonObject keys = JsonParser.parseString(AESUtil.Decrypt(answer.get("obj").getAsString())).getAsJsonObject();
        assertFalse(keys.get("accessKeyId").getAsString().isEmpty());
        assertFalse(keys.get("accessKeySecret").getAsString().isEmpty());
    }

    @Test
    public void shareCoinsThreeTimesADay() throws Exception {
        Backend server = TestBackend.get();
        Map<String, Object> user = CoreRoutes.createUser(server.store(), "13900000077", "abc123");
        String body = "{\"data\":{\"userId\":\"" + user.get("id") + "\",\"scoreCode\":\"1007\"}}";
        for (int i = 0; i < 3; i++) assertEquals("200", post("base/app/getCoin", body).get("status").getAsString());
        // The fourth call for the same user and code must get status 300 instead.
        assertEquals("300", post("base/app/getCoin", body).get("status").getAsString());
        // After the calls the user record must show a score of 30.
        assertEquals(30, ((Number) user.get("score")).intValue());
    }
}
