/*
 * Base activity that keeps the most recent live instance in a static field, runs a fixed order of
 * setup hooks and wraps HTTP posts behind a network check. onCreate reports app start to the push
 * agent, then calls initParam, initData, initContentView and setListeners in that order.
 * Subclasses can therefore rely on parameters and data being prepared before the view is set. When
 * no network is available, the post helpers show a reused toast instead of sending.
 */
package com.zenmevan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.zenmevan.util.HttpUtil;
import com.zenmevan.util.NetworkUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.sxw.common.R;
import com.umeng.message.PushAgent;

public class BaseActivity extends FragmentActivity {
    protected AsyncHttpClient mClient;
    private Toast toast;
    /**
     * Set at construction and on every resume. On destroy it is cleared only if it still points at
     * this activity, so a newer activity is not wiped when an older one finishes.
     */
    static BaseActivity instance;
    Context context;
    private boolean isConnected, isWifi;

    public BaseActivity() {
        instance = this;
    }

    public static BaseActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        PushAgent.getInstance(this).onAppStart();
        initParam();
        initData();
        initContentView();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    protected void initParam() {}

    protected void initContentView() {}

    protected void initData() {}

    protected void setListeners() {}

    /**
     * Toast
     *
     * @param text     提示语
     * @param duration 时间
     */
    protected void showToast(CharSequence text, int duration) {
        getToast().setText(text);
        getToast().setDuration(duration);
        getToast().show();
    }

    protected void showToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public Toast getToast() {
        // Created once and reused, so each new message replaces the text of one toast instead of
        // queuing several.
        if (null == toast) {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        return toast;
    }

    protected void httpPost(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            // No request is sent and the handler is never called, so none of its callbacks run,
            // including onStart and onFinish.
            showToast(context.getString(R.string.net_err));
        } else {
            HttpUtil.getInstance(this).post(url, params, handler);
        }
    }

    public void postRequest(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        httpPost(url, params, handler);
    }

    /**
     * Follows the same network check and post path as httpPost.
     */
    protected void httpPostForPartialExt(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            showToast(context.getString(R.string.net_err));
        } else {
            HttpUtil.getInstance(this).post(url, params, handler);
        }
    }

    /**
     * 发送ajax请求并且不持久化登陆的（即清楚cookie并退出登陆在第一次请求时）
     *
     * @param url
     * @param params
     * @param handler
     */
    protected void httpPostNotPersistentCookie(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            showToast(context.getString(R.string.net_err));
        } else {
            // Passes false as the second argument, which the method comment ties to not keeping
            // the login cookie.
            HttpUtil.getInstance(this, false).post(url, params, handler);
        }
    }
}
