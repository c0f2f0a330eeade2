package com.zenmevan;

public class CommonConfig {

    public static final String SETTING_IS_LOAD_PICTURE = "setting_is_load_picture";// 是否加载图片设置

    public static String getServerBaseUrl() {
        return CommonConstants.SERVER_URL;
    }

    public static String getServerBaseMobileUrl() {
        return CommonConstants.SERVER_URL + "mobile/";
    }

    public static String getServerAnalysisUrl() {
        return "http://203.0.113.10:8094/Score/school/";
    }

    public static String getServerRoleManageUrl() {
        return "http://share.example/rolesapp//Score";
    }
}
