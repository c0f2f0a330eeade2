package com.ixbevan.parent.base;

import android.view.View;

/**
 * Sends clicks on the error view's retry button to onRetryClick, which does nothing unless a
 * subclass overrides it.
 */
class ErrorRetryClickListener implements View.OnClickListener {
    final BaseLayoutActivity activity;

    ErrorRetryClickListener(BaseLayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRetryClick();
    }
}
