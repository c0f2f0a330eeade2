/*
 * Dagger module that gives a presenter the IClassRankCompareView passed to its constructor and
 * exposes ClassRankCompareModelImp as IClassRankCompareModel, both scoped @PerActivity.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.ClassRankCompareModelImp;
import com.ixbevan.common.mvp.model.api.kttest.IClassRankCompareModel;
import com.ixbevan.common.mvp.view.kttest.IClassRankCompareView;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassRankCompareModule {
    private IClassRankCompareView view;

    /**
     * The view is supplied by the caller when the component is built and returned unchanged.
     */
    public ClassRankCompareModule(IClassRankCompareView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IClassRankCompareView provideClassRankCompareView() {
        return view;
    }

    @PerActivity
    @Provides
    IClassRankCompareModel provideClassRankCompareModel(ClassRankCompareModelImp model) {
        return model;
    }
}
