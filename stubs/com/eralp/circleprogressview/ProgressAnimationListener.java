// Stand-in for the CircleProgressView library (com.eralp.circleprogressview), written for this app.
package com.eralp.circleprogressview;

public interface ProgressAnimationListener {
    /** Each intermediate progress value while setProgressWithAnimation runs. */
    void onValueChanged(float value);

    void onAnimationEnd();
}
