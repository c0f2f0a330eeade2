package com.ixbevan.parent.base;

import android.view.View;

/**
 * Sends clicks on the action bar title to onTitleClick, which does nothing unless a subclass
 * overrides it.
 */
class TitleClickListener implements View.OnClickListener {
    final BaseActionBarActivity activity;

    TitleClickListener(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClick();
    }
}
