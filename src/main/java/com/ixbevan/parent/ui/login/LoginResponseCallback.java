/*
 * Handles the reply to the login request sent from LoginActivity. onStart and onFinish bracket the
 * request with the activity's loading dialog. A successful reply that carries an account stores
 * the portrait path and credentials, saves the user info and replaces the login screen with
 * MainActivity. Any other reply shows an error dialog whose two buttons are handled by
 * DownloadClickListener and CancelDialogListener.
 */
package com.ixbevan.parent.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.zenmevan.base.AppContext;
import com.zenmevan.base.BaseResponseHandler;
import com.zenmevan.util.PrefsUtil;
import com.zenmevan.util.UserSession;
import com.ixbevan.parent.entity.response.AccountResponse;
import com.ixbevan.parent.ui.MainActivity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class LoginResponseCallback extends BaseResponseHandler<AccountResponse> {

    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity , Context context, Type type) {
      super(context , type);
      this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingDialog();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissLoadingDialog();
    }

    @Override
    public void onResponseSuccess(int i, Header[] headers, byte[] bytes) {
        super.onResponseSuccess(i, headers, bytes);
        // With the literal first, a null success field is not "true" and goes to the error dialog
        // branch.
        if ("true".equals(getResponse().getSuccess())) {
            // A success reply without an account does nothing: no navigation and no dialog, so the
            // user stays on the login screen.
            if (getResponse().getAttributes().getAccount() != null) {
                PrefsUtil.putString(AppContext.getInstance(), "portrait_path", getResponse().getAttributes().getAccount().getPortraitPath());
                // Phone number and password are read from the form fields, not from the response,
                // and paired with the account id the server returned.
                UserSession.saveCredentials(activity.et_phoneNum.getText().toString(), activity.et_password.getText().toString(), getResponse().getAttributes().getAccount().getId());
                activity.saveUserInfo(getResponse());
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                activity.startActivity(intent);
                // Finishing LoginActivity removes it from the back stack, so pressing back in
                // MainActivity does not return to the form.
                activity.finish();
            }
        } else {
            // The dialog says the account or password is wrong or may not match this client, and
            // offers to download the student app or to re-enter.
            new AlertDialog.Builder(activity).setTitle("错误提示").setMessage("1.账号密码错误。\n2.有可能您使用的账号和客户端不匹配。").
                    setPositiveButton("下载学生端", new DownloadClickListener(LoginResponseCallback.this)).
                    setNegativeButton("重新输入", new CancelDialogListener(LoginResponseCallback.this)).show();
        }
    }
}
