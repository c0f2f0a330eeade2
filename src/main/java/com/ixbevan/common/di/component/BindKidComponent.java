/*
 * Dagger component scoped per activity that combines bindings exposed by AppComponent with
 * BindKidModule and fills the injectable fields of BindKidActivity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.BindKidModule;
import com.ixbevan.common.ui.activity.BindKidActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = BindKidModule.class)
public interface BindKidComponent {
    void inject(BindKidActivity activity);

}
