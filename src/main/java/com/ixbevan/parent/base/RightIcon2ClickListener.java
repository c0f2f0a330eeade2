package com.ixbevan.parent.base;

import android.view.View;

/**
 * Sends clicks on the second right action bar icon to onRightIcon2Click, an empty hook that
 * subclasses override.
 */
class RightIcon2ClickListener implements View.OnClickListener {
    final BaseActionBarActivity activity;

    RightIcon2ClickListener(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightIcon2Click();
    }
}
