/*
 * Per-activity Dagger component that joins AppComponent's bindings with BindTeacherInfoModule and
 * injects them into the BindTeacherInfoActivity passed to its single inject method.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.BindTeacherInfoModule;
import com.ixbevan.common.ui.activity.bind.BindTeacherInfoActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = BindTeacherInfoModule.class)
public interface BindTeacherInfoComponent {
    void inject(BindTeacherInfoActivity activity);

}
