/*
 * Sets up Universal Image Loader once with shared default display options, turns server image
 * paths into full URLs, and applies the user's load-pictures setting when showing avatars. Several
 * methods only forward: init and initImageLoader call initImageLoaderConfig, the URL helpers call
 * getServerImagePath, and the load-setting helpers call getIsLoadPicture. The default options
 * object is built once and used both by the configuration and by callers.
 */
package com.zenmevan.util;

import android.content.Context;

import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zenmevan.CommonConfig;
import com.zenmevan.CommonConstants;
import com.zenmevan.base.AppContext;

/**
 * 图片加载工具类（Universal Image Loader）
 */
public class ImageLoaderUtil {

    private static DisplayImageOptions defaultOptions;

    /**
     * 初始化 ImageLoader，只初始化一次
     */
    public static void initImageLoaderConfig(Context context) {
        // ImageLoader is a singleton configured once; repeat calls return here, so the first
        // configuration stays in force.
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        // The application context avoids holding a short-lived activity. NORM_PRIORITY - 2 is 3,
        // LIFO loads the most recently requested images first, and only one in-memory size per
        // image URI is kept.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(getDefaultImageOptions())
                .build();
        ImageLoader.getInstance().init(config);
    }

    public static void init(Context context) {
        initImageLoaderConfig(context);
    }

    public static void initImageLoader(Context context) {
        initImageLoaderConfig(context);
    }

    public static boolean isImageLoaderReady() {
        return ImageLoader.getInstance().isInited();
    }

    /**
     * Synchronized so concurrent first calls build only one options object.
     */
    public static synchronized DisplayImageOptions getDefaultImageOptions() {
        if (defaultOptions == null) {
            defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        }
        return defaultOptions;
    }

    public static DisplayImageOptions getDisplayOptions() {
        return getDefaultImageOptions();
    }

    /**
     * 服务器图片的完整地址：相对路径加上存储路径前缀，完整地址原样返回
     */
    public static String getServerImagePath(String path) {
        // Null and empty input are returned unchanged.
        if (path == null || path.length() == 0) {
            return path;
        }
        // Paths that already carry a scheme Universal Image Loader understands are left as they
        // are.
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file://") || path.startsWith("content://") || path.startsWith("drawable://")) {
            return path;
        }
        // Removes one leading slash before the prefix is added: "/img/a.jpg" becomes OSS_BATH_URL
        // + "img/a.jpg"; a second slash would remain.
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return CommonConstants.OSS_BATH_URL + path;
    }

    public static String getFullUrl(String path) {
        return getServerImagePath(path);
    }

    public static String getImageUrl(String path) {
        return getServerImagePath(path);
    }

    public static String getImageUri(String path) {
        return getServerImagePath(path);
    }

    /**
     * 设置中“是否加载图片”（setting_is_load_picture，默认加载）
     */
    public static boolean getIsLoadPicture() {
        return PrefUtils.getBoolean(AppContext.getInstance(), CommonConfig.SETTING_IS_LOAD_PICTURE, true);
    }

    public static boolean isImageLoadEnabled() {
        return getIsLoadPicture();
    }

    public static boolean isLoadImageEnabled() {
        return getIsLoadPicture();
    }

    /**
     * 显示头像：有图片且允许加载图片时显示图片，否则显示名字头像
     */
    public static void initMainAvatar(Context context, SYNCCircleImageView imageView, String portraitPath, String name) {
        // Makes sure the loader is configured before the view uses it.
        initImageLoaderConfig(context);
        // A null url is passed whenever loading is off, even if a portrait path exists.
        String url = getIsLoadPicture() ? getServerImagePath(portraitPath) : null;
        imageView.loadImageFromURLWithUserName(context, url, null, name);
    }
}
