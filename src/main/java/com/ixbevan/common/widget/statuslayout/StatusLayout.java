/*
 * Overlays a centred column of progress bar, message and retry button to show a screen's loading,
 * empty or error state. The three show methods all go through one private show, which sets what is
 * visible. Listeners added with addOnRetryListener are each called on a retry tap, in the order
 * they were added.
 */
package com.ixbevan.common.widget.statuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading / empty / error state of a screen: a progress bar, a message and a retry button.
 */
public class StatusLayout extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView messageView;
    private final Button retryButton;
    /**
     * Kept in insertion order; each listener is held once.
     */
    private final List<OnRetryListener> retryListeners = new ArrayList<>();

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, 16, 0, 16);
        retryButton = new Button(context);
        retryButton.setText("重新加载");
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iterates over a copy, so a listener that adds another listener during onRetry
                // causes no ConcurrentModificationException; the new one runs from the next tap.
                for (OnRetryListener listener : new ArrayList<>(retryListeners)) {
                    listener.onRetry();
                }
            }
        });
        box.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(messageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(retryButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The column is wrapped in its content and centred in the frame, so the layout's own size
        // does not stretch it.
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void addOnRetryListener(OnRetryListener listener) {
        // A listener already present (by equals) is not added again, so one tap never calls it
        // twice.
        if (!retryListeners.contains(listener)) {
            retryListeners.add(listener);
        }
    }

    public void showLoading(String msg) {
        // Loading shows the progress bar and never offers retry.
        show(msg, true, false);
    }

    public void showEmpty(String msg, boolean canRetry) {
        show(msg, false, canRetry);
    }

    public void showError(String msg, boolean canRetry) {
        // Draws exactly as showEmpty; only the method name differs for callers.
        show(msg, false, canRetry);
    }

    public String getMessage() {
        return messageView.getText().toString();
    }

    private void show(String msg, boolean loading, boolean canRetry) {
        // Each call sets all three views, so the previous state leaves nothing behind, for example
        // a retry button from an error.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setText(msg);
        retryButton.setVisibility(canRetry ? VISIBLE : GONE);
    }
}
