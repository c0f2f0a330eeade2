/*
 * Holds one lazily built AsyncHttpClient and one PersistentCookieStore for the process. Every
 * session client shares that store, so login cookies go with each later request. An instance just
 * wraps the client chosen when getInstance ran. reSetClient empties the store and drops the shared
 * client, so the next getClient builds a fresh one. The class lock guards this static state.
 */
package com.zenmevan.util;

import android.content.Context;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;

/**
 * 网络请求工具类：全应用共用一个 AsyncHttpClient，登录会话的 cookie 保存在持久化 cookie store 中
 */
public class HttpUtil {

    private static AsyncHttpClient client;
    private static PersistentCookieStore cookieStore;

    private final AsyncHttpClient requestClient;

    private HttpUtil(AsyncHttpClient requestClient) {
        this.requestClient = requestClient;
    }

    public static synchronized AsyncHttpClient getClient(Context context) {
        if (client == null) {
            client = new AsyncHttpClient();
            // The store outlives reSetClient, which only clears its contents, so a rebuilt client
            // reuses the same object.
            if (cookieStore == null) {
                cookieStore = new PersistentCookieStore(context.getApplicationContext());
            }
            client.setCookieStore(cookieStore);
        }
        return client;
    }

    /**
     * 主线程上返回共用客户端；其他线程（如 OSS SDK 取 token 时）返回带同一 cookie store 的同步客户端，请求阻塞到回调处理完
     */
    public static synchronized AsyncHttpClient getClientForThread(Context context) {
        AsyncHttpClient shared = getClient(context);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return shared;
        }
        // A new SyncHttpClient is made on each call off the main thread; only the cookie store is
        // shared.
        SyncHttpClient sync = new SyncHttpClient();
        sync.setCookieStore(cookieStore);
        return sync;
    }

    public static AsyncHttpClient getDefaultClient(Context context) {
        return getClient(context);
    }

    public static HttpUtil getInstance(Context context) {
        return new HttpUtil(getClient(context));
    }

    /**
     * @param persistCookie false 时用一个不带登录 cookie 的新客户端发请求，不影响已登录的会话
     */
    public static HttpUtil getInstance(Context context, boolean persistCookie) {
        // The fresh client is made per call and gets no cookie store here.
        return persistCookie ? getInstance(context) : new HttpUtil(new AsyncHttpClient());
    }

    public void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        requestClient.post(url, params, handler);
    }

    /**
     * Same as post but accepts any response handler; both send POST.
     */
    public void request(String url, RequestParams params, ResponseHandlerInterface handler) {
        requestClient.post(url, params, handler);
    }

    public void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        requestClient.get(url, params, handler);
    }

    /**
     * 清除会话（退出登录）：清除 cookie，下次请求重新建立客户端
     */
    public static synchronized void reSetClient() {
        if (cookieStore != null) {
            cookieStore.clear();
        }
        // Instances made earlier keep the old client object, whose cookie store is now empty.
        client = null;
    }

    public static void clearSession() {
        reSetClient();
    }
}
