/*
 * Per-activity Dagger component that draws on AppComponent plus BindTeacherModule and injects the
 * resulting objects into a BindTeacherActivity when inject is called.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.BindTeacherModule;
import com.ixbevan.common.ui.activity.BindTeacherActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = BindTeacherModule.class)
public interface BindTeacherComponent {
    void inject(BindTeacherActivity activity);

}
