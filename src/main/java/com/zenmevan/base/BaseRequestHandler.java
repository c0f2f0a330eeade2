/*
 * Response handler that decodes a JSON reply into the given type with Gson and shows a toast for
 * failure messages. When built with a context, it also shows a blocking loading dialog from the
 * start of the request to its finish. onSuccess decodes the body as UTF-8 and skips parsing when
 * StringUtil flags the text as garbled. It stores the parsed object, which callers then read
 * through getResponse. Without a context, no dialog and no toast is shown.
 */
package com.zenmevan.base;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenmevan.util.StringUtil;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sxw.common.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Base response 处理
 *
 * @param <T>
 */
public class BaseRequestHandler<T extends BaseResponseParams> extends AsyncHttpResponseHandler {

    /**
     * A reflect Type rather than a Class, so parameterized response classes can be decoded.
     */
    private Type type;
    private T response;
    private Context context;
    private boolean isShowLoading;
    private Dialog loadingDialog;

    public BaseRequestHandler(Type type, Context context) {
        this.type = type;
        this.context = context;
    }

    @Override
    public boolean getUseSynchronousMode() {
        // Returning false keeps callbacks asynchronous, delivered on the looper of the thread that
        // made the request; the dialogs and toasts need that to be the main thread.
        return false;
    }

    public BaseRequestHandler(Type type) {
        this.type = type;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        Gson gson = new Gson();
        String content = null;
        try {
            content = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.out.println("BaseRequest请求:\n" + "type:" + type + content);
        // When the text is judged garbled, parsing is skipped and response keeps whatever value it
        // already had, which is null on a fresh handler.
        if (!StringUtil.isMessyCode(content)) {
            try {
                response = gson.fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (response != null) {
            // success is compared with the string true, so any other value, including null, counts
            // as a failure.
            if (!"true".equals(response.getSuccess())) {
                // Failure toasts need a context. The two class-information messages, the
                // not-logged-in messages and the unknown-user message are silenced, and any other
                // non-empty message is shown.
                if (context != null) {
                    // 学生没有班级信息时不提示
                    if ("查询班级信息失败：该学生没有班级信息！".equals(response.getMsg())) {
                    } else if ("查询科目失败：该学生没有班级信息！".equals(response.getMsg())) {
                    } else if (!context.getResources().getString(R.string.not_login).equals(response.getMsg()) &&
                            !"该用户未登录".equals(response.getMsg()) &&
                            !"用户不存在，请仔细核对信息".equals(response.getMsg())) {
                        if (!TextUtils.isEmpty(getResponse().getMsg())) {
                            Toast.makeText(context, getResponse().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (context != null) {
            // The dialog opens with the request and closes only in onFinish, which the library
            // calls after both success and failure.
            showLoadingView();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (context != null) {
            hideLoadingView();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        if (context != null) {
            // A transport or HTTP error shows only the generic network error toast and leaves
            // response unchanged.
            Toast.makeText(context, context.getString(R.string.net_err), Toast.LENGTH_SHORT).show();
        }
    }

    public T getResponse() {
        return response;
    }

    private void showLoadingView() {
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.layout_loading, null);
            loadingDialog = new Dialog(context, R.style.loading_dialog);
            loadingDialog.setCancelable(false); // 不可以用'返回键'取消
            loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

            loadingDialog.show();
        }
    }

    private void hideLoadingView() {
        if (context != null && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
