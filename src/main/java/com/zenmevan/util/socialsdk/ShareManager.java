/*
 * Opens the share board for a link with a title and a text, limited to four platforms. The outcome
 * reported by the share SDK is forwarded to one static listener. That listener is read when the
 * result arrives, not when the board opens, so whichever listener is set at that moment receives
 * it.
 */
package com.zenmevan.util.socialsdk;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Wrapper over umeng share: opens the share board for a link with a title and a text, and passes
 * the outcome to the listener set with {@link #setOnShareExtendListener}.
 */
public class ShareManager {

    /**
     * Shared by every share call in the process. Setting a new listener replaces the old one, and
     * it stays referenced until it is replaced or set to null.
     */
    private static OnShareExtendListener sListener;

    public static void setOnShareExtendListener(OnShareExtendListener listener) {
        sListener = listener;
    }

    public static void shareContentWithDefaultIcon(Activity activity, String url, String title, String text) {
        // Only WeChat, WeChat Moments, QQ and QZone appear on the board.
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withTitle(title)
                .withText(text)
                .withTargetUrl(url)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // With no listener set, the outcome is dropped.
                        if (sListener != null) {
                            sListener.onResult(platform);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        if (sListener != null) {
                            sListener.onError(platform, t);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        if (sListener != null) {
                            sListener.onCancel(platform);
                        }
                    }
                })
                .open();
    }

    /**
     * Receives the platform the user chose, together with success, error or cancel.
     */
    public interface OnShareExtendListener {
        void onResult(SHARE_MEDIA share_media);

        void onError(SHARE_MEDIA share_media, Throwable throwable);

        void onCancel(SHARE_MEDIA share_media);
    }
}
