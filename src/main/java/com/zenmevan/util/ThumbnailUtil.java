/*
 * Makes a video thumbnail at a requested size. It takes a frame from the video, then center-crops
 * and scales that frame to width by height.
 */
package com.zenmevan.util;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * 视频缩略图工具类
 */
public class ThumbnailUtil {

    /**
     * @param kind MediaStore.Images.Thumbnails.MINI_KIND 或 MICRO_KIND
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // createVideoThumbnail returns null when no frame can be read, and that null is passed on
        // to the caller.
        if (bitmap != null) {
            // The recycle option frees the full-size frame once the scaled copy exists.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
