/*
 * Per-activity Dagger component that pairs AppComponent with ClassTestCompareModule and fills the
 * injectable members of the ClassTestCompareActivity handed to its inject method.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.ClassTestCompareModule;
import com.ixbevan.common.ui.activity.kttest.ClassTestCompareActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ClassTestCompareModule.class)
public interface ClassTestCompareComponent {
	void inject(ClassTestCompareActivity activity);

}
