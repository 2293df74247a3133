/*
 * Gives data classes a JSON media type and a request object, both null until a subclass calls
 * initData, which also sets HttpManager's base URL.
 */
package com.video.yx.base;

import com.v8090.dev.http.BaseRequest;
import com.v8090.dev.http.HttpManager;
import com.video.yx.Constant;

import okhttp3.MediaType;

public abstract class BaseModel {

    protected String TAG;
    protected BaseRequest mRequest;
    protected MediaType mJsonType;
    protected void initData() {
        TAG = getClass().getSimpleName();
      mJsonType = MediaType.parse("application/json");
        HttpManager.getInstance().setBaseUrl(Constant.baseUrl).init();
        mRequest = new BaseRequest();
    }



}
