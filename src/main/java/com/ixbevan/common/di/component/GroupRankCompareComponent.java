/*
 * Declares an activity-scoped graph that combines GroupRankCompareModule with the bindings
 * AppComponent exposes, used to inject GroupRankCompareActivity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.GroupRankCompareModule;
import com.ixbevan.common.ui.activity.kttest.GroupRankCompareActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = GroupRankCompareModule.class)
public interface GroupRankCompareComponent {
    /**
     * Its builder needs the AppComponent dependency set before build.
     */
    void inject(GroupRankCompareActivity groupRankCompareActivity);
}
