/*
 * Declares an activity-scoped graph that combines GroupAnalysisModule with the bindings
 * AppComponent exposes, used to inject GroupAnalysisStuActivity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.GroupAnalysisModule;
import com.ixbevan.common.ui.activity.kttest.GroupAnalysisStuActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = GroupAnalysisModule.class)
public interface GroupAnalysisComponent {
    /**
     * Its builder needs the AppComponent dependency set before build.
     */
    void inject(GroupAnalysisStuActivity groupAnalysisStuActivity);
}
