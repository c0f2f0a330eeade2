/*
 * Handles the reply to the STS token request. A reply whose success field is the string "true" and
 * which carries a token has all eight token fields written to preferences under OssManager's keys.
 * Only after those writes is the OSS client rebuilt. Any other reply leaves the stored values and
 * the client unchanged here.
 */
package com.zenmevan.oss;

import android.content.Context;

import com.zenmevan.base.AppContext;
import com.zenmevan.base.JsonResponseHandler;
import com.zenmevan.entity.OSSToken;
import com.zenmevan.entity.OSSTokenResponse;
import com.zenmevan.util.PrefUtils;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * STS动态Token请求回调
 */
class TokenCallback extends JsonResponseHandler<OSSTokenResponse> {

    final OssManager manager;
    final Context context;

    /**
     * type is passed to the base handler as the target of JSON parsing, and context is kept for
     * building the client.
     */
    TokenCallback(OssManager manager, Type type, Context context) {
        super(type);
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // The literal comes first in the comparison, so a null success value counts as failure
        // without throwing.
        if ("true".equals(getResult().getSuccess())) {
            if (getResult().getAttributes().getToken() != null) {
                OSSToken token = getResult().getAttributes().getToken();
                PrefUtils.putString(AppContext.getInstance(), OssManager.KEY_OSS_ACCESS_KEY_ID,
                        token.getAccessKeyId());
                PrefUtils.putString(AppContext.getInstance(), OssManager.KEY_OSS_EXPIRATION, token.getExpiration());
                PrefUtils.putString(AppContext.getInstance(), OssManager.KEY_OSS_SECURITY_TOKEN,
                        token.getSecurityToken());
                PrefUtils.putString(AppContext.getInstance(), OssManager.KEY_OSS_ACCESS_KEY_SECRET,
                        token.getAccessKeySecret());
                PrefUtils.putString(AppContext.getInstance(), OssManager.KEY_OSS_BUCKET_NAME,
                        token.getBucketName());
                PrefUtils.putString(AppContext.getInstance(), OssManager.KEY_OSS_END_POINT,
                        token.getEndpoint());
                PrefUtils.putString(AppContext.getInstance(), OssManager.KEY_OSS_START_WITH,
                        token.getStartWith());
                PrefUtils.putString(AppContext.getInstance(), OssManager.KEY_OSS_EXPIRATION_ORIGINAL,
                        token.getExpirationOriginal());

                // Must follow the writes above, because createOssClient reads the endpoint from
                // preferences and the credential provider reads the keys.
                manager.createOssClient(context);
            }
        }
    }
}
