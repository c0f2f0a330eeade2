/*
 * Declares an activity-scoped graph that combines KtReportInfoModule with the bindings
 * AppComponent exposes, used to inject LookKtReportActivity.
 */
package com.ixbevan.common.di.component;

import cn.sxw.android.base.di.component.AppComponent;
import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.di.module.KtReportInfoModule;
import com.ixbevan.common.ui.activity.kttest.LookKtReportActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = KtReportInfoModule.class)
public interface KtReportInfoComponent {
    /**
     * Its builder needs the AppComponent dependency set first.
     */
    void inject(LookKtReportActivity lookKtReportActivity);
}
