/*
 * Controls where the grade query WebView may go. Each requested URL is routed: exam links open
 * ExamAnalysisActivity, video links open PlayVideoActivity, links under the fixed server prefix
 * load in the same view, and anything else is refused with a toast. Page starts outside that
 * prefix are also stopped, and SSL errors cancel the load.
 */
package com.ixbevan.parent.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zenmevan.WebUrls;
import com.zenmevan.activity.PlayVideoActivity;
import com.zenmevan.util.UrlUtil;
import com.ixbevan.parent.ui.workbook.ExamAnalysisActivity;
import com.orhanobut.logger.Logger;

class QueryGradeWebViewClient extends WebViewClient {
    final QueryGradeFragment fragment;

    QueryGradeWebViewClient(QueryGradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.d("url : " + url);
        // For exam links, the values that parseParams finds under exam_id and course_id are passed
        // on as extras with the same names.
        if (url.startsWith(WebUrls.EXAM_URL_PREFIX)) {
            Intent intent = new Intent(fragment.getActivity(), ExamAnalysisActivity.class);
            intent.putExtra("exam_id", UrlUtil.parseParams(url).get("exam_id"));
            intent.putExtra("course_id", UrlUtil.parseParams(url).get("course_id"));
            fragment.startActivity(intent);
        } else if (url.startsWith(WebUrls.VIDEO_URL_PREFIX)) {
            Intent intent = new Intent(fragment.getActivity(), PlayVideoActivity.class);
            // The video address comes from the fileurl parameter and is passed on as the video_url
            // extra.
            intent.putExtra("video_url", UrlUtil.parseParams(url).get("fileurl"));
            fragment.startActivity(intent);
        } else if (url.startsWith("http://203.0.113.10:8080/")) {
            // Only URLs under this exact address prefix are loaded in place.
            view.loadUrl(url);
        } else {
            fragment.toast("当前访问页面有误");
        }
        // Returning true in every branch means the WebView never follows a link by itself; only
        // the explicit loadUrl above navigates.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes any page with a certificate error fail instead of loading.
        handler.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // This second check also covers loads that don't pass through shouldOverrideUrlLoading,
        // such as a direct loadUrl call, and halts any start outside the prefix.
        if (!url.startsWith("http://203.0.113.10:8080/")) {
            view.stopLoading();
            Toast.makeText(fragment.getActivity(), "当前访问页面有误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
