/*
 * Asynchronous HTTP callback like BaseResponseHandler but parsing into a BaseResult subtype: it
 * decodes the UTF-8 body with Gson using the given Type, keeps it for getResult, and toasts the
 * server message on any unsuccessful reply. With a Context it shows a loading dialog between
 * onStart and onFinish and toasts a generic network error on failure.
 */
package com.zenmevan.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenmevan.model.BaseResult;
import com.zenmevan.util.StringUtil;
import com.google.gson.Gson;
import com.library.res.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.apache.http.Header;

public class JsonResponseHandler<T extends BaseResult> extends AsyncHttpResponseHandler {

	private T result;
	private Type type;

	public JsonResponseHandler(Type type, Context context) {
		this.type = type;
		this.context = context;
	}

	@Override
	public boolean getUseSynchronousMode() {
		return false;
	}

	private Dialog loadingDialog;
	private boolean isLoaded;
	private Context context;

	/**
	 * Context-free form: parsing still happens but no dialog or toast appears.
	 */
	public JsonResponseHandler(Type type) {
		this.type = type;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Gson gson = new Gson();
		String content = null;
		try {
			content = new String(responseBody, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Logger.d("JSON响应:\n" + type + content);
		// Unlike BaseResponseHandler, no message is suppressed here: only the two
		// no-class-information messages are swapped for a fixed notice, every other failure
		// message is toasted.
		if (!StringUtil.isMessyCode(content)) {
			try {
				result = gson.fromJson(content, type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (result != null && !"true".equals(result.getSuccess())&&this.context!=null) {
			if ("查询班级信息失败：该学生没有班级信息！".equals(result.getMsg())||"查询科目失败：该学生没有班级信息！".equals(result.getMsg())) {
				Toast.makeText(context, "暂无作业", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, getResult().getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (this.context != null) {
			showLoading();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (this.context != null) {
			dismissLoading();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Transport failures log the Type and, with a context, show a fixed retry toast; result is
		// not touched.
		Logger.d("请求失败！！！！！！！" + type);
		if (this.context != null) {
			Toast.makeText(context, "网络出错，请重试", Toast.LENGTH_SHORT).show();
		}
	}

	public T getResult() {
		return result;
	}

	/**
	 * A new dialog is built for each request and is not cancelable, so the back key cannot close
	 * it; onFinish dismisses it.
	 */
	private void showLoading() {
		if (this.context != null) {
			View progressView = LayoutInflater.from(this.context).inflate(R.layout.view_loading, null);
			loadingDialog = new Dialog(this.context, R.style.loading_dialog);
			loadingDialog.setCancelable(false);
			loadingDialog.setContentView(progressView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			loadingDialog.show();
		}
	}

	private void dismissLoading() {
		if (this.context != null && loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
