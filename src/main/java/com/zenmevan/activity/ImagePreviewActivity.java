/*
 * Full-screen preview of one image. start packs a path into the intent, onCreate hides the title
 * bar and inflates the layout, and initView reads the path back. An empty path shows an error
 * toast and closes the screen at once. Otherwise a tap on the photo or the back button closes it,
 * and the image is loaded into the PhotoView only when ImageLoaderUtil.getIsLoadPicture allows it.
 */
package com.zenmevan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.client.app.res.R;
import com.zenmevan.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图预览
 */
public class ImagePreviewActivity extends Activity {

    // 标记
    public static final String KEY_IMAGE_PATH = "image_path";
    // 图片控件
    private PhotoView photoView;
    private ImageView backButton;
    // 图片路径
    private String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activty_image_preview);

        initView();
    }

    /**
     * 预览图片
     *
     * @param origin 上下文
     * @param path   地址
     */
    public static void start(Context origin, String path) {
        Intent intent = new Intent(origin, ImagePreviewActivity.class).putExtra(KEY_IMAGE_PATH, path);
        origin.startActivity(intent);
    }

    private void initView() {
        photoView = (PhotoView) findViewById(R.id.pv_image);
        backButton = (ImageView) findViewById(R.id.iv_back);

        // 返回
        backButton.setOnClickListener(new BackClickListener(this));

        imagePath = getIntent().getStringExtra(KEY_IMAGE_PATH);
        // isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(imagePath)) {
            Toast.makeText(this, "图片路径错误！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // 单击退出
            photoView.setOnPhotoTapListener(new PhotoTapListener(this));

            // When loading is switched off, the viewer stays open with no image shown.
            if (ImageLoaderUtil.getIsLoadPicture()) {
                // 加载图片
                ImageLoader.getInstance()
                        .displayImage(ImageLoaderUtil.getServerImagePath(imagePath), photoView, ImageLoaderUtil.getDefaultImageOptions());
            }
        }
    }
}
