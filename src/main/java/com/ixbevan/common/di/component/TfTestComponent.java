/*
 * Dagger component scoped with @PerActivity that combines TfTestModule with AppComponent's
 * exported bindings to fill the injected fields of TfTestActivity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.TfTestModule;
import com.ixbevan.common.ui.activity.volunteer.TfTestActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = TfTestModule.class)
public interface TfTestComponent {
    void inject(TfTestActivity activity);
}
