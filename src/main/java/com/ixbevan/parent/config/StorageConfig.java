/*
 * Holds fixed preference keys, request codes and folder names as constants. The folder names start
 * with File.separator, so appending one to a parent path that lacks a trailing separator gives a
 * subfolder path, for example parent plus CACHE_DIR. CAMERA_DIR instead has a literal slash at
 * each end.
 */
package com.ixbevan.parent.config;

import java.io.File;

public final class StorageConfig {

    /** 设置 是否加载图片 **/
    public final static String LOAD_PICTURE_KEY = "setting_is_load_picture";

    /** 是否是第一次进入app **/
    public final static String IS_FIRST_GUIDE_KEY = "is_first_guide";

    /** 用户角色编码 **/
    public final static String USER_ROLE_CODE = "3";

    /** 来源编码 **/
    public final static String SOURCE_CODE = "3";

    /** 空值**/
    public final static String EMPTY_VALUE = "";

    /** 缓存文件夹 **/
    public final static String CACHE_DIR = File.separator + "cache";

    /** 缩略图文件夹 **/
    public final static String THUMBNAIL_DIR = File.separator + "thumbnail";

    /** 日志记录文件夹 **/
    public final static String LOG_DIR = File.separator + "log";

    /** 临时文件夹 **/
    public final static String TMP_DIR = File.separator + "tmp";

    /** 摄像头文件夹 **/
    public final static String CAMERA_DIR = "/Camera/";

}
