/*
 * Runs one video capture from preview to result. The surface callbacks hold the camera only while
 * the preview surface exists. The toggle button starts or stops a recording depending on whether a
 * MediaRecorder is held. Starting unlocks the camera, hands it to a new recorder and writes an
 * MPEG-4 file in the app cache. Stopping, onPause and surface destruction all go through
 * releaseRecorder, which locks the camera again. A clip cut short by an early stop or by onPause
 * is deleted, and the screen stays open.
 */
package com.sxw.select_video;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.Toast;

import com.ixbevan.parent.R;
import com.zenmevan.util.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Records a video with the back camera: the preview shows at once, the button starts the
 * recording and stops it; the stop returns RESULT_OK with the file path in the extra "path".
 */
public class RecorderVideoActivity extends Activity implements SurfaceHolder.Callback {

    public static final String EXTRA_PATH = "path";

    private SurfaceView mPreview;
    private Button mToggle;
    private Chronometer mTime;
    /**
     * Null when opening failed or after surfaceDestroyed; startRecording checks it before doing
     * anything.
     */
    private Camera mCamera;
    /**
     * Non-null exactly while a recording runs; the toggle and onPause use it as the recording
     * flag.
     */
    private MediaRecorder mRecorder;
    /**
     * The current clip's file, deleted whenever the clip is dropped.
     */
    private File mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder_video);
        mPreview = (SurfaceView) findViewById(R.id.recorder_preview);
        mToggle = (Button) findViewById(R.id.recorder_toggle);
        mTime = (Chronometer) findViewById(R.id.recorder_time);
        mPreview.getHolder().addCallback(this);
        mToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A null from Camera.open fails at setPreviewDisplay and lands in the catch below like
            // any other open failure.
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            // Frees whatever was opened before closing the screen, since nothing can be recorded
            // without a preview.
            releaseCamera();
            Toast.makeText(this, R.string.open_device_err, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The recorder goes first because releaseRecorder locks the camera, which must still be
        // held, before releaseCamera stops and frees it.
        releaseRecorder();
        releaseCamera();
    }

    private void startRecording() {
        if (mCamera == null) {
            return;
        }
        mFile = FileUtil.createCacheFile(this, FileUtil.VIDEO_TAG, ".mp4");
        // MediaRecorder can only use an unlocked camera; releaseRecorder locks it back.
        mCamera.unlock();
        mRecorder = new MediaRecorder();
        mRecorder.setCamera(mCamera);
        // MediaRecorder needs its sources set before the output format, and the encoders and
        // output file after it; another order throws IllegalStateException.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(mFile.getAbsolutePath());
        // Keeps the preview showing on the same surface while recording.
        mRecorder.setPreviewDisplay(mPreview.getHolder().getSurface());
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            // Relocks the camera so the preview goes on and a later tap can retry; the button text
            // and timer stay as they were.
            releaseRecorder();
            Toast.makeText(this, R.string.open_device_err, Toast.LENGTH_SHORT).show();
            return;
        }
        mToggle.setText(R.string.recorder_video_stop);
        // Counts from now, so the display starts at 00:00.
        mTime.setBase(SystemClock.elapsedRealtime());
        mTime.start();
    }

    private void stopRecording() {
        mTime.stop();
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped too soon after the start: no video was written.
            releaseRecorder();
            mFile.delete();
            // The button reverts so a new recording can start; the activity stays open.
            mToggle.setText(R.string.recorder_video_start);
            return;
        }
        // Releasing before finish returns the camera lock, so surfaceDestroyed can then release
        // the camera.
        releaseRecorder();
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, mFile.getAbsolutePath()));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRecorder != null) {
            // Leaving mid-recording drops the clip.
            mTime.stop();
            releaseRecorder();
            mFile.delete();
            mToggle.setText(R.string.recorder_video_start);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            // reset returns the recorder to idle before release frees it; clearing the field tells
            // the toggle and onPause that no recording runs.
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
            if (mCamera != null) {
                // Takes the camera back from the recorder; skipped when the camera is already
                // gone.
                mCamera.lock();
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
