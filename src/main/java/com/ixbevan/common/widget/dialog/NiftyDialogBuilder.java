/*
 * Builds a confirm dialog in code: an optional title, a message and two equal-width buttons in a
 * row. Callers chain the with… and set…Click methods to fill it, then call show(withEffect,
 * buttonCount). That method hides the second button when fewer than two are asked for, shows the
 * dialog and, if an effect was chosen, rotates the content in.
 */
package com.ixbevan.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog: an optional title, a message and up to two buttons.
 */
public class NiftyDialogBuilder extends Dialog {

    public interface OnDialogCallback {
        void confirm();

        void cancel();
    }

    private final LinearLayout root;
    private final TextView titleView;
    private final TextView messageView;
    private final Button button1;
    private final Button button2;
    /**
     * Length in milliseconds of the entrance rotation; 400 unless withDuration changes it.
     */
    private int duration = 400;
    /**
     * Null until withEffect is called; while null, show(true, …) plays no animation.
     */
    private Effectstype effect;

    /**
     * @param type dialog style; this dialog has one
     */
    public static NiftyDialogBuilder getInstance(Context context, int type) {
        // Each call builds a new dialog; the type argument does not affect the result.
        return new NiftyDialogBuilder(context);
    }

    public NiftyDialogBuilder(Context context) {
        super(context);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 20);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        messageView = new TextView(context);
        messageView.setPadding(0, 20, 0, 20);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        button1 = new Button(context);
        button2 = new Button(context);
        // Width 0 with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(button1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
    }

    public NiftyDialogBuilder withTitle(CharSequence title) {
        titleView.setText(title);
        // A null or empty title hides the title view entirely, so no blank line is left above the
        // message.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence msg) {
        messageView.setText(msg);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype type) {
        this.effect = type;
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        button1.setText(text);
        return this;
    }

    public NiftyDialogBuilder withButton1TextColor(int color) {
        button1.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        button2.setText(text);
        return this;
    }

    public NiftyDialogBuilder withButton2TextColor(int color) {
        button2.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener listener) {
        button1.setOnClickListener(listener);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener listener) {
        button2.setOnClickListener(listener);
        return this;
    }

    public Button getButton1() {
        return button1;
    }

    public Button getButton2() {
        return button2;
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }

    /**
     * @param withEffect play the entrance effect
     * @param buttonCount 1 shows only button 1, 2 shows both
     */
    public void show(boolean withEffect, int buttonCount) {
        // A count of 1 or less hides button 2 and leaves button 1 as the only button. The check
        // runs on every show, so one dialog can be reshown with a different count.
        button2.setVisibility(buttonCount >= 2 ? View.VISIBLE : View.GONE);
        show();
        if (withEffect && effect == Effectstype.RotateBottom) {
            // Rotates from 90 degrees back to 0 around the content's top-left corner, since the
            // pivot arguments are absolute pixels at (0, 0).
            RotateAnimation rotate = new RotateAnimation(90, 0, 0, 0);
            rotate.setDuration(duration);
            root.startAnimation(rotate);
        }
    }
}
