/*
 * Turns a content, document or file Uri into a file system path. On KitKat and later, getPath maps
 * document Uris from the external storage, downloads and media providers to a path or to a
 * MediaStore row. Other content Uris are queried directly, and file Uris return their own path.
 * getDataColumn runs those queries and reads the _data column of the first row, and any case that
 * cannot be resolved returns null. isMilestoneDevice and isMx2Device only test Build strings and
 * take no part in path lookup.
 */
package com.zenmevan.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 获取真实文件地址工具类
 */
public class FilePathUtil {

    public static boolean isMilestoneDevice() {
        // These are substring matches after lowercasing, except olympus, which must equal the
        // device name ignoring case.
        return Build.DEVICE.toLowerCase().contains("milestone2")
                || Build.DEVICE.toLowerCase().contains("milestone3")
                || Build.BOARD.toLowerCase().contains("sholes")
                || Build.PRODUCT.toLowerCase().contains("sholes")
                || Build.DEVICE.equalsIgnoreCase("olympus")
                || Build.DEVICE.toLowerCase().contains("umts_jordan");
    }

    public static boolean isMx2Device() {
        return Build.DEVICE.toLowerCase().contains("mx2");
    }

    /**
     * 根据URI返回文件的绝对路径
     *
     * @param context     上下文
     * @param contentUri  媒体资源地址
     * @return 绝对路径
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(final Context context, final Uri contentUri) {

        // DocumentsContract only exists from KitKat on, so the version check short-circuits before
        // isDocumentUri is called on older systems.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // 判断URI引用是否为Document类别
        if (isKitKat && DocumentsContract.isDocumentUri(context, contentUri)) {
            // 外部存储
            if (isExternalStorageDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    // e.g. "primary:DCIM/a.jpg" becomes the external storage directory plus
                    // "/DCIM/a.jpg". Other volumes fall through to the final null.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }

            } else if (isDownloadsDocument(contentUri)) {
                // 下载目录
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final Uri contentUriPrefixesToTry = Uri.parse("content://downloads/public_downloads");
                final Uri downloadUri;
                try {
                    // The download id must be numeric; an id that is not raises
                    // NumberFormatException and gives null instead of a path.
                    downloadUri = ContentUris.withAppendedId(contentUriPrefixesToTry, Long.valueOf(docId));
                } catch (NumberFormatException e) {
                    return null;
                }

                return getDataColumn(context, downloadUri, null, null);
            } else if (isMediaDocument(contentUri)) {
                // 媒体目录
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // e.g. "image:42" selects the images table, then the row whose _id is 42.
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri contentUriPrefixesToTry = null;
                if ("image".equals(type)) {
                    contentUriPrefixesToTry = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUriPrefixesToTry = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUriPrefixesToTry = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{split[1]};

                // A type other than image, video or audio has no table to query and yields null.
                if (contentUriPrefixesToTry == null) {
                    return null;
                }
                return getDataColumn(context, contentUriPrefixesToTry, selection, selectionArgs);
            }
            // MediaStore（包括：音乐、图片、视频、下载文件）
        } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            // 谷歌图片
            if (isGooglePhotosUri(contentUri)) {
                // For this authority, the last path segment is returned as the path without any
                // query.
                return contentUri.getLastPathSegment();
            }
            // 一般情况
            return getDataColumn(context, contentUri, null, null);
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            // 直接获取
            return contentUri.getPath();
        }

        // Reached for other schemes and for document Uris that no branch above resolves.
        return null;
    }

    /**
     * 获取_data列的值 为文件的真实路径
     *
     * @param context       上下文
     * @param uri           URI
     * @param selection     selection过滤字段
     * @param selectionArgs selectionArgs过滤字段对应的内容
     * @return 真实地址
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Queries only the _data column and returns it from the first row, or null when the
        // provider returns no cursor or no rows.
        Cursor cursor = null;
        // 将要返回的数据库表字段
        final String column = "_data";
        final String[] projection = {column};

        try {
            // ContentResolver会生成一个查询字符串并在相应的contentProvider中运行
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

            if (cursor == null) {
                return null;
            }

            if (cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider's result has no _data column.
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            // 一定要关闭cursor
            if (cursor != null) {
                // The finally block closes the cursor on every path, even after the returns inside
                // the try block.
                cursor.close();
            }
        }

        return null;
    }

    /**
     * @param uri 外部存储
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // Each of these four checks compares only the Uri authority with a fixed provider name; a
        // null authority gives false.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri 下载目录
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri 媒体目录
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri 谷歌图片
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

}
