/*
 * Photo tap handler that finishes the given ImagePreviewActivity, so a single tap on the image
 * closes the preview.
 */
package com.zenmevan.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 单击退出
 */
class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    final ImagePreviewActivity activity;

    PhotoTapListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.finish();
    }
}
