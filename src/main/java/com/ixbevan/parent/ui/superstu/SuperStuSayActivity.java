/*
 * Lets a parent attach one answer for a subject, either a hold-to-talk voice recording or a video
 * picked or shot on another screen, and then send it. Sending uploads the file to an OSS bucket
 * and posts its object path to the server; a success reply closes the screen. The attachment is
 * tracked in mSelectFileType: changeViewStatus mirrors it in the visible widgets, clickDeleteFile
 * resets it, and submitDataToOSS reads it when the action-bar send text is tapped. The upload's
 * success callback hands the path to mHandler, which calls netSaveMyResolution with the current
 * file type. Voice capture runs through a touch listener on the voice button plus a background
 * timing thread that redraws the volume dialog through recordHandler.
 */
package com.ixbevan.parent.ui.superstu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.zenmevan.BizInterface;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.AppContext;
import com.zenmevan.base.RequestCallBack;
import com.zenmevan.entity.BaseResponse;
import com.ixbevan.parent.entity.Empty;
import com.zenmevan.oss.OSSHelper;
import com.zenmevan.util.FileUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.ThumbnailUtil;
import com.zenmevan.util.recorder.RecorderManager;
import com.ixbevan.parent.R;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.sxw.select_video.ImageGridActivity;
import com.sxw.select_video.RecorderVideoActivity;

import java.io.File;
import java.io.IOException;

import org.apache.http.Header;

/**
 * 超级学生说
 */
public class SuperStuSayActivity extends BaseActionBarActivity {

    private static final int REQUEST_CHOOSE_PHOTO_FROM_CAMERA = 0;
    private static final int RECORD_ON = 1;// 已开启录音
    private static final int RECORD_OFF = 0;// 已关闭录音

    private static final int MAX_PROGRESS = 100;

    private static final int REQUEST_SELECT_VIDEO = 16;
    private static final int REQUEST_RECORD_VIDEO = 32;

    /**
     * File-type codes kept in mSelectFileType; for video and voice the code is also sent unchanged
     * as the type parameter in netSaveMyResolution.
     */
    private static final int SELECT_FILE_TYPE_NONE = 49;
    private static final int SELECT_FILE_TYPE_VIDEO = 2;
    private static final int SELECT_FILE_TYPE_VOICE = 3;

    @Bind(R.id.ll_delete_file)
    LinearLayout mDeleteFileLL;
    @Bind(R.id.iv_record_play)
    ImageView playImageView;
    @Bind(R.id.rl_my_parse_voice)
    RelativeLayout mRecordLayout;
    @Bind(R.id.tv_record_time)
    TextView mRecordTime;
    @Bind(R.id.my_super_studen)
    TextView mSuperStu;
    @Bind(R.id.ll_parse_voice)
    LinearLayout mParseVoiceLL;
    @Bind(R.id.iv_my_parse_image)
    ImageView mMyParseImageIV;
    @Bind(R.id.video_player)
    SuperVideoPlayer mSuperVideoPlayer;
    @Bind(R.id.iv_video_play)
    ImageView mVideoPlay;

    /**
     * Created lazily by showVoiceDialog. The release branch calls isShowing on it without a null
     * check, which works because every press that reaches RECORD_ON has already shown it.
     */
    private Dialog mRecordDialog;
    private Thread mRecordThread;
    private ImageView mIvRecVolume;
    private TextView mTvRecordDialogTxt;

    /**
     * mRecorderManager is the recording that clickVoicePlay plays and submitDataToOSS uploads;
     * mKeptRecorderManager is written and read only inside the touch listener.
     */
    private RecorderManager mRecorderManager;
    private RecorderManager mKeptRecorderManager;

