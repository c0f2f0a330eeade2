/*
 * Debounced click listener from MeFragment's view binder that forwards each accepted click to
 * MeFragment.clickMessage(); DebouncingOnClickListener drops rapid repeat clicks before doClick
 * runs.
 */
package com.ixbevan.parent.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;

    final MeFragment$$ViewBinder binder;

    MessageClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickMessage();
    }
}
