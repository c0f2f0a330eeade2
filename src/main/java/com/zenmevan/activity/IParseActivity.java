/*
 * Lets the user write a text answer to a question and attach at most one file: a square-cropped
 * image from the camera or gallery, a picked or recorded video, or a hold-to-record voice clip.
 * mSelectFileType records which attachment is current, and it drives both the preview views
 * (changeViewStatus) and the upload (submitDataToOSS). On submit, the file is uploaded to an OSS
 * bucket named in preferences. The completion callback then posts the object key through mHandler
 * to netSaveMyResolution, which sends the question id, resource type, key and text to the server
 * and finishes with RESULT_OK on success. Voice recording runs a background timer thread that
 * samples amplitude and asks recordHandler to redraw the recording dialog.
 */
package com.zenmevan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.zenmevan.oss.OSSHelper;
import com.zenmevan.util.FilePathUtil;
import com.zenmevan.util.FileUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.ThumbnailUtil;
import com.zenmevan.util.recorder.RecorderManager;
import com.google.gson.reflect.TypeToken;
import com.ixbevan.parent.entity.Empty;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.soundcloud.android.crop.Crop;
import com.sxw.common.R;
import com.sxw.select_video.ImageGridActivity;
import com.sxw.select_video.RecorderVideoActivity;

import java.io.File;
import java.io.IOException;

import org.apache.http.Header;

/**
 * Only one attachment is kept at a time: each new image, video or accepted recording overwrites
 * mSelectFileType. A deletion sets it back to SELECT_FILE_TYPE_NONE.
 */
public class IParseActivity extends BaseActionBarActivity {

    private ImageView iv_my_parse_image;
    private TextView tv_record_time;
    private ImageView iv_record_play;
    private EditText et_parse;
    private RelativeLayout rl_my_parse_voice;

    // 分析视频播放器
    private SuperVideoPlayer video_player;

    /**
     * This request code is handled in the same onActivityResult switch as REQUEST_SELECT_VIDEO
     * (16), REQUEST_RECORD_VIDEO (32), Crop.REQUEST_PICK and Crop.REQUEST_CROP, so the values must
     * all differ.
     */
    private static final int REQUEST_CHOOSE_PHOTO_FROM_CAMERA = 0;
    /**
     * Intent extra key read by initParam; the activity closes itself if the extra is absent.
     */
    public static final String ARG_QUESTION_ID = "arg_question_id";

    private static final int REQUEST_SELECT_VIDEO = 0x10;
    private static final int REQUEST_RECORD_VIDEO = 0x20;

    /**
     * 0x31 is 49, apart from the 1 to 3 type codes. mSelectFileType starts at the int default 0,
     * which matches no case here. Before any selection, submitting therefore takes the text-only
     * default branch, and changeViewStatus(0) changes nothing.
     */
    private static final int SELECT_FILE_TYPE_NONE = 0x31;
    private static final int SELECT_FILE_TYPE_IMAGE = 1;
    private static final int SELECT_FILE_TYPE_VIDEO = 2;
    private static final int SELECT_FILE_TYPE_VOICE = 3;
    /**
     * RECORD_OFF and RECORD_ON double as the showVoiceDialog flag: RECORD_ON shows the cancel
     * prompt, any other value shows the volume frame and swipe hint.
     */
    private static final int RECORD_OFF = 0; // 不在录音
    private static final int RECORD_ON = 1; // 正在录音
    /**
     * Only the starting maximum; the upload progress callback replaces it with the file size in
     * kilobytes.
     */
    private static final int MAX_PROGRESS = 100;
    private ImageView iv_video_play;
    /**
     * Target of the latest crop, created in beginCrop; submitDataToOSS and clickDeleteFile read it
     * for the image case.
     */
    private Uri mCameraCropUri; // 裁剪后Uri...
    /**
     * Written to the saved instance state, so the capture path survives if the activity is
     * recreated while the camera app is in front.
     */
    private File mCameraOutFile; // 相机拍照文件...

    private String mQuestionId; // 答案的ID
    private int mSelectFileType;
    /**
     * Filled from the "path" extra that the video picker or recorder returns; clickViadeoPlay and
     * the video upload both read it.
     */
    private String mVideoPath; // 课程分析视频路径

