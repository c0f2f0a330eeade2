/*
 * Declares an activity-scoped graph that combines KidListModule with the bindings AppComponent
 * exposes, used to inject MyKidListActivity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.KidListModule;
import com.ixbevan.common.ui.activity.bind.MyKidListActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = KidListModule.class)
public interface KidListComponent {
    /**
     * Its builder needs the AppComponent dependency set first.
     */
    void inject(MyKidListActivity myKidListActivity);
}
