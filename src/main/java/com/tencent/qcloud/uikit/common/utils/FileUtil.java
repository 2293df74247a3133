/*
 * Turns a picked Uri into a local file path, and splits file names at their last dot.
 * getPathFromUri first checks the scheme, then the media store data column, and finally copies the
 * stream into the app cache dir. The two name helpers are pure string functions.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.tencent.qcloud.uikit.TUIKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件路径与文件名
 */
public class FileUtil {

    /**
     * 选择文件返回的 Uri 转为本地路径：file 直接取路径；content 先查媒体库的 _data，
     * 查不到时把内容复制到缓存目录再返回那份的路径。失败时返回 ""。
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) return "";
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Context context = TUIKit.getAppContext();
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // try-with-resources closes the cursor even on the early return below.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && !TextUtils.isEmpty(cursor.getString(data))) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) name = cursor.getString(display);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no display name, the last path segment names the copy; the millisecond prefix keeps
        // repeated picks of the same file from overwriting one another.
        if (TextUtils.isEmpty(name)) name = uri.getLastPathSegment();
        // getName() drops any directory part of the name, so the copy lands directly inside the
        // cache dir.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return "";
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 扩展名（不含点），没有时返回原名 */
    public static String getExtensionName(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            // Example: "a.txt" gives "txt", while "a." and "abc" come back unchanged.
            if (dot > -1 && dot < filename.length() - 1) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /** 去掉扩展名的文件名 */
    public static String getFileNameNoEx(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            // Example: "a.b.c" gives "a.b", "a." gives "a", and "abc" comes back unchanged.
            if (dot > -1 && dot < filename.length()) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }
}
