/*
 * Handles the automatic re-login reply: the base class parses the LoginData response, and on
 * success a retry prompt is toasted through the originating handler's context.
 */
package com.zenmevan.base;

import android.widget.Toast;

import com.zenmevan.entity.LoginData;

import java.lang.reflect.Type;

import org.apache.http.Header;

class LoginResponseHandler extends BaseResponseHandler<LoginData> {
  final BaseResponseHandler owner;
  
  LoginResponseHandler(final BaseResponseHandler handler, final Type type){
    super(type);
    this.owner = handler;
  }
  
  @Override
  public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
    super.onSuccess(statusCode, headers, responseBody);
    // 重新登录成功后提示用户重试原请求
    if (
    	(this.getResponse() != null)&&
    	("true".equals(this.getResponse().getSuccess()))) {
      // owner.context is used because this handler was created without a context; the toast asks
      // the user to repeat the original request.
      Toast.makeText(owner.context, "请求失败，请重试", Toast.LENGTH_SHORT).show();
    }

  }
  
  @Override
  public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
    super.onFailure(statusCode, headers, responseBody, error);
  } 
}
