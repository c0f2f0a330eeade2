package com.ixbevan.parent.base;

import android.view.View;

/**
 * Forwards clicks on the action bar's left area to onLeftClick, which finishes the activity by
 * default.
 */
class BackClickListener implements View.OnClickListener {
    final BaseActionBarActivity activity;

    BackClickListener(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftClick();
    }
}
