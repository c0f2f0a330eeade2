/*
 * Per-activity Dagger component that pairs AppComponent with ClassRankCompareModule and fills the
 * injectable members of the ClassRankCompareActivity given to its inject method.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.ClassRankCompareModule;
import com.ixbevan.common.ui.activity.kttest.ClassRankCompareActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ClassRankCompareModule.class)
public interface ClassRankCompareComponent {
	void inject(ClassRankCompareActivity activity);

}
