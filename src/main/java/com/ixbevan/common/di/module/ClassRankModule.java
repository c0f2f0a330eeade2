/*
 * Dagger module that hands a presenter the IClassRankView passed to its constructor and exposes
 * ClassRankModelImp as IClassRankModel, both scoped @PerActivity.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.ClassRankModelImp;
import com.ixbevan.common.mvp.model.api.kttest.IClassRankModel;
import com.ixbevan.common.mvp.view.kttest.IClassRankView;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassRankModule {
    private IClassRankView view;

    /**
     * The view is fixed at component build time and returned as is.
     */
    public ClassRankModule(IClassRankView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IClassRankView provideClassRankView() {
        return view;
    }

    @PerActivity
    @Provides
    IClassRankModel provideClassRankModel(ClassRankModelImp model) {
        return model;
    }
}
