/*
 * Supplies STS credentials to the OSS client from values kept in preferences. Each
 * getFederationToken call first checks the stored expiration with DateUtil.compareWithToday; when
 * the check fails, OssManager.initOss requests and stores a new token. It then reads the key id,
 * secret, security token and original-format expiration and wraps them in an OSSFederationToken.
 */
package com.zenmevan.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.zenmevan.base.AppContext;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.PrefUtils;

/**
 * 从本地缓存读取STS临时凭证，已过期时先向服务器重新获取
 */
class CredentialProvider extends OSSFederationCredentialProvider {

    final OssManager manager;

    CredentialProvider(OssManager manager) {
        this.manager = manager;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        // A stored token that has expired is replaced from the server before it is read.
        if (!DateUtil.compareWithToday(PrefUtils.getString(AppContext.getInstance(),
                OssManager.KEY_OSS_EXPIRATION))) {
            manager.initOss(AppContext.getInstance());
        }
        // If building the token throws, this stays null and null is returned; the stack trace is
        // only printed.
        OSSFederationToken federationToken = null;
        try {
            String accessKeyId = PrefUtils.getString(AppContext.getInstance(),
                    OssManager.KEY_OSS_ACCESS_KEY_ID);
            String accessKeySecret = PrefUtils.getString(AppContext.getInstance(),
                    OssManager.KEY_OSS_ACCESS_KEY_SECRET);
            String securityToken = PrefUtils.getString(AppContext.getInstance(),
                    OssManager.KEY_OSS_SECURITY_TOKEN);
            // The original-format expiration goes to the SDK, while the expiry check above uses
            // KEY_OSS_EXPIRATION.
            String expiration = PrefUtils.getString(AppContext.getInstance(),
                    OssManager.KEY_OSS_EXPIRATION_ORIGINAL);

            federationToken = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return federationToken;
    }
}
