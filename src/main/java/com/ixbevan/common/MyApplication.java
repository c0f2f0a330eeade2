package com.ixbevan.common;

import cn.sxw.android.base.ui.BaseApplication;

/**
 * Application of the common part; the app's Application extends it, so one instance serves both.
 */
public class MyApplication extends BaseApplication {
}
