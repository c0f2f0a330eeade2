/*
 * Checks the server for a newer version of this app and downloads it. checkUpdate posts the
 * installed versionCode and package name; when the reply code is 0, it stores the version name,
 * URL and description in fields and shows a TipDialog. Confirming calls downloadApk, which builds
 * a progress dialog, links it through DownloadApkViewHolder and DownloadCallback, and starts an
 * xUtils GET to the save path. showUpdateDialog and downloadApk read those shared fields, so they
 * depend on a successful check having run first.
 */
package com.zenmevan.updata;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zenmevan.CommonConfig;
import com.zenmevan.util.FileUtil;
import com.sxw.common.R;

import java.io.File;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能：应用版本更新管理
 */
public class UpdateManageUtil {
    private Context mContext;
    private TipProgressDialog tipProgressDialog;
    private String url;
    private String newVersionName;
    private String versionDescription;
    /**
     * Stays 0 when the package lookup fails, and 0 is then the code sent to the server.
     */
    private int versionCode;
    private String package_name = null;
    /**
     * Read by the request callbacks when they run, so a second checkUpdate before the first one
     * finishes changes the flag the first request sees.
     */
    private boolean isShowLoadingDialog = false;
    /**
     * Worked out once, when the class loads: the external storage root if it is mounted, otherwise
     * the data directory, followed by /ebag/download/.
     */
    public static final String downloadFileSavePath = "" + (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : Environment.getDataDirectory().getAbsolutePath()) + "/ebag/download/";

    File mediaFile;

    public UpdateManageUtil(Context mContext) {
        this.mContext = mContext;
        this.mediaFile = FileUtil.createCacheFile(mContext, "_img_", ".apk");
        tipProgressDialog = new TipProgressDialog(mContext);

        try {
            // --get the package info--获取包信息
            package_name = mContext.getPackageName();
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(
                    package_name, 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查更新，传入参数表示此检查是用户手动检查还是自动检查，自动检查不显示Loading对话框
     *
     * @param isShow 是否显示网络请求提示Loading
     */
    public void checkUpdate(boolean isShow) {
        isShowLoadingDialog = isShow;
        // The flag also gates the error and "already latest" toasts, so an automatic check (isShow
        // false) stays silent unless an update is found.
        if (isShowLoadingDialog) {
            tipProgressDialog.setMessage("正在获取最新版本信息...");
            tipProgressDialog.show();
        }

        RequestParams params = new RequestParams(CommonConfig.serverUrl("http://update.example/version/check"));
        params.addParameter("code", versionCode);
        params.addParameter("packageName", package_name);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (isShowLoadingDialog) {
                    System.out.println(ex.getMessage());
                    Toast.makeText(mContext, "获取最新版本信息出错!" + ex.getMessage(),
                            Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFinished() {
                // onFinished runs after success or error, so the loading dialog is closed either
                // way when it was shown.
                if (isShowLoadingDialog) {
                    tipProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultJsonObject = new JSONObject(result);
                    // Code 0 means an update is available, and any other code is treated as up to
                    // date; a missing key throws JSONException, which is caught, so no dialog or
                    // toast appears.
                    if (resultJsonObject.getInt("code") == 0) {
                        JSONObject data = resultJsonObject.getJSONObject("data");
                        newVersionName = data.getString("versionName");
                        url = data.getString("url");
                        versionDescription = data.getString("description");
                        // The three fields are set before this call because showUpdateDialog and
                        // downloadApk read them.
                        showUpdateDialog();
                    } else {
                        if (isShowLoadingDialog)
                            Toast.makeText(mContext,
                                    "您当前版本已经是最新的!", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 自定义弹框
     */
    public void showUpdateDialog() {
        // Confirming starts the download; the cancel button does nothing beyond what TipDialog
        // does itself.
        TipDialog dialog = new TipDialog(mContext);
        dialog.setTitle("检测到新版本：" + newVersionName);
        //描述
        dialog.setMessage(versionDescription);
        dialog.setConfirmBtnText("立即更新");
        dialog.setCancleBtnText("暂不更新");
        dialog.setListener(new TipDialog.OnConfirmBtnClicked() {
            @Override
            public void onConfirmBtnCliecked() {
                downloadApk();
            }

            @Override
            public void onCancleBtnClicked() {

            }
        });
        dialog.show();

    }


    /**
     * 下载更新的apk
     */
    public void downloadApk() {
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_download_apk, null);
        // The content view is set before DownloadApkViewHolder is built, because that holder looks
        // up its views inside this dialog.
        dialog.setContentView(dialog_view);
        dialog.setCanceledOnTouchOutside(false);
        final DownloadViewHolder downloadViewHolder = new DownloadApkViewHolder(mContext, dialog);
        final DownloadCallback downloadCallback = new DownloadCallback(downloadViewHolder);
        Button btn_cancle_download = (Button) dialog_view.findViewById(R.id.btn1);
        Button btn_download_backup = (Button) dialog_view.findViewById(R.id.btn2);
        btn_cancle_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                downloadCallback.getCancelable().cancel();
            }
        });
        btn_download_backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only hides the dialog; the download keeps running and the holder
                // still gets its callbacks, including the signature check on success.
                dialog.dismiss();
            }
        });
        // Example: a version name of "2.1.0" saves to <storage>/ebag/download/2.1.0.apk.
        String savePath=downloadFileSavePath + newVersionName + ".apk";
        // A new pool of size 2 is made for each download call.
        Executor executor = new PriorityExecutor(2, true);
        RequestParams params = new RequestParams(url);
        // Auto-resume lets an existing partial file at savePath be continued instead of
        // downloading it again.
        params.setAutoResume(true);
        params.setAutoRename(true);
        params.setSaveFilePath(savePath);
        params.setExecutor(executor);//自定义线程池
        params.setCancelFast(true);//是否可以被立即停止.
        Callback.Cancelable cancelable = x.http().get(params, downloadCallback);
        // The cancelable is stored before the dialog is shown, so the cancel button cannot be
        // pressed before getCancelable has a value.
        downloadCallback.setCancelable(cancelable);
        dialog.show();
    }
}
