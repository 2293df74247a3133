/*
 * FileProvider subclass with an empty body, so its behaviour is entirely inherited from
 * FileProvider.
 */
package com.video.yx.provider;

import android.support.v4.content.FileProvider;

public class FireFileProvider extends FileProvider {
}
