package com.ixbevan.parent.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionClickListener extends DebouncingOnClickListener {
    final MeFragment f;

    final MeFragment$$ViewBinder binder;

    QuestionClickListener(MeFragment$$ViewBinder b, MeFragment f) {
        this.binder = b;
        this.f = f;
    }

    @Override
    public void doClick(View view) {
        f.clickQuestion();
    }
}
