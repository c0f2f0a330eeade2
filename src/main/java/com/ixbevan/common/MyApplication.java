package com.ixbevan.common;

import com.igexin.sdk.PushManager;
import com.ixbevan.common.service.SxtIntentService;

import cn.sxw.android.base.ui.BaseApplication;

/**
 * Application of the common part; the app's Application extends it, so one instance serves both.
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, SxtIntentService.class);
    }
}
