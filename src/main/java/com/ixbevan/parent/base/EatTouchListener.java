package com.ixbevan.parent.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches and they go no further.
 */
class EatTouchListener implements View.OnTouchListener {
    final BaseLayoutActivity activity;

    EatTouchListener(BaseLayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
