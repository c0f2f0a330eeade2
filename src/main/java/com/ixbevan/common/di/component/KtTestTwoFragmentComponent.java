/*
 * Declares a graph under the PerActivity scope that combines KtTestTwoFragmentModule with
 * AppComponent bindings, used to inject KtTestHomeTwoFragment.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.KtTestTwoFragmentModule;
import com.ixbevan.common.ui.fragment.kttest.KtTestHomeTwoFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = KtTestTwoFragmentModule.class)
public interface KtTestTwoFragmentComponent {
    /**
     * Its builder needs the AppComponent dependency set first.
     */
    void inject(KtTestHomeTwoFragment fragment);
}
