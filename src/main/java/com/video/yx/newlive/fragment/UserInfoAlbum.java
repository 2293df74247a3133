/*
 * Declares an empty public class with no fields or methods.
 */
package com.video.yx.newlive.fragment;

public class UserInfoAlbum {
}
