/*
 * Owns the OSS client and keeps it fed with short-lived STS credentials stored in preferences
 * under the KEY_OSS_ constants. The constructor calls initOss. If a stored expiration exists and
 * passes DateUtil.compareWithToday, the client is built at once. Otherwise a token request is
 * posted, and TokenCallback stores the reply and then calls createOssClient. CredentialProvider
 * calls initOss again whenever the stored token has expired.
 */
package com.zenmevan.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.zenmevan.CommonConfig;
import com.zenmevan.base.AppContext;
import com.zenmevan.entity.OSSTokenResponse;
import com.zenmevan.util.HttpUtil;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.PrefUtils;

/**
 * OSS管理类
 */
public class OssManager {

    public static final String TOKEN_URL = CommonConfig.serverUrl("http://203.0.113.10:8092/api/distribute-token");

    /**
     * Preference keys written by TokenCallback: KEY_OSS_EXPIRATION drives the expiry checks, and
     * KEY_OSS_EXPIRATION_ORIGINAL is handed to the SDK.
     */
    public static final String KEY_OSS_ACCESS_KEY_ID = "oss_access_key_id";
    public static final String KEY_OSS_EXPIRATION = "oss_expiration";
    public static final String KEY_OSS_SECURITY_TOKEN = "oss_security_token";
    public static final String KEY_OSS_ACCESS_KEY_SECRET = "oss_access_key_secret";
    public static final String KEY_OSS_BUCKET_NAME = "oss_bucket_name";
    public static final String KEY_OSS_END_POINT = "oss_end_point";
    public static final String KEY_OSS_START_WITH = "oss_start_with";
    public static final String KEY_OSS_EXPIRATION_ORIGINAL = "oss_expiration_original";

    /**
     * OSS客户端对象
     */
    private OSS oss;

    /**
     * Null until createOssClient has run; a token reply that is not successful leaves it unset.
     */
    public OSS getOss() {
        return oss;
    }

    public void setOss(OSS oss) {
        this.oss = oss;
    }

    /**
     * @param context 上下文
     */
    public OssManager(Context context) {
        initOss(context);
    }

    private ClientConfiguration createClientConfiguration() {
        // 配置类如果不设置，会有默认配置。
        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时，默认15秒。
        conf.setConnectionTimeout(15 * 1000);
        // socket超时，默认15秒。
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求书，默认5个。
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数，默认2次。
        conf.setMaxErrorRetry(2);

        return conf;
    }

    /**
     * 初始化OSS
     */
    void initOss(Context context) {
        // Both checks read the same preference; an empty value means no token has been stored yet
        // and forces a request.
        if (!TextUtils.isEmpty(PrefUtils.getString(AppContext.getInstance(), KEY_OSS_EXPIRATION)) &&
                DateUtil.compareWithToday(PrefUtils.getString(AppContext.getInstance(), KEY_OSS_EXPIRATION))) {
            createOssClient(context);
        } else {
            // 请求STS动态Token
            // Asked by the OSS SDK off the main thread, the request blocks until the new token is stored.
            HttpUtil.getClientForThread(context).post(TOKEN_URL, null,
                    new TokenCallback(this, OSSTokenResponse.class, context));
        }
    }

    /**
     * Reads the endpoint from preferences, so it must run after a token reply has been stored;
     * each call replaces the previous client.
     */
    final void createOssClient(Context context) {
        // STS动态Token
        CredentialProvider credentialProvider = new CredentialProvider(this);
        oss = new OSSClient(context, PrefUtils.getString(AppContext.getInstance(), KEY_OSS_END_POINT),
                credentialProvider, createClientConfiguration());
    }
}
