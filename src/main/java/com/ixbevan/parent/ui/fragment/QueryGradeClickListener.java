/*
 * Debounced click listener from HomeFragment's view binder that forwards each accepted click to
 * HomeFragment.clickQueryGrade(); rapid repeat clicks are dropped before doClick runs.
 */
package com.ixbevan.parent.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QueryGradeClickListener extends DebouncingOnClickListener {
    final HomeFragment fragment;

    final HomeFragment$$ViewBinder binder;

    QueryGradeClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickQueryGrade();
    }
}
