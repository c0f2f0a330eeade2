package com.ixbevan.parent.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that returns true for every event, so the loading view from createLoadingView
 * consumes each whole gesture.
 */
class LoadingTouchListener implements View.OnTouchListener {
    final BaseLayoutActivity activity;

    LoadingTouchListener(BaseLayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
