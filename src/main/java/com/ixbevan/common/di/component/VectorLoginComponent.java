/*
 * Dagger component scoped with @PerActivity that injects VectorLoginActivity using LoginModule
 * together with the bindings AppComponent exposes to dependent components.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.LoginModule;
import com.ixbevan.common.ui.activity.VectorLoginActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {LoginModule.class})
public interface VectorLoginComponent {
    void inject(VectorLoginActivity loginActivity);
}
