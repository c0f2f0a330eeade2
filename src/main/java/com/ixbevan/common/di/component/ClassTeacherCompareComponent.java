/*
 * Per-activity Dagger component that pairs AppComponent with ClassTeacherCompareModule and fills
 * the injectable members of the ClassTeacherCompareActivity handed to its inject method.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.ClassTeacherCompareModule;
import com.ixbevan.common.ui.activity.kttest.ClassTeacherCompareActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ClassTeacherCompareModule.class)
public interface ClassTeacherCompareComponent {
	void inject(ClassTeacherCompareActivity activity);

}
