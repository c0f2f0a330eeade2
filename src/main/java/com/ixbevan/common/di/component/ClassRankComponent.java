/*
 * Per-activity Dagger component that serves ClassRankStuActivity, taking bindings from
 * AppComponent and ClassRankModule and injecting them when inject is called.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.ClassRankModule;
import com.ixbevan.common.ui.activity.kttest.ClassRankStuActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ClassRankModule.class)
public interface ClassRankComponent {
	void inject(ClassRankStuActivity activity);

}
