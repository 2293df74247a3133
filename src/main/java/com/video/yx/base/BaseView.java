/*
 * Empty marker type that BasePresenter holds as its view reference.
 */
package com.video.yx.base;

public interface BaseView {

}
