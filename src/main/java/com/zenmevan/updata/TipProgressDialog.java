package com.zenmevan.updata;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinning progress dialog with a message, shown while the version check runs.
 */
public class TipProgressDialog extends ProgressDialog {

    public TipProgressDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }
}
