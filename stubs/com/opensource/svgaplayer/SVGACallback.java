// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer), written for this app.
package com.opensource.svgaplayer;

/** Playback events of an {@link SVGAImageView}. */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    /** Called once per frame; percentage runs from 0 to 1 within one loop. */
    void onStep(int frame, double percentage);
}
