/*
 * Shows a web page in a WebView, using the URL from the launching intent's EXTRA_BANNER_URL extra,
 * with JavaScript and DOM storage enabled. Load progress is shown in a horizontal progress dialog.
 * setListeners looks up the WebView by id, so it only works once the view from createContentView
 * is in place.
 */
package com.ixbevan.parent.ui.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixbevan.parent.R;
import com.ixbevan.parent.base.BaseActionBarActivity;

public class BannerActivity extends BaseActionBarActivity {
    /**
     * Intent extra key whose string value is the page address loaded on start.
     */
    public static final String EXTRA_BANNER_URL = "banner_url";
    private WebView mWebView;
    private ProgressDialog progressDialog;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.acticity_banner, null);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        setTitle2("查看详情");
        mWebView = (WebView) findViewById(R.id.webview);
        initWebView();
    }

    private void initWebView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new ProgressWebChromeClient());

        mWebView.setWebViewClient(new BannerWebViewClient(this));
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_BANNER_URL);
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView's own history first and only leaves the activity when
        // there is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Because show() runs on every progress update, the dialog reappears for each later
            // page load too; it is dismissed once progress reaches 100.
            progressDialog.setProgress(newProgress);
            progressDialog.show();
            if (newProgress >= 100) {
                progressDialog.dismiss();
            }
        }
    }
}
