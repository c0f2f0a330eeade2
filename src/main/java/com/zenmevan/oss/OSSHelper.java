/*
 * Builds an Alibaba Cloud OSS client from temporary federation credentials that are kept in
 * preferences under the key constants below. The constructor checks the stored expiration and
 * either builds the client at once or posts to the token endpoint, stores every returned field,
 * and then builds it. The client's credential provider rereads the stored fields each time the SDK
 * asks for a token, and first fetches new ones when DateUtil.compareWithToday rejects the stored
 * expiration. getOss returns null until initOSSClient has run or setOss is called.
 */
package com.zenmevan.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.zenmevan.CommonConstants;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.BaseRequestHandler;
import com.zenmevan.entity.OSSToken;
import com.zenmevan.entity.OSSTokenResponse;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.HttpUtil;
import com.zenmevan.util.PrefUtils;

import org.apache.http.Header;

public class OSSHelper {

    /**
     * Assigned only by initOSSClient or setOss; each successful token fetch replaces it with a new
     * client, so an OSS reference taken earlier keeps pointing at the older client.
     */
    private OSS oss;

    public OSS getOss() {
        return oss;
    }

    public void setOss(OSS oss) {
        this.oss = oss;
    }

    public OSSHelper(Context context) {
        // Whether oss is already set when the constructor returns depends on which branch
        // netGetOSSToken takes and on when the post delivers its callback.
        netGetOSSToken(context);
    }

    public static final String OSS_TOKEN_URL = CommonConstants.SERVER_URL + "distribute-token";

    public static final String OSS_ACCESS_KEY_ID = "oss_access_key_id";//阿里云的ACCESS_KEY_ID
    public static final String OSS_SECURITY_TOKEN = "oss_security_token";//阿里云的SECURITY_TOKEN
    public static final String OSS_EXPIRATION = "oss_expiration";//阿里云token的有效时间
    public static final String OSS_ACCESS_KEY_SECRET = "oss_access_key_secret";//阿里云的ACCESSKEY_SECRET
    public static final String OSS_BUCKET_NAME = "oss_bucket_name";//阿里云的bucket_name
    public static final String OSS_END_POINT = "oss_end_point";//阿里云的访问域名
    public static final String OSS_START_WITH = "oss_start_with";
    /**
     * Two expiration values are kept: OSS_EXPIRATION is the one the freshness checks compare,
     * while OSS_EXPIRATION_ORIGINAL is the one handed to OSSFederationToken.
     */
    public static final String OSS_EXPIRATION_ORIGINAL = "oss_expiration_original";//阿里云token的原始有效时间

    /**
     * A new configuration is built for each client: 15-second connect and socket timeouts, at most
     * 5 concurrent requests, and 2 retries after a failure.
     */
    private ClientConfiguration initOSSConfiguration() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        return conf;
    }

    /**
     * token未过期时直接初始化客户端，否则先从服务器获取新的token
     */
    private void netGetOSSToken(final Context context) {
        // The empty check comes first, so on a first run with nothing stored compareWithToday is
        // never called and the token is fetched from the network.
        if (!TextUtils.isEmpty(PrefUtils.getString(AppContext.getInstance(),OSS_EXPIRATION)) && DateUtil.compareWithToday(PrefUtils.getString(AppContext.getInstance(),OSS_EXPIRATION))) {
            initOSSClient(context);
        } else {
            // Asked by the OSS SDK off the main thread, the request blocks until the new token is stored.
            HttpUtil.getClientForThread(context).post(OSS_TOKEN_URL, null, new BaseRequestHandler<OSSTokenResponse>(OSSTokenResponse.class) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    // The success flag is compared as the string "true", and the constant is on
                    // the left so a null flag is simply false; any other response leaves the
                    // preferences and the client untouched.
                    if ("true".equals(getResponse().getSuccess())) {
                        if (getResponse().getAttributes().getToken() != null) {
                            OSSToken ossToken = getResponse().getAttributes().getToken();
                            // All fields are written before initOSSClient runs, because it reads
                            // the endpoint and the provider reads the credentials back from these
                            // same preferences.
                            PrefUtils.putString(AppContext.getInstance(), OSS_ACCESS_KEY_ID, ossToken.getAccessKeyId());
                            PrefUtils.putString(AppContext.getInstance(), OSS_EXPIRATION, ossToken.getExpiration());
                            PrefUtils.putString(AppContext.getInstance(), OSS_SECURITY_TOKEN, ossToken.getSecurityToken());
                            PrefUtils.putString(AppContext.getInstance(), OSS_ACCESS_KEY_SECRET, ossToken.getAccessKeySecret());
                            PrefUtils.putString(AppContext.getInstance(), OSS_BUCKET_NAME, ossToken.getBucketName());
                            PrefUtils.putString(AppContext.getInstance(), OSS_END_POINT, ossToken.getEndpoint());
                            PrefUtils.putString(AppContext.getInstance(), OSS_START_WITH, ossToken.getStartWith());
                            PrefUtils.putString(AppContext.getInstance(), OSS_EXPIRATION_ORIGINAL, ossToken.getExpirationOriginal());

                            initOSSClient(context);
                        }
                    }
                }
            });
        }
    }

    private void initOSSClient(final Context context) {
        OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // A stored token that has expired is replaced from the server before it is read.
                if (!DateUtil.compareWithToday(PrefUtils.getString(AppContext.getInstance(), OSS_EXPIRATION))) {
                    netGetOSSToken(context);
                }
                // token stays null when building it throws; the exception is printed and null is
                // returned to the SDK.
                OSSFederationToken token = null;
                try {
                    String accessKeyId = PrefUtils.getString(AppContext.getInstance(), OSS_ACCESS_KEY_ID);
                    String accessKeySecret = PrefUtils.getString(AppContext.getInstance(), OSS_ACCESS_KEY_SECRET);
                    String securityToken = PrefUtils.getString(AppContext.getInstance(), OSS_SECURITY_TOKEN);
                    String expiration = PrefUtils.getString(AppContext.getInstance(), OSS_EXPIRATION_ORIGINAL);

                    token = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return token;
            }
        };

        // The endpoint is read once, when the client is built; later credential refreshes go
        // through the provider, and a refresh that succeeds also builds a new client via
        // initOSSClient.
        oss = new OSSClient(context, PrefUtils.getString(AppContext.getInstance(), OSS_END_POINT), credentialProvider, initOSSConfiguration());
    }

}