    private String mVideoPath;// 录制视频或者选取视频的路径
    /**
     * Written on the main thread by the touch listener and polled by the timing thread, whose loop
     * ends once it turns RECORD_OFF.
     */
    private int mRecordState = RECORD_OFF;// 录音状态
    /**
     * Grows by 0.15 on each 150 ms tick of the timing thread. For example, six ticks give 0.9,
     * which is below MIN_RECORD_TIME and rejected, while seven give about 1.05, which is kept and
     * shown as 1".
     */
    private float mRecodeTime = 0.0f; // 录音的时间
    private double mVoiceValue = 0.0; // 麦克风获取的音量值
    private boolean mPlayState = false; // 是否正在播放录音
    /**
     * Set once the finger is more than 50 px below the press point and cleared once it is less
     * than 20 px below; between the two it keeps its last value.
     */
    private boolean mMoveState = false;// 手指下滑，取消发送
    private float mDownY;

    private AnimationDrawable mAnimationDrawable;
    /**
     * Starts at 0, which matches none of the SELECT_FILE_TYPE codes.
     */
    private int mSelectFileType;

    private MediaPlayer mMediaPlayer;
    // 最短录制时间，单位秒，0为无限制
    private static final int MIN_RECORD_TIME = 1;

    private ProgressDialog mProgressDialog;

    private OSS oss;
    private OSSHelper mOssHelper;
    /**
     * Task of the latest upload; the progress dialog's cancel button cancels it.
     */
    private OSSAsyncTask mOSSTask;

    /**
     * Read from the launching intent in initParam with -1 as the default when missing, and posted
     * unchanged together with the saved path.
     */
    private long examId;
    private long subjectId;
    private long programaId;
    private String subjectName;

    private View mContentView;
    /**
     * Overwritten by each RECORD_AUDIO check in clickVoice and in the touch listener.
     */
    boolean has_permission;
    /**
     * Fetched in initContentView; clickVoice and the touch listener use it without a null check,
     * so they depend on that having run.
     */
    private PackageManager pkm;

    @OnClick(R.id.ll_delete_file)
    void clickDeleteFile() {
        // mSelectFileType keeps its old value until the end, so the switch below still sees the type
        // that was attached and releases that player or recording.
        changeViewStatus(SELECT_FILE_TYPE_NONE);
        switch (mSelectFileType) {
            case SELECT_FILE_TYPE_VOICE:
                if (mPlayState) {
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                }
                // Resetting the animation to frame 0 brings back the idle play icon.
                mAnimationDrawable.stop();
                mAnimationDrawable.selectDrawable(0);
                mRecorderManager.delete();
                mPlayState = false;
                break;
            case SELECT_FILE_TYPE_VIDEO:
                // The player is closed and hidden so the removed video no longer shows.
                mSuperVideoPlayer.close();
                mSuperVideoPlayer.setVisibility(View.GONE);
                break;
        }
        // Nothing stays attached, so "send" uploads nothing until a new file is picked.
        mSelectFileType = SELECT_FILE_TYPE_NONE;
        mVideoPath = null;
    }


    /**
     * Stops voice playback and closes the inline video player when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mSuperVideoPlayer.close();
    }

    /**
     * Plays the attached video in the inline player. changeViewStatus shows this icon only for
     * SELECT_FILE_TYPE_VIDEO, when onActivityResult has set mVideoPath.
     */
    @OnClick(R.id.iv_video_play)
    void clickViadeoPlay(){
        mSuperVideoPlayer.setVisibility(View.VISIBLE);
        mSuperVideoPlayer.loadLocalVideo(this.mVideoPath);
    }

    /**
     * The click only reports a missing RECORD_AUDIO permission. The recording itself is driven by
     * the touch listener that initContentView sets on the same view.
     */
    @OnClick(R.id.ll_parse_voice)
    void clickVoice(){
        has_permission = (PackageManager.PERMISSION_GRANTED == pkm.checkPermission("android.permission.RECORD_AUDIO", getPackageName()));
        if (!has_permission) {
            showToast(getString(R.string.voice_permission));
        }
    }

