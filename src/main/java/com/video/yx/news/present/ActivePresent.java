/*
 * Presenter contract: load an Active from request parameters, then report success or error.
 */
package com.video.yx.news.present;

import com.video.yx.news.bean.Active;

import java.util.Map;

public interface ActivePresent {
    void loadData(Map<String , Object> map);
    void success(Active active);
    void error(String msg);
}
