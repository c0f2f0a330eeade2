/*
 * Base fragment offering a reused toast, loading dialogs and HTTP helpers that check the network
 * first. onCreate calls initFragmentView and then initFragmentParam, both empty hooks for
 * subclasses. Every request helper goes through HttpUtil with the host activity as context. When
 * offline, each shows a network error toast instead of sending. Every showLoading variant stores
 * its dialog in one field, and hideLoading dismisses whichever dialog was stored last.
 */
package com.zenmevan.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenmevan.util.HttpUtil;
import com.zenmevan.util.NetworkUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.sxw.common.R;

public class BaseFragment extends Fragment {
    private Toast toast;
    private Dialog mLoadingDialog;
    /**
     * Protected flag for subclasses; this class neither reads nor sets it.
     */
    protected boolean mIsPrepared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These hooks run in onCreate, before the fragment's view exists, with the view hook
        // first.
        initFragmentView();
        initFragmentParam();
    }

    protected void initFragmentParam() {

    }

    protected void initFragmentView() {

    }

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


    public void toast(String text) {
        showToast(text);
    }

    public Toast getToast() {
        if (null == toast) {
            // Built from getActivity, so the first toast must be requested while the fragment is
            // attached.
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        return toast;
    }

    public void showLoading() {
        // Skipped when the fragment is detached, so a call after it leaves its activity shows
        // nothing.
        if (getActivity() != null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View v = inflater.inflate(R.layout.layout_loading, null);
            mLoadingDialog = new Dialog(getActivity(), R.style.loading_dialog);
            mLoadingDialog.setCancelable(true); // 可以用'返回键'取消
            mLoadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

            mLoadingDialog.show();
        }
    }

    public void showLoading(String title, String content) {
        // Unlike the no-argument version, this uses a platform ProgressDialog with an
        // indeterminate spinner, and it can be cancelled with back.
        mLoadingDialog = ProgressDialog.show(getActivity(), title, content, true);
        mLoadingDialog.setCancelable(true);
    }

    public void showLoading(String content) {
        mLoadingDialog = ProgressDialog.show(getActivity(), getResources()
                .getString(R.string.plz_wait), content, true);
        // Uses the app's please-wait string as the title, and this dialog cannot be dismissed with
        // back.
        mLoadingDialog.setCancelable(false);
    }

    public void hideLoading() {
        // Dismisses only the dialog stored most recently by any showLoading variant.
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
    }

    protected void httpPost(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        if (!NetworkUtil.isNetWorkAvailable(getActivity())) {
            showToast(getResources().getString(R.string.net_err));
        } else {
            HttpUtil.getInstance(getActivity()).post(url, params, handler);
        }
    }

    public void postRequest(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        httpPost(url, params, handler);
    }

    /**
     * GET 请求
     */
    public void getRequest(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        if (!NetworkUtil.isNetWorkAvailable(getActivity())) {
            showToast(getResources().getString(R.string.net_err));
        } else {
            // Applies the same offline check as httpPost, but sends a GET request carrying the
            // params.
            HttpUtil.getInstance(getActivity()).get(url, params, handler);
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
        if (!NetworkUtil.isNetWorkAvailable(getActivity())) {
            showToast(getResources().getString(R.string.net_err));
        } else {
            // Passes false as the second argument, which the method comment ties to not keeping
            // the login cookie.
            HttpUtil.getInstance(getActivity(), false).post(url, params, handler);
        }
    }

}
