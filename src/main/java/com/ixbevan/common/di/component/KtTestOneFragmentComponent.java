/*
 * Declares a graph under the PerActivity scope that combines KtTestOneFragmentModule with
 * AppComponent bindings, used to inject KtTestHomeOneFragment.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.KtTestOneFragmentModule;
import com.ixbevan.common.ui.fragment.kttest.KtTestHomeOneFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = KtTestOneFragmentModule.class)
public interface KtTestOneFragmentComponent {
    /**
     * Its builder needs the AppComponent dependency set first.
     */
    void inject(KtTestHomeOneFragment fragment);
}
