/*
 * Per-activity Dagger component that merges AppComponent bindings with BlankModule and fills the
 * injectable fields of a BlankActivity passed to inject.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.BlankModule;
import com.ixbevan.common.ui.activity.BlankActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = BlankModule.class)
public interface BlankComponent {
	void inject(BlankActivity activity);

}
