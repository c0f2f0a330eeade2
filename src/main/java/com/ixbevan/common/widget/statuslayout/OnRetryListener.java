/*
 * Callback that StatusLayout runs for each registered listener when its retry button is tapped.
 */
package com.ixbevan.common.widget.statuslayout;

public interface OnRetryListener {
    void onRetry();
}
