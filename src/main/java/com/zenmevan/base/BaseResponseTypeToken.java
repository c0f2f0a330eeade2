/*
 * Gson TypeToken capturing BaseResponse<LoginData> so login replies are parsed with their full
 * generic type; owner records the requesting handler.
 */
package com.zenmevan.base;

import com.zenmevan.entity.BaseResponse;
import com.zenmevan.entity.LoginData;
import com.google.gson.reflect.TypeToken;

class BaseResponseTypeToken extends TypeToken<BaseResponse<LoginData>> {
  final BaseResponseHandler owner;
  BaseResponseTypeToken(final BaseResponseHandler handler){
    super();
    this.owner = handler;
  }
}
