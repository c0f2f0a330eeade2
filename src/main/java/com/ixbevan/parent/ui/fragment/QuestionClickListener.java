package com.ixbevan.parent.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener from MeFragment's view binder that forwards each accepted click to
 * MeFragment.clickQuestion(); rapid repeat clicks are dropped before doClick runs.
 */
class QuestionClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;

    final MeFragment$$ViewBinder binder;

    QuestionClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickQuestion();
    }
}
