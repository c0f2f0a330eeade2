/*
 * Declares the download states a progress view must handle, and runs xUtils view injection on the
 * subclass instance against the dialog's focused view before the subclass constructor body runs.
 */
package com.zenmevan.updata;

import android.app.Dialog;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 功能：下载时候的界面
 */
public abstract class DownloadViewHolder {
    public DownloadViewHolder(final Dialog dialog) {
        x.view().inject(this, dialog.getCurrentFocus());
    }

    public abstract void onWaiting();

    public abstract void onStarted();

    public abstract void onLoading(long total, long current);

    public abstract void onSuccess(File result);

    public abstract void onError(Throwable ex, boolean isOnCallback);

    public abstract void onCancelled(Callback.CancelledException cex);

}
