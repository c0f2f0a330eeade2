/*
 * The completion callback for an OSS upload of the portrait file. On success, it logs the ETag and
 * request id and builds the stored path from the saved "oss_start_with" prefix and the file name.
 * It then posts that path with what 0 to SettingActivity's handler, so updatePortrait runs on the
 * handler's thread. On failure it only logs, and the user gets no message.
 */
package com.ixbevan.parent.ui.me;

import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.PrefsUtil;
import com.orhanobut.logger.Logger;

import java.io.File;

class UploadCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final SettingActivity activity;
    final File file;

    UploadCompletedCallback(SettingActivity activity, File file) {
        super();
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Logger.d("UploadSuccess");
        Logger.d(result.getETag());
        Logger.d(result.getRequestId());

        // Only the file name is used, not its folder: a prefix "p" and file "/cache/x.jpg" give
        // "p/x.jpg".
        String path = PrefsUtil.getString(AppContext.getInstance(), "oss_start_with") + "/" + file.getName();

        Message msg = activity.mHandler.obtainMessage();
        msg.obj = path;
        // The value 0 is the only what code that PortraitUploadHandler acts on.
        msg.what = 0;

        activity.mHandler.sendMessage(msg);

    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

        // Either exception may be null depending on where the failure happened, so each one is
        // checked before it is used.
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            Logger.e("ErrorCode" + serviceException.getErrorCode());
            Logger.e("RequestId" + serviceException.getRequestId());
            Logger.e("HostId" + serviceException.getHostId());
            Logger.e("RawMessage" + serviceException.getRawMessage());
        }
    }
}
