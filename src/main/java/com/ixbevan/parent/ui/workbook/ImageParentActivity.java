/*
 * Shows one image full screen in a zoomable PhotoView and closes on a tap on the back icon or on
 * the photo. The path and a from-web flag come from the Intent. A web path is loaded as given; any
 * other path first goes through ImageLoaderUtil.getServerImagePath. Both kinds load through
 * Universal Image Loader with the default options, and an empty or missing path shows an error
 * toast and finishes.
 */
package com.ixbevan.parent.ui.workbook;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenmevan.util.ImageLoaderUtil;
import com.ixbevan.parent.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageParentActivity extends Activity {

    /**
     * Extra keys for the image path and for a boolean that is true when the path should be loaded
     * as given.
     */
    public static final String ARG_IMAGE_PATH = "image_path";
    public static final String IMG_FROM_WEB = "isfromweb";

    private PhotoView mPhotoView;
    private ImageView mBack;
    private String mPath;
    private boolean isfromweb = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activty_image_preview);
        init();
    }

    private void init() {
        mPhotoView = (PhotoView) findViewById(R.id.pv_image);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
        mPath = getIntent().getStringExtra(ARG_IMAGE_PATH);
        // A missing flag defaults to false, so the path is treated as a server path.
        isfromweb = getIntent().getBooleanExtra(IMG_FROM_WEB, false);
        if (TextUtils.isEmpty(mPath)) {
            Toast.makeText(this, getResources().getString(R.string.pic_path_err), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (isfromweb) {
                ImageLoader.getInstance().displayImage(mPath, mPhotoView, ImageLoaderUtil.getDefaultImageOptions());
            } else {
                ImageLoader.getInstance().displayImage(ImageLoaderUtil.getServerImagePath(mPath), mPhotoView, ImageLoaderUtil.getDefaultImageOptions());
            }
        }
    }
}
