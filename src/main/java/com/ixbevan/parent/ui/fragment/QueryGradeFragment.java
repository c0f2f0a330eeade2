/*
 * Shows the grade-query web page inside a WebView and turns certain in-page links into native
 * screens. onCreateView inflates the layout, binds the views and configures the WebView through
 * init. No page loads until setUserVisibleHint reports the fragment visible; it then loads either
 * a URL passed in through setUrl or a student home URL built from the logged-in user's fields. The
 * WebViewClient handles every navigation itself, and onPageStarted stops any page outside the
 * server's web URL. A static field keeps the latest instance from newInstance, so other code can
 * reach it through getInstance.
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.CommonConstants;
import com.zenmevan.activity.PlayVideoActivity;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.util.NetworkUtil;
import com.zenmevan.util.UrlParamsParser;
import com.ixbevan.parent.MyApplication;
import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.workbook.ExamAnalysisActivity;
import com.ixbevan.parent.ui.workbook.ImageParentActivity;
import com.orhanobut.logger.Logger;

/**
 * @Package: com.ixbevan.parent.ui.fragment
 * @Description: 成绩查询
 */
public class QueryGradeFragment extends BaseFragment {
    @Bind(R.id.wv_query_grade)
    WebView mWebView;

    private View mRootView;

    private String url;

    /**
     * Set by each newInstance call and returned by getInstance, so it holds the most recently
     * created fragment, or null before the first call.
     */
    private static QueryGradeFragment instance;

    /**
     * The URL is used only by the next visible load: setUserVisibleHint clears it after loading,
     * and later loads rebuild the home URL.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public static QueryGradeFragment newInstance() {

        instance = new QueryGradeFragment();

        return instance;
    }

    public static QueryGradeFragment getInstance() {
        return instance;
    }

    private String s = "QueryGradeFragment";

    /**
     * 设置断网后显示的提示
     */
    @Bind(R.id.tv_error)
    TextView tv_error;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set here so that setUserVisibleHint, which can run before the view exists, only starts
        // loading once onCreateView has run.
        mIsPrepared = true;

        mRootView = inflater.inflate(R.layout.fragment_query_grade, null);

        ButterKnife.bind(this, mRootView);

        // init reads the bound mWebView, so it has to come after ButterKnife.bind.
        init();

        return mRootView;
    }

    private void init(){
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);// 设置web视图可以使用JavaScript脚本
        // With no cache used here and clearCache called on every show, each visit fetches the page
        // from the network.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAppCacheEnabled(false);
        ws.setSupportZoom(false);// 设置web视图不支持缩放
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new CustomChromeClient());
        mWebView.setWebViewClient(new WebViewClient(){

            // Returning true for every URL means the WebView never follows a link on its own. Each
            // case either opens a native activity, loads a URL explicitly or shows an error toast.
            // Query values are read with UrlParamsParser; for example, an analysis link carrying
            // exam_id=5&course_id=2 passes 5 and 2 as extras.
            @Override
            public boolean shouldOverrideUrlLoading( WebView view,  String url) {
                Logger.d("url : "+url);
                if (url.startsWith(CommonConstants.WEB_GO_TO_EXAM_ANALYSIS_URL)) {
                    Intent intent = new Intent(getActivity(), ExamAnalysisActivity.class);
                    intent.putExtra("exam_id", UrlParamsParser.parseParams(url).get("exam_id"));
                    intent.putExtra("course_id",UrlParamsParser.parseParams(url).get("course_id"));
                    startActivity(intent);
                } // 播放视频
                else if (url.startsWith(CommonConstants.WEB_PLAY_VIDEO__URL)) {
                    Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                    intent.putExtra("video_url", UrlParamsParser.parseParams(url).get("fileurl"));
                    startActivity(intent);
                } else if (url.contains("bigimage.html")) {
                    Intent intent = new Intent(getActivity(), ImageParentActivity.class);
                    intent.putExtra("image_path", UrlParamsParser.parseParams(url).get("imgurl"));
                    intent.putExtra("isfromweb",true);
                    startActivity(intent);
                }else if (url.contains("teaindex.html")){
                    // Links to the teacher index page are redirected to the student home page,
                    // built from the current user info as
                    // WEB_STUDENT_HOME_URL?id=…&studentid=…&orgid=…&tenantid=…&roletype=….
                    String listUrl = CommonConstants.WEB_STUDENT_HOME_URL + "?" + "id="
                            + MyApplication.getInstance().getUserInfo().getId() + "&" + "studentid="
                            + MyApplication.getInstance().getUserInfo().getStudentid()
                            + "&" + "orgid" + "=" + MyApplication.getInstance().getUserInfo().getOrgid() + "&";
                    listUrl += "tenantid=" + MyApplication.getInstance().getUserInfo().getTenantid() + "&"
                            + "roletype=" + MyApplication.getInstance().getUserInfo().getRoletype();
                    mWebView.loadUrl(listUrl);
                }else if (url.startsWith(CommonConstants.SERVER_WEB_URL)){
                    view.loadUrl(url);
                } else {
                    showToast(getResources().getString(R.string.current_page_err));
                }
                return true;
            }


            // Any SSL certificate error cancels the load instead of proceeding.
            @Override
            public void onReceivedSslError(WebView view,  final SslErrorHandler handler,  SslError error) {
                handler.cancel();
            }

            // Loads started by loadUrl don't pass through shouldOverrideUrlLoading, so this check
            // also covers them: a page outside SERVER_WEB_URL is stopped and a toast is shown.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!url.startsWith(CommonConstants.SERVER_WEB_URL)) {
                    view.stopLoading();
                    Toast.makeText(getActivity(),getResources().getString(R.string.current_page_err),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Runs on every visibility change, possibly before onCreateView. The page loads each time the
     * fragment becomes visible, and hiding the fragment stops any page still loading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        /**
         * 懒加载
         */
        if (!mIsPrepared) {
            return;
        }

        if (!getUserVisibleHint()) {

            if (mWebView != null) {
                mWebView.stopLoading();
            }

        } else {

            if (mWebView != null) {
                // clearCache(true) also removes cached disk files, so every show loads fresh
                // content.
                mWebView.clearCache(true);
                if (NetworkUtil.isNetWorkAvailable(getActivity())) {
                    // An empty url means setUrl hasn't been called since the last load, so the
                    // student home URL is built from the user info.
                    if (TextUtils.isEmpty(url)) {
                        url = CommonConstants.WEB_STUDENT_HOME_URL + "?" + "id=".trim() + MyApplication.getInstance().getUserInfo().getId() + "&"
                                + "studentid=".trim() + MyApplication.getInstance().getUserInfo().getStudentid() + "&"
                                + "orgid=".trim() + MyApplication.getInstance().getUserInfo().getOrgid() + "&";
                        url += "tenantid=".trim() + MyApplication.getInstance().getUserInfo().getTenantid() + "&"
                                + "roletype=".trim() + MyApplication.getInstance().getUserInfo().getRoletype();
                    }

                    mWebView.loadUrl(url);
                    // Cleared so a URL from setUrl is used once; the next show falls back to the
                    // home URL.
                    url = null;

                    tv_error.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                } else {
                    tv_error.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Each override only defers to WebChromeClient, so JavaScript alerts, prompts and progress
     * keep their default handling.
     */
    public class CustomChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view,  String url,  String message,  JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsPrompt(WebView view,  String url,  String message,  String defaultValue,  JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
}
