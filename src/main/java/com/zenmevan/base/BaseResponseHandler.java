/*
 * Asynchronous HTTP callback that decodes the UTF-8 body with Gson into a BaseResponse of the Type
 * given at construction, keeps it for getResponse, and toasts the server message when success is
 * not "true". With a Context it shows a non-cancelable loading dialog from onStart until onFinish.
 * login clears the session and posts stored credentials to the login endpoint, handing the reply
 * to a LoginResponseHandler.
 */
package com.zenmevan.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenmevan.CommonConfig;
import com.zenmevan.util.StringUtil;
import com.zenmevan.util.HttpUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.entity.BaseEntity;
import com.zenmevan.entity.BaseResponse;
import com.google.gson.Gson;
import com.library.res.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.apache.http.Header;

public class BaseResponseHandler<T extends BaseEntity> extends AsyncHttpResponseHandler {

	/**
	 * Null until a body parses; a parse failure leaves the previous value in place.
	 */
	public BaseResponse<T> response;
	private Type type;

	public BaseResponseHandler(Context context, Type type) {
		this.type = type;
		this.context = context;
	}

	@Override
	public boolean getUseSynchronousMode() {
		return false;
	}

	private Dialog loadingDialog;
	Context context;

	/**
	 * Subclasses return false to skip the loading dialog; dismissLoading checks the same flag.
	 */
	public boolean shouldShowLoading() {
		return true;
	}

	/**
	 * Without a context no dialog or toast is ever shown, since every UI step checks context
	 * first.
	 */
	public BaseResponseHandler(Type type) {
		this.type = type;
	}

	public BaseResponse<T> getResponse() {
		return response;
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
		// Bodies flagged by StringUtil.isMessyCode are not parsed, so response stays as it was.
		if (!StringUtil.isMessyCode(content)) {
			try {
				response = gson.fromJson(content, type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only failed replies produce a toast: the two no-class-information messages become a
		// fixed short notice, the two not-logged-in messages stay silent, and anything else is
		// shown verbatim.
		if (response != null && !"true".equals(response.getSuccess()) && this.context != null) {
			if ("查询班级信息失败：该学生没有班级信息！".equals(response.getMsg()) || "查询科目失败：该学生没有班级信息！".equals(response.getMsg())) {
				Toast.makeText(context, "暂无作业", Toast.LENGTH_SHORT).show();
			} else if (!"用户没有登录或登录超时".equals(response.getMsg()) && !"该用户未登录".equals(response.getMsg())) {
				Toast.makeText(context, getResponse().getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		showLoading();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		dismissLoading();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Logger.d("请求失败！！！！！！！" + type);
	}

	private void showLoading() {
		if (this.context != null && shouldShowLoading()) {
			View progressView = LayoutInflater.from(this.context).inflate(R.layout.view_loading, null);
			loadingDialog = new Dialog(this.context, R.style.loading_dialog);
			loadingDialog.setCancelable(false);
			loadingDialog.setContentView(progressView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			loadingDialog.show();
		}
	}

	private void dismissLoading() {
		if (this.context != null && shouldShowLoading() && loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public void login() {
		if (this.context != null) {
			HttpUtil.clearSession();
			final String url = CommonConfig.getServerBaseUrl().concat("userController/loginAjax.do");
			// Credentials and device token are read from preferences through the application
			// singleton, so AppContext.onCreate must have run.
			String user_name = PrefUtils.getString(AppContext.getInstance(), "phone_num");
			String password = PrefUtils.getString(AppContext.getInstance(), "password");
			RequestParams params = new RequestParams();
			params.put("username", user_name);
			params.put("password", password);
			params.put("device_id", PrefUtils.getString(AppContext.getInstance(), "umeng_device_token", ""));
			params.put("app_type", PrefUtils.getString(AppContext.getInstance(), "sp_app_type"));
			// The reply goes to a LoginResponseHandler built with no context, so it shows no
			// loading dialog; it holds this handler to reach its context for the retry toast.
			HttpUtil.getDefaultClient(this.context).post(url, params, new LoginResponseHandler(this, new BaseResponseTypeToken(this).getType()));
		}
	}
}
