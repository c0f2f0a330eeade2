/*
 * Forwards a click on SettingActivity's about entry to clickAbout, and ButterKnife's debouncing
 * base class ignores taps that come too fast.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    AboutClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class calls this only after its debounce check passes, so a double tap calls
     * clickAbout once.
     */
    @Override
    public void doClick(View view) {
        activity.clickAbout();
    }
}
