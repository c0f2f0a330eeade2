package com.ixbevan.parent.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageClickListener extends DebouncingOnClickListener {
    final MeFragment f;

    final MeFragment$$ViewBinder binder;

    MessageClickListener(MeFragment$$ViewBinder b, MeFragment f) {
        this.binder = b;
        this.f = f;
    }

    @Override
    public void doClick(View view) {
        f.clickMessage();
    }
}
