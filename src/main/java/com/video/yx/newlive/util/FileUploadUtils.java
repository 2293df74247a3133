package com.video.yx.newlive.util;

import com.video.yx.util.PhotoUploadUtils;

/**
 * 直播间里上传图片、讲义文件，与 PhotoUploadUtils 相同。
 */
public class FileUploadUtils extends PhotoUploadUtils {
}
