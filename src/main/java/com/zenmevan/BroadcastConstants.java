/*
 * Holds the action strings that identify in-app broadcasts for a new message and for a work
 * published successfully.
 */
package com.zenmevan;

/**
 * 类描述：广播常量
 */
public class BroadcastConstants {
    public static final String ME_NEW_MSG = "ACTION_ME_NEW_MSG"; //消息
    public static final String SUPERSTU_PUBLISH_SUCCESSFULLY = "ACTION_SUPERSTU_PUBLISH_SUCCESSFULLY"; //发布作品成功
}
