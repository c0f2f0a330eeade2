/*
 * Filters navigation inside the analysis WebView. With no network, it shows the error view and
 * hides the page. Video links open the player for a result. The hide-action-bar link hides the bar
 * and lets the WebView load the link. Pages under one fixed host prefix load with the action bar
 * shown, and any other link is refused with a toast. onPageStarted repeats the host check and
 * stops loads outside the prefix, and any SSL error cancels the load.
 */
package com.ixbevan.parent.ui.workbook;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zenmevan.Constants;
import com.zenmevan.activity.PlayVideoActivity;
import com.zenmevan.util.NetworkUtil;
import com.zenmevan.util.UrlUtil;

import java.util.Map;

class WatchWebViewClient extends WebViewClient {
    private final WatchAnalysisActivity activity;

    WatchWebViewClient(WatchAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            activity.tv_error.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            // Returning true tells the WebView not to load the URL itself.
            return true;
        }
        if (url.startsWith(Constants.VIDEO_URL_PREFIX)) {
            Intent intent = new Intent(activity, PlayVideoActivity.class);
            Map<String, String> map = UrlUtil.parseParams(url);
            // The video address comes from the "fileurl" query parameter and is null if that
            // parameter is absent.
            String fileUrl = map.get("fileurl");
            intent.putExtra("video_url", fileUrl);
            activity.startActivityForResult(intent, WatchAnalysisActivity.REQ_VIDEO);
            return true;
        }
        if (url.startsWith(Constants.HIDE_ACTION_BAR_URL_PREFIX)) {
            activity.hideActionBar();
            // This is the one branch that returns false, so the WebView loads this URL on its own.
            return false;
        }

        if (url.startsWith("http://203.0.113.10:8080/")) {
            // The page is loaded here, and the method returns true below so the WebView does not
            // load it a second time.
            view.loadUrl(url);
            activity.showActionBar();
        } else {
            activity.toast("当前访问页面有误");
        }

        return true;
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling means a page whose certificate fails is never shown.
        handler.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!url.startsWith("http://203.0.113.10:8080/")) {
            view.stopLoading();
            Toast.makeText(activity, "当前访问页面有误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }


}
