package com.ixbevan.parent.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QueryGradeClickListener extends DebouncingOnClickListener {
    final HomeFragment f;

    final HomeFragment$$ViewBinder binder;

    QueryGradeClickListener(HomeFragment$$ViewBinder b, HomeFragment f) {
        this.binder = b;
        this.f = f;
    }

    @Override
    public void doClick(View view) {
        f.clickQueryGrade();
    }
}
