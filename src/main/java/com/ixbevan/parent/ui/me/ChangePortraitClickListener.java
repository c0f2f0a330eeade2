/*
 * Forwards a click on SettingActivity's portrait entry to clickChangePortrait, and ButterKnife's
 * debouncing base class ignores taps that come too fast.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePortraitClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    ChangePortraitClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class calls this only after its debounce check passes, so a quick double tap
     * reaches the activity once.
     */
    @Override
    public void doClick(View view) {
        activity.clickChangePortrait();
    }
}
