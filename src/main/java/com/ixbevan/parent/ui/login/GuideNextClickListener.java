/*
 * Advances the guide's ViewPager one page with a smooth scroll. On the last page the index runs
 * past the end, and ViewPager clamps it, so nothing moves.
 */
package com.ixbevan.parent.ui.login;

import android.view.View;

class GuideNextClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideNextClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(this.activity.viewPager.getCurrentItem() + 1, true);
    }
}
