/*
 * Links the guide pager's scrolling to a sliding selected-indicator view and a scrubbed background
 * animator on GuideActivity. Both are driven from one progress value and use indicatorTravel and
 * indicatorStartX, which GuidePreDrawListener sets.
 */
package com.ixbevan.parent.ui.login;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.view.View;

class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // While a drag or settle is under way, this clears any layer on each page child.
        if(state != ViewPager.SCROLL_STATE_IDLE) {
            int childCount = this.activity.viewPager.getChildCount();

            for(int index = 0; index < childCount; ++index) {
                View child = this.activity.viewPager.getChildAt(index);
                child.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(this.activity.pagerAdapter.getCount() > 0) {
            // Scroll progress over all pages, from 0 to 1
            float progress = (position + positionOffset) / (this.activity.pagerAdapter.getCount() - 1);
            // For example, with 4 pages, position 1 and offset 0.5 give progress 1.5 / 3 = 0.5.
            // The indicator then sits at indicatorStartX plus half of indicatorTravel, and the
            // animator is set to 2000 ms.
            float offset = this.activity.indicatorTravel * progress;
            ViewCompat.setTranslationX(this.activity.selectedIndicator, offset + this.activity.indicatorStartX);
            this.activity.backgroundAnimator.setCurrentPlayTime((int)(4000.0F * progress));
        }

    }

    @Override
    public void onPageSelected(int position) {
    }
}
