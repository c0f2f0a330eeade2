/*
 * Loads every URL the page navigates to in the same WebView and returns true, so the link is not
 * handed to another app.
 */
package com.ixbevan.parent.ui.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 横幅详情页的链接在本页 WebView 中打开，返回键可逐页后退
 */
class BannerWebViewClient extends WebViewClient {
    final BannerActivity activity;

    BannerWebViewClient(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
