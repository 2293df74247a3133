/*
 * Starts the gallery picker, the camera and the system crop screen, and maps a returned uri back
 * to a file path. openCameraImage and crop each make a new timestamped file in the external cache,
 * or the internal cache when external is absent. They store its uri in a static field before
 * starting the intent. The caller's onActivityResult must read imageUriFromCamera or cropImageUri
 * before another call overwrites it. getImageAbsolutePath resolves file, document and content
 * uris, querying the media DATA column where needed.
 */
package com.video.yx.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Picking a photo (gallery or camera) and cropping it. The camera writes to imageUriFromCamera and
 * the crop to cropImageUri, both files in the app's cache; the screens read them in onActivityResult.
 */
public final class PhotoUtils {

    /**
     * Must match the authority of a FileProvider configured for the app, or getUriForFile throws.
     */
    public static final String AUTHORITY = "com.video.yx.fileprovider";
    /** Where the last camera photo goes. */
    public static Uri imageUriFromCamera;
    /** Where the last crop goes. */
    public static Uri cropImageUri;

    private PhotoUtils() {
    }

    /** Opens the gallery to pick one image. */
    public static void openLocalImage(Activity activity, int requestCode) {
        activity.startActivityForResult(localImage(), requestCode);
    }

    /** Opens the gallery from a fragment, so the picked image comes back to the fragment's onActivityResult. */
    public static void openLocalImage(android.support.v4.app.Fragment fragment, int requestCode) {
        fragment.startActivityForResult(localImage(), requestCode);
    }

    private static Intent localImage() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    /** Opens the camera; the photo is written to imageUriFromCamera. */
    public static void openCameraImage(Activity activity, int requestCode) {
        // Falls back to the internal cache when getExternalCacheDir returns null because external
        // storage is unavailable.
        File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "camera_" + System.currentTimeMillis() + ".jpg");
        // The caller reads the photo from this uri, not from the result intent.
        imageUriFromCamera = uriForFile(activity, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        // Lets the camera app write to, and read, the FileProvider uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Square crop of 300x300; the result is written to cropImageUri. */
    public static void cropImage(Activity activity, Uri srcUri, int requestCode) {
        // 1:1 aspect, scaled to a 300x300 output.
        crop(activity, srcUri, requestCode, 1, 1, 300, 300);
    }

    /** Free crop (16:9 output) used for lesson covers; the result is written to cropImageUri. */
    public static void cropImageNew(Activity activity, Uri srcUri, int requestCode) {
        // 16:9 aspect, scaled to a 640x360 output.
        crop(activity, srcUri, requestCode, 16, 9, 640, 360);
    }

    private static void crop(Activity activity, Uri srcUri, int requestCode, int ax, int ay, int ox, int oy) {
        File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "crop_" + System.currentTimeMillis() + ".jpg");
        // cropImageUri keeps the plain file uri, so its getPath is the file path. The crop app is
        // given the FileProvider uri in output instead.
        cropImageUri = Uri.fromFile(file);
        Uri output = uriForFile(activity, file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", ax);
        intent.putExtra("aspectY", ay);
        intent.putExtra("outputX", ox);
        intent.putExtra("outputY", oy);
        intent.putExtra("scale", true);
        // With return-data false, the crop app is asked to write to EXTRA_OUTPUT rather than
        // return a bitmap in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Putting the output uri in ClipData makes the grant flags cover it as well as the source
        // uri.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, requestCode);
    }

    private static Uri uriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    /** The file path behind a content/file uri, or null. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        // A file uri already holds the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // External storage document ids look like "primary:DCIM/a.jpg", which gives the
                // external storage root + "/DCIM/a.jpg". Only the primary volume is mapped; other
                // volumes return null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return android.os.Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // The document id is parsed as a numeric download row id. A non-numeric id
                    // returns null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media document ids look like "image:42". The prefix selects the images, video or
                // audio table, and any other prefix stays on images. The number after the colon is
                // matched against _ID.
                String[] split = docId.split(":");
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0])) contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(split[0])) contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split.length > 1 ? split[1] : ""});
            }
            return null;
        }
        // Other content uris are queried directly for their DATA column.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        // Any other scheme falls back to the uri's path.
        return uri.getPath();
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        String column = MediaStore.MediaColumns.DATA;
        // try-with-resources closes the cursor. A failed query or a missing DATA column, which
        // makes getColumnIndexOrThrow throw, ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
