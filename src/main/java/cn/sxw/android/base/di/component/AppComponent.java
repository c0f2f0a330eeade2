/*
 * Lists the three app-wide objects that activity and fragment components read through their
 * builder's appComponent(...) call.
 */
package cn.sxw.android.base.di.component;

import cn.sxw.android.base.imageloader.ImageLoader;
import cn.sxw.android.base.net.ApiHelper;
import cn.sxw.android.base.prefer.PreferencesHelper;

/**
 * App-wide objects the activity components depend on.
 */
public interface AppComponent {
    PreferencesHelper preferencesHelper();

    ApiHelper httpRequestHelper();

    ImageLoader imageLoader();
}
