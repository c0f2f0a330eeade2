/*
 * Binds the view passed in at construction and exposes GroupAnalysisModelImp under its interface,
 * both under the PerActivity scope.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.IGroupAnalysisModel;
import com.ixbevan.common.mvp.model.api.kttest.GroupAnalysisModelImp;
import com.ixbevan.common.mvp.view.kttest.IGroupAnalysisView;

import dagger.Module;
import dagger.Provides;

@Module
public class GroupAnalysisModule {
    private IGroupAnalysisView view;

    public GroupAnalysisModule(IGroupAnalysisView view) {
        // Stored as given, with no null check in this class.
        this.view = view;
    }

    @PerActivity
    @Provides
    IGroupAnalysisView provideGroupAnalysisView() {
        return view;
    }

    @PerActivity
    @Provides
    IGroupAnalysisModel provideGroupAnalysisModel(GroupAnalysisModelImp model) {
        return model;
    }
}
