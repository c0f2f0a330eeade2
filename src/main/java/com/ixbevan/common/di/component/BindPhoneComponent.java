/*
 * Per-activity Dagger component that joins AppComponent's exposed bindings with those of
 * BindPhoneModule and injects them into a BindPhoneActivity through its one method.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.BindPhoneModule;
import com.ixbevan.common.ui.activity.BindPhoneActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = BindPhoneModule.class)
public interface BindPhoneComponent {
    void inject(BindPhoneActivity activity);

}
