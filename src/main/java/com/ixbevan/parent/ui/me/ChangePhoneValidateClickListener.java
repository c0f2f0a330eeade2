/*
 * Routes a debounced click on the bound view to ChangePhoneActivity.clickGetValidate().
 * ButterKnife's base listener calls doClick and drops rapid repeat clicks.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneValidateClickListener extends DebouncingOnClickListener {
    final ChangePhoneActivity$$ViewBinder binder;
    final ChangePhoneActivity target;

    ChangePhoneValidateClickListener(ChangePhoneActivity$$ViewBinder viewBinder, ChangePhoneActivity target) {
        super();
        binder = viewBinder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.clickGetValidate();
    }
}
