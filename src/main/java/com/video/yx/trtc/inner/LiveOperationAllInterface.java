/*
 * Declares callbacks that report a clicked view and its list position.
 */
package com.video.yx.trtc.inner;

import android.view.View;

public interface LiveOperationAllInterface {

       void onItemClickOperation(View view,int position);
       void onItemClickInteractive(View view,int position);
}
