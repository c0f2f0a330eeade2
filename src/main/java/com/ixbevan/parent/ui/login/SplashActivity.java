/*
 * Splash screen that decides where the app starts and routes there through a main-thread Handler.
 * onCreate saves the push registration id, then jumpNextActivity queues one of three messages
 * based on the login flag, the first-run flag and network state. The guide and login messages open
 * their screen and finish this one. The auto-login message replays the stored phone number and
 * password against the login service and opens the main or login screen from the reply. onDestroy
 * drops pending messages so a delayed jump cannot fire after the activity is gone.
 */
package com.ixbevan.parent.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.entity.UserInfoToWeb;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.NetworkUtil;
import com.zenmevan.util.PrefUtils;
import com.ixbevan.common.utils.AccountInfoUtil;
import com.ixbevan.parent.MyApplication;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.response.AccountResponse;
import com.ixbevan.parent.ui.MainActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.umeng.message.PushAgent;

import org.apache.http.Header;

public class SplashActivity extends BaseActionBarActivity {
    private PushAgent mPushAgent;
    private String mUmengDeviceToken;

    /**
     * Delay in milliseconds before the login or auto-login jump; the first-run guide jump is sent
     * with no delay.
     */
    private static final int DEFAULT_DELAY_TIME = 1000;// 欢迎页默认停留时间
    /**
     * Message codes for uiHandler; each value is handled by one case of its switch.
     */
    private static final int HANDLE_GOTO_LOGIN = 18;
    private static final int HANDLE_AUTO_LOGIN = 19;// 自动登录
    private static final int HANDLE_GOTO_GUIDE = 20;// 转到引导页

    @Override
    protected View setMyContentView() {
        return getLayoutInflater().inflate(R.layout.activity_splash, null);
    }

    /**
     * 消息处理
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_GOTO_GUIDE:
                    startActivity(new Intent(SplashActivity.this,
                            GuideActivity.class));
                    // Clearing the flag here means the guide only appears while is_first_guide is
                    // still unset or true.
                    PrefUtils.putBoolean(AppContext.getInstance(),
                            "is_first_guide", false);
                    SplashActivity.this.finish();
                    break;
                case HANDLE_GOTO_LOGIN:
                    Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(i);
                    SplashActivity.this.finish();
                    break;
                // Does not finish here; the request callbacks in autoLogin choose the next screen
                // and finish.
                case HANDLE_AUTO_LOGIN:
                    autoLogin();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        initPush();
        jumpNextActivity();// 根据状态跳转
        //设置app type为3
        PrefUtils.putString(AppContext.getInstance(), "sp_app_type", "3");
    }

    @Override
    protected void onDestroy() {
        // Removes the delayed runnables and queued messages so no screen is started after this one
        // is destroyed.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    public void initPush() {
        mPushAgent = PushAgent.getInstance(this);
        mUmengDeviceToken = mPushAgent.getRegistrationId();
        //将mUmengDeviceToken保存到本地
        PrefUtils.putString(AppContext.getInstance(), "umeng_device_token", mUmengDeviceToken);
    }

    /**
     * 根据状态跳转不同的界面
     */
    private void jumpNextActivity() {
        // 已经登陆过
        boolean isLogin = LoginHelper.isLogin();
        // Logged in: wait DEFAULT_DELAY_TIME, then auto-login if a network is available, otherwise
        // show a toast and go to the login screen.
        if (isLogin) {// 已经登陆则延时后自动登录
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //如果没有互联网连接，直接跳转到登录页面
                    if (!NetworkUtil.isNetWorkAvailable(SplashActivity.this)) {
                        showToast("没有连接网络");
                        uiHandler.sendEmptyMessage(HANDLE_GOTO_LOGIN);
                        return;
                    }
                    uiHandler.sendEmptyMessage(HANDLE_AUTO_LOGIN);
                }
            }, DEFAULT_DELAY_TIME);
        } else {
            // 判断是否第一次使用App
            boolean firstGuide = PrefUtils.getBoolean(
                    AppContext.getInstance(),
                    "is_first_guide", true);
            // The flag defaults to true, so an install with no stored value goes to the guide at
            // once.
            if (firstGuide) {
                uiHandler.sendEmptyMessage(HANDLE_GOTO_GUIDE);
            } else {// 没有第一次使用App则跳转到登录页面
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        uiHandler.sendEmptyMessage(HANDLE_GOTO_LOGIN);
                    }
                }, DEFAULT_DELAY_TIME);
            }
        }
    }

    /**
     * 自动登录
     */
    void autoLogin() {
        // Credentials come from preferences; app_type "3" matches the value stored under
        // sp_app_type.
        String phone = PrefUtils.getString(AppContext.getInstance(),"phone_num");
        String password = PrefUtils.getString(AppContext.getInstance(),"password");
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("password", password);
        params.put("device_id", PrefUtils.getString(AppContext.getInstance(),"umeng_device_token",""));
        params.put("app_type", "3");
        httpPost(BizInterface.LOGIN_URL, params,
                new RequestCallBack<AccountResponse>(SplashActivity.this,new TypeToken<BaseResponse<AccountResponse>>(){}.getType()){
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        super.onSuccess(i, headers, bytes);
                        // With a null response nothing is started and the splash screen stays
                        // open.
                        if (getResponse() != null) {
                            // 登录成功
                            if ("true".equals(getResponse().getSuccess())) {
                                //保存提供给网页的用户信息
                                SplashActivity.this.setWebUserInfo(getResponse());
                                Intent intent = new Intent();
                                intent.setClass(SplashActivity.this, MainActivity.class);
                                SplashActivity.this.startActivity(intent);
                            }else{
                                Intent intent = new Intent();
                                intent.setClass(SplashActivity.this, LoginActivity.class);
                                SplashActivity.this.startActivity(intent);
                            }
                            // Reached on both outcomes, so the splash closes once a parsed
                            // response arrives.
                            SplashActivity.this.finish();
                        }

                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        // Any request failure falls back to the login screen.
                        super.onFailure(i, headers, bytes, throwable);
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, LoginActivity.class);
                        SplashActivity.this.startActivity(intent);
                        SplashActivity.this.finish();
                    }
                });

    }

    /**
     * Builds the info handed to web pages from the student's account id and student number and the
     * account's organization and tenant ids, with app type "3".
     */
    void setWebUserInfo(BaseResponse<AccountResponse> accountResponse){

        UserInfoToWeb userInfoToWeb = new UserInfoToWeb(accountResponse.getAttributes().getStudent().getAccountid(),
                accountResponse.getAttributes().getStudent().getStudentno(),accountResponse.getAttributes().getAccount().getOrganization().getId(),
                accountResponse.getAttributes().getAccount().getTenant().getId(), "3");

        LoginHelper.setWebUserInfo(MyApplication.getInstance(), userInfoToWeb);
        // logout runs before the two saves, so whatever it clears is gone before the new account
        // and role info are written.
        AccountInfoUtil.logout(MyApplication.getInstance());
        AccountInfoUtil.saveAccountInfo(MyApplication.getInstance(), accountResponse.getAttributes().getAccountInfo());
        AccountInfoUtil.saveRoleInfo(MyApplication.getInstance(), accountResponse.getAttributes().getAccountInfo().getRoleList());
    }

}
