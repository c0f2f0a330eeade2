/*
 * Dagger module that hands a presenter the IBindTeacherView passed to its constructor and exposes
 * BindTeacherModelImp as IBindTeacherModel, both scoped @PerActivity.
 */
package com.ixbevan.common.di.module;

import cn.sxw.android.base.di.scope.PerActivity;

import com.ixbevan.common.mvp.model.api.loginreg.contact.IBindTeacherModel;
import com.ixbevan.common.mvp.model.api.loginreg.imp.BindTeacherModelImp;
import com.ixbevan.common.mvp.view.IBindTeacherView;

import dagger.Module;
import dagger.Provides;

@Module
public class BindTeacherModule {
    private IBindTeacherView view;

    /**
     * The view is supplied by the caller at build time and returned unchanged by
     * provideBindTeacherView.
     */
    public BindTeacherModule(IBindTeacherView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IBindTeacherView provideBindTeacherView() {
        return view;
    }

    @PerActivity
    @Provides
    IBindTeacherModel provideBindTeacherModel(BindTeacherModelImp bindKidModelImp) {
        return bindKidModelImp;
    }
}
