/*
 * Shows a progress dialog built in code with no layout resource: a spinning bar above a message
 * line and a progress line. setMessage replaces the message and clears the progress text, so
 * callers set the message first and then call setProgress for each update.
 */
package com.ixbevan.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress dialog with a message and an optional progress text ("42%").
 */
public class SxwProgressDialog extends Dialog {
    private final TextView messageView;
    private final TextView progressView;

    public SxwProgressDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(40, 40, 40, 40);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        progressView = new TextView(context);
        box.addView(messageView);
        box.addView(progressView);
        setContentView(box);
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
        // Clearing the progress here keeps a figure from the previous step from showing under a
        // new message.
        progressView.setText("");
    }

    public void setProgress(String progress) {
        progressView.setText(progress);
    }
}
