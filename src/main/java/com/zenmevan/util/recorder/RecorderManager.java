package com.zenmevan.util.recorder;

import android.content.Context;
import android.media.MediaRecorder;

import com.zenmevan.util.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice clip from the microphone (AMR) into a new cache file.
 */
public class RecorderManager {

    private final Context context;
    private volatile MediaRecorder mRecorder;
    private File mFile;

    public RecorderManager(Context context) {
        this.context = context;
    }

    /** Starts recording into a new file. */
    public void start() throws IOException {
        mFile = FileUtil.createCacheFile(context, FileUtil.VOICE_TAG, ".amr");
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(mFile.getAbsolutePath());
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IllegalStateException e) {
            release();
            throw new IOException("recorder failed to start", e);
        } catch (IOException e) {
            release();
            throw e;
        }
    }

    /** Stops recording; the clip stays in getmFile(). */
    public void stop() throws IOException {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            throw new IOException("recorder failed to stop", e);
        } finally {
            release();
        }
    }

    /** Current input level (0 when not recording). */
    public int getAmplitude() {
        // Read from the timing thread while stop() may release the recorder on the main thread.
        MediaRecorder recorder = mRecorder;
        if (recorder == null) {
            return 0;
        }
        try {
            return recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public File getmFile() {
        return mFile;
    }

    /** Deletes the recorded clip. */
    public void delete() {
        if (mFile != null && mFile.exists()) {
            mFile.delete();
        }
    }

    private void release() {
        MediaRecorder recorder = mRecorder;
        mRecorder = null;
        recorder.reset();
        recorder.release();
    }
}
