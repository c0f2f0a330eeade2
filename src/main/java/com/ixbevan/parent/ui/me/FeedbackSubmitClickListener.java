/*
 * Forwards a click on MyFeedbackActivity's submit button to clickSubmit, and ButterKnife's
 * debouncing base class ignores taps that come too fast.
 */
package com.ixbevan.parent.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSubmitClickListener extends DebouncingOnClickListener {
    final MyFeedbackActivity$$ViewBinder binder;
    final MyFeedbackActivity activity;

    FeedbackSubmitClickListener(MyFeedbackActivity$$ViewBinder binder, MyFeedbackActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Because of the debounce, a quick double tap sends one submission instead of two.
     */
    @Override
    public void doClick(View view) {
        activity.clickSubmit();
    }
}
