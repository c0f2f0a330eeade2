/*
 * Forwards a click on the bound view to ChangePasswordActivity.clickGetValidate(). ButterKnife's
 * DebouncingOnClickListener delivers the click through doClick and filters out rapid repeat
 * clicks.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordValidateClickListener extends DebouncingOnClickListener {
    final ChangePasswordActivity$$ViewBinder binder;
    final ChangePasswordActivity target;

    ChangePasswordValidateClickListener(ChangePasswordActivity$$ViewBinder viewBinder, ChangePasswordActivity target) {
        super();
        binder = viewBinder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.clickGetValidate();
    }
}
