/*
 * Changes the user's phone number in three network steps. Tapping the code label checks the
 * number's format, starts a 60-second countdown that disables the label, and asks the server for a
 * validation code. Tapping the action bar's right text checks the code with the server. Only if
 * the server accepts the code is the update posted; on success the number is saved in preferences
 * and the login screen opens. The countdown state lives in `second` and runs through timeHandler,
 * whose pending ticks onDestroy removes.
 */
package com.ixbevan.parent.ui.me;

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
import com.ixbevan.parent.ui.login.LoginActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ChangePhoneActivity extends BaseActionBarActivity {
    @Bind(R.id.secondNum)
    TextView secondNum;
    @Bind(R.id.tv_getValidate)
    TextView getValidate;
    @Bind(R.id.et_phone_num)
    EditText userPhone;

    @Bind(R.id.check_num)
    EditText valideNum;

    private int second;


    private View mRootView;
    private Handler timeHandler;

    @Override
    protected View setMyContentView() {
        // The views are bound from this inflated root, so the @Bind fields stay null until the
        // base class calls this method.
        mRootView = getLayoutInflater().inflate(R.layout.activity_change_phone, null);
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.modify_mobile));
        setMyRightTextView(getResources().getString(R.string.accomplish));
        // The handler must exist before any tap on the code label, because receiveValidate posts
        // the first countdown tick to it.
        timeHandler = new Handler();
    }

    @Override
    protected void initParam() {
        super.initParam();
        // This is the countdown's start value. It ticks 60, 59 … 0 once a second, then reaches -1,
        // which resets it to 60, so a cycle takes about 61 seconds.
        second = 60;
    }

    @Override
    protected void onDestroy() {
        if (timeHandler != null) {
            // This cancels every pending countdown tick, so none runs and touches views after the
            // activity is destroyed.
            timeHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void clickMyRightTextView() {
        super.clickMyRightTextView();
        // The empty-phone check comes first and the empty-code check second; only when both fields
        // hold text is a server request made. The number's format is not checked here.
        if (TextUtils.isEmpty(userPhone.getText())){
            showToast(getResources().getString(R.string.plz_input_mobile));
        }else if (TextUtils.isEmpty(valideNum.getText())){
            showToast(getResources().getString(R.string.validation_code_empty));
        }else{
            verifyValideCode();
        }
    }

    @OnClick(R.id.tv_getValidate)
    void clickGetValidate()
    {
        if (TextUtils.isEmpty(userPhone.getText())){
            showToast(getResources().getString(R.string.plz_input_mobile_which_need_to_modify));
        }else{
            receiveValidate();
        }
    }

    private void updatePhoneNumber(String validcode, final String changePhoneNumber)
    {
        RequestParams params = new RequestParams();
        // The update sends the code that was already verified, along with the new number.
        params.put("validecode",validcode);
        params.put("changePhoneNumber",changePhoneNumber);

        // The reply is parsed as a BaseResponse with an empty body; only its success flag is read.
        httpPost(BizInterface.UPDATE_PHONE_NUMBER, params, new RequestCallBack<Empty>(this,
                new TypeToken<BaseResponse<Empty>>() {}.getType()) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                super.onSuccess(i, headers, bytes);
                // Only a successful reply stores the new number locally before the login screen
                // opens, and this screen then closes.
                if (getResponse() != null && "true".equals(getResponse().getSuccess())) {
                PrefUtils.putString(AppContext.getInstance(), "phone_num", changePhoneNumber);
                showToast(getResources().getString(R.string.modified_mobile_successfully));

                Intent intent = new Intent();
                intent.setClass(ChangePhoneActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                }
            }
        });
    }

    private void receiveValidate() {
        if (validatePhone()) {
            // The countdown is shown and the label made unclickable before the request goes out.
            // This stops repeated taps from requesting more codes until the countdown resets.
            secondNum.setVisibility(View.VISIBLE);
            getValidate.setClickable(false);

            getValidate.setTextColor(Color.parseColor("#ffcccccc"));
            getValidate.setText(getResources().getString(R.string.retry));

            // post runs the first tick at once, showing "60s". The code request below is sent
            // whether or not it later succeeds.
            timeHandler.post(new timeRunnable());
            SendValidate();
        } else {
            showToast(getResources().getString(R.string.mobile_invalid));
        }
    }

    //判断输入的手机号码是否合格
    private boolean validatePhone() {
        // An empty field returns false without calling StringUtil.isPhone.
        String userPone = userPhone.getText().toString();
        if (!TextUtils.isEmpty(userPone)) {
            return StringUtil.isPhone(userPone);
        }
        return false;
    }

    /**
     * 请求验证码
     */
    private void SendValidate() {
        sendValideCode();
    }

    /**
     * Requests a validation code for the number currently typed in the phone field.
     */
    private void sendValideCode() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        params.put("type", "1"); // 设置类型1

        httpPost(BizInterface.SEND_VALIDECODE_URL, params, new RequestCallBack<Empty>(this,
                new TypeToken<BaseResponse<Empty>>() {
                }.getType()) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // No reply content is handled here; whatever the server answers, the countdown
                // keeps running.
                super.onSuccess(i, headers, bytes);
            }
        });
    }

    private void verifyValideCode() {
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        params.put("validecode", valideNum.getText().toString());

        httpPost(BizInterface.CHECK_VALIDECODE_URL, params, new RequestCallBack<Empty>(this,
                new TypeToken<BaseResponse<Empty>>() {
                }.getType()) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                super.onSuccess(i, headers, bytes);
                // A null response, or any success value other than the string "true", shows the
                // invalid-code message.
                if (getResponse() != null && "true".equals(getResponse().getSuccess())){
                    // The fields are read again when the reply arrives, so any edits made while
                    // the check was pending are what get sent.
                    updatePhoneNumber(valideNum.getText().toString(), userPhone.getText().toString());
                }else{
                    showToast(getResources().getString(R.string.validation_code_invalid));
                }
            }
        });
    }

    /**
     * 验证码倒计时
     */
    private class timeRunnable implements Runnable {

        @Override
        public void run() {
            // At second = -1 this line shows "-1s", which is replaced by "60s" in the reset branch
            // just below.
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
                // Each tick schedules a fresh runnable about one second later. The chain ends only
                // in the reset branch or when onDestroy removes the pending callbacks.
                timeHandler.postDelayed(new timeRunnable(), 1000);// 一秒后更新显示
            }

        }
    }
}
