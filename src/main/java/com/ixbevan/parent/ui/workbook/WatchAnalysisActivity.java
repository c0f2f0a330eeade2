/*
 * Shows a question's analysis page in a WebView. The page address is built from the question id in
 * the Intent and the signed-in user's account id and role. init finishes with a toast when the id
 * is empty; otherwise it enables JavaScript and DOM storage, loads the page when online, and
 * installs clients that route links. Video links start PlayVideoActivity, big-image links start
 * ImageParentActivity, and comment links load with the action bar hidden. Other links under
 * SERVER_WEB_URL load with the bar shown, and the rest get an error toast. onPageStarted stops any
 * page outside that prefix, and SSL errors cancel the load.
 */
package com.ixbevan.parent.ui.workbook;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevan.CommonConstants;
import com.zenmevan.activity.PlayVideoActivity;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.util.NetworkUtil;
import com.zenmevan.util.UrlParamsParser;
import com.ixbevan.parent.MyApplication;
import com.ixbevan.parent.R;

/**
 * <p>Description:查看试题解析<p>
 **/
public class WatchAnalysisActivity extends BaseActionBarActivity {
    public static final String ARG_QUESTION_ID = "arg_question_id";
    /**
     * Request code used when starting PlayVideoActivity for a result.
     */
    public static final int REQ_VIDEO = 1;

    private WebView mWebView;
    /**
     * Shown in place of the WebView when a link is tapped while offline.
     */
    TextView tv_error;//错误信息
    /**
     * Starts true, so init loads the page and installs the clients.
     */
    private boolean mIsRefreshWeb = true; //是否刷新web数据

    @Override
    protected View setMyContentView() {
        return getLayoutInflater().inflate(R.layout.acticity_watch_analysis, null);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.view_analysis));
        mWebView = (WebView) findViewById(R.id.webview);
        tv_error = (TextView) findViewById(R.id.tv_error);
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The root's views are removed first, so the WebView is out of the view tree when
        // destroy() is called on it.
        getMyRootView().removeAllViews();
        mWebView.destroy();
    }

    private void init() {
        // The question id is the one value from the caller that the page URL needs.
        if (TextUtils.isEmpty(getIntent().getStringExtra(ARG_QUESTION_ID))) {
            showToast(getResources().getString(R.string.analysis_id_is_blank));
            finish();
        } else {
            WebSettings ws = mWebView.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            ws.setSupportZoom(false);
            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            ws.setDomStorageEnabled(true);
            if (mIsRefreshWeb) {
                // When offline, only a toast is shown and nothing loads, but the clients below are
                // still set.
                if (NetworkUtil.isNetWorkAvailable(this) && mWebView != null) {
                    // For account 7, question 42 and role 2, the URL ends in
                    // "?accountId=7&quesid=42&roletype=2&isteacher=0".
                    mWebView.loadUrl(CommonConstants.WEB_WATCH_ANALYSIS_URL + "?accountId=" + MyApplication.getInstance().getUserInfo().getId()
                            + "&quesid=" + getIntent().getStringExtra(ARG_QUESTION_ID)
                            + "&roletype=" + MyApplication.getInstance().getUserInfo().getRoletype() + "&isteacher=0");
                } else {
                    showToast(getResources().getString(R.string.no_connected_net));
                }
                mWebView.setWebChromeClient(new CustomChromeClient());
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning true stops the WebView from loading the link itself; only the
                        // comment branch returns false and lets it load.
                        boolean isIntercecpt = false;
                        // Without a network, the error text replaces the WebView and the link is
                        // dropped.
                        if (!NetworkUtil.isNetWorkAvailable(WatchAnalysisActivity.this)) {
                            tv_error.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);
                            isIntercecpt = true;
                        } else {
                            if (url.startsWith(CommonConstants.WEB_PLAY_VIDEO__URL)) {
                                Intent intent = new Intent(WatchAnalysisActivity.this, PlayVideoActivity.class);
                                // The video address is the fileurl query value, passed on as
                                // "video_url".
                                intent.putExtra("video_url", UrlParamsParser.parseParams(url).get("fileurl"));
                                startActivityForResult(intent, REQ_VIDEO);
                                isIntercecpt = true;
                            } else if (url.startsWith(CommonConstants.WEB_COMMENT_URL)) {
                                // Comment pages load in the WebView with the action bar hidden;
                                // showActionBar brings it back on the next page link.
                                hideActionBar();
                            } else if (url.contains("bigimage.html")) {
                                Intent intent = new Intent(WatchAnalysisActivity.this, ImageParentActivity.class);
                                // Setting IMG_FROM_WEB to true makes the viewer load the imgurl
                                // value as given.
                                intent.putExtra(ImageParentActivity.ARG_IMAGE_PATH, UrlParamsParser.parseParams(url).get("imgurl"));
                                intent.putExtra(ImageParentActivity.IMG_FROM_WEB, true);
                                startActivity(intent);
                                isIntercecpt = true;
                            } else {
                                // Only links under the app's web prefix load in the view. All other
                                // links get an error toast.
                                if (url.startsWith(CommonConstants.SERVER_WEB_URL)) {
                                    // The link is loaded here and then reported as handled, so the
                                    // WebView does not load it a second time.
                                    view.loadUrl(url);
                                    showActionBar();
                                } else {
                                    showToast(getResources().getString(R.string.current_page_err));
                                }
                                isIntercecpt = true;
                            }
                        }
                        return isIntercecpt;
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Every SSL error cancels the request, so such pages never display.
                        handler.cancel();
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Also stops pages reached without shouldOverrideUrlLoading, such as
                        // redirects, when they fall outside the app's web prefix.
                        if (!url.startsWith(CommonConstants.SERVER_WEB_URL)) {
                            view.stopLoading();
                            Toast.makeText(WatchAnalysisActivity.this, getResources().getString(R.string.current_page_err), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }
                });
            }
        }
    }

    /**
     * Only forwards progress changes to the default client.
     */
    public class CustomChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
}
