package com.ixbevan.parent.base;

import android.view.View;

/**
 * Sends clicks on the first right action bar icon to onRightIcon1Click, an empty hook that
 * subclasses override.
 */
class RightIcon1ClickListener implements View.OnClickListener {
    final BaseActionBarActivity activity;

    RightIcon1ClickListener(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightIcon1Click();
    }
}
