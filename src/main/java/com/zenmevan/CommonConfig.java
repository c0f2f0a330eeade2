/*
 * Builds server addresses, letting the JVM system property sxt.server send a configured address to
 * another scheme, host and port while keeping its path. serverUrl does the rewrite, and the
 * getters either pass fixed default addresses through it or reuse CommonConstants.SERVER_URL.
 */
package com.zenmevan;

public class CommonConfig {

    public static final String SETTING_IS_LOAD_PICTURE = "setting_is_load_picture";// 是否加载图片设置

    /**
     * 服务器地址设置：JVM 系统属性 sxt.server（如 http://127.0.0.1:18092）有值时，
     * 用它替换 url 的 scheme://host:port，否则 url 不变
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("sxt.server");
        // A null url, an unset property or a blank property leaves the url untouched.
        if (url == null || server == null || server.trim().length() == 0) {
            return url;
        }
        server = server.trim();
        // Only one trailing slash is dropped, so joining with the path, which starts with a slash,
        // does not double it.
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', schemeEnd + 3);
        return pathStart < 0 ? server + "/" : server + url.substring(pathStart);
    }

    public static String getServerBaseUrl() {
        return CommonConstants.SERVER_URL;
    }

    public static String getServerBaseMobileUrl() {
        return CommonConstants.SERVER_URL + "mobile/";
    }

    public static String getServerAnalysisUrl() {
        return serverUrl("http://203.0.113.10:8094/Score/school/");
    }

    public static String getServerFeedBackUrl() {
        return serverUrl("http://203.0.113.10:8092/Advice/");
    }

    public static String getServerRoleManageUrl() {
        return serverUrl("http://share.example/rolesapp//Score");
    }
}
