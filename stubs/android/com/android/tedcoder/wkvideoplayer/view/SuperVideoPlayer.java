// Stand-in for SuperVideoPlayer of TedXiong's SuperVideoPlayer module
// (com.android.tedcoder.wkvideoplayer), which no registry serves: a view wrapping
// android.widget.VideoView with a small controller (play/pause, full screen toggle, close) that
// reports close, page switch and play finish to its VideoPlayCallbackImpl.
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class SuperVideoPlayer extends FrameLayout {

    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }

    private static final long HIDE_DELAY = 3000;

    private final VideoView mVideoView;
    private final LinearLayout mController;
    private final TextView mPlayButton;
    private final TextView mPageButton;
    private VideoPlayCallbackImpl mCallback;
    private boolean mAutoHide;
    private MediaController.PageType mPageType = MediaController.PageType.SHRINK;

    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            mController.setVisibility(GONE);
        }
    };

    public SuperVideoPlayer(Context context) {
        this(context, null);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mController = new LinearLayout(context);
        mController.setOrientation(LinearLayout.HORIZONTAL);
        mController.setBackgroundColor(0x80000000);
        mPlayButton = button(context, "❚❚");
        TextView closeButton = button(context, "×");
        mPageButton = button(context, "⤢");
        mController.addView(mPlayButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mController.addView(mPageButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mController.addView(closeButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
                updatePlayButton();
                showController();
            }
        });
        mPageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onSwitchPageType();
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onCloseVideo();
                }
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                updatePlayButton();
                if (mCallback != null) {
                    mCallback.onPlayFinish();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showController();
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        return view;
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
        mCallback = callback;
    }

    public void setAutoHideController(boolean autoHide) {
        mAutoHide = autoHide;
        showController();
    }

    public void setPageType(MediaController.PageType pageType) {
        mPageType = pageType;
        mPageButton.setText(pageType == MediaController.PageType.EXPAND ? "⤡" : "⤢");
    }

    public MediaController.PageType getPageType() {
        return mPageType;
    }

    /** Plays a local file path or a URL. */
    public void loadLocalVideo(String videoUrl) {
        mVideoView.setVideoPath(videoUrl);
        mVideoView.start();
        updatePlayButton();
        showController();
    }

    public void close() {
        removeCallbacks(mHideTask);
        mVideoView.stopPlayback();
        updatePlayButton();
    }

    private void updatePlayButton() {
        mPlayButton.setText(mVideoView.isPlaying() ? "❚❚" : "▶");
    }

    private void showController() {
        mController.setVisibility(VISIBLE);
        removeCallbacks(mHideTask);
        if (mAutoHide) {
            postDelayed(mHideTask, HIDE_DELAY);
        }
    }
}
