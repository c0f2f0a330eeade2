package com.ixbevan.parent.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkBookClickListener extends DebouncingOnClickListener {
    final HomeFragment f;

    final HomeFragment$$ViewBinder binder;

    WorkBookClickListener(HomeFragment$$ViewBinder b, HomeFragment f) {
        this.binder = b;
        this.f = f;
    }

    @Override
    public void doClick(View view) {
        f.clickWorkBook();
    }
}
