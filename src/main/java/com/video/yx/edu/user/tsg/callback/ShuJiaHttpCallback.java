/*
 * Callback contract with a single method that receives the string value of a successful HTTP call.
 */
package com.video.yx.edu.user.tsg.callback;

public interface ShuJiaHttpCallback {

    void httpSuccess(String value);

}
