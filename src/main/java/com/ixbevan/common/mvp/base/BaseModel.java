package com.ixbevan.common.mvp.base;

import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

public class BaseModel implements IModel {
    protected PreferencesHelper preferencesHelper;
    protected ApiHelper apiHelper;
    /** set once the screen is gone; replies that arrive later are dropped */
    protected boolean isDestory;

    public BaseModel(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        this.preferencesHelper = preferencesHelper;
        this.apiHelper = apiHelper;
    }

    @Override
    public void onDestroy() {
        isDestory = true;
    }
}
