/*
 * Binds the view passed in at construction and exposes ClassTeacherCompareModelImp under its
 * interface, both under the PerActivity scope.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.IClassTeacherCompareModel;
import com.ixbevan.common.mvp.model.api.kttest.ClassTeacherCompareModelImp;
import com.ixbevan.common.mvp.view.kttest.IClassTeacherCompareView;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassTeacherCompareModule {
    private IClassTeacherCompareView view;

    public ClassTeacherCompareModule(IClassTeacherCompareView view) {
        // Stored as given; a null view is only caught when the view factory's null check runs.
        this.view = view;
    }

    @PerActivity
    @Provides
    IClassTeacherCompareView provideClassTeacherCompareView() {
        return view;
    }

    @PerActivity
    @Provides
    IClassTeacherCompareModel provideClassTeacherCompareModel(ClassTeacherCompareModelImp model) {
        return model;
    }
}
