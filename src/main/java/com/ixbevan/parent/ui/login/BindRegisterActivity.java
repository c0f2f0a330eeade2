/*
 * Binds a phone number to the stored account: the user requests an SMS validation code, enters it
 * with a new password, and the screen checks the code and then activates the account. Tapping the
 * validation view checks the phone format, starts a Handler-driven 60-second countdown and posts
 * the send request. Tapping next checks the three fields are filled, disables the button, verifies
 * the code and, only on success, posts the activation, which opens LoginActivity. Every failure
 * path re-enables the next button, and the countdown state in second and timeHandler is shared by
 * timeRunnable and onDestroy.
 */
package com.ixbevan.parent.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
 * 绑定手机号
 */

public class BindRegisterActivity extends BaseActionBarActivity {
    private View mRootView;
    /**
     * Seconds left in the countdown; initParam sets it to 60 and timeRunnable restores 60 when it
     * runs out.
     */
    private int second;
    private Handler timeHandler;
    /**
     * Read from preferences with an empty default, so activation sends an empty account_id if none
     * was saved.
     */
    private String account_id;
    private Boolean verifyType = false;

    @Bind(R.id.secondNum)
    TextView secondNum;
    @Bind(R.id.getValidate)
    TextView getValidate;
    @Bind(R.id.bindUserPhone)
    EditText userPhone;
    @Bind(R.id.check_num)
    EditText valideNum;
    @Bind(R.id.password_num)
    EditText passwordNum;
    @Bind(R.id.bt_next)
    Button bt_next;

    @OnClick(R.id.iv_left_this)
    void clickLeft() {
        finish();
    }

    @OnClick(R.id.bt_next)
    void clickNext() {
        // Only checks that the fields are non-empty; the phone format is checked only when a code
        // is requested.
        if (TextUtils.isEmpty(userPhone.getText())) {
            showToast(getResources().getString(R.string.plz_input_mobile));
        } else if (TextUtils.isEmpty(valideNum.getText())) {
            showToast(getResources().getString(R.string.plz_input_validation_code));
        } else if (TextUtils.isEmpty(passwordNum.getText())) {
            showToast(getResources().getString(R.string.plz_set_pwd));
        } else {
            submitBinding();
        }
    }

    @OnClick(R.id.getValidate)
    void clickGetValidate() {
        receiveValidate();
    }

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.activity_register_bind, null);
        // The @Bind fields are filled from mRootView here, so they are usable once this method has
        // returned.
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

    private boolean validatePhone() {
        String userPone = userPhone.getText().toString();
        // Empty text and any number StringUtil.isPhone rejects both return false, which makes
        // receiveValidate show mobile_invalid instead of sending a code.
        if (TextUtils.isEmpty(userPone) || !StringUtil.isPhone(userPone)) {
            return false;
        }
        return true;
    }

    private void receiveValidate() {
        if (validatePhone()) {
            secondNum.setVisibility(View.VISIBLE);
            // Made unclickable until the countdown ends, so a new code cannot be requested during
            // it.
            getValidate.setClickable(false);
            getValidate.setTextColor(Color.parseColor("#ffcccccc"));
            getValidate.setText(getResources().getString(R.string.retry));
            // The first tick runs on the next main-thread pass, and each tick then reposts a fresh
            // runnable.
            timeHandler.post(new timeRunnable());
            SendValidate();
        } else {
            showToast(getResources().getString(R.string.mobile_invalid));
        }
    }

    private class timeRunnable implements Runnable {
        public timeRunnable() {
        }

        @Override
        public void run() {
            // Trace from 60: ticks show 60s, 59s … 0s, decrementing each time; the tick after 0s
            // finds -1, restores 60, hides the counter and re-enables the view, about 61 seconds
            // after the start.
            secondNum.setText(second + "s");
            if (second < 0) {
                second = 60;
                secondNum.setText(second + "s");
                secondNum.setVisibility(View.GONE);
                getValidate.setTextColor(getResources().getColor(R.color.theme_color));
                getValidate.setText(getResources().getString(R.string.get_validation_code));
                getValidate.setClickable(true);
            } else {
                second--;
                // Only onDestroy cancels this chain early.
                timeHandler.postDelayed(new timeRunnable(), 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (timeHandler != null) {
            // Passing null removes every pending tick, so no runnable touches the views after the
            // activity is destroyed.
            timeHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void SendValidate() {
        sendValideCode();
    }

    private void sendValideCode() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        params.put("type", "1");
        httpPost(BizInterface.SEND_VALIDECODE_URL, params, new RequestCallBack<Empty>(this, new TypeToken<BaseResponse<Empty>>() {
        }.getType()) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                super.onSuccess(i, headers, bytes);
                // Both outcomes show the server's message, so any reason the server gives reaches
                // the user.
                if (getResponse().getSuccess().equals("true")) {
                    showToast(getResponse().getMsg());
                } else {
                    showToast(getResponse().getMsg());
                }
            }
        });
    }

    private void submitBinding() {
        // Stays disabled through the verify-then-activate sequence and is re-enabled on each
        // failure path, preventing duplicate submissions while requests are in flight.
        bt_next.setClickable(false);
        verifyValideCode();
    }

    private void activateAccount() {
        RequestParams params = new RequestParams();
        params.put("account_id", account_id);
        params.put("phonenumber", userPhone.getText().toString());
        params.put("password", passwordNum.getText().toString());
        params.put("validecode", valideNum.getText().toString());
        // Activation resends the phone and the code already verified, together with the password
        // and the stored account_id.
        params.put("catagory", "3");
        httpPost(BizInterface.ACTIVITE_ACCOUNT_URL, params, new RequestCallBack<Empty>(this, new TypeToken<BaseResponse<Empty>>() {
        }.getType()) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                super.onSuccess(i, headers, bytes);
                if (getResponse().getSuccess().equals("true")) {
                    Intent intent = new Intent();
                    intent.setClass(BindRegisterActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showToast(getResources().getString(R.string.bind_user_failed));
                    bt_next.setClickable(true);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(i, headers, bytes, throwable);
                bt_next.setClickable(true);
            }
        });
    }
    /**
     * First step of submission: activateAccount runs only if the server accepts this phone and
     * code pair.
     */
    private void verifyValideCode() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        params.put("validecode", valideNum.getText().toString());
        httpPost(BizInterface.CHECK_VALIDECODE_URL, params, new RequestCallBack<Empty>(this, new TypeToken<BaseResponse<Empty>>() {
        }.getType()) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                super.onSuccess(i, headers, bytes);
                // A null response is treated the same as a rejected code.
                if (getResponse() != null && "true".equals(getResponse().getSuccess())) {
                    activateAccount();
                } else {
                    showToast(getResources().getString(R.string.validation_code_invalid));
                    bt_next.setClickable(true);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(i, headers, bytes, throwable);
                bt_next.setClickable(true);
            }
        });
    }
}