    /**
     * Toggles playback of the attached recording. Starting swaps in the playing animation,
     * prepares a new MediaPlayer synchronously on the recorder's file and installs a completion
     * listener that restores the static icon. mPlayState turns true only after prepare returns.
     */
    @OnClick(R.id.ll_voice_record)
    void clickVoicePlay(){
        if (!mPlayState) {
            playImageView.setBackgroundResource(R.drawable.anim_voice_play);
            // The background is read again because setBackgroundResource replaced the drawable
            // cached in initContentView.
            mAnimationDrawable = (AnimationDrawable) playImageView.getBackground();
            mAnimationDrawable.start();
            mMediaPlayer = new MediaPlayer();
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
                            playImageView.setBackgroundResource(R.mipmap.ic_left_voice3);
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
        } else {
            mAnimationDrawable.stop();
            mAnimationDrawable.stop();
            mAnimationDrawable.selectDrawable(0);
        }
    }

    /**
     * Closes any inline playback before opening the video picker; the picked path comes back in
     * onActivityResult under REQUEST_SELECT_VIDEO.
     */
    @OnClick(R.id.ll_parse_video)
    void clickParseVideo() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        mSuperVideoPlayer.close();
        mSuperVideoPlayer.setVisibility(View.GONE);
        startActivityForResult(intent, REQUEST_SELECT_VIDEO);
    }

    /**
     * Refreshes pkm and checks CAMERA. Only when it is granted does it open the recorder screen
     * for REQUEST_RECORD_VIDEO. The local has_permission shadows the field of the same name.
     */
    @OnClick(R.id.ll_parse_rec)
    void clickParseREC() {

        pkm = this.getApplication().getPackageManager();
        boolean has_permission = (PackageManager.PERMISSION_GRANTED == pkm.checkPermission("android.permission.CAMERA", getPackageName()));
        if (!has_permission) {
            showToast(getString(R.string.camera_shooting_permission));
        } else {
            mSuperVideoPlayer.close();
            mSuperVideoPlayer.setVisibility(View.GONE);
            Intent intent = new Intent(this, RecorderVideoActivity.class);
            startActivityForResult(intent, REQUEST_RECORD_VIDEO);
        }

    }

    /**
     * The picker and the recorder both return the file path in the "path" extra, so one branch
     * handles both. A result other than RESULT_OK leaves the current attachment as it was.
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
                    this.mVideoPath = data.getStringExtra("path");
                    // A 100x100 micro-kind thumbnail of the video fills the preview image.
                    mMyParseImageIV.setImageBitmap(ThumbnailUtil.getVideoThumbnail(mVideoPath, 100, 100, MediaStore.Video.Thumbnails.MICRO_KIND));
                    break;
            }
        }

    }


    @Override
    protected View setMyContentView() {
        mContentView = getLayoutInflater().inflate(R.layout.activity_superstu_say, null);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    /**
     * initContentView labels the action-bar right text with the send string, so tapping it starts
     * the upload.
     */
    @Override
    public void clickMyRightTextView() {
        super.clickMyRightTextView();

        submitDataToOSS();           //将信息提交到阿里OSS服务器
    }

    /**
     * Reads the subject name and the three ids from the intent and creates the OSS helper;
     * initContentView later builds its heading from subjectName.
     */
    @Override
    protected void initParam() {
        super.initParam();
        Intent intent = getIntent();
        subjectName = intent.getStringExtra("subjectName");
        examId = intent.getLongExtra("examId", -1L);
        subjectId = intent.getLongExtra("subjectId", -1L);
        programaId = intent.getLongExtra("programaId", -1L);
        initOSS();
    }

    /**
     * 初始化相关信息
     */
    private void initOSS() {
        mOssHelper = new OSSHelper(getApplicationContext());
    }

    /**
     * Sets up the title, the send action, the upload progress dialog and the hold-to-talk
     * recording gesture.
     */
    @Override
    protected void initContentView() {
        super.initContentView();
        pkm = this.getApplication().getPackageManager();
        setMyActionBarTitle(getString(R.string.super_stu_say));
        setMyRightTextView(getString(R.string.send));
        // The heading reads as the super_im text, then the subject name, then the super_student
        // text.
        mSuperStu.setText(getString(R.string.super_im) + subjectName + getString(R.string.super_student));
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIcon(R.mipmap.ic_launcher);
        mProgressDialog.setTitle(getString(R.string.uploading));
        mProgressDialog.setMessage(getString(R.string.please_waiting));

        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // MAX_PROGRESS is only the starting range; the upload progress callback replaces it with
        // the file size in KB.
        mProgressDialog.setMax(MAX_PROGRESS);
        mProgressDialog.setCancelable(false);
        // Because setCancelable(false) stops the back key from closing the dialog, this button is
        // the only way out. It aborts the running upload, if there is one, and then dismisses.
        mProgressDialog.setButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mOSSTask != null) {
                    mOSSTask.cancel();
                }
                mProgressDialog.dismiss();
            }
        });
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        // The play icon's background must be an AnimationDrawable for this cast; it is stopped so
        // the idle frame shows.
        mAnimationDrawable = (AnimationDrawable) playImageView.getBackground();
        mAnimationDrawable.stop();
        // Drives hold-to-talk. A press starts a new recording with its timer and dialog, and
        // moving down past the threshold switches the dialog to cancel mode. Release or cancel
        // stops the recording and then either attaches it or restores the earlier one. When
        // permission is granted the listener returns false, so the click listener on the same view
        // still runs; without permission the touch is consumed.
        mParseVoiceLL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = true;
                has_permission = (PackageManager.PERMISSION_GRANTED == pkm.checkPermission("android.permission.RECORD_AUDIO", getPackageName()));
                if (!has_permission) {
                    showToast(getString(R.string.voice_permission));
                } else {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A press less than 2 s after the last accepted one is swallowed here
                            // and consumed.
                            if (isFastDoubleClick()) return true;
                            // A second DOWN while a recording is on is ignored, so only one
                            // recording and one timing thread run at a time.
                            if (mRecordState != RECORD_ON) {
                                mDownY = event.getY();
                                // A new manager is made on every press; a press that fails, is
                                // cancelled or is too short gives the kept recording back.
                                mKeptRecorderManager = mRecorderManager;
                                mRecorderManager = new RecorderManager(SuperStuSayActivity.this);
                                mRecordState = RECORD_ON;
                                try {
                                    mRecorderManager.start();
                                    // The timer and dialog start only after start() succeeds; if
                                    // start throws, the earlier recorder is put back and nothing
                                    // is shown.
                                    recordTimethread();//启动录音计时线程
                                    showVoiceDialog(0);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    mRecordState = RECORD_OFF;
                                    mRecorderManager = mKeptRecorderManager;
                                }
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float moveY = event.getY();
                            // 下滑取消语音，手指下滑超出范围
                            if (moveY - mDownY > 50) {
                                mMoveState = true;
                                showVoiceDialog(1);
                            }
                            // The 50 and 20 px thresholds form a band, so a finger resting near
                            // one line does not toggle the mode. For example, moving to 60 px sets
                            // cancel mode, going back to 30 keeps it, and going to 10 clears it.
                            if (moveY - mDownY < 20) {
                                mMoveState = false;
                                showVoiceDialog(0);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Release after a swallowed or failed press finds RECORD_OFF and does
                            // nothing.
                            if (mRecordState == RECORD_ON) {
                                // Turning RECORD_OFF first also ends the timing thread's loop; the
                                // interrupt below wakes it from its sleep.
                                mRecordState = RECORD_OFF;
                                // 保存录制文件
                                if (mRecordDialog.isShowing()) {
                                    mRecordDialog.dismiss();
                                }
                                try {
                                    mRecorderManager.stop();
                                    mRecordThread.interrupt();
                                    mVoiceValue = 0.0;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (!mMoveState) {
                                    // 处理语音录制时间太短
                                    if ((mRecodeTime < MIN_RECORD_TIME)) {
                                        showWarnToast(getString(R.string.short_time));
                                    } else {
                                        // A kept take shows its length cut to whole seconds; for
                                        // example, 2.7 s is shown as 2".
                                        mRecordLayout.setVisibility(View.VISIBLE);
                                        mRecordTime.setText((int) mRecodeTime + "\"");
                                        mSelectFileType = SELECT_FILE_TYPE_VOICE;
                                        changeViewStatus(mSelectFileType);
                                    }
                                }
                                // Both discard cases end here, whether the take was cancelled by
                                // sliding or rejected as too short.
                                if (mMoveState || mRecodeTime < MIN_RECORD_TIME) {
                                    mRecorderManager = mKeptRecorderManager;
                                }
                                // Cleared so the next press does not start in cancel mode.
                                mMoveState = false;
                            }
                            break;
                    }
                    result = false;
                }
                return result;
            }
        });
    }

    private void submitDataToOSS() {
        // Until something is attached (or after a delete), mSelectFileType matches no case, so
        // sending does nothing.
        switch (mSelectFileType) {
            case SELECT_FILE_TYPE_VIDEO:
                // An empty or null path skips the upload without any message.
                if (!TextUtils.isEmpty(mVideoPath)) {
                    mProgressDialog.show();
                    asyncPutObjectWithMD5Verify(new File(mVideoPath));
                }
                break;
            case SELECT_FILE_TYPE_VOICE:
                // The voice case needs the recorder's file to still exist on disk.
                if (mRecorderManager.getmFile().exists()) {
                    mProgressDialog.show();
                    asyncPutObjectWithMD5Verify(mRecorderManager.getmFile());
                }
                break;
        }
    }

    /**
     * Uploads file to the bucket named in preferences, under the stored key prefix, and drives the
     * progress dialog from the SDK's progress callback. On success it posts the object path to
     * mHandler. Voice files keep their own name as the key, while video files get a name from
     * FileUtil.buildFileName with a _video_ marker. The returned task is kept in mOSSTask so the
     * dialog's cancel button can abort it.
     */
    private void asyncPutObjectWithMD5Verify(final File file) {
        if (mOssHelper.getOss() == null) {
            showToast(getString(R.string.failed_to_initialize));
            return;
        } else {
            oss = mOssHelper.getOss();
        }
        String mFileUrl = file.getName();
        if (mSelectFileType == SELECT_FILE_TYPE_VIDEO) {
            mFileUrl = FileUtil.buildFileName(file, "_video_");
        }
        // Copied into a final local so the completion callback can rebuild exactly the key that
        // was uploaded.
        final String finalFileName = mFileUrl;
        PutObjectRequest put = new PutObjectRequest(PrefUtils.getString(AppContext.getInstance(), "oss_bucket_name"), PrefUtils.getString(AppContext.getInstance(), "oss_start_with") + "/" + mFileUrl,
                file.getAbsolutePath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                // When the sent count reaches the total, the dialog closes. Otherwise progress and
                // max are set in KB; for example, 512000 of 2048000 bytes shows 500 of 2000.
                if (currentSize >= totalSize) {
                    mProgressDialog.dismiss();
                } else {
                    mProgressDialog.setProgress((int) (currentSize / 1024));
                    mProgressDialog.setMax((int) (totalSize / 1024));
                }
            }
        });
        mOSSTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                System.out.println("1");
                // Rebuilds the same key given to PutObjectRequest: prefix, a slash, then the file
                // name.
                String startWith = PrefUtils.getString(AppContext.getInstance(), "oss_start_with") + "/";
                String path = startWith + finalFileName;
                Message msg = mHandler.obtainMessage();
                msg.obj = path;
                msg.what = 0;
                mHandler.sendMessage(msg);
            }

            // Failures are only logged. Either exception may be null, so each one is checked
            // separately.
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

    /**
     * Message 0 carries the uploaded object path. The file type is read from mSelectFileType when
     * the message is handled, so it is the type current at that moment.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    System.out.println(2);
                    netSaveMyResolution(mSelectFileType, (String)msg.obj);
                    break;
            }
        }

        ;
    };

    /**
     * 展示语音输入框
     */
    private void showVoiceDialog(int flag) {
        // The dialog is built once and reused. Flag 1 shows the cancel icon and text, and any
        // other value shows the normal recording state. mIvRecVolume is set only here, so
        // setDialogImage relies on this having run first.
        if (mRecordDialog == null) {
            mRecordDialog = new Dialog(this, R.style.DialogStyle);
            mRecordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mRecordDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mRecordDialog.setContentView(R.layout.dialog_record);
            mIvRecVolume = (ImageView) mRecordDialog.findViewById(R.id.record_dialog_img);
            mTvRecordDialogTxt = (TextView) mRecordDialog.findViewById(R.id.record_dialog_txt);
        }
        switch (flag) {
            case 1:
                mIvRecVolume.setImageResource(R.mipmap.record_cancel);
                mTvRecordDialogTxt.setText(getString(R.string.release_to_cancel_record));
                break;
            default:
                mIvRecVolume.setImageResource(R.mipmap.record_animate_01);
                mTvRecordDialogTxt.setText(getString(R.string.down_scroll_to_cancel_record));
                break;
        }
        mTvRecordDialogTxt.setTextSize(14);
        mRecordDialog.show();
    }

    /**
     * Builds a toast from a vertical layout holding an icon and white text on the record
     * background, centred on screen; used for the too-short warning.
     */
    private void showWarnToast(String toastText) {
        Toast toast = new Toast(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(20, 20, 20, 20);

        // 定义一个ImageView
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.record_to_short);

        TextView mTv = new TextView(this);
        mTv.setText(toastText);
        mTv.setTextSize(14);
        mTv.setTextColor(Color.WHITE);

        // 将ImageView和ToastView合并到Layout中
        linearLayout.addView(imageView);
        linearLayout.addView(mTv);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.mipmap.record_bg);
        toast.setView(linearLayout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Runs for one recording. It resets the elapsed time, then every 150 ms adds 0.15 s and,
     * unless in cancel mode, samples the amplitude and asks recordHandler to redraw. Skipping the
     * redraw in cancel mode keeps the cancel icon in place. The loop ends when mRecordState leaves
     * RECORD_ON or when the sleep is interrupted.
     */
    private Runnable recordThread = new Runnable() {

        @Override
        public void run() {
            mRecodeTime = 0.0f;
            while (mRecordState == RECORD_ON) {
                try {
                    Thread.sleep(150);
                    mRecodeTime += 0.15;
                    if (!mMoveState) {
                        mVoiceValue = mRecorderManager.getAmplitude();
                        recordHandler.sendEmptyMessage(1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }

    };
    /**
     * Created on the main thread with the activity, so setDialogImage touches the dialog views
     * there and never from the timing thread.
     */
    public Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setDialogImage();
        }
    };

    /**
     * Each recording gets a new thread, and mRecordThread keeps only the latest, which is the one
     * the release branch interrupts.
     */
    private void recordTimethread() {
        mRecordThread = new Thread(recordThread);
        mRecordThread.start();
    }

    /**
     * Maps the last amplitude to one of fourteen volume frames. For example, 1500 falls between
     * 1400 and 1600 and shows frame 05, and anything under 600 shows frame 01.
     */
    private void setDialogImage() {
        if (mVoiceValue < 600.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_01);
        } else if (mVoiceValue > 600.0 && mVoiceValue < 1000) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_02);
        } else if (mVoiceValue > 1000.0 && mVoiceValue < 1200) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_03);
        } else if (mVoiceValue > 1200.0 && mVoiceValue < 1400) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_04);
        } else if (mVoiceValue > 1400.0 && mVoiceValue < 1600) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_05);
        } else if (mVoiceValue > 1600.0 && mVoiceValue < 1800) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_06);
        } else if (mVoiceValue > 1800.0 && mVoiceValue < 2000) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_07);
        } else if (mVoiceValue > 2000.0 && mVoiceValue < 3000) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_08);
        } else if (mVoiceValue > 3000.0 && mVoiceValue < 4000) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_09);
        } else if (mVoiceValue > 4000.0 && mVoiceValue < 6000) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_10);
        } else if (mVoiceValue > 6000.0 && mVoiceValue < 8000) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_11);
        } else if (mVoiceValue > 8000.0 && mVoiceValue < 10000) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_12);
        } else if (mVoiceValue > 10000.0 && mVoiceValue < 12000) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_13);
        } else if (mVoiceValue > 12000.0) {
            mIvRecVolume.setImageResource(R.mipmap.record_animate_14);
        }
    }

    /**
     * 视频播放回调
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        // Closing hides the player and, if landscape was requested, goes back to portrait with the
        // shrunk controller.
        @Override
        public void onCloseVideo() {
            mSuperVideoPlayer.close();
            mSuperVideoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        // Toggles between requested landscape with the expanded controller and portrait with the
        // shrunk one; any requested orientation other than landscape counts as portrait here.
        @Override
        public void onSwitchPageType() {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            }
        }

        @Override
        public void onPlayFinish() {

        }
    };

    /**
     * Resizes the inline player on rotation. Landscape makes the window full-screen and the player
     * fill the screen, while portrait clears the full-screen flag and sizes the player to screen
     * width by 200 dp.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSuperVideoPlayer != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //这里设置横竖屏时候的layoutParams
                getWindow().
                        setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().invalidate();
                float screenWidth = DensityUtil.getWidthInPx(this);
                float screenHeight = DensityUtil.getHeightInPx(this);
                mSuperVideoPlayer.getLayoutParams().height = (int) screenHeight;
                mSuperVideoPlayer.getLayoutParams().width = (int) screenWidth;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //这里设置横竖屏时候的layoutParams
                WindowManager.LayoutParams attr = getWindow().getAttributes();
                attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attr);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                float width = DensityUtil.getWidthInPx(this);
                float height = DensityUtil.dip2px(this, 200);
                mSuperVideoPlayer.getLayoutParams().height = (int) height;
                mSuperVideoPlayer.getLayoutParams().width = (int) width;
            }
        }
    }

    /**
     * 重置为竖屏
     */
    private void resetPageToPortrait() {
        // Does nothing unless landscape was requested.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    /**
     * Only sets visibility; callers keep mSelectFileType themselves. VIDEO shows the thumbnail and
     * play icon, VOICE hides those and shows the recording row, and NONE hides all four attachment
     * views. Both attached states also show the delete button.
     */
    private void changeViewStatus(int status) {
        switch (status) {
            case SELECT_FILE_TYPE_VIDEO:
                mMyParseImageIV.setVisibility(View.VISIBLE);
                mVideoPlay.setVisibility(View.VISIBLE);
                mDeleteFileLL.setVisibility(View.VISIBLE);
                break;
            case SELECT_FILE_TYPE_VOICE:
                mDeleteFileLL.setVisibility(View.VISIBLE);
                mMyParseImageIV.setVisibility(View.GONE);
                mVideoPlay.setVisibility(View.GONE);
                mRecordLayout.setVisibility(View.VISIBLE);
                break;
            case SELECT_FILE_TYPE_NONE:
                mDeleteFileLL.setVisibility(View.GONE);
                mMyParseImageIV.setVisibility(View.GONE);
                mVideoPlay.setVisibility(View.GONE);
                mRecordLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Posts the three ids from the intent, the type code and the uploaded path to the save
     * endpoint. Only a reply whose success field is the string "true" shows the success toast and
     * closes the screen with RESULT_OK; any other reply leaves it open.
     */
    private void netSaveMyResolution(int type, String url) {
        RequestParams params = new RequestParams();
        params.put("examId", examId);
        params.put("subjectId", subjectId);
        params.put("programaId", programaId);
        params.put("type", type);
        params.put("url", url);
        httpPost(BizInterface.SUPER_UPLODING, params, new RequestCallBack<Empty>(new TypeToken<BaseResponse<Empty>>() {
        }.getType()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                if ("true".equals(getResponse().getSuccess())) {
                    showToast(getString(R.string.save_successfully));
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });

    }
    /**
     * lastClickTime is static, so the 2-second window is shared by every instance of this
     * activity.
     */
    private static final int DOUBLE_CLICK_INTERVAL_MS = 2000;
    private static long lastClickTime;

    /**
     * Returns true for a call within 2000 ms of the last accepted one, without moving that mark.
     * For example, after an accepted call at t=0, calls at 1500 and 2100 give true and then false,
     * and 2100 becomes the new mark.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < DOUBLE_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
