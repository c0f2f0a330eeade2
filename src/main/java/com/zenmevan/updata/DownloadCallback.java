/*
 * Adapts xUtils download events to a DownloadViewHolder, passing each one on unchanged except
 * onLoading, which drops the isDownloading flag, and onFinished, which does nothing. No Cancelable
 * is produced here: whoever starts the download must store the handle with setCancelable, and
 * until then getCancelable returns null.
 */
package com.zenmevan.updata;

import java.io.File;

import org.xutils.common.Callback;

/**
 * xUtils download callback that hands every step of the download to its view holder, and keeps
 * the download's Cancelable so the dialog can stop it.
 */
public class DownloadCallback implements Callback.ProgressCallback<File> {

    private final DownloadViewHolder viewHolder;
    /**
     * Null until setCancelable is called.
     */
    private Callback.Cancelable cancelable;

    public DownloadCallback(DownloadViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public Callback.Cancelable getCancelable() {
        return cancelable;
    }

    public void setCancelable(Callback.Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public void onWaiting() {
        viewHolder.onWaiting();
    }

    @Override
    public void onStarted() {
        viewHolder.onStarted();
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        // Only the total and current byte counts reach the holder.
        viewHolder.onLoading(total, current);
    }

    @Override
    public void onSuccess(File result) {
        viewHolder.onSuccess(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        viewHolder.onError(ex, isOnCallback);
    }

    @Override
    public void onCancelled(CancelledException cex) {
        viewHolder.onCancelled(cex);
    }

    @Override
    public void onFinished() {
    }
}
