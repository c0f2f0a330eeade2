/*
 * File helpers for the app cache and for copying. createCacheFile names a file from the stored
 * account id, a tag and the current time. createFile places that file in a subfolder named by the
 * text before the first underscore, which getCacheDir creates under the root from
 * getExternalCacheDir. copyFile copies in 1 KB blocks, and buildFileName joins the account id,
 * tag, time and original name.
 */
package com.zenmevan.util;

import android.content.Context;
import android.os.Environment;

import com.zenmevan.base.AppContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件处理工具类
 */
public class FileUtil {

    /**
     * Every tag starts with an underscore, which createFile relies on to split the account id off
     * the file name.
     */
    public static final String IMAGE_TAG = "_img_";
    public static final String VIDEO_TAG = "_video_";
    public static final String IMAGE_CROP_TAG = "_img_crop_";
    public static final String VOICE_TAG = "_voice_";

    /**
     * 复制文件
     *
     * @param fromFile 源文件
     * @param toFile   目标文件
     * @return 是否成功
     */
    public static boolean copyFile(File fromFile, File toFile) {
        boolean isSuccess = false;
        boolean isCopied = false;
        // 要读取以上路径的input流
        BufferedInputStream inputStream = null;
        // 要写到这个流中
        BufferedOutputStream outputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(fromFile));
            // false means an existing target is overwritten, not appended to.
            outputStream = new BufferedOutputStream(new FileOutputStream(toFile, false));

            // 分割读取
            byte[] temp = new byte[1024];
            int length;
            while ((length = inputStream.read(temp)) != -1) {
                // 读取到的数据写入
                outputStream.write(temp, 0, length);
            }

            isCopied = true;
        } catch (IOException e) {
            // 读写失败，关闭流后返回false
        } finally {
            // 关闭流，关闭失败也视为复制失败
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
                if (null != outputStream) {
                    outputStream.close();
                }
                // Reached only if both closes succeed, so a close failure leaves the result false
                // even after a full copy.
                isSuccess = isCopied;
            } catch (IOException e) {
            }
        }

        return isSuccess;
    }

    /**
     * 生成一个文件名
     *
     * @param file 文件
     * @param tag  标记
     * @return 生成的文件名
     */
    public static String buildFileName(File file, String tag) {
        // e.g. account id "42", tag "_img_", time 123 and file "a.jpg" give "42_img_123a.jpg",
        // with no separator before the original name.
        return PrefUtils.getString(AppContext.getInstance(), "account_id")
                + tag
                + System.currentTimeMillis()
                + file.getName();
    }

    /**
     * 创建新缓存文件
     *
     * @param context 上下文
     * @return 文件
     */
    public static File createCacheFile(Context context, String pre, String ext) {
        String fileName = PrefUtils.getString(AppContext.getInstance(), "account_id");

        // Only the folder is created on disk; the file itself is not.
        return createFile(context, fileName + pre + System.currentTimeMillis(), ext);
    }

    /**
     * 创建空文件
     *
     * @param context  上下文
     * @param fileName 文件名称
     * @param ext      扩展名
     * @return 文件
     */
    private static File createFile(Context context, String fileName, String ext) {
        // With account "42" and tag "_img_", the name "42_img_123" gives folder "42"; a name with
        // no underscore makes substring throw StringIndexOutOfBoundsException.
        int endIndex = fileName.indexOf("_");

        // 绝对路径
        String absolutePath = getCacheDir(context, fileName.substring(0, endIndex)).getPath()
                + File.separator + fileName + ext;

        return new File(absolutePath);
    }

    /**
     * 获取缓存目录 eg：/{cacheRoot}/tag/
     */
    public static File getCacheDir(Context context, String tag) {
        File cacheRoot = getExternalCacheDir(context);

        File dir;
        if (cacheRoot != null) {
            dir = new File(cacheRoot.getPath() + "/" + tag + "/");
            // 删除可能存在的同名文件
            if (dir.exists() && dir.isFile()) {
                dir.delete();
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            // 缓存根目录不可用
            String sd = "/Android/data/" + context.getPackageName() + "/cache/" + tag;
            dir = new File(sd);
        }

        return dir;
    }

    /**
     * 获取缓存根目录
     */
    public static File getExternalCacheDir(Context context) {
        File cacheRoot = context.getExternalCacheDir();
        // When the system gives no cache directory, this falls back to the conventional app cache
        // path on external storage; the folder is not created here.
        if (cacheRoot == null) {
            String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache";
            cacheRoot = new File(Environment.getExternalStorageDirectory().getPath() + cacheDirPath);
        }

        return cacheRoot;
    }
}
