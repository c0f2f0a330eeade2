/*
 * Forwards a click on the bound view to ForgetPasswordActivity.clickGetValidate(). The
 * DebouncingOnClickListener base ignores clicks that come before it re-enables itself, so one
 * burst of taps runs doClick once.
 */
package com.ixbevan.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordValidateClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity$$ViewBinder binder;
    final ForgetPasswordActivity target;

    ForgetPasswordValidateClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.clickGetValidate();
    }
}
