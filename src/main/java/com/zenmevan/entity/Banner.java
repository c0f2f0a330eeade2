/*
 * One banner: path is joined to BannerResponse.bathUrl to form the image address; url is a
 * separate address.
 */
package com.zenmevan.entity;

/**
 * 首页 banner
 */
public class Banner {
    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
