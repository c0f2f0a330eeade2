/*
 * Screen that resets the password for a phone number using an SMS validation code. Tapping
 * getValidate checks the phone number, requests a code and starts a 60-second countdown that keeps
 * the button disabled. The right-hand action checks phone, code and new password, then posts them.
 * A successful reset sets RESULT_OK and closes the screen, and a failure shows a toast.
 * timeHandler drives the countdown on the main thread and is cleared in onDestroy.
 */
package com.ixbevan.parent.ui.me;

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
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.util.StringUtil;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.Empty;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ChangePasswordActivity extends BaseActionBarActivity {
    private View mRootView;
    @Bind(R.id.getValidate)
    TextView getValidate;
    @Bind(R.id.secondNum)
    TextView secondNum;
    @Bind(R.id.et_phone_num)
    EditText userPhone;
    @Bind(R.id.check_num)
    EditText valideNum;
    @Bind(R.id.et_pass_num)
    EditText passwordNum;
    /**
     * Created in initContentView; runs each countdown tick on the main thread.
     */
    private Handler timeHandler;
    /**
     * Seconds left in the countdown, set to 60 in initParam and reset to 60 when the countdown
     * ends.
     */
    private int second;
    @OnClick(R.id.getValidate) void clickGetValidate(){
        // Only emptiness is checked here; receiveValidate applies the full phone format check.
        if (TextUtils.isEmpty(userPhone.getText())){
            showToast(getResources().getString(R.string.plz_input_mobile_which_need_to_modify));
        }else{
            receiveValidate();
        }
    }
    @Override
    public void clickMyRightTextView() {
        super.clickMyRightTextView();
        // Checked in the order phone, code, password; only the first empty one is reported.
        if (TextUtils.isEmpty(userPhone.getText())){
            showToast(getResources().getString(R.string.plz_input_mobile));
        }else if (TextUtils.isEmpty(valideNum.getText())){
            showToast(getResources().getString(R.string.plz_input_validation_code));
        }else if (TextUtils.isEmpty(passwordNum.getText())){
            showToast(getResources().getString(R.string.plz_set_pwd));
        }else{
            updatePwd();
        }
    }

    @Override
    protected View setMyContentView() {

        mRootView= getLayoutInflater().inflate(R.layout.activity_change_password,null);
        ButterKnife.bind(this,mRootView);
        return mRootView;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.modify_password));
        setMyRightTextView(getResources().getString(R.string.accomplish));
        timeHandler = new Handler();
    }

    @Override
    protected void initParam() {
        super.initParam();
        second = 60;
    }

    private void updatePwd(){
        resetPwd();
    }
    private void resetPwd(){
        RequestParams params = new RequestParams();
        params.put("username",userPhone.getText().toString());
        params.put("password",passwordNum.getText().toString());
        params.put("validecode", valideNum.getText().toString());
        httpPost(BizInterface.RESET_PASSWORD, params,
                new RequestCallBack<Empty>(ChangePasswordActivity.this,new TypeToken<BaseResponse<Empty>>(){}.getType()){
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                        if ("true".equals(getResponse().getSuccess())){
                            ChangePasswordActivity.this.showToast(ChangePasswordActivity.this.getResources().getString(R.string.modified_pwd_successfully));
                            // RESULT_OK lets a caller that started this screen for a result know
                            // the reset went through.
                            ChangePasswordActivity.this.setResult(RESULT_OK);
                            ChangePasswordActivity.this.finish();
                        }else{
                            ChangePasswordActivity.this.showToast(ChangePasswordActivity.this.getResources().getString(R.string.modified_pwd_failed));
                        }
                    }
                });

    }
    private void receiveValidate(){

        if (validatePhone()){
            secondNum.setVisibility(View.VISIBLE);
            // Disabling and greying the button blocks another code request until the countdown
            // ends.
            getValidate.setClickable(false);
            getValidate.setTextColor(Color.parseColor("#ffcccccc"));
            getValidate.setText(getResources().getString(R.string.retry));
            // The first tick runs right away, and the code request is sent immediately after
            // without waiting for its reply.
            timeHandler.post(new timeRunnable());
            SendValidate();
        }else{
            showToast(getResources().getString(R.string.mobile_invalid));
        }
    }
    private boolean validatePhone(){
        String userPone = userPhone.getText().toString();
        // Empty input is rejected before StringUtil.isPhone is called.
        return !TextUtils.isEmpty(userPone) && StringUtil.isPhone(userPone);
    }
    private void SendValidate(){
        sendValideCode();

    }
    /**
     * 发送验证码到该手机号
     */
    private void sendValideCode(){
        RequestParams params = new RequestParams();
        params.put("phonenumber",userPhone.getText().toString());
        params.put("type","3");
        // The reply is not inspected, so the countdown runs whether or not a code was sent.
        httpPost(BizInterface.SEND_VALIDECODE_URL, params,
                new RequestCallBack<Empty>(ChangePasswordActivity.this,new TypeToken<BaseResponse<Empty>>(){}.getType()){
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                    }
                });
    }
    @Override
    protected void onDestroy() {
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Countdown tick. Starting from second=60, ticks show 60s, 59s, down to 0s one second apart,
     * and then second becomes -1. The next tick resets it to 60, hides the counter and restores
     * the button's color, text and clickability.
     */
    private class timeRunnable implements Runnable{

        @Override
        public void run() {
            // Set before the check so the current value shows; when second is -1 it is replaced at
            // once with 60s.
            secondNum.setText(second + "s");
            if (second<0){
                second = 60;
                secondNum.setText(second + "s");
                secondNum.setVisibility(View.GONE);
                getValidate.setTextColor(ChangePasswordActivity.this.getResources().getColor(R.color.theme_color));
                getValidate.setText(getResources().getString(R.string.get_validation_code));
                getValidate.setClickable(true);
            }else{
                second--;
                // Each tick schedules a new runnable; removeCallbacksAndMessages in onDestroy
                // cancels the pending one.
                timeHandler.postDelayed(new timeRunnable(), 1000);
            }
        }
    }
}
