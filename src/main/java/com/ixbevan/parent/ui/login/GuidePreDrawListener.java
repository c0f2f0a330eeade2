/*
 * Measures the indicator row once it is laid out and places GuideActivity's selected-indicator
 * view over the first indicator. It stores the start position and travel distance that
 * GuidePageChangeListener uses while paging.
 */
package com.ixbevan.parent.ui.login;

import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class GuidePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final GuideActivity activity;
    final TextView[] indicatorViews;

    GuidePreDrawListener(GuideActivity activity, TextView[] indicatorViews) {
        this.activity = activity;
        this.indicatorViews = indicatorViews;
    }

    @Override
    public boolean onPreDraw() {
        // Unregisters itself first, so the measuring runs only on the first pre-draw pass.
        this.activity.indicatorLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        Rect rootRect = new Rect();
        Point rootOffset = new Point();
        this.activity.rootLayout.getGlobalVisibleRect(rootRect, rootOffset);
        Rect firstRect = new Rect();
        this.activity.indicatorLayout.getChildAt(0).getGlobalVisibleRect(firstRect);
        // Make the first indicator's position relative to the root layout
        firstRect.offset(-rootOffset.x, -rootOffset.y);
        Rect lastRect = new Rect();
        this.activity.indicatorLayout.getChildAt(this.indicatorViews.length - 1).getGlobalVisibleRect(lastRect);
        // Travel is the last indicator's global left edge minus the row's left within its parent.
        // For example, a last indicator at 300 and a row at left 60 give a travel of 240.
        this.activity.indicatorTravel = lastRect.left - this.activity.indicatorLayout.getLeft();
        this.activity.indicatorStartX = firstRect.left;
        ViewCompat.setTranslationX(this.activity.selectedIndicator, (float)firstRect.left);
        ViewCompat.setTranslationY(this.activity.selectedIndicator, (float)firstRect.top);
        // Returning true lets the current frame go on to draw.
        return true;
    }
}
