package com.ixbevan.common.utils;

import org.xutils.http.RequestParams;

/**
 * Request whose body is the given JSON text.
 */
public class IHttpUtils {
    public RequestParams getParams(String url, String json) {
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        return params;
    }
}
