// Stand-in for MediaController of TedXiong's SuperVideoPlayer module
// (com.android.tedcoder.wkvideoplayer), which no registry serves: only its page type, which
// tells the player whether it is shown small (SHRINK) or full screen (EXPAND).
package com.android.tedcoder.wkvideoplayer.view;

public class MediaController {

    public enum PageType {
        SHRINK, EXPAND
    }
}
