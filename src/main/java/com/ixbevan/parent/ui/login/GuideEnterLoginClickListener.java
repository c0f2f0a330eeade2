/*
 * Opens LoginActivity from the guide and then finishes GuideActivity, so pressing back on the
 * login screen does not return to the guide pages.
 */
package com.ixbevan.parent.ui.login;

import android.content.Intent;
import android.view.View;

class GuideEnterLoginClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideEnterLoginClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        this.activity.finish();
    }
}
