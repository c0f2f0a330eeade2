/*
 * Carries the banner list together with the base address its paths are relative to; either field
 * is null if the reply omits it.
 */
package com.zenmevan.entity;

import java.util.List;

/**
 * banner 列表：图片地址为 bathUrl + "/" + path
 */
public class BannerResponse implements IResponse {
    private String bathUrl;
    private List<Banner> banners;

    public String getBathUrl() {
        return bathUrl;
    }

    public List<Banner> getBanners() {
        return banners;
    }
}
