/*
 * Sends handouts for a live room to the server's saveHandouts endpoint and reports the outcome
 * through a callback. There are two entry points, and both build the same JSON body with content,
 * recordId, type and fileName. For uploaded files, type is a string code picked from the file's
 * extension; for plain text, type is the number 0. Both post through the shared HttpManager and
 * route success and failure to the callback given at construction, which may be null.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.AddHandoutHttpCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddHandoutImpl {
    /**
     * Receives the results of both request methods. It may be null, and each callback site checks
     * for that.
     */
    AddHandoutHttpCallback addHandoutHttpCallback;

    public AddHandoutImpl(AddHandoutHttpCallback addHandoutHttpCallback) {
        this.addHandoutHttpCallback = addHandoutHttpCallback;
    }
    /**
     * content is expected to be a file path or URL. Its suffix decides the type; fileName plays no
     * part in that choice.
     */
    public void addHandoutFileHttp(String content,String recordId,String fileName) {
        // Map the file extension to a handout type; unknown extensions clear the content
        String type = "";
        if (!StringUtils.isEmpty(content)) {
            // These are case-sensitive suffix tests on the whole string. For example, "notes.docx"
            // matches the docx test and yields "2", while "photo.JPG" matches none and falls to
            // the last else branch.
            if (content.endsWith("jpg")||content.endsWith("png")) {
                type = "1";
            } else if (content.endsWith("doc")||content.endsWith("docx")) {
                type = "2";
            } else if (content.endsWith("xls")||content.endsWith("xlsx")) {
                type = "3";
            } else if (content.endsWith("ppt")||content.endsWith("pptx")) {
                type = "4";
            } else if (content.endsWith("pdf")) {
                type = "5";
            } else if (content.endsWith("mp3")) {
                type = "6";
            } else if (content.endsWith("wav")) {
                type = "7";
            } else {
                // An unrecognised extension is still sent, but with empty content and an empty
                // type.
                content = "";
            }
        } else {
            // Null or empty content becomes an empty string, so the JSON always carries the key.
            content = "";
        }
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("content", content);
        jsonParams.put("recordId", recordId);
        jsonParams.put("type", type);
        jsonParams.put("fileName", fileName);
        // The map is serialised to JSON and sent as the request body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(jsonParams));
        Observable<String> recentContactsSearch = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .saveHandouts(RequestUtil.getHeaders(), body);
        // On success the raw response text goes to the callback unparsed, and the status inside it
        // is not checked here.
        HttpManager.get().subscriber(recentContactsSearch, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String info) {
                if (addHandoutHttpCallback != null) {
                    addHandoutHttpCallback.addHandoutSuccess(info);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the callback; the error code is dropped.
                if (addHandoutHttpCallback != null) {
                    addHandoutHttpCallback.addHandoutFail(msg);
                }
            }
        });
    }

    /**
     * Text handouts use the same endpoint as files, with type 0 and an empty file name.
     */
    public void addHandoutContentHttp(String contentString,String recordId) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("content", contentString);
        jsonParams.put("recordId", recordId);
        // This is an Integer, unlike the String codes in addHandoutFileHttp, so it serialises as a
        // JSON number.
        jsonParams.put("type", 0);
        jsonParams.put("fileName","");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(jsonParams));
        Observable<String> recentContactsSearch = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .saveHandouts(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(recentContactsSearch, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String info) {
                if (addHandoutHttpCallback != null) {
                    addHandoutHttpCallback.addHandoutSuccess(info);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (addHandoutHttpCallback != null) {
                    addHandoutHttpCallback.addHandoutFail(msg);
                }
            }
        });
    }

}
