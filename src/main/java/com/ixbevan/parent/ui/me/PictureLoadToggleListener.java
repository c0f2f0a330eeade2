/*
 * Writes the picture-loading preference through PictureSettings on each change of the settings
 * toggle, saving the opposite of the checked state. The switch therefore works as a "don't load
 * pictures" option, and each change is stored at once.
 */
package com.ixbevan.parent.ui.me;

import android.widget.CompoundButton;

import com.ixbevan.parent.config.PictureSettings;

class PictureLoadToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    PictureLoadToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    // The toggle is checked when pictures are not loaded
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PictureSettings.setLoadPicture(false);
        } else {
            PictureSettings.setLoadPicture(true);
        }
    }
}
