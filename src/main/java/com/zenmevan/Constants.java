package com.zenmevan;

/**
 * 网页地址常量
 */
public class Constants {

    // 考试成绩页
    public static final String EXAM_RESULT_URL = CommonConstants.SERVER_WEB_URL + "examResult.html";

    // 视频播放页
    public static final String VIDEO_URL_PREFIX = CommonConstants.WEB_PLAY_VIDEO__URL;

    // 隐藏标题栏的页面（评语详情）
    public static final String HIDE_ACTION_BAR_URL_PREFIX = CommonConstants.WEB_COMMENT_URL;
}
