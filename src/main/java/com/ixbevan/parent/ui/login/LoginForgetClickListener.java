/*
 * Forwards a click on the bound view to LoginActivity.clickForget(). The DebouncingOnClickListener
 * base ignores clicks arriving before it re-enables itself, so rapid taps run once.
 */
package com.ixbevan.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgetClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity target;

    LoginForgetClickListener(LoginActivity$$ViewBinder binder, LoginActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.clickForget();
    }
}
