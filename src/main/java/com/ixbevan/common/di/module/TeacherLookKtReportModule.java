/*
 * Dagger module that returns the view given to its constructor as ITeacherLookKtReportView and
 * binds ITeacherLookKtReportModel to an injected TeacherLookKtReportModelImp, both in @PerActivity
 * scope.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.kttest.ITeacherLookKtReportModel;
import com.ixbevan.common.mvp.model.api.kttest.TeacherLookKtReportModelImp;
import com.ixbevan.common.mvp.view.kttest.ITeacherLookKtReportView;

import dagger.Module;
import dagger.Provides;

@Module
public class TeacherLookKtReportModule {
    private ITeacherLookKtReportView view;

    /**
     * A null view is stored as is, and
     * TeacherLookKtReportModule_ProvideTeacherLookKtReportViewFactory.get then rejects it with a
     * NullPointerException.
     */
    public TeacherLookKtReportModule(ITeacherLookKtReportView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ITeacherLookKtReportView provideTeacherLookKtReportView() {
        return view;
    }

    @PerActivity
    @Provides
    ITeacherLookKtReportModel provideTeacherLookKtReportModel(TeacherLookKtReportModelImp model) {
        return model;
    }
}
