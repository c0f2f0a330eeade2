/*
 * Settings screen that shows the user's name and portrait, switches picture loading on or off,
 * opens password and about screens, and logs the user out. A portrait change runs through a chain
 * of activity results. The photo comes from the camera into a cache file or from the gallery, is
 * cropped square into another cache file, and is uploaded to OSS under a key prefix read from
 * preferences. Once the upload succeeds, the key is handed to the main-thread handler, which posts
 * it to the server, and only on server success is the new image shown and its path stored.
 * RESULT_UPDATE or RESULT_EXIT tells the caller whether to refresh or to log out.
 */
package com.ixbevan.parent.ui.me;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenmevan.BizInterface;
import com.zenmevan.Config;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.oss.OSSHelper;
import com.zenmevan.util.FileUtil;
import com.zenmevan.util.HttpUtil;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.util.LoginHelper;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.FilePathUtil;
import com.ixbevan.parent.widgets.image.SYNCCircleImageView;
import com.ixbevan.parent.R;
import com.ixbevan.parent.entity.Empty;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.soundcloud.android.crop.Crop;

import java.io.File;

import org.apache.http.Header;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActionBarActivity {

    /**
     * Intent extra key holding the name that initContentView puts into tv_name.
     */
    public static final String ARG_NAME = "arg_name";

    private View mRootView;

    //返回数据
    public static final int RESULT_UPDATE = 16;
    /**
     * Set after logout, either from the exit dialog or after a successful password change, while
     * RESULT_UPDATE is set on back or left-view navigation.
     */
    public static final int RESULT_EXIT = 32;

    @Bind(R.id.iv_head_portrait)
    SYNCCircleImageView iv_head_portrait;

    @Bind(R.id.tv_name)
    TextView tv_name;

    /**
     * 控制是否加载图片
     */
    @Bind(R.id.tb_picture)
    ToggleButton mIsLoadPictureTB;

    /**
     * These codes share one switch in onActivityResult with Crop.REQUEST_PICK and
     * Crop.REQUEST_CROP, so all four values must stay distinct.
     */
    private static final int REQUEST_CHOOSE_PHOTO_FROM_CAMERA = 0;//摄像头选图
    private static final int REQUEST_CHANGE_PASSWORD = 2;//修改密码

    /**
     * The camera writes the photo to this file, and the path is kept in the saved instance state
     * so it survives the activity being recreated while the camera app is in front.
     */
    private File mCameraOutFile;                //相机拍摄

    /**
     * Crop destination, which is read once when the crop result arrives (for the upload) and again
     * after the server accepts the path (to show the image).
     */
    private Uri mCameraCropUri;                 //裁剪图片

    private OSSHelper mOssHelper;
    private OSS oss;

    //开始上传更新
    private OSSAsyncTask mOSSTask;

    /**
     * Moves the uploaded object key from the OSS completion callback to this handler's thread;
     * messages with what 0 carry the key string in obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    netSetPortraitPath((String) msg.obj);
                    break;
            }
        }
    };

    @OnClick(R.id.ll_change_portrait)
    void clickChangePortrait() {
        showImagePickDialog();
    }

    /**
     * A RESULT_OK reply to this request code logs the user out in onActivityResult.
     */
    @OnClick(R.id.ll_change_password)
    void clickChangePasword() {
        startActivityForResult(new Intent(SettingActivity.this,ChangePasswordActivity.class),REQUEST_CHANGE_PASSWORD);
    }

    @OnClick(R.id.ll_about)
    void clickAbout() {
        startActivity(new Intent(SettingActivity.this,AboutActivity.class));
    }


    @OnClick(R.id.ll_clear_cache)
    void clickClearCache() {
        showToast(getResources().getString(R.string.clear_successfully));
    }

    @Override
    public void clickMyLeftView() {
        super.clickMyLeftView();
        // Tells the caller to refresh after the base class handles the left action bar view.
        setResult(RESULT_UPDATE);
    }

    @Override
    public void onBackPressed() {
        //通知消息界面刷新
        setResult(RESULT_UPDATE);
        // setResult comes before super.onBackPressed, which finishes the activity, so the caller
        // receives RESULT_UPDATE.
        super.onBackPressed();
    }

    @OnClick(R.id.ll_exit)
    void clickExit() {
        //弹出确认对话框
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.sure_to_exit))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //通知父界面刷新
                        setResult(RESULT_EXIT);
                        // Order is result set, HTTP client reset, login info cleared, then finish,
                        // so the caller sees RESULT_EXIT.
                        HttpUtil.reSetClient();
                        LoginHelper.clearLoginInfo();
                        SettingActivity.this.finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @Override
    protected View setMyContentView() {
        // Inflated without a parent, then ButterKnife.bind fills the @Bind fields and click
        // handlers from this root through the generated binder.
        mRootView = getLayoutInflater().inflate(R.layout.activity_setting, null);
        ButterKnife.bind(this,mRootView);
        return mRootView;
    }

    @Override
    protected void initParam() {
        super.initParam();
        // Built with the application context, and its getOss can still be null, which
        // asyncPutObjectWithMD5Verify checks before each upload.
        mOssHelper = new OSSHelper(getApplicationContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only once a camera capture has been started, because otherwise there is no file
        // to remember.
        if (mCameraOutFile != null) {
            outState.putString("camera_out_file", mCameraOutFile.getAbsolutePath());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Uses the same key as onSaveInstanceState, and is null when no capture was saved, leaving
        // mCameraOutFile unchanged.
        String cameraOutPath = savedInstanceState.getString("camera_out_file");
        if (cameraOutPath != null) {
            mCameraOutFile = new File(cameraOutPath);
        }
    }


    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.setting));
        if (getIntent() != null) {
            // If the extra is missing, getStringExtra returns null and the name shows as empty.
            tv_name.setText(getIntent().getStringExtra(ARG_NAME));
        }
        // The stored portrait value is a server-relative path that ImageLoaderUtil turns into a
        // loadable URL.
        iv_head_portrait.loadImageFromURL(ImageLoaderUtil.getServerImagePath(PrefUtils.getString(AppContext.getInstance(),"portrait_path")));
        setLoadPictureToggleButton();
    }

    /**
     * 控制是否加载图片
     */
    private void setLoadPictureToggleButton() {
        // The toggle is inverted: the preference true (also the default when unset) means pictures
        // load and the button is unchecked, while checked means pictures are off.
        if (PrefUtils.getBoolean(AppContext.getInstance(), "setting_is_load_picture",true)) {
            //表示是设置显示图片
            mIsLoadPictureTB.setChecked(false);
        } else {
            //不显示图片
            mIsLoadPictureTB.setChecked(true);
        }
        // The listener is attached after setChecked, so setting the initial state does not call
        // Config.setIsloadPicture.
        mIsLoadPictureTB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //不让显示图片
                    Config.setIsloadPicture(false);
                } else {
                    //让显示图片
                    Config.setIsloadPicture(true);
                }
            }
        });
    }

    //*******************相机照片编辑处理***************

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_PHOTO_FROM_CAMERA: {
                    //begin crop
                    beginCrop(Uri.fromFile(mCameraOutFile));
                    break;
                }
                case REQUEST_CHANGE_PASSWORD: {
                    //修改密码
                    setResult(RESULT_EXIT);
                    HttpUtil.reSetClient();
                    LoginHelper.clearLoginInfo();
                    SettingActivity.this.finish();
                    break;
                }
                case Crop.REQUEST_PICK: {
                    //begin crop
                    beginCrop(data.getData());
                    break;
                }
                case Crop.REQUEST_CROP: {
                    //更新确定
                    asyncPutObjectWithMD5Verify(new File(FilePathUtil.getPath(SettingActivity.this, mCameraCropUri)));
                }
            }
        }
    }

    /**
     * 选择操作
     */
    public void showImagePickDialog() {
        String title = "获取图片方式";
        // Item index 0 starts the camera and index 1 opens the gallery, matching the switch below.
        String[] choices = new String[] {"拍照", "从手机中选择"};
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                // A new cache file is made on each capture and assigned before
                                // createCameraIntent, which reads this field for EXTRA_OUTPUT.
                                mCameraOutFile = FileUtil.createCacheFile(SettingActivity.this, "_img_", ".jpg");
                                try {
                                    startActivityForResult(createCameraIntent(),
                                            REQUEST_CHOOSE_PHOTO_FROM_CAMERA);
                                } catch (ActivityNotFoundException e) {
                                    // Raised when no app can handle the capture intent.
                                    showToast(getResources().getString(R.string.open_device_err));
                                }
                                break;

                            case 1:
                                // Starts the gallery pick, whose result arrives in
                                // onActivityResult with Crop.REQUEST_PICK.
                                Crop.pickImage(SettingActivity.this);
                                break;
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.back), null)
                .show();
    }

    /**
     * create camera capture intent
     */
    private Intent createCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraOutFile));
        return intent;
    }


    /**
     * begin crop
     *
     * @param source input image file uri
     */
    private void beginCrop(Uri source) {
        // A new crop file is made each time, and it is kept in a field because the crop result and
        // the later server reply both need it.
        mCameraCropUri = Uri.fromFile(FileUtil.createCacheFile(SettingActivity.this, "_img_crop_", ".jpg"));
        // Crops to a square, and the result comes back to onActivityResult with Crop.REQUEST_CROP.
        Crop.of(source, mCameraCropUri).asSquare().start(SettingActivity.this);
    }


    private void asyncPutObjectWithMD5Verify(final File file) {
        //利用返回操作在主界面上中显示
        if (mOssHelper.getOss() == null) {
            showToast(getResources().getString(R.string.failed_to_initialize));
        } else {
            oss = mOssHelper.getOss();

            // The object key is the preference prefix, a slash and the file name, so a prefix "p"
            // and a file "x.jpg" give the key "p/x.jpg".
            PutObjectRequest put = new PutObjectRequest(PrefUtils.getString(AppContext.getInstance(), "oss_bucket_name"),
                    PrefUtils.getString(AppContext.getInstance(), "oss_start_with") + "/" + file.getName(),
                    file.getAbsolutePath());

            // 可以在PutObjectRequest中携带上传控制。
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Logger.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            // The upload runs asynchronously, and mOSSTask holds the returned task.
            mOSSTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Logger.d("UploadSuccess");

                    Logger.d(result.getETag());
                    Logger.d(result.getRequestId());

                    //记录单文件路径
                    String basePath = PrefUtils.getString(AppContext.getInstance(), "oss_start_with") + "/";
                    // Rebuilds the same key used for the upload from the preference prefix and the
                    // file name.
                    String subPath = basePath + file.getName();

                    //发送记录
                    Message msg = mHandler.obtainMessage();
                    msg.obj = subPath;
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }

                // Failures are only logged, so no message is shown and the portrait and stored
                // path stay as they were.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Logger.e("ErrorCode" + serviceException.getErrorCode());
                        Logger.e("RequestId" + serviceException.getRequestId());
                        Logger.e("HostId" + serviceException.getHostId());
                        Logger.e("RawMessage" + serviceException.getRawMessage());
                    }
                }
            });
        }
    }

    /**
     * 修改用户头像的路径
     */
    private void netSetPortraitPath(final String portraitPath) {
        final RequestParams params = new RequestParams();
        //修改用户头像路径
        params.put("portraitPath", portraitPath);

        // The reply is parsed into BaseResponse<Empty> through the TypeToken, and getResponse is
        // read only after super.onSuccess has run.
        httpPost(BizInterface.SET_PORTRAIT_PATH, params, new RequestCallBack<Empty>(SettingActivity.this,
                new TypeToken<BaseResponse<Empty>>() {
                }.getType()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // The success flag is compared as the string "true", and any other value, null
                // included, leaves the view and stored path unchanged.
                if ("true".equals(getResponse().getSuccess())) {
                    showToast(getResources().getString(R.string.modified_successfully));
                    //显示图片
                    iv_head_portrait.setImageURI(mCameraCropUri);
                    //保存图片的路径
                    LoginHelper.addPortraitPath(portraitPath);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
