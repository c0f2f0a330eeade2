package com.ixbevan.parent.base;

import android.view.View;

/**
 * Sends clicks on the action bar's right text to onRightTextClick, which does nothing unless
 * overridden.
 */
class RightTextClickListener implements View.OnClickListener {
    final BaseActionBarActivity activity;

    RightTextClickListener(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightTextClick();
    }
}
