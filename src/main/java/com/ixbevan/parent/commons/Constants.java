/*
 * Holds the fixed strings shared across the app: keys for stored settings, directory suffixes
 * built with the platform path separator, a camera folder path and two type codes. Nothing here is
 * computed at run time.
 */
package com.ixbevan.parent.commons;

import java.io.File;

public final class Constants {


    public static final String PARAM_APP_CATALOG = "";
				
    /**
     * This is only the storage key for the flag; the flag's value lives wherever callers save it.
     */
    public static final String IS_FIRST_GUIDE = "is_first_guide";
    
    
    public static final String SETTING_IS_LOAD_PICTURE = "setting_is_load_picture";

    ///////////////////////////////// 应用目录///////////////////////////////////////////////////
    /**
     * 应用数据缓存目录
     */
    public static final String APP_CACHE_CATALOG = File.separator + "cache";
    /**
     * 应用数据缩略图目录
     */
    public static final String APP_THUMBNAIL_CATALOG = File.separator + "thumbnail";
    /**
     * 应用数据临时目录
     */
    public static final String APP_TMP_CATALOG = File.separator + "tmp";
    /**
     * 应用日志目录
     */
    public static final String APP_LOG = File.separator + "log";

    /**
     * Kept as a String rather than an int, so callers compare or send it as text.
     */
    public static final String APP_TYPE = "3";


    /**
     * role 角色
     */
    public static final String ROLE_TYPE = "3";

    ///////////////////////////////// 摄像头目录///////////////////////////////////////////////////
    /**
     * 摄像头拍摄目录
     */
    public static final String DCMI_CAMERA_PATH = "/Camera/";
}
