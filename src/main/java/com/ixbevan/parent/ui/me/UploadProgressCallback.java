/*
 * A progress callback for the OSS portrait upload that only logs bytes sent against the total
 * size, and it does not update any UI.
 */
package com.ixbevan.parent.ui.me;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.orhanobut.logger.Logger;

class UploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    final SettingActivity activity;

    UploadProgressCallback(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // For example, with 51200 of 102400 bytes sent, this logs "currentSize: 51200 totalSize:
        // 102400".
        Logger.d("currentSize: " + currentSize + " totalSize: " + totalSize);
    }
}
