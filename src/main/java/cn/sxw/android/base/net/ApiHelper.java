/*
 * Sends GET and POST requests through xUtils and uploads files to Alibaba OSS, turning both kinds
 * of result into calls on small callback interfaces. Each request gets its own EnvelopeCallback,
 * which unwraps the reply envelope. Uploads go through a lazily created OssManager, and their
 * bucket and key prefix are read from saved preferences. Upload progress, success and failure are
 * posted to the main looper through one shared Handler.
 */
package cn.sxw.android.base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sxw.android.base.net.bean.FileInfoBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenmevan.oss.OssManager;
import com.zenmevan.util.PrefUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * xUtils3 requests to the sxw services. A reply is the envelope {"code":200,"message":..,"data":..}:
 * code 200 hands "data" (a string as it is, anything else as JSON text) to onRequestSuccess, any
 * other code goes to onRequestFailed(code, message).
 */
public class ApiHelper {
    public static final int CODE_OK = 200;
    /**
     * Used for failures that carry no server status: unreadable replies, non-HTTP exceptions, no
     * OSS client, or an upload error without a service exception.
     */
    public static final int CODE_NET_ERROR = -1;

    public interface ApiCallback {
        void onRequestSuccess(String result);

        void onRequestFailed(int code, String msg);

        void onRefreshTokenSuccess();
    }

    public interface OssCallback {
        void onUploadSuccess(FileInfoBean fileInfoBean);

        void onUploadFailed(int code, String msg);

        /**
         * Receives currentSize * 100 / totalSize, truncated, or 0 while the total size is unknown.
         */
        void onUploadPrograss(int progress);
    }

    private final Context context;
    /**
     * Bound to the main looper, so each posted OssCallback call runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first upload and reused afterwards.
     */
    private OssManager ossManager;

    public ApiHelper(Context context) {
        // Only the application context is kept, since this object is held by the app-wide
        // component for the life of the app.
        this.context = context.getApplicationContext();
    }

    /**
     * @param showLoading unused here: the screens show their own loading state
     */
    public void getData(RequestParams params, boolean showLoading, ApiCallback callback) {
        x.http().get(params, new EnvelopeCallback(callback));
    }

    public void postData(RequestParams params, boolean showLoading, ApiCallback callback) {
        x.http().post(params, new EnvelopeCallback(callback));
    }

    /**
     * Uploads the file at fileInfoBean's path to OSS under the bucket and prefix of the OSS token.
     */
    public void posFile(final FileInfoBean fileInfoBean, final OssCallback callback) {
        if (ossManager == null) {
            ossManager = new OssManager(context);
        }
        OSS oss = ossManager.getOss();
        // Without a client nothing is sent, and the failure is reported directly on the calling
        // thread, not posted.
        if (oss == null) {
            callback.onUploadFailed(CODE_NET_ERROR, "上传服务初始化失败");
            return;
        }
        File file = new File(fileInfoBean.getFilePath());
        // Example: prefix "img" and path "/sdcard/a.jpg" give key "img/a.jpg"; only the file name
        // is used, so two files with the same name get the same key.
        final String key = PrefUtils.getString(context, OssManager.KEY_OSS_START_WITH) + "/" + file.getName();
        PutObjectRequest put = new PutObjectRequest(PrefUtils.getString(context, OssManager.KEY_OSS_BUCKET_NAME),
                key, file.getAbsolutePath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The check avoids dividing by zero when the size is unknown, and long
                        // arithmetic keeps currentSize * 100 from overflowing int; 512 of 2048
                        // bytes gives 25.
                        callback.onUploadPrograss(totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0);
                    }
                });
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Set before posting, so onUploadSuccess sees the key in the bean.
                fileInfoBean.setObjectKey(key);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadSuccess(fileInfoBean);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, final ServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A ServiceException carries the server's HTTP status; a client-side error
                        // alone reports CODE_NET_ERROR.
                        callback.onUploadFailed(serviceException != null ? serviceException.getStatusCode() : CODE_NET_ERROR, "上传失败");
                    }
                });
            }
        });
    }

    /**
     * One instance per request, wrapping the caller's ApiCallback.
     */
    private static class EnvelopeCallback implements Callback.CommonCallback<String> {
        private final ApiCallback callback;

        EnvelopeCallback(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(String body) {
            JSONObject envelope;
            try {
                envelope = JSON.parseObject(body);
            } catch (RuntimeException e) {
                envelope = null;
            }
            // A thrown parse error and a null parse result both end as CODE_NET_ERROR.
            if (envelope == null) {
                callback.onRequestFailed(CODE_NET_ERROR, "数据解析失败");
                return;
            }
            // getIntValue gives 0 when "code" is absent, so such a reply goes to onRequestFailed
            // with code 0.
            int code = envelope.getIntValue("code");
            if (code == CODE_OK) {
                Object data = envelope.get("data");
                // Example: {"code":200,"data":{"id":1}} delivers the text {"id":1}, while
                // {"code":200,"data":"ok"} delivers ok without quotes.
                callback.onRequestSuccess(data instanceof String ? (String) data : JSON.toJSONString(data));
            } else {
                callback.onRequestFailed(code, envelope.getString("message"));
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Returning here keeps a failure report from following a success the caller has
            // already received.
            if (isOnCallback) {
                // thrown by the caller's own callback (e.g. a reply it cannot parse)
                ex.printStackTrace();
                return;
            }
            if (ex instanceof HttpException) {
                // Example: a 404 response reaches onRequestFailed(404, ...).
                callback.onRequestFailed(((HttpException) ex).getCode(), "网络请求失败");
            } else {
                callback.onRequestFailed(CODE_NET_ERROR, "网络连接失败");
            }
        }

        /**
         * Cancellation reports nothing to the ApiCallback from here.
         */
        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
