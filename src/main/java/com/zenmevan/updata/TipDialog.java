/*
 * Builds its views in the constructor from the dialog_tip layout under the CustomDialog style, so
 * the setters work right after construction, before show. Each button dismisses first and then
 * calls the listener, so a listener that opens another dialog does so after this one has closed.
 * With no listener set, a tap only closes the dialog, and a back press or outside touch closes it
 * without any callback.
 */
package com.zenmevan.updata;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sxw.common.R;

/**
 * Dialog with a title, a message and a confirm and a cancel button. Either button closes it and
 * tells the listener which one was pressed.
 */
public class TipDialog extends Dialog {

    /**
     * Each button tap calls exactly one of these two methods.
     */
    public interface OnConfirmBtnClicked {
        void onConfirmBtnCliecked();

        void onCancleBtnClicked();
    }

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final Button btnConfirm;
    private final Button btnCancel;
    /**
     * Optional and replaceable at any time; the current value is read on each tap.
     */
    private OnConfirmBtnClicked listener;

    public TipDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_tip);
        tvTitle = (TextView) findViewById(R.id.tip_dialog_title);
        tvMessage = (TextView) findViewById(R.id.tip_dialog_message);
        btnConfirm = (Button) findViewById(R.id.tip_dialog_confirm);
        btnCancel = (Button) findViewById(R.id.tip_dialog_cancel);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirmBtnCliecked();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancleBtnClicked();
                }
            }
        });
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) for String arguments and writes to the layout's own
     * title view, not the window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setConfirmBtnText(String text) {
        btnConfirm.setText(text);
    }

    public void setCancleBtnText(String text) {
        btnCancel.setText(text);
    }

    public void setListener(OnConfirmBtnClicked listener) {
        this.listener = listener;
    }
}
