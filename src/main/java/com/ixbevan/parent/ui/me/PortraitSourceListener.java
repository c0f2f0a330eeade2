package com.ixbevan.parent.ui.me;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import com.zenmevan.util.FileUtil;
import com.soundcloud.android.crop.Crop;

/**
 * Acts on the choice in the portrait-source dialog. Item 0 creates a cache JPEG in
 * activity.cameraFile and starts the camera intent with request code 0. Item 1 opens the Crop
 * library's image picker, and any other index does nothing.
 */
class PortraitSourceListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    PortraitSourceListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before anything is launched, so it is gone whichever choice was
        // made.
        dialog.dismiss();
        switch (which) {
            case 0:
                // cameraFile is set before createCameraIntent is called, so the intent is built
                // after the target file exists.
                activity.cameraFile = FileUtil.createCacheFile(activity, "_img_", ".jpg");
                try {
                    activity.startActivityForResult(activity.createCameraIntent(), 0);
                } catch (ActivityNotFoundException e) {
                    activity.toast("打开设备出错！");
                }
                break;
            case 1:
                Crop.pickImage(activity);
                break;
        }
    }
}
