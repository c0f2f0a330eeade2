/*
 * Binds the view passed in at construction and exposes ClassTestCompareModelImp under its
 * interface, both under the PerActivity scope.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.IClassTestCompareModel;
import com.ixbevan.common.mvp.model.api.kttest.ClassTestCompareModelImp;
import com.ixbevan.common.mvp.view.kttest.IClassTestCompareView;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassTestCompareModule {
    private IClassTestCompareView view;

    public ClassTestCompareModule(IClassTestCompareView view) {
        // Stored as given; a null view is only caught when the view factory's null check runs.
        this.view = view;
    }

    @PerActivity
    @Provides
    IClassTestCompareView provideClassTestCompareView() {
        return view;
    }

    @PerActivity
    @Provides
    IClassTestCompareModel provideClassTestCompareModel(ClassTestCompareModelImp model) {
        return model;
    }
}
