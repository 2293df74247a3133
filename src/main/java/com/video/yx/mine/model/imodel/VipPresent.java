/*
 * Loads VIP data from a request body and reports the outcome through success or error.
 */
package com.video.yx.mine.model.imodel;

import android.content.Context;

import com.video.yx.mine.model.bean.VipBean;

import okhttp3.RequestBody;

public interface VipPresent {
    void  loadData(RequestBody body, Context context);
    void error(String msg);
    void success(VipBean bean);
}
