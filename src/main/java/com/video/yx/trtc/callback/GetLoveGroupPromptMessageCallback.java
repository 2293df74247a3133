/*
 * Prompt message result passes as a String on success; failure gets an error String; complete()
 * takes nothing.
 */
package com.video.yx.trtc.callback;

public interface GetLoveGroupPromptMessageCallback {
    void getPromptMessageSuccess(String success);
    void getPromptMessageFail(String error);
    void complete();
}
