/*
 * Handles sign-in and links to registration and password recovery. clickLogin checks the two
 * inputs and calls submitData, which posts the credentials along with a stored device token. A
 * successful reply that carries an account saves the portrait path and login info through
 * LoginHelper and stores web-user and account data in setWebUserInfo; it then opens MainActivity
 * and finishes this screen. Failure replies are split by error code into either a toast or an
 * explanatory dialog.
 */
package com.ixbevan.parent.ui.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.entity.UserInfoToWeb;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.PrefUtils;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.parent.MyApplication;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.response.AccountResponse;
import com.ixbevan.parent.ui.MainActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class LoginActivity extends BaseActionBarActivity {
    public static final String PORTRAIT_URL = "portrait_url";

    @Bind(R.id.et_phone_num)
    EditText et_phoneNum;
    @Bind(R.id.et_pass_num)
    EditText et_password;

    private View mRootView;

    @OnClick(R.id.bt_login)
    void clickLogin() {
        // An empty phone is reported first, then an empty password; the request is sent only when
        // both are present.
        if (TextUtils.isEmpty(getPhoneNum())) {
            showToast(getResources().getString(R.string.account_empty));
        } else if (getPassword().equals("")) {
            showToast(getResources().getString(R.string.plz_input_pwd));
        } else {
            submitData();
        }
    }

    @OnClick(R.id.tv_register)
    void clickRegister() {
        Intent intent = new Intent();
        intent.setClass(this, ParentRegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_forget_account)
    void clickForget() {
        Intent intent = new Intent();
        // Registration and recovery are started on top of this screen without finishing it, so
        // back returns here.
        intent.setClass(this, ForgetPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.activity_login, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Prefills the phone field from the phone_num preference when one is stored; otherwise the
        // layout's initial text stays.
        if (!TextUtils.isEmpty(PrefUtils.getString(AppContext.getInstance(), "phone_num"))) {
            et_phoneNum.setText(PrefUtils.getString(AppContext.getInstance(), "phone_num"));
        }
        hideActionBar();
    }

    private void submitData() {
        RequestParams params = new RequestParams();
        params.put("username", et_phoneNum.getText().toString());
        params.put("password", et_password.getText().toString());
        // An empty string is sent when no device token has been stored.
        params.put("device_id", PrefUtils.getString(AppContext.getInstance(), "umeng_device_token", ""));
        params.put("app_type", "3");
        // The reply is parsed as BaseResponse of AccountResponse, the type given by the TypeToken.
        httpPost(BizInterface.LOGIN_URL, params, new RequestCallBack<AccountResponse>(this, new TypeToken<BaseResponse<AccountResponse>>() {
        }.getType()) {

            @Override
            public void onStart() {
                super.onStart();
                // showLoading in onStart is paired with hideLoading in onFinish, so the indicator
                // closes on both the success and the failure path.
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] errorResponse) {
                super.onSuccess(statusCode, headers, errorResponse);
                if ("true".equals(getResponse().getSuccess())) {
                    // A true reply without an account does nothing: no navigation and no message.
                    if (getResponse().getAttributes().getAccount() != null) {
                        PrefUtils.putString(AppContext.getInstance(), "portrait_path", getResponse().getAttributes().getAccount().getPortraitPath());

                        // setWebUserInfo reads student, organization and tenant from the same
                        // reply, so it runs after the account check and before MainActivity
                        // starts.
                        LoginHelper.addLoginInfo(et_phoneNum.getText().toString(), et_password.getText().toString(), getResponse().getAttributes().getAccount().getId());
                        setWebUserInfo(getResponse());
                        Intent intent = new Intent();
                        intent.setClass(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Only error codes 1 and 0 are handled; any other code on a failed reply shows
                    // nothing.
                    if (getResponse().getErrorCode().equals("1")) {
                        showToast(getResponse().getMsg());
                    } else if (getResponse().getErrorCode().equals("0")) {
                        // For code 0 the dialog offers either to open a web page in the browser or
                        // to close and retype.
                        new AlertDialog.Builder(LoginActivity.this)
                                .setTitle(getResources().getString(R.string.err_prompt))
                                .setMessage(getResources().getString(R.string.account_err_prompt) + "\n"
                                        + getResources().getString(R.string.account_err_prompt1))
                                .setPositiveButton(getResources().getString(R.string.download_parent), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri uri = Uri.parse("http://www.school-portal.example/app/cj.html");//根据传递的字符串确定网站所在网址
                                        Intent it = new Intent(Intent.ACTION_VIEW, uri);//创建Intent与uri
                                        startActivity(it);
                                    }
                                }).setNegativeButton(getResources().getString(R.string.retry_to_input), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
            }
        });
    }

    private void setWebUserInfo( BaseResponse<AccountResponse> accountResponse) {
        // Builds the web user record from the student's account id and number, the account's
        // organization and tenant ids, and the fixed type 3, the same value submitData sends as
        // app_type.
        UserInfoToWeb userInfoToWeb = new UserInfoToWeb(accountResponse.getAttributes().getStudent().getAccountid(),accountResponse.getAttributes().getStudent().getStudentno(),accountResponse.getAttributes().getAccount().getOrganization().getId(),accountResponse.getAttributes().getAccount().getTenant().getId(),"3");
        LoginHelper.setWebUserInfo(MyApplication.getInstance(), userInfoToWeb);
        // logout runs before the new account info and then its role list are saved, in that order.
        AccountInfoUtil.logout(MyApplication.getInstance());
        AccountInfoUtil.saveAccountInfo(MyApplication.getInstance(), accountResponse.getAttributes().getAccountInfo());
        AccountInfoUtil.saveRoleInfo(MyApplication.getInstance(), accountResponse.getAttributes().getAccountInfo().getRoleList());
    }

    private String getPhoneNum() {
        // String.valueOf gives a String for clickLogin's checks without calling toString on the
        // text directly.
        return String.valueOf(et_phoneNum.getText());
    }

    private String getPassword() {
        return String.valueOf(et_password.getText());
    }
}
