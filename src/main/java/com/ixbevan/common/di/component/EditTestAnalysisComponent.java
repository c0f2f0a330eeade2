/*
 * Declares an activity-scoped graph that combines EditTestAnalysisModule with the bindings
 * AppComponent exposes, used to inject EditTestAnalysisActivity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.EditTestAnalysisModule;
import com.ixbevan.common.ui.activity.kttest.EditTestAnalysisActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = EditTestAnalysisModule.class)
public interface EditTestAnalysisComponent {
    /**
     * Its builder needs the AppComponent dependency set before build.
     */
    void inject(EditTestAnalysisActivity editTestAnalysisActivity);
}
