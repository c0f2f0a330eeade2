/*
 * Builds the app-wide preferences store, API helper and image loader once, at construction, and
 * returns the same three objects from every getter.
 */
package cn.sxw.android.base.di.component;

import android.content.Context;

import cn.sxw.android.base.imageloader.ImageLoader;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.AppPreferencesHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

/**
 * The one AppComponent: each object is made once, when the application starts.
 */
public final class DaggerAppComponent implements AppComponent {
    private final PreferencesHelper preferencesHelper;
    private final ApiHelper apiHelper;
    private final ImageLoader imageLoader;

    /**
     * Preferences live in the private file "sxt_pref", apart from the token file that TokenPreUtil
     * clears.
     */
    private DaggerAppComponent(Context context) {
        preferencesHelper = new AppPreferencesHelper(context, "sxt_pref");
        apiHelper = new ApiHelper(context);
        imageLoader = new ImageLoader();
    }

    /**
     * Each call builds a fresh set; BaseApplication calls it once in onCreate and keeps the
     * result.
     */
    public static AppComponent create(Context context) {
        return new DaggerAppComponent(context);
    }

    @Override
    public PreferencesHelper preferencesHelper() {
        return preferencesHelper;
    }

    @Override
    public ApiHelper httpRequestHelper() {
        return apiHelper;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }
}
