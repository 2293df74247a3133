/*
 * Common Serializable base for the model classes, with a fixed serialVersionUID.
 */
package com.video.yx.newlive.module;

import java.io.Serializable;

public class BaseEntityObj implements Serializable {

    private static final transient long serialVersionUID = 1594902991951188133L;

}
