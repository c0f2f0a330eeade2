/*
 * Receives messages posted by UploadCompletedCallback on the thread of this handler's looper. For
 * what equal to 0, it passes msg.obj to SettingActivity.updatePortrait as the new portrait path,
 * and it ignores all other codes.
 */
package com.ixbevan.parent.ui.me;

import android.os.Handler;
import android.os.Message;

class PortraitUploadHandler extends Handler {
    final SettingActivity activity;

    PortraitUploadHandler(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                // The cast expects a String, which is the type UploadCompletedCallback puts in
                // obj.
                String portrait_path = (String) msg.obj;
                activity.updatePortrait(portrait_path);
                break;

            default:
                break;
        }
    }
}
