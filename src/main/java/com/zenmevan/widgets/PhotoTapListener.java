/*
 * Tapping the photo in a PreviewDialog closes that dialog. The builder field is only stored here;
 * the dismissal uses the dialog passed in at creation.
 */
package com.zenmevan.widgets;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final PreviewDialog.Builder builder;
    final PreviewDialog dialog;

    PhotoTapListener(PreviewDialog.Builder builder, PreviewDialog dialog) {
        super();
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        dialog.dismiss();
    }

}
