/*
 * Player callback for PlayVideoActivity: closing the player and reaching the end of the video both
 * set RESULT_OK and finish the activity, while a page type switch does nothing.
 */
package com.zenmevan.activity;

import android.app.Activity;

import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;

/**
 * 视频播放回调
 */
class VideoPlayCallback implements SuperVideoPlayer.VideoPlayCallbackImpl {

    final PlayVideoActivity activity;

    VideoPlayCallback(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseVideo() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onSwitchPageType() {

    }

    @Override
    public void onPlayFinish() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
