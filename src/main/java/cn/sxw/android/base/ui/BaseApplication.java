/*
 * Sets the static instance and builds the AppComponent in onCreate, then serves both to the rest
 * of the app.
 */
package cn.sxw.android.base.ui;

import android.app.Application;
import android.content.Context;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.component.DaggerAppComponent;

import org.xutils.x;

/**
 * Application of the base library: keeps the instance and the app-wide component.
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance and getContext return null before that.
     */
    private static BaseApplication instance;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // xUtils must be initialized before ApiHelper sends requests through x.http().
        x.Ext.init(this);
        appComponent = DaggerAppComponent.create(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
