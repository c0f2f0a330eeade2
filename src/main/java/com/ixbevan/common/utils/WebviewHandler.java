package com.ixbevan.common.utils;

/**
 * What a web page may ask of the screen that hosts it.
 */
public class WebviewHandler {
    public interface OnWebviewCallBack {
        void setTitle(String title, boolean showBack, boolean showArrow);

        void setTitleRightRes(int res);

        void setProgressPercent(int percent);

        void goToQueryGradeFragment(String jsonStr);
    }
}
