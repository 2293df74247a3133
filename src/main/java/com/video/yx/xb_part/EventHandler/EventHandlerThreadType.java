package com.video.yx.xb_part.EventHandler;

/** Where an EventHandlerSubscribe method runs: MAIN through post, BACKGROUND through postInBackground. */
public enum EventHandlerThreadType {
    MAIN,
    BACKGROUND
}
