/*
 * Dagger component scoped with @PerActivity that builds TeacherLookKtReportActivity's graph from
 * TeacherLookKtReportModule plus AppComponent's exported bindings, then fills its injected fields.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.TeacherLookKtReportModule;
import com.ixbevan.common.ui.activity.kttest.TeacherLookKtReportActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = TeacherLookKtReportModule.class)
public interface TeacherLookKtReportComponent {
    void inject(TeacherLookKtReportActivity activity);
}
