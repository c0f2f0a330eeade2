/*
 * Binds the view passed in at construction and exposes EditTestAnalysisModelImp under its
 * interface, both under the PerActivity scope.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.IEditTestAnalysisModel;
import com.ixbevan.common.mvp.model.api.kttest.EditTestAnalysisModelImp;
import com.ixbevan.common.mvp.view.kttest.IEditTestAnalysisView;

import dagger.Module;
import dagger.Provides;

@Module
public class EditTestAnalysisModule {
    private IEditTestAnalysisView view;

    public EditTestAnalysisModule(IEditTestAnalysisView view) {
        // Stored as given; a null view is only caught when the view factory's null check runs.
        this.view = view;
    }

    @PerActivity
    @Provides
    IEditTestAnalysisView provideEditTestAnalysisView() {
        return view;
    }

    @PerActivity
    @Provides
    IEditTestAnalysisModel provideEditTestAnalysisModel(EditTestAnalysisModelImp model) {
        return model;
    }
}
