/*
 * Plays, in a SuperVideoPlayer, the video whose address arrives in the KEY_VIDEO_URL extra.
 * initView wires up VideoPlayCallback so that closing or finishing playback ends the screen.
 * onConfigurationChanged resizes the player: full screen in landscape, and screen width by 200 dp
 * in portrait. Every exit path shown here (empty address, back key, close, play finish) sets
 * RESULT_OK before finishing.
 */
package com.zenmevan.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.client.app.res.R;
import com.zenmevan.base.BaseActivity;

/**
 * 播放视频
 */
public class PlayVideoActivity extends BaseActivity {

    public static final String KEY_VIDEO_URL = "video_url";

    // 视频播放控件
    private SuperVideoPlayer videoPlayer;
    // 视频地址
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        initView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (videoPlayer != null) {
            // Landscape hides the status bar and stretches the player to the full pixel size of
            // the screen.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().invalidate();
                float screenWidth = DensityUtil.getWidthInPx(this);
                float screenHeight = DensityUtil.getHeightInPx(this);
                videoPlayer.getLayoutParams().height = (int) screenHeight;
                videoPlayer.getLayoutParams().width = (int) screenWidth;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                WindowManager.LayoutParams attr = getWindow().getAttributes();
                // Clearing FLAG_FULLSCREEN through the window attributes brings the status bar
                // back on return to portrait.
                attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attr);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                float width = DensityUtil.getWidthInPx(this);
                // 200 dp is converted to pixels, e.g. 600 px at density 3.0 and 400 px at density
                // 2.0.
                float height = DensityUtil.dip2px(this, 200F);
                videoPlayer.getLayoutParams().height = (int) height;
                videoPlayer.getLayoutParams().width = (int) width;
            }
        }
    }

    private void initView() {
        videoPlayer = (SuperVideoPlayer) findViewById(R.id.video_player);
        // Controls hide themselves automatically, and the callback routes close and finish events
        // back to this activity.
        videoPlayer.setAutoHideController(true);
        videoPlayer.setVideoPlayCallback(new VideoPlayCallback(this));

        videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
        if (TextUtils.isEmpty(videoUrl)) {
            showToast("视频链接错误");

            // The caller gets RESULT_OK even when the address is missing, the same as on a normal
            // exit.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            videoPlayer.loadLocalVideo(videoUrl);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
