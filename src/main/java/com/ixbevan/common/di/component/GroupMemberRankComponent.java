/*
 * Declares an activity-scoped graph that combines GroupMemberRankModule with the bindings
 * AppComponent exposes, used to inject GroupMemberRankActivity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.GroupMemberRankModule;
import com.ixbevan.common.ui.activity.kttest.GroupMemberRankActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = GroupMemberRankModule.class)
public interface GroupMemberRankComponent {
    /**
     * Its builder needs the AppComponent dependency set before build.
     */
    void inject(GroupMemberRankActivity groupMemberRankActivity);
}
