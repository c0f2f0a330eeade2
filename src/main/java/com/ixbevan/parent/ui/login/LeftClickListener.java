/*
 * Debounced click listener that sends a tap on the bound view to ParentRegisterActivity.clickLeft;
 * the clicked view itself is not used.
 */
package com.ixbevan.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftClickListener extends DebouncingOnClickListener {
  final ParentRegisterActivity$$ViewBinder viewBinder;

  final ParentRegisterActivity activity;

  LeftClickListener(ParentRegisterActivity$$ViewBinder viewBinder, ParentRegisterActivity activity) {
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
