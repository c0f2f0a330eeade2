/*
 * Debounced click listener from MeFragment's view binder that forwards each accepted click to
 * MeFragment.clickSetting(); rapid repeat clicks are dropped before doClick runs.
 */
package com.ixbevan.parent.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;

    final MeFragment$$ViewBinder binder;

    SettingClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickSetting();
    }
}
