/*
 * Per-activity Dagger component that pairs AppComponent with ClassTestPreviewModule and fills the
 * injectable members of the ClassTestPreviewActivity handed to its inject method.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.ClassTestPreviewModule;
import com.ixbevan.common.ui.activity.kttest.ClassTestPreviewActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ClassTestPreviewModule.class)
public interface ClassTestPreviewComponent {
	void inject(ClassTestPreviewActivity activity);

}
