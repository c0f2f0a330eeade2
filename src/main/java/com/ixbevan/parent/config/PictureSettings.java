/*
 * Stores the picture-loading switch as a Boolean preference under the same key string that
 * StorageConfig.LOAD_PICTURE_KEY holds.
 */
package com.ixbevan.parent.config;

import com.zenmevan.base.AppContext;
import com.zenmevan.util.PrefUtils;

public class PictureSettings {

    /**保存点击设置后是否加载图片的设置
     * */
    public static void setLoadPicture(boolean open) {

        // Either branch writes exactly the value of open.
        if (open) {
            PrefUtils.put(AppContext.getInstance(), "setting_is_load_picture", Boolean.valueOf(true));
        } else {
            PrefUtils.put(AppContext.getInstance(), "setting_is_load_picture", Boolean.valueOf(false));
        }
    }
}
