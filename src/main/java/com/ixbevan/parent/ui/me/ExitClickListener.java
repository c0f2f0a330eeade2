/*
 * Forwards a click on SettingActivity's exit entry to clickExit, and ButterKnife's debouncing base
 * class ignores taps that come too fast.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    ExitClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class calls this only after its debounce check passes, so one tap burst calls
     * clickExit once.
     */
    @Override
    public void doClick(View view) {
        activity.clickExit();
    }
}
