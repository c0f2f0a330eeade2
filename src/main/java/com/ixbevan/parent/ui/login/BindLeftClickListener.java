/*
 * Debounced click listener that sends a tap on the bound view to BindRegisterActivity.clickLeft;
 * the clicked view itself is not used.
 */
package com.ixbevan.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindLeftClickListener extends DebouncingOnClickListener {
  final BindRegisterActivity$$ViewBinder viewBinder;

  final BindRegisterActivity activity;

  BindLeftClickListener(BindRegisterActivity$$ViewBinder viewBinder, BindRegisterActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * ButterKnife's debouncing base class drops rapid repeat taps before they reach this method.
   */
  @Override
  public void doClick(View view) {
    activity.clickLeft();
  }
}