    // 录音相关
    private int mRecordState = RECORD_OFF; // 录音状态
    /**
     * Written by the timer thread and read on the UI thread at ACTION_UP. It grows by 0.15 per 150
     * ms tick: after 6 ticks it is about 0.9, below MIN_RECORD_TIME, and after 7 ticks it is about
     * 1.05, long enough.
     */
    private float mRecodeTime = 0.0f; // 录音时长
    /**
     * Last amplitude sampled by the timer thread; setDialogImage maps it to a volume frame.
     */
    private double mVoiceValue = 0.0;
    private ImageView mIvRecVolume;
    private TextView mTvRecordDialogTxt;
    private Dialog mRecordDialog;
    /**
     * Y position of the press that started recording, so ACTION_MOVE can measure how far the
     * finger has travelled.
     */
    private float mDownY;
    private static final int MIN_RECORD_TIME = 1; // 最短录制时间，单位秒，0为无时间限制


    /**
     * The recorder whose file counts as the current voice attachment and is uploaded or played.
     */
    private RecorderManager mRecorderManager;
    /**
     * The previous recorder, put back when a new recording is cancelled, too short or fails to
     * start. An earlier accepted clip therefore stays the upload source.
     */
    private RecorderManager mKeptRecorderManager;
    /**
     * Interrupted at ACTION_UP/ACTION_CANCEL to cut the 150 ms sleep short.
     */
    private Thread mRecordThread;

    // 播放录音
    private boolean mPlayState = false;
    /**
     * A new player is made for each playback and set to null by releaseMediaPlayer, so a null
     * check tells whether one is held.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Background of iv_record_play; clickVoicePlay reassigns it whenever it swaps that background.
     */
    AnimationDrawable mAnimationDrawable;

    // 是否上移取消录音
    private boolean mMoveState = false;
    // 上传文件相关
    private OSSHelper mOssHelper;
    /**
     * Set from mOssHelper only when an upload starts.
     */
    private OSS oss;
    private ProgressDialog mProgressDialog;
    /**
     * Handle of the running upload, kept so the progress dialog's cancel button can abort it; null
     * until the first upload.
     */
    private OSSAsyncTask mOSSTask;
    private View mContentView;

    /**
     * Created on the thread that builds the activity, so its messages run there. The upload
     * completion callback uses it to hand the object key back before the save request is made.
     * et_parse is read when the message is handled, not when the upload began.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    netSaveMyResolution(et_parse.getText().toString(), mSelectFileType, (String) msg.obj);
                    break;
            }
        }
    };


    /**
     * Inflates the layout and lets initView assign every view field and click listener. Later
     * setup such as initContentView relies on those fields being set.
     */
    @Override
    protected View setMyContentView() {
        mContentView = getLayoutInflater().inflate(R.layout.activity_i_parse, null);
        ButterKnife.bind(this, mContentView);
        initView(mContentView);
        return mContentView;
    }

