/*
 * Runs the password-recovery screen: the user enters a phone number, requests a verification code,
 * then submits the code with a new password. clickGetValidate checks the phone, locks the request
 * button, starts a once-per-second countdown on timeHandler and posts the send-code request.
 * clickNext checks the three inputs and calls updatePwd, which first verifies the code on the
 * server and only on a true reply posts the reset request. The shared second counter is set in
 * initParam and consumed by timeRunnable, and onDestroy clears pending ticks.
 */
package com.ixbevan.parent.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.StringUtil;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.Empty;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 功 能：找回密码
 */
public class ForgetPasswordActivity extends BaseActionBarActivity {
    @Bind(R.id.secondNum)
    TextView secondNum;
    @Bind(R.id.getValidate)
    TextView getValidate;
    @Bind(R.id.forget_user_phone)
    EditText userPhone;
    @Bind(R.id.valide_num)
    EditText valideNum;
    @Bind(R.id.password_num)
    EditText passwordNum;

    private View mRootView;
    /**
     * Seconds left in the resend countdown. It starts at 60, is decremented by timeRunnable and is
     * restored to 60 when it runs out.
     */
    private int second;
    private Handler timeHandler;
    private String account_id;

    @OnClick(R.id.iv_left)
    void clickLeft() {
        finish();
    }

    @OnClick(R.id.bt_next)
    void clickNext() {
        // Checks run in the order phone, code, password, and only the first empty one is reported;
        // the phone format itself is not checked here.
        if (TextUtils.isEmpty(userPhone.getText())) {
            showToast(getResources().getString(R.string.plz_input_mobile));
        } else if (TextUtils.isEmpty(valideNum.getText())) {
            showToast(getResources().getString(R.string.plz_input_validation_code));
        } else if (TextUtils.isEmpty(passwordNum.getText())) {
            showToast(getResources().getString(R.string.plz_set_pwd));
        } else {
            updatePwd();
        }
    }

    @OnClick(R.id.getValidate)
    void clickGetValidate() {
        receiveValidate();
    }

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.activity_forget_password, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        hideActionBar();
        timeHandler = new Handler();
    }

    @Override
    protected void initParam() {
        super.initParam();
        second = 60;
        account_id = PrefUtils.getString(AppContext.getInstance(), "account_id", "");
    }

    /**
     * 验证手机号是否正确
     */
    private boolean validatePhone() {
        String userPone = userPhone.getText().toString();
        // Requires non-empty text that StringUtil.isPhone accepts; an empty field fails before
        // isPhone is called.
        return !TextUtils.isEmpty(userPone) && StringUtil.isPhone(userPone);
    }

    /**
     * 获取验证码，并开启计时
     */
    private void receiveValidate() {
        if (validatePhone()) {
            secondNum.setVisibility(View.VISIBLE);
            // Making the button unclickable until the countdown ends keeps a second tap from
            // starting a second timeRunnable chain.
            getValidate.setClickable(false);
            getValidate.setTextColor(Color.parseColor("#ffcccccc"));
            getValidate.setText(getResources().getString(R.string.retry));
            // The countdown starts before the request is sent and runs whether or not the request
            // succeeds.
            timeHandler.post(new timeRunnable());
            SendValidate();
        } else {
            showToast(getResources().getString(R.string.mobile_invalid));
        }
    }

    /**
     * 发送验证码
     */
    private void SendValidate() {
        showToast(getResources().getString(R.string.send_validation_code));
        sendValideCode();
    }

    /**
     * 发送验证码
     */
    private void sendValideCode() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        params.put("type", "2");
        httpPost(BizInterface.SEND_VALIDECODE_URL, params, new RequestCallBack<Empty>(this, new TypeToken<BaseResponse<Empty>>() {
        }.getType()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] errorResponse) {
                super.onSuccess(statusCode, headers, errorResponse);
                showToast("请求成功");
            }
        });
    }

    private void updatePwd() {
        // Changing the password takes two requests: verifyValideCode must succeed before resetPwd
        // is sent.
        verifyValideCode();
    }

    private void resetPwd() {
        RequestParams params = new RequestParams();
        params.put("username", userPhone.getText().toString());
        params.put("password", passwordNum.getText().toString());
        params.put("validecode", valideNum.getText().toString());
        httpPost(BizInterface.RESET_PASSWORD_URL, params, new RequestCallBack<Empty>(this, new TypeToken<BaseResponse<Empty>>() {
        }.getType()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] errorResponse) {
                super.onSuccess(statusCode, headers, errorResponse);
                // On success the new password is stored under the password preference and
                // LoginActivity is started; this activity is not finished.
                if (getResponse().getSuccess().equals("true")) {
                    PrefUtils.putString(AppContext.getInstance(), "password", passwordNum.getText().toString());
                    Intent intent = new Intent();
                    intent.setClass(ForgetPasswordActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showToast(getResources().getString(R.string.modified_pwd_failed));
                }
            }
        });
    }

    private void verifyValideCode() { //验证验证码是否正确
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        params.put("validecode", valideNum.getText().toString());
        httpPost(BizInterface.CHECK_VALIDECODE_URL, params, new RequestCallBack<Empty>(this, new TypeToken<BaseResponse<Empty>>() {
        }.getType()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] errorResponse) {
                super.onSuccess(statusCode, headers, errorResponse);
                // getResponse is read only after super.onSuccess has run. A null response or any
                // success value other than true counts as a wrong code, so resetPwd is never
                // reached.
                if (getResponse() != null && "true".equals(getResponse().getSuccess())) {  //验证码正确
                    resetPwd();
                } else {
                    showToast(getResources().getString(R.string.validation_code_invalid));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (timeHandler != null) {
            // Passing null removes every pending tick, so no timeRunnable touches views after the
            // activity is destroyed.
            timeHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 定义60S时间计时器
     */
    private class timeRunnable implements Runnable {

        @Override
        public void run() {
            // Each run shows the current value, then either decrements and reschedules itself one
            // second later or, once second has gone below zero, resets the button. Trace: starting
            // at 60 the screen shows 60s, 59s and so on down to 0s. The next run finds -1,
            // restores 60, hides the counter and makes the button clickable again.
            secondNum.setText(second + "s");
            if (second < 0) {
                second = 60;
                secondNum.setText(second + "s");
                secondNum.setVisibility(View.GONE);   //计时结束隐藏秒数计数
                getValidate.setTextColor(getResources().getColor(R.color.theme_color));
                getValidate.setText(getResources().getString(R.string.get_validation_code));
                getValidate.setClickable(true);
            } else {
                second--;
                timeHandler.postDelayed(new timeRunnable(), 1000);
            }
        }
    }
}
