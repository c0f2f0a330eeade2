/*
 * Forwards a click on SettingActivity's clear-cache entry to clickClearCache, and ButterKnife's
 * debouncing base class ignores taps that come too fast.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearCacheClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class calls this only after its debounce check passes, so clickClearCache runs once
     * per burst of taps.
     */
    @Override
    public void doClick(View view) {
        activity.clickClearCache();
    }
}