    /**
     * Reads video_player and iv_record_play, so it depends on setMyContentView having already run
     * initView.
     */
    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.wanna_analysis));
        setMyRightTextView(getResources().getString(R.string.submit));
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIcon(R.mipmap.ic_launcher);
        mProgressDialog.setTitle(getResources().getString(R.string.uploading));
        mProgressDialog.setMessage(getResources().getString(R.string.please_waiting));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(MAX_PROGRESS);
        // The back key cannot close the dialog; only its cancel button, which also aborts
        // mOSSTask, or the progress callback reaching full size dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mOSSTask != null) {
                    mOSSTask.cancel();
                }
                mProgressDialog.dismiss();
            }
        });
        // 视频播放器
        video_player.setVideoPlayCallback(mVideoPlayCallback);

        // The cast assumes the layout gives iv_record_play an AnimationDrawable background. It is
        // stopped so the icon starts still.
        mAnimationDrawable=(AnimationDrawable) iv_record_play.getBackground();
        mAnimationDrawable.stop();
    }

    /**
     * The action bar's right-hand text acts as the submit button.
     */
    @Override
    public void clickMyRightTextView() {
        super.clickMyRightTextView();
        submitDataToOSS();
    }

    /**
     * When getIntent() returns null, mQuestionId stays null and initOSS still runs.
     */
    @Override
    protected void initParam() {
        super.initParam();
        // A missing question ID closes the screen at once, before initOSS runs.
        if (getIntent() != null) {
            mQuestionId = getIntent().getStringExtra(ARG_QUESTION_ID);
            if (mQuestionId == null) {
                showToast(getResources().getString(R.string.analysis_id_is_blank));
                finish();
                return;
            }
        }
        initOSS();
    }

    /**
     * Only the camera output path is saved here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraOutFile != null) {
            outState.putString("camera_out_file", mCameraOutFile.getAbsolutePath());
        }
    }

    /**
     * Restores the camera path so the REQUEST_CHOOSE_PHOTO_FROM_CAMERA result can still find the
     * captured file.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String cameraOutPath = savedInstanceState.getString("camera_out_file");
        if (cameraOutPath != null) {
            mCameraOutFile = new File(cameraOutPath);
        }
    }

    /**
     * Stops and releases any voice playback and closes the video player, so no media keeps running
     * after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        releaseMediaPlayer();
        video_player.close();
    }

    /**
     * Results other than RESULT_OK are ignored, leaving the earlier selection in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_VIDEO:
                case REQUEST_RECORD_VIDEO:
                    mSelectFileType = SELECT_FILE_TYPE_VIDEO;
                    changeViewStatus(mSelectFileType);
                    // Picker and recorder both return the chosen file path under the "path" extra.
                    // A 100 by 100 micro thumbnail of it becomes the preview.
                    mVideoPath = data.getStringExtra("path");
                    iv_my_parse_image.setImageBitmap(ThumbnailUtil.
                            getVideoThumbnail(mVideoPath, 100, 100,
                                    MediaStore.Images.Thumbnails.MICRO_KIND));
                    break;
                case REQUEST_CHOOSE_PHOTO_FROM_CAMERA:
                    // mCameraOutFile was set in clickCamera just before the camera started. The
                    // type is set once the crop returns, when mCameraCropUri holds the result.
                    beginCrop(Uri.fromFile(mCameraOutFile));
                    break;
                // Gallery picks go through the same square crop as camera shots.
                case Crop.REQUEST_PICK:
                    beginCrop(data.getData());
                    break;
                // The image type is set only here, after a crop succeeds. The cropped file is the
                // mCameraCropUri chosen in beginCrop, so the preview and the upload use the same
                // file.
                case Crop.REQUEST_CROP:
                    mSelectFileType = SELECT_FILE_TYPE_IMAGE;
                    changeViewStatus(mSelectFileType);
                    iv_my_parse_image.setImageURI(mCameraCropUri);
                    Logger.d(FilePathUtil.getPath(IParseActivity.this, mCameraCropUri));
                    break;
            }
        }
    }

    /**
     * OSSHelper may fail to provide a client; asyncPutObjectWithMD5Verify checks getOss() for null
     * before each upload.
     */
    private void initOSS() {
        mOssHelper = new OSSHelper(getApplicationContext());
    }

    /**
     * 上传到阿里OSS云端..
     */
    private void submitDataToOSS() {
        switch (mSelectFileType) {
            case SELECT_FILE_TYPE_IMAGE:
                // The image is sent as a File resolved from the crop URI through FilePathUtil.
                if (!TextUtils.isEmpty(mCameraCropUri.toString())) {
                    mProgressDialog.show();
                    asyncPutObjectWithMD5Verify(new File(FilePathUtil.
                            getPath(IParseActivity.this, mCameraCropUri)));
                }
                break;
            case SELECT_FILE_TYPE_VIDEO:
                if (!TextUtils.isEmpty(mVideoPath)) {
                    mProgressDialog.show();
                    asyncPutObjectWithMD5Verify(new File(mVideoPath));
                }
                break;
            case SELECT_FILE_TYPE_VOICE:
                // Only the current recorder's file is checked and sent; a recording dropped back
                // to mKeptRecorderManager is not used.
                if (mRecorderManager.getmFile().exists()) {
                    mProgressDialog.show();
                    asyncPutObjectWithMD5Verify(mRecorderManager.getmFile());
                }
            break;
            default:
                netSaveMyResolution(et_parse.getText().toString(), 4, "");
                break;
        }
    }

    /**
     * 异步上传文件
     *
     * @param file 上传文件
     */
    private void asyncPutObjectWithMD5Verify(File file) {
        if (mOssHelper.getOss() == null) {
            showToast(getResources().getString(R.string.failed_to_initialize));
        } else {
            oss = mOssHelper.getOss();
            String fileName  = file.getName();
            // Video uploads get a name built by FileUtil.buildFileName; image and voice uploads
            // keep the local file's name.
            if (mSelectFileType == SELECT_FILE_TYPE_VIDEO) {
                fileName = FileUtil.buildFileName(file, "_video_");
            }
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(PrefUtils.getString(
                    AppContext.getInstance(), "oss_bucket_name"),
                    PrefUtils.getString(AppContext.getInstance(),
                            "oss_start_with")
                            + "/" + fileName,
                    file.getAbsolutePath());
            // 设置进度条..
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    if (currentSize >= totalSize) {
                        mProgressDialog.dismiss();
                    } else {
                        mProgressDialog.setProgress((int)(currentSize / 1024));
                        mProgressDialog.setMax((int) (totalSize / 1024));
                    }
                }
            });
            // A final copy is needed because the anonymous callback below captures it, and
            // fileName is reassigned above.
            final String finalFileName = fileName;
            // On success the key is rebuilt from the same preference and posted as message 0 to
            // mHandler, which starts the save request. On failure the errors are only logged, and
            // no save request is sent.
            mOSSTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request,
                                      PutObjectResult result) {
                    String startWith = PrefUtils.getString(AppContext.getInstance
                            (), "oss_start_with") + "/";
                    String path = startWith + finalFileName;
                    Message msg = mHandler.obtainMessage();
                    msg.obj = path;
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onFailure(PutObjectRequest request,
                                      ClientException clientExcepion,
                                      ServiceException serviceException) {
                    if (clientExcepion != null) {
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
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
     * 显示录音Dialog
     * @param flag
     */
    private void showVoiceDialog(int flag) {
        if (mRecordDialog == null) {
            mRecordDialog = new Dialog(IParseActivity.this, R.style.DialogStyle);
            mRecordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mRecordDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN); // 去掉状态栏显示..
            mRecordDialog.setContentView(R.layout.dialog_record);
            mIvRecVolume = (ImageView) mRecordDialog.findViewById(R.id.record_dialog_img);
            mTvRecordDialogTxt = (TextView) mRecordDialog.findViewById(R.id.record_dialog_txt);
        }

        switch (flag) {
            case RECORD_ON:
                mIvRecVolume.setImageResource(R.mipmap.record_cancel);
                mTvRecordDialogTxt.setText(getResources().getString(R.string.release_to_cancel_record));
                break;
            default:
                mIvRecVolume.setImageResource(R.mipmap.record_animate_01);
                mTvRecordDialogTxt.setText(getResources().getString(R.string.down_scroll_to_cancel_record));
                break;
        }
        mTvRecordDialogTxt.setTextSize(14f);
        mRecordDialog.show();
    }

    /**
     * 自定义录音期间的Toast
     * @param toastText
     */
    private void showWarnToast(String toastText) {
        Toast toast = new Toast(IParseActivity.this);
        LinearLayout linearLayout = new LinearLayout(IParseActivity.this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(20, 20, 20, 20);

        ImageView imageView = new ImageView(IParseActivity.this);
        imageView.setImageResource(R.mipmap.record_to_short);
        TextView mTv = new TextView(IParseActivity.this);
        mTv.setText(toastText);
        mTv.setTextSize(14);
        mTv.setTextColor(Color.WHITE);
        linearLayout.addView(imageView);
        linearLayout.addView(mTv);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.mipmap.record_bg);
        toast.setView(linearLayout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 录音计时线程
     */
    private void recordTimethread() {
        mRecordThread = new Thread(recordThread);
        mRecordThread.start();
    }

    /**
     * 录音时显示Dialog图片
     */
    private void setDialogImage() {
        if (mVoiceValue < 600.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_01);
        } else if (mVoiceValue > 600.0 && mVoiceValue < 1000.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_02);
        } else if (mVoiceValue > 1000.0 && mVoiceValue < 1200.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_03);
        } else if (mVoiceValue > 1200.0 && mVoiceValue < 1400.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_04);
        } else if (mVoiceValue > 1400.0 && mVoiceValue < 1600.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_05);
        } else if (mVoiceValue > 1600.0 && mVoiceValue < 1800.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_06);
        } else if (mVoiceValue > 1800.0 && mVoiceValue < 2000.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_07);
        } else if (mVoiceValue > 2000.0 && mVoiceValue < 3000.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_08);
        } else if (mVoiceValue > 3000.0 && mVoiceValue < 4000.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_09);
        } else if (mVoiceValue > 4000.0 && mVoiceValue < 6000.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_10);
        } else if (mVoiceValue > 6000.0 && mVoiceValue < 8000.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_11);
        } else if (mVoiceValue > 8000.0 && mVoiceValue < 10000.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_12);
        } else if (mVoiceValue > 10000.0 && mVoiceValue < 12000.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_13);
        } else if (mVoiceValue > 12000.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_14);
        }
    }
    /**
     * 录音计时线程
     */
    private Runnable recordThread = new Runnable() {
        @Override
        public void run() {
            // Reset for each recording, so the length check at ACTION_UP measures only this take.
            mRecodeTime = 0.0f;
            while (mRecordState == RECORD_ON) {
                try {
                    Thread.sleep(150);
                    mRecodeTime += 0.15;
                    if (!mMoveState) {
                        mVoiceValue = mRecorderManager.getAmplitude();
                        // View updates have to happen on the UI thread, so the thread only signals
                        // recordHandler.
                        recordHandler.sendEmptyMessage(1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Ignores msg.what; every message just redraws the volume frame from mVoiceValue.
     */
    public Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setDialogImage();
        }
    };

    // 创建启动相机的intent...
    private Intent createCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraOutFile));
        return intent;
    }

    // 剪切图片
    private void beginCrop(Uri source) {
        mCameraCropUri = Uri.fromFile(FileUtil.createCacheFile(this,
                "_img_crop_", ".jpg"));
        Crop.of(source , mCameraCropUri).asSquare().start(this);
    }


    /**
     * 视频播放回调
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            video_player.close();
            video_player.setVisibility(View.GONE);
            resetPageToPortrait();
        }
        @Override
        public void onSwitchPageType() {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                video_player.setPageType(MediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                video_player.setPageType(MediaController.PageType.EXPAND);
            }
        }
        @Override
        public void onPlayFinish() {
        }
    };


    /**
     * 当屏幕改变时执行此方法
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (video_player != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN); // 去掉状态栏显示
                getWindow().getDecorView().invalidate();
                float screenWidth = DensityUtil.getWidthInPx(this);
                float screenHeight = DensityUtil.getHeightInPx(this);
                video_player.getLayoutParams().height = (int) screenHeight;
                video_player.getLayoutParams().width = (int) screenWidth;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Clears the fullscreen bit directly in the window attributes, leaving the other
                // flags as they are.
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                float width = DensityUtil.getWidthInPx(this);
                float height = DensityUtil.dip2px(this, 200.f);
                video_player.getLayoutParams().height = (int) height;
                video_player.getLayoutParams().width = (int) width;
            }
        }
    }

    /**
     * Undoes only a landscape request, so calling it while in portrait changes nothing.
     */
    private void resetPageToPortrait() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            video_player.setPageType(MediaController.PageType.SHRINK);
        }
    }

    /**
     * 刷新布局页面 1: 图像文件 2：视频文件 3:录音文件 SELECT_FILE_TYPE_NONE:无任何文件
     * @param type 文件类型..
     */
    private void changeViewStatus(int type) {
        switch (type) {
            case SELECT_FILE_TYPE_IMAGE:
                ll_delete_file.setVisibility(View.VISIBLE);
                iv_my_parse_image.setVisibility(View.VISIBLE);
                rl_my_parse_voice.setVisibility(View.GONE);
                iv_video_play.setVisibility(View.GONE);
                break;
            case SELECT_FILE_TYPE_VIDEO:
                iv_my_parse_image.setVisibility(View.VISIBLE);
                iv_video_play.setVisibility(View.VISIBLE);
                rl_my_parse_voice.setVisibility(View.GONE);
                ll_delete_file.setVisibility(View.VISIBLE);
                break;
            case SELECT_FILE_TYPE_VOICE:
                ll_delete_file.setVisibility(View.VISIBLE);
                iv_my_parse_image.setVisibility(View.GONE);
                iv_video_play.setVisibility(View.GONE);
                rl_my_parse_voice.setVisibility(View.VISIBLE);
                break;
            case SELECT_FILE_TYPE_NONE:
                ll_delete_file.setVisibility(View.GONE);
                iv_my_parse_image.setVisibility(View.GONE);
                iv_video_play.setVisibility(View.GONE);
                rl_my_parse_voice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 提交接口
     * @param text 文本内容
     * @param resourceType 解析类型 1图片2视频3语音4 文字
     * @param resourceUrl 资源存储路劲
     */
    private void netSaveMyResolution(String text , int resourceType , String resourceUrl) {
        RequestParams params = new RequestParams();
        params.put("question_id", mQuestionId);
        params.put("answer_resource_type", resourceType);
        params.put("answer_resource_url", resourceUrl);
        params.put("answer_text", text);
        httpPost(BizInterface.SAVE_MY_RESOLUTION, params, new RequestCallBack<Empty>(
                new TypeToken<BaseResponse<Empty>>() {}.getType()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                super.onSuccess(statusCode, headers, bytes);
                if ("true".equals(getResponse().getSuccess())) {
                    showToast(getResources().getString(R.string.save_successfully));
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    /*---------------------------------  以下未View变量及点击 --------------------------------------*/

    private TextView my_parse;
    private LinearLayout ll_delete_file;
    private LinearLayout ll_voice_record;
    private LinearLayout ll_parse_voice;
    private LinearLayout ll_parse_camera;
    private LinearLayout ll_parse_photo;
    private LinearLayout ll_parse_video;
    private LinearLayout ll_parse_rec;

    /**
     * 查找控件并设置点击事件
     * @param rootView 页面根布局
     */
    private void initView(View rootView) {
        ll_delete_file = (LinearLayout) rootView.findViewById(R.id.ll_delete_file);
        ll_delete_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDeleteFile();
            }
        });
        iv_my_parse_image = (ImageView) rootView.findViewById(R.id.iv_my_parse_image);
        my_parse = (TextView) rootView.findViewById(R.id.my_parse);
        iv_video_play = (ImageView) rootView.findViewById(R.id.iv_video_play);
        iv_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickViadeoPlay();
            }
        });
        video_player = (SuperVideoPlayer) rootView.findViewById(R.id.video_player);
        iv_record_play = (ImageView) rootView.findViewById(R.id.iv_record_play);
        tv_record_time = (TextView) rootView.findViewById(R.id.tv_record_time);
        ll_voice_record = (LinearLayout) rootView.findViewById(R.id.ll_voice_record);
        ll_voice_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickVoicePlay();
            }
        });
        rl_my_parse_voice = (RelativeLayout) rootView.findViewById(R.id.rl_my_parse_voice);
        et_parse = (EditText) rootView.findViewById(R.id.et_parse);
        ll_parse_voice = (LinearLayout) rootView.findViewById(R.id.ll_parse_voice);
        ll_parse_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickVoice();
            }
        });
        ll_parse_camera = (LinearLayout) rootView.findViewById(R.id.ll_parse_camera);
        ll_parse_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCamera();
            }
        });
        ll_parse_photo = (LinearLayout) rootView.findViewById(R.id.ll_parse_photo);
        ll_parse_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPhoto();
            }
        });
        ll_parse_video = (LinearLayout) rootView.findViewById(R.id.ll_parse_video);
        ll_parse_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickParseVideo();
            }
        });
        ll_parse_rec = (LinearLayout) rootView.findViewById(R.id.ll_parse_rec);
        ll_parse_rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickParseREC();
            }
        });
    }

    /**
     * The previews are hidden first, then cleanup follows the type still held in mSelectFileType.
     * For images, the camera file and the crop file are deleted only when mCameraOutFile is
     * non-null, that is, after some camera capture. mVideoPath is kept, but with the type reset
     * the submit path no longer reads it.
     */
    void clickDeleteFile() {
        changeViewStatus(SELECT_FILE_TYPE_NONE);
        switch (mSelectFileType) {
            case SELECT_FILE_TYPE_IMAGE:
                File cropout = new File(mCameraCropUri.getPath());
                if (mCameraOutFile != null) {
                    if (mCameraOutFile.exists()) {
                        mCameraOutFile.delete();
                    }
                    if (cropout.exists()) {
                        cropout.delete();
                    }
                }
                break;
            case SELECT_FILE_TYPE_VIDEO:
                video_player.close();
                video_player.setVisibility(View.GONE);
                break;
            // Stops any playback, resets the play icon to its first frame and deletes the current
            // recorder's file.
            case SELECT_FILE_TYPE_VOICE:
                if (mPlayState && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mAnimationDrawable.stop();
                mAnimationDrawable.selectDrawable(0);
                mRecorderManager.delete();
                mPlayState = false;
                break;
            default:
                break;
        }
        // 文件已删除，提交时只提交文字
        mSelectFileType = SELECT_FILE_TYPE_NONE;
    }

    /**
     * Plays whatever path the last video selection stored.
     */
    void clickViadeoPlay() {
        video_player.setVisibility(View.VISIBLE);
        video_player.loadLocalVideo(mVideoPath);
    }

    /**
     * Clears the old preview and opens the gallery through Crop; the result arrives as
     * Crop.REQUEST_PICK.
     */
    void clickPhoto() {
        iv_my_parse_image.setImageDrawable(null);
        Crop.pickImage(this);
    }

    /**
     * 播放录音
     */
    void clickVoicePlay() {
        if (!mPlayState) {
            // The background is set again because the completion listener replaces it with a
            // static icon, which has no animation to start.
            iv_record_play.setBackgroundResource(R.drawable.anim_voice_play);  
            mAnimationDrawable=(AnimationDrawable) iv_record_play.getBackground();
            mAnimationDrawable.start();
            releaseMediaPlayer();
            mMediaPlayer = new MediaPlayer();
         // 设置指定音频文件的路径
            try {
                mMediaPlayer.setDataSource(mRecorderManager.getmFile().getAbsolutePath());
                mMediaPlayer.prepare();
                mPlayState = true;
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mPlayState) {
                            mMediaPlayer.stop();
                            mPlayState = false;
                            mAnimationDrawable.stop();
                            mAnimationDrawable.selectDrawable(0);
                            iv_record_play.setBackgroundResource(R.mipmap.ic_left_voice3);
                        }
                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!mPlayState) {
                mAnimationDrawable.stop();
                mAnimationDrawable.selectDrawable(0);
                releaseMediaPlayer();
            }
        } else {
            releaseMediaPlayer();
            mPlayState = false;
            mAnimationDrawable.stop();
            mAnimationDrawable.stop();
            mAnimationDrawable.selectDrawable(0);
        }
    }

    /**
     * Nulls the field after release so repeated calls, as in onDestroy, do nothing.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Closes any open video first; the picker returns its path under the REQUEST_SELECT_VIDEO
     * code.
     */
    void clickParseVideo() {
        video_player.close();
        video_player.setVisibility(View.GONE);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_SELECT_VIDEO);
    }

    /**
     * After the permission check, a tap only installs the touch listener on ll_parse_voice, so
     * recording starts on a later press. The listener returns false, so later taps still reach
     * this click method, which installs the listener again. Each press starts a new
     * RecorderManager and keeps the old one; release stops it and keeps it only if it is long
     * enough and not cancelled.
     */
    void clickVoice() {
        PackageManager pkm = getApplication().getPackageManager();
        boolean has_permission = (PackageManager.PERMISSION_GRANTED == pkm.checkPermission(
                "android.permission.RECORD_AUDIO", getPackageName()));
        if (!has_permission) {
            showToast(getResources().getString(R.string.no_mic_permission));
        } else {
            ll_parse_voice.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch (View v, MotionEvent event){
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (mRecordState != RECORD_ON) {
                                mDownY = event.getY();
                                // Keeps the accepted recorder so it can be restored if this new
                                // take is discarded.
                                mKeptRecorderManager = mRecorderManager;
                                mRecorderManager = new RecorderManager(IParseActivity.this);
                                mRecordState = RECORD_ON;
                                try {
                                    mRecorderManager.start();
                                    recordTimethread();
                                    showVoiceDialog(RECORD_OFF);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    mRecordState = RECORD_OFF;
                                    mRecorderManager = mKeptRecorderManager;
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // 完成录制
                        case MotionEvent.ACTION_CANCEL:
                            // Only acts if a recording is running. mRecordState is set to
                            // RECORD_OFF before the interrupt so the timer loop exits instead of
                            // sleeping again.
                            if (mRecordState == RECORD_ON) {
                                mRecordState = RECORD_OFF;
                                if (mRecordDialog.isShowing()) {
                                    mRecordDialog.dismiss();
                                }
                                try {
                                    mRecorderManager.stop();
                                    mRecordThread.interrupt(); // 停止计时线程
                                    mVoiceValue = 0.0;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // A take that is not cancelled becomes the voice attachment only
                                // if it reaches MIN_RECORD_TIME; shorter takes get the warning
                                // toast.
                                if (!mMoveState) {
                                    if (mRecodeTime < MIN_RECORD_TIME) {
                                        showWarnToast(getResources().getString(R.string.short_time));
                                    } else { // 完成录音
                                        rl_my_parse_voice.setVisibility(View.VISIBLE);
                                        // Shows whole seconds, truncated; for example, 2.85 s
                                        // shows as 2".
                                        tv_record_time.setText((int)mRecodeTime + "\"");
                                        mSelectFileType = SELECT_FILE_TYPE_VOICE;
                                        changeViewStatus(mSelectFileType);
                                    }
                                }
                                // Cancelled or short takes hand back the previous recorder.
                                // mMoveState is then cleared so the next press starts outside the
                                // cancel zone.
                                if (mMoveState || mRecodeTime < MIN_RECORD_TIME) {
                                    mRecorderManager = mKeptRecorderManager;
                                }
                                mMoveState = false;
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float moveY = event.getY();
                            // Screen y grows downward. Moving more than 50 px below the press
                            // point arms cancellation, and returning within 20 px disarms it;
                            // between 20 and 50 the state stays. For example, pressing at 100,
                            // moving to 160 arms it, and moving back to 115 disarms it.
                            if (moveY - mDownY > 50) {
                                mMoveState = true;
                                showVoiceDialog(RECORD_ON);
                            }
                            if (moveY - mDownY < 20) {
                                mMoveState = false;
                                showVoiceDialog(RECORD_OFF);
                            }
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the view's click handling
                    // still runs.
                    return false;
                }
            });

        }
    }

    /**
     * Checks the camera permission through PackageManager. It then closes any open video and
     * starts the in-app recorder, whose path returns under REQUEST_RECORD_VIDEO.
     */
    void clickParseREC() {
        PackageManager pkm = getApplication().getPackageManager();
        boolean has_permission = (PackageManager.PERMISSION_GRANTED == pkm.checkPermission(
                "android.permission.CAMERA", getPackageName()));
        if (!has_permission) {
           showToast(getResources().getString(R.string.no_camera_permission_2));
        } else {
            video_player.close();
            video_player.setVisibility(View.GONE);
            Intent intent = new Intent(this, RecorderVideoActivity.class);
            startActivityForResult(intent, REQUEST_RECORD_VIDEO);
        }
    }

    /**
     * The output file is created before the intent because createCameraIntent reads
     * mCameraOutFile. If no app can take the picture, a toast is shown instead.
     */
    void clickCamera() {
        boolean has_permission = false;
        PackageManager pkm = getApplication().getPackageManager();
        has_permission = (PackageManager.PERMISSION_GRANTED == pkm
                .checkPermission("android.permission.CAMERA",
                        getPackageName()));
        if (!has_permission) {
            showToast(getResources().getString(R.string.no_camera_permission));
        } else {
            mCameraOutFile = FileUtil.
                    createCacheFile(this, "_img_",
                            ".jpg");
            try {
                startActivityForResult(createCameraIntent(), REQUEST_CHOOSE_PHOTO_FROM_CAMERA);
            } catch (ActivityNotFoundException e) {
                showToast(getResources().getString(R.string.open_device_err));
            }
        }
    }
}
