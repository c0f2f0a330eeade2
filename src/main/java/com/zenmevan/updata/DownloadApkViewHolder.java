/*
 * Shows download progress in a dialog's title, size and progress-bar views. When the download
 * finishes, the APK is passed to FileHelper.update only if its package name matches this app and
 * its signatures equal the installed app's. Otherwise the file is deleted and an error toast is
 * shown.
 */
package com.zenmevan.updata;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sxw.common.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;

import org.xutils.common.Callback;

public class DownloadApkViewHolder extends DownloadViewHolder {
    private Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_total;
    private TextView tv_current;
    private ProgressBar pb_progress;

    /**
     * The dialog must already have its layout set, because the views are looked up by id here and
     * kept for the progress callbacks.
     */
    public DownloadApkViewHolder(Context context, Dialog dialog) {
        super(dialog);
        this.context = context;
        this.dialog = dialog;
        tv_title = (TextView) dialog.findViewById(R.id.tv1);
        tv_total = (TextView) dialog.findViewById(R.id.tv2);
        tv_current = (TextView) dialog.findViewById(R.id.tv3);
        pb_progress = (ProgressBar) dialog.findViewById(R.id.pb1);
    }


    @Override
    public void onWaiting() {
        tv_title.setText("正在等待");
    }

    @Override
    public void onStarted() {
        tv_title.setText("开始下载");
    }

    @Override
    public void onLoading(long total, long current) {
        // 总大小未知时不计算进度
        int result = total != 0 ? (int) (100 * current / total) : 0;
        // Example: total 5,242,880 and current 1,048,576 bytes give "5.00M", "1.00M" and a
        // progress of 100*1048576/5242880 = 20; the multiplication happens in long, so large files
        // do not overflow before the division.
        String resultNum = new BigDecimal((double) total / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP) + "M";
        String resultNow = new BigDecimal((double) current / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP) + "M";
        // "0.00M" covers a total of 0 and any total below about 5,243 bytes, since those round
        // down to two decimals; both are shown as unknown.
        tv_total.setText("总大小：" + (resultNum.equals("0.00M") ? "未知" : resultNum));
        tv_current.setText("已下载：" + resultNow);
        pb_progress.setProgress(result);
    }

    @Override
    public void onSuccess(File result) {
        // The dialog is dismissed before the check, so it closes whether or not the APK is
        // accepted.
        dialog.dismiss();
        if (!isSignedLikeInstalledApp(result)) {
            result.delete();
            Toast.makeText(context, context.getString(R.string.download_err), Toast.LENGTH_SHORT).show();
            return;
        }
        new FileHelper(context).update(result);
    }

    /**
     * Returns false when the archive can't be parsed, carries no signatures, names another
     * package, or when the installed package is not found; Arrays.equals compares the Signature
     * arrays element by element, in order.
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        dialog.dismiss();
        Toast.makeText(context, context.getString(R.string.download_err), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }
}
