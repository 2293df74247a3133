/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.video.yx.video.impl;

public class ToastUtil {}
