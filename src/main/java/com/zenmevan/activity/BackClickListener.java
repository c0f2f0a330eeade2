/*
 * Click handler that finishes the ImagePreviewActivity it was built with, so the back button
 * closes the preview.
 */
package com.zenmevan.activity;

import android.view.View;

/**
 * 返回
 */
class BackClickListener implements View.OnClickListener {

    final ImagePreviewActivity activity;

    BackClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
