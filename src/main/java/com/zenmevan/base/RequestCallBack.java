/*
 * Handles the result of an asynchronous HTTP call made with the loopj client. While the request
 * runs it shows a blocking loading dialog. On success it parses the body as JSON into the Gson
 * type given at construction and keeps the result for getResponse. When the parsed response is not
 * marked successful, its message is shown as a toast, except for a fixed set of messages that are
 * silenced or replaced. Transport failures show a network-error toast, and loginAgain posts the
 * stored credentials again.
 */
package com.zenmevan.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenmevan.CommonConfig;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.entity.IResponse;
import com.zenmevan.util.HttpUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.StringUtil;
import com.ixbevan.parent.entity.Empty;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.sxw.common.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.apache.http.Header;

public class RequestCallBack<T extends IResponse> extends AsyncHttpResponseHandler {
	
	public BaseResponse<T> response;
	/**
	 * The full Gson target type, such as a TypeToken for BaseResponse of T, is needed because T is
	 * erased at runtime.
	 */
	private Type type;
    /**
     * Null when the single-argument constructor is used; then no dialog or toast is shown and
     * loginAgain does nothing.
     */
    private Context context;
    private Dialog loadingDialog;
    
    public RequestCallBack(Type type, Context context){
    	this.type=type;
    	this.context=context;
    }

	public RequestCallBack(Context context, Type type){
		this.type=type;
		this.context=context;
	}

	@Override
	public boolean getUseSynchronousMode() {
		// false makes loopj post the callbacks through a handler to the thread that created this
		// object instead of running them on the request thread.
		return false;//异步请求
	}
	
	public RequestCallBack(Type type){
    	this.type=type;
    }
	
	public BaseResponse<T> getResponse() {
		return response;
	}

	//异步请求之后得到的回调处理，
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Gson gson = new Gson();
		String json = null;
		try {
			// UTF-8 support is guaranteed by the Java platform, so this catch is not expected to
			// run.
			json = new String(responseBody, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		Logger.d("json:" + type + json);
		// Parsing is skipped when StringUtil.isMessyCode flags the text, and any Gson exception is
		// swallowed. In either case response keeps its previous value, which is null for a fresh
		// callback.
		if (!StringUtil.isMessyCode(json)) {
			try {
				response = gson.fromJson(json, type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 如果Success为false弹出错误信息
		if (response != null && !"true".equals(response.getSuccess())) {
			if (context != null) {
				// 没有班级信息时提示暂无作业，登录过期等信息不弹出
				if ("查询班级信息失败：该学生没有班级信息！".equals(response.getMsg())
						|| "查询科目失败：该学生没有班级信息！".equals(response.getMsg())) {
					Toast.makeText(context, "暂无作业", Toast.LENGTH_SHORT).show();
				} else {
					// No toast for messages in this list, one of them read from the not_login
					// string resource; any other failure message is shown as the server sent it.
					if (!(context.getResources().getString(R.string.not_login).equals(response.getMsg()))
							&& !("该用户未登录".equals(response.getMsg()))
							&& !("用户不存在，请仔细核对信息".equals(response.getMsg()))
							&& !("您的数据正在审核，请耐心等待".equals(response.getMsg()))
							&& !("验证失败，验证码错误".equals(response.getMsg()))
							&& !("帐号正在审核中".equals(response.getMsg()))
							&& !("您今天的短信次数已经超过限制，请明天再试。".equals(response.getMsg()))){
						Toast.makeText(context, getResponse().getMsg(), Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if(context!=null){
			// 开始前显示加载界面
			showLoadingView();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if(context!=null){
			// 结束后隐藏加载界面
			hideLoadingView();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// Status code, headers and body are ignored; every failure gets the same net_err message.
		Logger.d("请求失败！！！！！！！" + type);
		if (context != null) {
			Toast.makeText(context,
					context.getString(R.string.net_err),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
     * 显示加载界面
     */
    private void showLoadingView() {
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.layout_loading, null);
            // A new Dialog is made on each start and kept in loadingDialog for onFinish to
            // dismiss; because it is not cancelable, the back key cannot close it.
            loadingDialog = new Dialog(context, R.style.loading_dialog);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(v,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载界面
     */
    private void hideLoadingView() {
        if (context != null) {
            // The isShowing check skips dismissing a dialog that is not on screen.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
    

    /**
     * 是否显示正在加载...
     *
     * @return 是否显示加载
     */
    public boolean getIsShowLoading() {
        return true;
    }
    
    public void loginAgain(){
    	if(context!=null){
    		// The shared client is reset first, then the login request is built from values saved
    		// in PrefUtils; a missing device token is sent as an empty string.
    		HttpUtil.reSetClient();

    		String url = CommonConfig.getServerBaseUrl().concat("userController/loginAjax.do");
    		String phone = PrefUtils.getString(AppContext.getInstance(), "phone_num");
            String password = PrefUtils.getString(AppContext.getInstance(), "password");
            RequestParams params = new RequestParams();
            params.put("username", phone);
            params.put("password", password);
            params.put("device_id", PrefUtils.getString(AppContext.getInstance(),"umeng_device_token",""));//提交的deviceToken
			params.put("app_type", PrefUtils.getString(AppContext.getInstance(), "sp_app_type"));
            // The inner callback has no context, so it shows no dialog or failure toast itself.
            // Its success override shows request_failed through the outer callback's context, and
            // the original request is not retried.
            HttpUtil.getInstance(context).post(url, params, new RequestCallBack<Empty>(new TypeToken<BaseResponse<Empty>>(){}.getType()) {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					super.onSuccess(statusCode, headers, responseBody);
					if (getResponse()!=null && "true".equals(getResponse().getSuccess())) {
						// 重新登录成功后提示本次请求失败
						Toast.makeText(RequestCallBack.this.context, RequestCallBack.this.context.getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					super.onFailure(statusCode, headers, responseBody, error);
				}
			});
    	}
	}
}
