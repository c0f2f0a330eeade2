/*
 * Forwards a click on the bound view to ForgetPasswordActivity.clickLeft(). The
 * DebouncingOnClickListener base ignores clicks that arrive before it re-enables itself, so a
 * quick double tap runs doClick once.
 */
package com.ixbevan.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordLeftClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity$$ViewBinder binder;
    final ForgetPasswordActivity target;

    ForgetPasswordLeftClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.clickLeft();
    }
}
