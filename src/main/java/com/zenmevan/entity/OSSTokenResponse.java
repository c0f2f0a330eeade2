/*
 * Reply that adds the token two levels below the common fields: it is read with
 * getAttributes().getToken(), and either step may return null.
 */
package com.zenmevan.entity;

import com.zenmevan.base.BaseResponseParams;

/**
 * OSS token 响应：attributes.token
 */
public class OSSTokenResponse extends BaseResponseParams {
    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private OSSToken token;

        public OSSToken getToken() {
            return token;
        }
    }
}
