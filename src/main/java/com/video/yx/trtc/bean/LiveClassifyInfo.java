/*
 * Declares a serializable type with no fields or methods of its own.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;

public class LiveClassifyInfo implements Serializable {
}
