/*
 * Forwards a click on SettingActivity's change-password entry to clickChangePasword, and
 * ButterKnife's debouncing base class ignores taps that come too fast.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    ChangePasswordClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The method is spelled clickChangePasword, and the call must match that name exactly.
     */
    @Override
    public void doClick(View view) {
        activity.clickChangePasword();
    }
}
