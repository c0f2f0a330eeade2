package cn.sxw.android.base.imageloader;

import android.widget.ImageView;

/**
 * Shows network images through Universal Image Loader (set up by the application).
 */
public class ImageLoader {
    public void loadImage(ImageView imageView, String url) {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.displayImage(url, imageView);
        }
    }
}
